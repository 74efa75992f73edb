package com.landetia.qmkeysdk.callback;

import com.landetia.qmkeysdk.bean.AiKeyError;
import com.landetia.qmkeysdk.bean.AiKeyProgress;

/**
 * Results are reported per lock. Every method takes the lockId, so one instance can serve several
 * locks at once.
 */
public interface AiLockCallback {
    /**
     * 钥匙添加，删除, 解锁失败
     *
     * @param lockId
     * @param aiKeyError
     */
    void onError(String lockId, AiKeyError aiKeyError);


    /**
     * 钥匙添加，删除,解锁成功
     *
     * @param lockId
     * @param object
     */
    void onSuccess(String lockId, Object object);



    /**
     * 钥匙添加，删除进度
     *
     * @param lockId
     * @param aiKeyProgress
     */
    void OnProgress(String lockId, AiKeyProgress aiKeyProgress);
}
