/*
 * Abstract base pairing an AiKey with byte building: subclasses produce request and write bytes
 * and pass parsed replies to an OnHandleBytesListener.
 */
package com.landetia.qmkeysdk.base;

import com.landetia.qmkeysdk.bean.AiKey;
import com.landetia.qmkeysdk.callback.OnHandleBytesListener;

public abstract class AiKeyBasePresenter {

    public static String TAG = "LockSDK";
    public AiKey aiKey;
    /**
     * Initialised to 0 and never set in this class, so getToken reports 0 until a subclass assigns
     * it.
     */
    public int token = 0;

    public AiKeyBasePresenter(AiKey key) {
        aiKey = key;
    }

    public int getToken() {
        return token;
    }

    public abstract byte[] getTokenBytes();

    public abstract void handleTokenReceivedBytes(byte[] bytes, OnHandleBytesListener listener);

    public abstract byte[] getWriteBytes();
}
