/*
 * Keeps the Application in a static field; QmkeySDK.init sets it and BleKeyManager's constructor
 * reads it.
 */
package com.landetia.qmkeysdk;

import android.app.Application;

public class AppInfo {
    public static Application mContext;

    public static Application getAppContext() {
        return mContext;
    }

    public static void setAppContext(Application appContext) {
        AppInfo.mContext = appContext;
    }
}
