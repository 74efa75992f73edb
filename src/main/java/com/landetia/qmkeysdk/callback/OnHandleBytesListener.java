package com.landetia.qmkeysdk.callback;

import com.landetia.qmkeysdk.bean.AiKeyType;

/**
 * Counterpart of HandleBytesCallback without lockId or payload. Each method learns only which
 * request type was handled.
 */
public interface OnHandleBytesListener {

    /**
     * @param aiKeyType
     */
    void onSuccess(AiKeyType aiKeyType);


    /**
     * @param aiKeyType
     * @param code
     * @param message
     */
    void onError(AiKeyType aiKeyType, int code, String message);


    /**
     * 开锁时 需要token
     *
     * @param aiKeyType
     */
    void onGetToken(AiKeyType aiKeyType);

    /**
     * 响应回调
     *
     * @param aiKeyType
     */
    void onResponse(AiKeyType aiKeyType);
}
