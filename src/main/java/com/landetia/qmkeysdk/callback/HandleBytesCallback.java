package com.landetia.qmkeysdk.callback;

import com.landetia.qmkeysdk.bean.AiKeyType;

/**
 * Receives the outcome of parsing bytes read from a lock. aiKeyType tells which request they
 * answered. ZgBleTTHelper calls onGetToken with the lock's token in code and null as token.
 */
public interface HandleBytesCallback {

    /**
     * 处理成功
     *
     * @param lockId
     * @param aiKeyType
     * @param object
     */
    void onSuccess(String lockId, AiKeyType aiKeyType, Object object);


    /**
     * 处理失败
     *
     * @param lockId
     * @param aiKeyType
     * @param code
     * @param message
     */
    void onError(String lockId, AiKeyType aiKeyType, int code, String message);


    /**
     * 开锁时 需要token
     *
     * @param lockId
     * @param aiKeyType
     * @param code
     * @param token
     */
    void onGetToken(String lockId, AiKeyType aiKeyType, int code, String token);


    /**
     * 响应回调
     *
     * @param lockId
     * @param aiKeyType
     * @param object
     */
    void onResponse(String lockId, AiKeyType aiKeyType, Object object);

}
