/*
 * Callback contract for key add, delete and unlock operations and for lock queries. It delivers
 * one error, success or progress report per operation step. It also hands the implementer the
 * parsed blesdk response objects for the BLE key id, stored password records, switch state and
 * lock information, as received.
 */
package com.landetia.qmkeysdk.callback;

import com.landetia.net.blesdk.QmrzQueryPwdRec;
import com.landetia.net.blesdk.QmrzQuerySwitchStateResp;
import com.landetia.net.blesdk.QmrzReadBlekeyIdResp;
import com.landetia.net.blesdk.QmrzReadLockInfoResp;
import com.landetia.qmkeysdk.bean.AiKeyError;
import com.landetia.qmkeysdk.bean.AiKeyProgress;
import com.landetia.qmkeysdk.bean.AiLockStateType;

/**
 * No method takes a lock id, so the arguments alone do not say which lock a result belongs to.
 */
public interface OnAiKeyListener {

    /**
     * 钥匙添加，删除, 解锁失败
     *
     * @param aiKeyError
     */
    void onError(AiKeyError aiKeyError);


    /**
     * 钥匙添加，删除,解锁成功
     *
     */
    void onSuccess();

    /**
     * keyInfo信息
     *
     * @param keyInfoResp
     */
    void onBleKeyINfo(QmrzReadBlekeyIdResp keyInfoResp);


    /**
     * 钥匙添加，删除进度
     *
     * @param aiKeyProgress
     */
    void OnProgress(AiKeyProgress aiKeyProgress);

    /**
     * 密码信息回调
     *
     * @param queryPwdRec
     */
    void onPwdInfo(QmrzQueryPwdRec[] queryPwdRec);

    /**
     * 锁开关状态信息回调
     *
     * @param aiLockStateType
     * @param queryPwdStateResp
     */
    void onLockState(AiLockStateType aiLockStateType, QmrzQuerySwitchStateResp queryPwdStateResp);

    /**
     * 锁信息回调
     *
     * @param lockInfoResp
     */
    void onLockInfo(QmrzReadLockInfoResp lockInfoResp);
}
