/*
 * Builds outgoing Bluetooth frames for a smart lock and decodes the lock's replies, with
 * QmrzLockSdk as the codec and HandleBytesCallback as the way results reach the caller. Each
 * get...WriteBytes method turns an AiKey or plain fields into a request object, lets QmrzLockSdk
 * encode it into a 200-byte scratch buffer, and returns a copy cut to the length it reports. Each
 * handle...ReceivedBytes method decodes a reply and reports a negative decode code as error -1. It
 * then branches on the reply status: SUCCESS goes to onSuccess, TOKEN to onGetToken, and any other
 * status to onError with the lock's status; upload and NB replies go to onResponse instead. For
 * bind, reset, add, update and remove, a TOKEN status first needs a UidtUrlHttp server call, and
 * failures there are reported as -2. Unlock records go to the server through uploadRecord; a
 * failed upload is kept in SQLite by saveUnlockRecord and sent again by uploadUnlockRecord after a
 * later upload succeeds.
 */
package com.landetia.qmkeysdk.helper;

import android.text.TextUtils;

import com.landetia.database.SQLiteDB;
import com.landetia.database.SQLiteDBConfig;
import com.landetia.database.SQLiteDBFactory;
import com.landetia.database.listener.SimpleDBListener;
import com.landetia.fastble.utils.HexUtil;
import com.landetia.net.blesdk.QmrzAddUserReq;
import com.landetia.net.blesdk.QmrzAddUserResp;
import com.landetia.net.blesdk.QmrzBlekeyBindReq;
import com.landetia.net.blesdk.QmrzBlekeyBindResp;
import com.landetia.net.blesdk.QmrzDelUserReq;
import com.landetia.net.blesdk.QmrzDelUserResp;
import com.landetia.net.blesdk.QmrzLockSdk;
import com.landetia.net.blesdk.QmrzModUserReq;
import com.landetia.net.blesdk.QmrzModUserResp;
import com.landetia.net.blesdk.QmrzNbAddrReq;
import com.landetia.net.blesdk.QmrzNbAddrResp;
import com.landetia.net.blesdk.QmrzOpenDoorRec;
import com.landetia.net.blesdk.QmrzOpenDoorReq;
import com.landetia.net.blesdk.QmrzOpenDoorResp;
import com.landetia.net.blesdk.QmrzOpenDoorV2Req;
import com.landetia.net.blesdk.QmrzQueryPwdRec;
import com.landetia.net.blesdk.QmrzQueryPwdReq;
import com.landetia.net.blesdk.QmrzQueryPwdResp;
import com.landetia.net.blesdk.QmrzQuerySwitchStateReq;
import com.landetia.net.blesdk.QmrzQuerySwitchStateResp;
import com.landetia.net.blesdk.QmrzReadBlekeyIdReq;
import com.landetia.net.blesdk.QmrzReadBlekeyIdResp;
import com.landetia.net.blesdk.QmrzReadLockInfoReq;
import com.landetia.net.blesdk.QmrzReadLockInfoResp;
import com.landetia.net.blesdk.QmrzResetLockReq;
import com.landetia.net.blesdk.QmrzResetLockResp;
import com.landetia.net.blesdk.QmrzSetMuteReq;
import com.landetia.net.blesdk.QmrzSetMuteResp;
import com.landetia.net.blesdk.QmrzSetPwdReq;
import com.landetia.net.blesdk.QmrzSetPwdResp;
import com.landetia.net.blesdk.QmrzUploadOpenRecReq;
import com.landetia.net.blesdk.QmrzUploadOpenRecResp;
import com.landetia.qmkeysdk.AppInfo;
import com.landetia.qmkeysdk.bean.AiBleKey;
import com.landetia.qmkeysdk.bean.AiKey;
import com.landetia.qmkeysdk.bean.AiKeyError;
import com.landetia.qmkeysdk.bean.AiKeyType;
import com.landetia.qmkeysdk.bean.AiLockResStatus;
import com.landetia.qmkeysdk.bean.AiLockStateType;
import com.landetia.qmkeysdk.bean.CommonBean;
import com.landetia.qmkeysdk.bean.NbInfoBean;
import com.landetia.qmkeysdk.bean.StringBean;
import com.landetia.qmkeysdk.callback.HandleBytesCallback;
import com.landetia.qmkeysdk.callback.RecordUploadCallback;
import com.landetia.qmkeysdk.dbmodel.UnlockRecord;
import com.landetia.qmkeysdk.event.UnlockRecordEvent;
import com.landetia.qmkeysdk.http.HttpCallBack;
import com.landetia.qmkeysdk.http.RealResponse;
import com.landetia.qmkeysdk.http.UidtUrlHttp;
import com.landetia.qmkeysdk.json.GSON;
import com.landetia.qmkeysdk.utils.LogUtil;
import com.landetia.qmkeysdk.utils.ModelMaker;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

/**
 * 蓝牙拓展库工具
 */

public class BleTTHelper {

    /**
     * Log tag shared by every log call in this class.
     */
    public static final String TAG = "LockSDK";

    /**
     * 获取设置静音发送Bytes
     *
     * @param aiKey aiKey
     * @param mute  静音
     * @return sendBytes
     */
    public static byte[] getSetMuteWriteBytes(AiKey aiKey, int mute) {
        LogUtil.logd(TAG, "getSetMuteWriteBytes 设置静音信息");
        QmrzSetMuteReq qmrzSetMuteReq = ModelMaker.qmrzSetMuteReq(aiKey, mute);
        // Scratch buffer for the encoder; every builder in this class uses the same 200-byte size,
        // so a frame is assumed to fit in it.
        byte dataDst[] = new byte[200];
        // The encoder writes the frame into dataDst and returns how many bytes it wrote, which
        // sets the size of the returned array.
        int length = QmrzLockSdk.getInstance()
                .SetMuteReq(qmrzSetMuteReq, dataDst);
        byte data[] = new byte[length];
        // Copies only the written prefix, so the caller sends exactly the frame and not the unused
        // tail of the 200-byte buffer.
        System.arraycopy(dataDst, 0, data, 0, length);
        LogUtil.logd(TAG, "getSetMuteWriteBytes dataDst = " + HexUtil.encodeHexStr(data));
        return data;
    }

    /**
     * 获取读取密码发送Bytes
     *
     * @param aiKey aiKey
     * @return sendBytes
     */
    public static byte[] getReadPwdWriteBytes(AiKey aiKey) {
        LogUtil.logd(TAG, "getReadPwdWriteBytes 获取密码信息");
        QmrzQueryPwdReq qmrzQueryPwdReq = ModelMaker.qmrzQueryPwdReq(aiKey);
        byte dataDst[] = new byte[200];
        int length = QmrzLockSdk.getInstance()
                .QueryPwdReq(qmrzQueryPwdReq, dataDst);
        byte data[] = new byte[length];
        System.arraycopy(dataDst, 0, data, 0, length);
        LogUtil.logd(TAG, "getReadPwdWriteBytes dataDst = " + HexUtil.encodeHexStr(data));
        return data;
    }

    /**
     * 获取读取锁信息发送Bytes
     *
     * @param aiKey aiKey
     * @return sendBytes
     */
    public static byte[] getReadWriteBytes(AiKey aiKey) {
        LogUtil.logd(TAG, "getReadWriteBytes 获取门锁信息");
        QmrzReadLockInfoReq qmrzReadLockInfoReq = ModelMaker.qmrzReadLockInfoReq(aiKey);
        byte dataDst[] = new byte[200];
        int length = QmrzLockSdk.getInstance()
                .ReadLockInfoReq(qmrzReadLockInfoReq, dataDst);
        byte data[] = new byte[length];
        System.arraycopy(dataDst, 0, data, 0, length);
        LogUtil.logd(TAG, "getReadWriteBytes dataDst = " + HexUtil.encodeHexStr(data));
        return data;
    }

    /**
     * 获取读取门锁状态信息发送Bytes
     *
     * @param aiKey aiKey
     * @return sendBytes
     */
    public static byte[] getReadStateWriteBytes(AiKey aiKey, AiLockStateType stateType) {
        LogUtil.logd(TAG, "getReadStateWriteBytes 获取门锁" + stateType.toString() + "信息");

        // UNKNOWN has no query meaning, so it is rejected before any frame is built; any other
        // AiLockStateType is passed through as its numeric code.
        if (AiLockStateType.UNKNOWN == stateType) {
            throw new IllegalArgumentException("stateType can not be UNKNOWN!");
        }

        // The lock is asked about one state at a time, chosen by the code of stateType; the reply
        // is decoded by handleReadStateTokenReceivedBytes.
        QmrzQuerySwitchStateReq qmrzQuerySwitchStateReq = ModelMaker.qmrzQuerySwitchStateReq(aiKey, stateType.getCode());
        byte dataDst[] = new byte[200];
        int length = QmrzLockSdk.getInstance()
                .QuerySwitchReq(qmrzQuerySwitchStateReq, dataDst);
        byte data[] = new byte[length];
        System.arraycopy(dataDst, 0, data, 0, length);
        LogUtil.logd(TAG, "getReadStateWriteBytes dataDst = " + HexUtil.encodeHexStr(data));
        return data;
    }

    /**
     * 获取绑定智能终端发送Bytes
     *
     * @param aiBleKey    aiBleKey
     * @param bleKeyToken bleKeyToken
     * @param rand        rand
     * @return sendBytes
     */
    public static byte[] getBlekeyBindWriteBytes(AiBleKey aiBleKey, int bleKeyToken, String rand) {
        LogUtil.logd(TAG, "getBlekeyBindWriteBytes 获取 dataDst token" + bleKeyToken);
        // Built from an AiBleKey rather than an AiKey; the token and rand values go into the frame
        // unchanged, and handleBlekeyBindReceivedBytes decodes the reply.
        QmrzBlekeyBindReq qmrzBlekeyBindReq = ModelMaker.qmrzBlekeyBindReq(aiBleKey, bleKeyToken, rand);
        byte dataDst[] = new byte[200];
        int length = QmrzLockSdk.getInstance()
                .BlekeyBindReq(qmrzBlekeyBindReq, dataDst);
        LogUtil.logd(TAG, "getBlekeyBindWriteBytes length" + length);
        byte data[] = new byte[length];
        System.arraycopy(dataDst, 0, data, 0, length);
        LogUtil.logd(TAG, "getBlekeyBindWriteBytes dataDst = " + HexUtil.encodeHexStr(data));
        return data;
    }

    /**
     * 获取读取智能终端ID发送Bytes
     *
     * @param aiBleKey aiBleKey
     * @return sendBytes
     */
    public static byte[] getReadBleKeyIdWriteBytes(AiBleKey aiBleKey) {
        LogUtil.logd(TAG, "getReadBleKeyIdWriteBytes 获取 dataDst");
        QmrzReadBlekeyIdReq qmrzReadBlekeyIdReq = ModelMaker.qmrzReadBlekeyIdReq(aiBleKey);
        byte dataDst[] = new byte[200];
        int length = QmrzLockSdk.getInstance()
                .ReadBlekeyIdReq(qmrzReadBlekeyIdReq, dataDst);
        LogUtil.logd(TAG, "getReadBleKeyIdWriteBytes length" + length);
        byte data[] = new byte[length];
        System.arraycopy(dataDst, 0, data, 0, length);
        LogUtil.logd(TAG, "getReadBleKeyIdWriteBytes dataDst = " + HexUtil.encodeHexStr(data));
        return data;
    }

    /**
     * 获取开门发送Bytes
     *
     * @param aiKey aiKey
     * @param openDoorToken openDoorToken
     * @return sendBytes
     */
    public static byte[] getUnlockWriteBytes(AiKey aiKey, int openDoorToken) {
        LogUtil.logd(TAG, "getUnlockWriteBytes 获取 dataDst token===> " + openDoorToken);

        int length;
        byte dataDst[] = new byte[200];
        // The frame format depends on whether the key has an lkid: an empty or null lkid selects
        // the first open-door request, and any other value selects the V2 request.
        if (TextUtils.isEmpty(aiKey.getLkid())) {
            // The first format takes two extra arguments, fixed here at 0 and an empty string.
            QmrzOpenDoorReq qmrzOpenDoorReq = ModelMaker.qmrzOpenDoorReq(aiKey, openDoorToken, 0, "");
            length = QmrzLockSdk.getInstance()
                    .OpenDoorReq(qmrzOpenDoorReq, dataDst);
        } else {
            // The V2 request takes only the key and the token; both branches leave the frame in
            // dataDst and its size in length for the shared copy below.
            QmrzOpenDoorV2Req qmrzOpenDoorV2Req = ModelMaker.qmrzOpenDoorV2Req(aiKey, openDoorToken);
            length = QmrzLockSdk.getInstance()
                    .OpenDoorV2Req(qmrzOpenDoorV2Req, dataDst);
        }
        byte data[] = new byte[length];
        System.arraycopy(dataDst, 0, data, 0, length);
        LogUtil.logd(TAG, "getUnlockWriteBytes dataDst = " + HexUtil.encodeHexStr(data));
        return data;
    }

    /**
     * 获取初始化发送Bytes
     *
     * @param aiKey   aiKey
     * @param initLockToken initLockToken
     * @param rand    rand
     * @return sendBytes
     */
    public static byte[] getResetWriteBytes(AiKey aiKey, int initLockToken, String rand) {
        LogUtil.logd(TAG, "getResetWriteBytes 获取dataDst token===> " + initLockToken);
        // Token and rand are encoded as given; the reply is handled by
        // handleResetTokenReceivedBytes, which reverses the token before sending it to the server.
        QmrzResetLockReq qmrzResetLockReq = ModelMaker.qmrzResetLockReq(aiKey, initLockToken, rand);
        byte dataDst[] = new byte[200];
        int length = QmrzLockSdk.getInstance()
                .ResetLockReq(qmrzResetLockReq, dataDst);
        LogUtil.logd(TAG, "getResetWriteBytes length" + length);
        byte data[] = new byte[length];
        System.arraycopy(dataDst, 0, data, 0, length);
        LogUtil.logd(TAG, "getResetWriteBytes dataDst = " + HexUtil.encodeHexStr(data));
        return data;
    }

    /**
     * 获取添加用户发送Bytes
     *
     * @param aiKey      aiKey
     * @param addLockToken addLockToken
     * @param rand       rand
     * @return sendBytes
     */
    public static byte[] getAddWriteBytes(AiKey aiKey, int addLockToken, String rand) {
        LogUtil.logd(TAG, "getAddWriteBytes 获取 dataDst token===>" + addLockToken);

        // The reply to this frame is decoded by handleAddReceivedBytes, which may ask the server
        // to verify the returned token.
        QmrzAddUserReq qmrzAddUserReq = ModelMaker.qmrzAddUserReq(aiKey, addLockToken, rand);
        byte dataDst[] = new byte[200];
        int length = QmrzLockSdk.getInstance()
                .AddUserReq(qmrzAddUserReq, dataDst);
        LogUtil.logd(TAG, "getAddWriteBytes length" + length);
        byte data[] = new byte[length];
        System.arraycopy(dataDst, 0, data, 0, length);
        LogUtil.logd(TAG, "getAddWriteBytes dataDst = " + HexUtil.encodeHexStr(data));
        return data;
    }

    /**
     * 获取修改用户发送Bytes
     *
     * @param aiKey      aiKey
     * @param modLockToken modLockToken
     * @param rand       rand
     * @return sendBytes
     */
    public static byte[] getUpdateWriteBytes(AiKey aiKey, int modLockToken, String rand) {
        LogUtil.logd(TAG, "getUpdateWriteBytes 获取dataDst token===>" + modLockToken);
        // The reply is decoded by handleUpdateReceivedBytes, which verifies a returned token with
        // operation value 2.
        QmrzModUserReq qmrzModUserReq = ModelMaker.qmrzModUserReq(aiKey, modLockToken, rand);
        byte dataDst[] = new byte[200];
        int length = QmrzLockSdk.getInstance()
                .ModUserReq(qmrzModUserReq, dataDst);
        LogUtil.logd(TAG, "getUpdateWriteBytes length" + length);
        byte data[] = new byte[length];
        System.arraycopy(dataDst, 0, data, 0, length);
        LogUtil.logd(TAG, "getUpdateWriteBytes dataDst = " + HexUtil.encodeHexStr(data));
        return data;
    }

    /**
     * 获取删除用户发送Bytes
     *
     * @param aiKey
     * @param delLockToken delLockToken
     * @param rand
     * @return sendBytes
     */
    public static byte[] getRemoveWriteBytes(AiKey aiKey, int delLockToken, String rand) {
        LogUtil.logd(TAG, "getRemoveWriteBytes 获取token token===>" + delLockToken);
        // The reply is decoded by handleRemoveReceivedBytes, which verifies a returned token with
        // operation value 3.
        QmrzDelUserReq qmrzDelUserReq = ModelMaker.qmrzDelUserReq(aiKey, delLockToken, rand);
        byte dataDst[] = new byte[200];
        int length = QmrzLockSdk.getInstance()
                .DelUserReq(qmrzDelUserReq, dataDst);
        LogUtil.logd(TAG, "getRemoveWriteBytes length" + length);
        byte data[] = new byte[length];
        System.arraycopy(dataDst, 0, data, 0, length);
        LogUtil.logd(TAG, "getRemoveWriteBytes dataDst = " + HexUtil.encodeHexStr(data));
        return data;
    }

    /**
     * 获取设置密码发送Bytes
     *
     * @param aiKey aiKey
     * @param setPwdToken setPwdToken
     * @return sendBytes
     */
    public static byte[] getSetPwdWriteBytes(AiKey aiKey, int setPwdToken) {
        LogUtil.logd(TAG, "getSetPwdWriteBytes 获取token");
        int action = aiKey.getAction();
        // Action 0 means the key's action was never set, so no frame is built; actions 1, 2 and 3
        // are the add, modify and delete cases handled below, and any other value passes through
        // unchecked.
        if (action == 0) {
            throw new IllegalArgumentException("action must be init!");
        }
        // For an add (action 1) the key must carry a password number other than -1, a use limit
        // other than 0, and a password that is exactly six digits. For example, pwdNo 5, limit 3
        // and "123456" pass, while "12345" or "12a456" throw. The password must not be null for
        // action 1, because matches is called on it.
        int pwdNo = aiKey.getPwdNo();
        String pwd = aiKey.getPassword();
        int useCountLimit = aiKey.getUseCountLimit();
        //新增密码动作-权限校验
        if (action == 1 && (pwdNo == -1 || useCountLimit == 0 || !pwd.matches("\\d{6}$"))) {
            throw new IllegalArgumentException("pwd is not illegal!");
        }
        // A modify must name which password number it changes; unlike an add, the password text
        // and use limit are not checked.
        if (action == 2 && pwdNo == -1) {
            throw new IllegalArgumentException("pwdNo must be init!");
        }
        //修改密码不发密码次数上限
        if (action == 2) {
            // Forces the limit to 0 whatever the key holds, so a modify never changes the stored
            // use count.
            useCountLimit = 0;
        }
        //删除密码不发次数上限
        if (action == 3) {
            // A delete also sends 0 as the limit; action 1 is the only case that sends the key's
            // own limit.
            useCountLimit = 0;
        }
        // Action, number, password and adjusted limit are passed separately because the limit may
        // differ from the key's value.
        QmrzSetPwdReq qmrzSetPwdReq = ModelMaker.qmrzSetPwdReq(aiKey, setPwdToken, action, pwdNo, pwd, useCountLimit);
        byte dataDst[] = new byte[200];
        int length = QmrzLockSdk.getInstance()
                .SetPwdReq(qmrzSetPwdReq, dataDst);
        byte data[] = new byte[length];
        System.arraycopy(dataDst, 0, data, 0, length);
        LogUtil.logd(TAG, "getSetPwdWriteBytes dataDst = " + HexUtil.encodeHexStr(data));
        return data;
    }

    /**
     * 获取离线上传Bytes
     *
     * @param packSN
     * @param status
     * @return
     */
    public static byte[] getUploadWriteBytes(int packSN, int status) {
        // Builds the reply to an offline-record upload instead of a request; packSN echoes the
        // packet number the lock sent, and status is the result reported back to it.
        QmrzUploadOpenRecResp recResp = new QmrzUploadOpenRecResp();
        recResp.packSN = packSN;
        recResp.status = status;
        LogUtil.logd(TAG, "getUploadWriteBytes 更新离线上传记录");
        byte dataDst[] = new byte[200];
        int length = QmrzLockSdk.getInstance()
                .UploadOpenRecordResp(recResp, dataDst);
        LogUtil.logd(TAG, "getUploadWriteBytes length" + length);
        byte data[] = new byte[length];
        System.arraycopy(dataDst, 0, data, 0, length);
        LogUtil.logd(TAG, "getUploadWriteBytes dataDst = " + HexUtil.encodeHexStr(data));
        return data;
    }

    /**
     * 获取NB网关填写Bytes
     *
     * @param packSN
     * @param status
     * @param nbAddr
     * @param nbPort
     * @return
     */
    public static byte[] getNbWlanWriteBytes(int packSN, int status, String nbAddr, String nbPort) {
        // Builds the reply to the lock's NB gateway request; the address, port and packet number
        // match the fields handleNbWlanReceivedBytes places in its QmrzNbAddrResp.
        QmrzNbAddrResp recResp = new QmrzNbAddrResp();
        recResp.nbAddr = nbAddr;
        recResp.nbPort = nbPort;
        recResp.packSN = packSN;
        recResp.status = status;
        LogUtil.logd(TAG, "getNbWlanWriteBytes 填写nb网关");
        byte dataDst[] = new byte[200];
        int length = QmrzLockSdk.getInstance()
                .NbAddrResp(recResp, dataDst);
        LogUtil.logd(TAG, "getNbWlanWriteBytes length" + length);
        byte data[] = new byte[length];
        System.arraycopy(dataDst, 0, data, 0, length);
        LogUtil.logd(TAG, "getNbWlanWriteBytes dataDst = " + HexUtil.encodeHexStr(data));
        return data;
    }

    /**
     * 处理静音发送依据
     *
     * @param address key
     * @param receivedBytes receivedBytes
     * @param handleBytesCallback handleBytesCallback
     */
    public static void handleMuteTokenReceivedBytes(String address, byte[] receivedBytes, HandleBytesCallback handleBytesCallback) {
        // Every handler needs the callback to report its result, so a null callback is rejected
        // before the bytes are decoded.
        if (handleBytesCallback == null) {
            throw new IllegalArgumentException("HandleBytesCallback can not be Null!");
        }
        QmrzSetMuteResp qmrzSetMuteResp = new QmrzSetMuteResp();
        // The decoder fills qmrzSetMuteResp and returns a code; a negative code means the bytes
        // could not be decoded, and the response fields are then not used.
        int code = QmrzLockSdk.getInstance()
                .SetMuteResp(receivedBytes, receivedBytes.length, qmrzSetMuteResp);
        LogUtil.logd(TAG, "handleMuteTokenReceivedBytes code = " + code);
        // Decode failures use error code -1, and lock-side refusals pass the lock's own status, so
        // callers can tell the two cases apart.
        if (code < 0) {
            handleBytesCallback.onError(address, AiKeyType.SETMUTE, -1, "ReadLockInfoResp error  code = " + code);
        } else {
            LogUtil.logd(TAG, "handleMuteTokenReceivedBytes status = " + qmrzSetMuteResp.status);
            // Muting has no token step, so a status other than SUCCESS, including TOKEN, is
            // reported as an error.
            if (AiLockResStatus.SUCCESS.status == qmrzSetMuteResp.status) {
                handleBytesCallback.onSuccess(address, AiKeyType.SETMUTE, null);
            } else {
                handleBytesCallback.onError(address, AiKeyType.SETMUTE, qmrzSetMuteResp.status, "ReadLockInfoResp error status " + qmrzSetMuteResp.status);
            }
        }
    }

    /**
     * 处理读取密码响应依据
     *
     * @param address    key
     * @param receivedBytes receivedBytes
     * @param handleBytesCallback handleBytesCallback
     */
    public static void handleReadPwdTokenReceivedBytes(String address, byte[] receivedBytes, HandleBytesCallback handleBytesCallback) {
        if (handleBytesCallback == null) {
            throw new IllegalArgumentException("HandleBytesCallback can not be Null!");
        }
        QmrzQueryPwdResp qmrzQueryPwdResp = new QmrzQueryPwdResp();
        // The decoder writes into caller-made records, so all 128 slots are created before the
        // call; a reply that has fewer passwords leaves the remaining slots untouched.
        QmrzQueryPwdRec []qmrzQueryPwdRecs = new QmrzQueryPwdRec[128];
        for(int i=0;i<128;i++){
            qmrzQueryPwdRecs[i] = new QmrzQueryPwdRec();
        }
        //将密码编号pwdNo预置为-1，用来识别哪些记录是真正读到的密码
        for(int i=0;i<128;i++){
            qmrzQueryPwdRecs[i].pwdNo = -1;
        }
        // Besides the status in qmrzQueryPwdResp, the decoder fills slots of qmrzQueryPwdRecs with
        // the passwords read.
        int code = QmrzLockSdk.getInstance()
                .QueryPwdResp(receivedBytes, receivedBytes.length, qmrzQueryPwdResp,qmrzQueryPwdRecs);
        LogUtil.logd(TAG, "readPwdHandle code = " + code);
        if (code < 0) {
            handleBytesCallback.onError(address, AiKeyType.READPWD, -1, "QueryPwdResp error  code = " + code);
        } else {
            LogUtil.logd(TAG, "readPwdHandle status = " + qmrzQueryPwdResp.status);
            if (AiLockResStatus.SUCCESS.status == qmrzQueryPwdResp.status) {
                // The whole 128-slot array is passed on, unfiltered; slots whose pwdNo is still -1
                // are the ones the lock did not fill.
                handleBytesCallback.onSuccess(address, AiKeyType.READPWD, qmrzQueryPwdRecs);
            } else {
                handleBytesCallback.onError(address, AiKeyType.READPWD, qmrzQueryPwdResp.status, "QueryPwdResp error status " + qmrzQueryPwdResp.status);
            }
        }
    }

    /**
     * 处理读取锁信息响应依据
     *
     * @param address    key
     * @param receivedBytes receivedBytes
     * @param handleBytesCallback handleBytesCallback
     */
    public static void handleReadTokenReceivedBytes(String address, byte[] receivedBytes, HandleBytesCallback handleBytesCallback) {
        if (handleBytesCallback == null) {
            throw new IllegalArgumentException("HandleBytesCallback can not be Null!");
        }
        QmrzReadLockInfoResp qmrzReadLockInfoResp = new QmrzReadLockInfoResp();
        // On success the full decoded QmrzReadLockInfoResp is handed to onSuccess, so the caller
        // reads the lock information from it.
        int code = QmrzLockSdk.getInstance()
                .ReadLockInfoResp(receivedBytes, receivedBytes.length, qmrzReadLockInfoResp);
        LogUtil.logd(TAG, "readLockHandle code = " + code);
        if (code < 0) {
            handleBytesCallback.onError(address, AiKeyType.READLOCK, -1, "ReadLockInfoResp error  code = " + code);
        } else {
            LogUtil.logd(TAG, "readLockHandle status = " + qmrzReadLockInfoResp.status);
            if (AiLockResStatus.SUCCESS.status == qmrzReadLockInfoResp.status) {
                handleBytesCallback.onSuccess(address, AiKeyType.READLOCK, qmrzReadLockInfoResp);
            } else {
                handleBytesCallback.onError(address, AiKeyType.READLOCK, qmrzReadLockInfoResp.status, "ReadLockInfoResp error status " + qmrzReadLockInfoResp.status);
            }
        }
    }

    /**
     * 处理读取门锁状态响应依据
     *
     * @param address    key
     * @param receivedBytes receivedBytes
     * @param handleBytesCallback handleBytesCallback
     */
    public static void handleReadStateTokenReceivedBytes(String address, byte[] receivedBytes, HandleBytesCallback handleBytesCallback) {
        if (handleBytesCallback == null) {
            throw new IllegalArgumentException("HandleBytesCallback can not be Null!");
        }
        QmrzQuerySwitchStateResp qmrzQuerySwitchStateResp = new QmrzQuerySwitchStateResp();
        // The decoded switch-state response is passed whole to onSuccess; this query has no token
        // branch.
        int code = QmrzLockSdk.getInstance()
                .QuerySwitchResp(receivedBytes, receivedBytes.length, qmrzQuerySwitchStateResp);
        LogUtil.logd(TAG, "readStateHandle code = " + code);
        if (code < 0) {
            handleBytesCallback.onError(address, AiKeyType.READSTATUS, -1, "QuerySwitchResp error  code = " + code);
        } else {
            LogUtil.logd(TAG, "readStateHandle status = " + qmrzQuerySwitchStateResp.status);
            if (AiLockResStatus.SUCCESS.status == qmrzQuerySwitchStateResp.status) {
                handleBytesCallback.onSuccess(address, AiKeyType.READSTATUS, qmrzQuerySwitchStateResp);
            } else {
                handleBytesCallback.onError(address, AiKeyType.READSTATUS, qmrzQuerySwitchStateResp.status, "QuerySwitchResp error status " + qmrzQuerySwitchStateResp.status);
            }
        }
    }

    /**
     * 处理读取智能终端Id
     *
     * @param address    key
     * @param receivedBytes receivedBytes
     * @param handleBytesCallback handleBytesCallback
     */
    public static void handleReadBleKeyIdReceivedBytes(String address, byte[] receivedBytes, HandleBytesCallback handleBytesCallback) {
        if (handleBytesCallback == null) {
            throw new IllegalArgumentException("ReadBleKeyId handleBytesCallback can not be Null!");
        }
        QmrzReadBlekeyIdResp qmrzReadBlekeyIdResp = new QmrzReadBlekeyIdResp();
        // Unlike the other read handlers, success reports only the bleKeyId field, not the whole
        // response object.
        int code = QmrzLockSdk.getInstance()
                .ReadBlekeyIdResp(receivedBytes, receivedBytes.length, qmrzReadBlekeyIdResp);
        LogUtil.logd(TAG, "ReadBleKeyIdHandle code = " + code);
        if (code < 0) {
            handleBytesCallback.onError(address, AiKeyType.READLKEY, -1, "get QmrzReadBlekeyIdResp error  code = " + code);
        } else {
            LogUtil.logd(TAG, "ReadBleKeyIdkHandle status = " + qmrzReadBlekeyIdResp.status);

            if (AiLockResStatus.SUCCESS.status == qmrzReadBlekeyIdResp.status) {
                handleBytesCallback.onSuccess(address, AiKeyType.READLKEY, qmrzReadBlekeyIdResp.bleKeyId);
            } else {
                handleBytesCallback.onError(address, AiKeyType.READLKEY, qmrzReadBlekeyIdResp.status, "get QmrzReadBlekeyIdResp error status " + qmrzReadBlekeyIdResp.status);
            }
        }
    }

    /**
     * 处理绑定智能终端响应依据
     *
     * @param address    key
     * @param aiBleKey    aiBleKey
     * @param receivedBytes receivedBytes
     * @param handleBytesCallback handleBytesCallback
     */
    public static void handleBlekeyBindReceivedBytes(final String address, final AiBleKey aiBleKey, byte[] receivedBytes, final HandleBytesCallback handleBytesCallback) {
        if (handleBytesCallback == null) {
            throw new IllegalArgumentException("BlekeyBindResp can not be Null!");
        }
        final QmrzBlekeyBindResp qmrzBlekeyBindResp = new QmrzBlekeyBindResp();
        // The response is final because the anonymous server callback below reads its token after
        // this method has returned.
        int code = QmrzLockSdk.getInstance()
                .BlekeyBindResp(receivedBytes, receivedBytes.length, qmrzBlekeyBindResp);
        LogUtil.logd(TAG, "BlekeyBindResp code = " + code);
        if (code < 0) {
            handleBytesCallback.onError(address, AiKeyType.BINDLKEY, -1, "get BlekeyBindResp error code = " + code);
        } else {
            LogUtil.logd(TAG, "BlekeyBindResp status = " + qmrzBlekeyBindResp.status);
            // A TOKEN status means the lock wants authorization: the lock's token is sent to the
            // server with the key id, an empty lkid, the user account and operation value 1, and
            // the server's answer arrives asynchronously.
            if (AiLockResStatus.TOKEN.status == qmrzBlekeyBindResp.status) {
                UidtUrlHttp.verifyLock(aiBleKey.getKeyid(), "", qmrzBlekeyBindResp.token, aiBleKey.getUseraccount(), 1, new HttpCallBack<StringBean>() {
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        LogUtil.logd(TAG, "BlekeyBindResp verifyLock onFailure code " + errorCode + " message " + errorMessage);
                        handleBytesCallback.onError(address, AiKeyType.BINDLKEY, -2, "BlekeyBindResp verifyLock error errorMessage = " + errorMessage);
                    }

                    @Override
                    public StringBean onParseResponse(RealResponse response) {
                        // Reads the raw body and parses it as a StringBean; a parse failure is
                        // turned into a StringBean with state -2, so onResponse reports an error
                        // instead of throwing.
                        String json = getRetString(response.inputStream);
                        StringBean stringBean;
                        try {
                            stringBean = GSON.fromJson(json, StringBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            stringBean = new StringBean(-2, "转化数据失败", "");
                        }
                        return stringBean;
                    }

                    @Override
                    public void onResponse(StringBean stringBean) {
                        // Only state 0 counts as approval; any other state, including the -2 parse
                        // fallback, ends in onError with code -2.
                        if (0 == stringBean.getState()) {
                            String token = stringBean.getData();
                            // Both tokens are handed on: the int token the lock sent, and the
                            // string from the server's data field.
                            handleBytesCallback.onGetToken(address, AiKeyType.BINDLKEY, qmrzBlekeyBindResp.token, token);

                        } else {
                            LogUtil.logd(TAG, "BlekeyBindResp verifyLock onFailure message " + stringBean.getMessage());
                            handleBytesCallback.onError(address, AiKeyType.BINDLKEY, -2, "BlekeyBindResp verifyLock error state = " + stringBean.getState());
                        }
                    }
                });
            } else if (AiLockResStatus.SUCCESS.status == qmrzBlekeyBindResp.status) {
                // SUCCESS means the bind is finished, and no payload is attached.
                handleBytesCallback.onSuccess(address, AiKeyType.BINDLKEY, null);
            } else {
                handleBytesCallback.onError(address, AiKeyType.BINDLKEY, qmrzBlekeyBindResp.status, "get BlekeyBindResp error status " + qmrzBlekeyBindResp.status);
            }
        }
    }

    /**
     * 处理开门响应依据
     *
     * @param address    key
     * @param handleBytesCallback handleBytesCallback
     */
    public static void handleUnlockTokenReceivedBytes(String address, byte[] receivedBytes, HandleBytesCallback handleBytesCallback) {
        if (handleBytesCallback == null) {
            throw new IllegalArgumentException("handleBytesCallback can not be Null!");
        }

        QmrzOpenDoorResp qmrzOpenDoorResp = new QmrzOpenDoorResp();
        int code = QmrzLockSdk.getInstance()
                .OpenDoorResp(receivedBytes, receivedBytes.length, qmrzOpenDoorResp);
        LogUtil.logd(TAG, "openLockHandle code = " + code);
        if (code < 0) {
            handleBytesCallback.onError(address, AiKeyType.OPEN, -1, "get OpenDoorResp error  code = " + code);
        } else {
            LogUtil.logd(TAG, "openLockHandle status = " + qmrzOpenDoorResp.status);
            // For opening, a TOKEN status goes straight to onGetToken with a null server string;
            // no server check happens in this handler.
            if (AiLockResStatus.TOKEN.status == qmrzOpenDoorResp.status) {
                handleBytesCallback.onGetToken(address, AiKeyType.OPEN, qmrzOpenDoorResp.token, null);
            } else if (AiLockResStatus.SUCCESS.status == qmrzOpenDoorResp.status) {
                // The full decoded response is passed on success, so the caller can read its
                // fields.
                handleBytesCallback.onSuccess(address, AiKeyType.OPEN, qmrzOpenDoorResp);
            } else {
                handleBytesCallback.onError(address, AiKeyType.OPEN, qmrzOpenDoorResp.status, "get OpenDoorResp error status " + qmrzOpenDoorResp.status);
            }
        }
    }

    /**
     * 处理初始化响应依据
     *
     * @param address    key
     * @param aiKey        aiKey
     * @param receivedBytes receivedBytes
     * @param handleBytesCallback handleBytesCallback
     */
    public static void handleResetTokenReceivedBytes(final String address, final AiKey aiKey, byte[] receivedBytes, final HandleBytesCallback handleBytesCallback) {
        if (handleBytesCallback == null) {
            throw new IllegalArgumentException("HandleBytesCallback can not be Null!");
        }

        final QmrzResetLockResp qmrzResetLockResp = new QmrzResetLockResp();
        int code = QmrzLockSdk.getInstance()
                .ResetLockResp(receivedBytes, receivedBytes.length, qmrzResetLockResp);
        LogUtil.logd(TAG, "ResetLockResp code = " + code);
        if (code < 0) {
            handleBytesCallback.onError(address, AiKeyType.RESET, -1, "get ResetLockResp error code = " + code);
        } else {
            LogUtil.logd(TAG, "ResetLockResp status = " + qmrzResetLockResp.status);
            if (AiLockResStatus.TOKEN.status == qmrzResetLockResp.status) {
                //重置锁token需要转化前进行反序
                String tokenHex = HexUtil.hexStrReverse(String.format("%08x", qmrzResetLockResp.token));
                // The token is first written as eight lowercase hex digits, for example 255
                // becomes "000000ff", then reversed as the existing comment says and parsed back
                // as base 16. intValue keeps the low 32 bits, so a reversed value above 0x7fffffff
                // arrives at the server as a negative int.
                BigInteger trueToken = new BigInteger(tokenHex, 16);
                // The server call takes the lock id, lkid, the reversed token and the key holder;
                // the result is asynchronous and reaches the caller only through the callback
                // below.
                UidtUrlHttp.resetLock(aiKey.getLockid(), aiKey.getLkid(), trueToken.intValue(), aiKey.getKeyholder(), new HttpCallBack<StringBean>() {
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        LogUtil.logd(TAG, "ResetLockResp verifyLock onFailure code " + errorCode + " message " + errorMessage);
                        handleBytesCallback.onError(address, AiKeyType.RESET, -2, "ResetLockResp verifyLock error errorMessage = " + errorMessage);
                    }

                    @Override
                    public StringBean onParseResponse(RealResponse response) {
                        String json = getRetString(response.inputStream);
                        StringBean stringBean;
                        try {
                            stringBean = GSON.fromJson(json, StringBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            stringBean = new StringBean(-2, "转化数据失败", "");
                        }
                        return stringBean;
                    }

                    @Override
                    public void onResponse(StringBean stringBean) {
                        if (0 == stringBean.getState()) {
                            String token = stringBean.getData();
                            // onGetToken gets the token exactly as the lock sent it, not the
                            // reversed value that was sent to the server.
                            handleBytesCallback.onGetToken(address, AiKeyType.RESET, qmrzResetLockResp.token, token);
                        } else {
                            handleBytesCallback.onError(address, AiKeyType.RESET, -2, "ResetLockResp verifyLock error state = " + stringBean.getState());
                        }
                    }
                });

            } else if (AiLockResStatus.SUCCESS.status == qmrzResetLockResp.status) {
                handleBytesCallback.onSuccess(address, AiKeyType.RESET, null);
            } else {
                handleBytesCallback.onError(address, AiKeyType.RESET, qmrzResetLockResp.status, "get ResetLockResp error status " + qmrzResetLockResp.status);
            }
        }
    }

    /**
     * 处理添加用户响应依据
     *
     * @param address    key
     * @param aiKey      aiKey
     * @param receivedBytes receivedBytes
     * @param handleBytesCallback handleBytesCallback
     */
    public static void handleAddReceivedBytes(final String address, final AiKey aiKey, byte[] receivedBytes, final HandleBytesCallback handleBytesCallback) {
        if (handleBytesCallback == null) {
            throw new IllegalArgumentException("OnHandleBytesListener can not be Null!");
        }
        final QmrzAddUserResp qmrzAddUserResp = new QmrzAddUserResp();
        int code = QmrzLockSdk.getInstance()
                .AddUserResp(receivedBytes, receivedBytes.length, qmrzAddUserResp);
        LogUtil.logd(TAG, "AddUserResp code = " + code);
        if (code < 0) {
            handleBytesCallback.onError(address, AiKeyType.ADD, -1, "get AddUserResp error code = " + code);
        } else {
            LogUtil.logd(TAG, "AddUserResp status = " + qmrzAddUserResp.status);
            if (AiLockResStatus.TOKEN.status == qmrzAddUserResp.status) {
                // The add flow sends the key's lkid and operation value 1 with the lock's token.
                UidtUrlHttp.verifyLock(aiKey.getKeyid(), aiKey.getLkid(), qmrzAddUserResp.token, aiKey.getUseraccount(), 1, new HttpCallBack<StringBean>() {
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        // A failed server call also records the attempt through uploadRecord with
                        // result string "403" and no power value before the error is reported.
                        uploadRecord(aiKey, "403", "");
                        LogUtil.logd(TAG, "AddUserResp verifyLock onFailure code " + errorCode + " message " + errorMessage);
                        handleBytesCallback.onError(address, AiKeyType.ADD, -2, "AddUserResp verifyLock error errorMessage = " + errorMessage);
                    }

                    @Override
                    public StringBean onParseResponse(RealResponse response) {
                        // 手机时间与服务器时间相差超过5分钟时视为失败
                        if (response.date != null && Math.abs(new Date().getTime() - response.date.getTime()) > 300000L) {
                            // A check on the response Date header: 300000 ms is 5 × 60 × 1000. A
                            // phone six minutes ahead gives 360000 ms, which is over the limit, so
                            // the body is not read and state -1 is returned. A response without a
                            // date skips the check.
                            return new StringBean(-1, "手机时间不对", "");
                        }
                        String json = getRetString(response.inputStream);
                        StringBean stringBean;
                        try {
                            stringBean = GSON.fromJson(json, StringBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            stringBean = new StringBean(-2, "转化数据失败", "");
                        }
                        return stringBean;
                    }

                    @Override
                    public void onResponse(StringBean stringBean) {
                        // State -1 is produced only by the clock check above, so it maps to
                        // AiKeyError.TIME_ERROR rather than the generic -2.
                        if (-1 == stringBean.getState()) {
                            handleBytesCallback.onError(address, AiKeyType.ADD, AiKeyError.TIME_ERROR.code, "AddUserResp verifyLock error state = " + stringBean.getState());
                        } else if (0 == stringBean.getState()) {
                            String token = stringBean.getData();
                            handleBytesCallback.onGetToken(address, AiKeyType.ADD, qmrzAddUserResp.token, token);
                        } else {
                            handleBytesCallback.onError(address, AiKeyType.ADD, -2, "AddUserResp verifyLock error state = " + stringBean.getState());
                        }
                    }
                });
            } else if (AiLockResStatus.SUCCESS.status == qmrzAddUserResp.status) {
                handleBytesCallback.onSuccess(address, AiKeyType.ADD, null);
            } else {
                // A refusal from the lock, neither TOKEN nor SUCCESS, is recorded with result
                // string "403"'s companion "409" before the lock's status is reported; the update
                // and remove handlers record nothing.
                uploadRecord(aiKey, "409", "");
                handleBytesCallback.onError(address, AiKeyType.ADD, qmrzAddUserResp.status, "get AddUserResp error status " + qmrzAddUserResp.status);
            }
        }
    }

    /**
     * 处理修改用户响应依据
     *
     * @param address    key
     * @param aiKey      aiKey
     * @param receivedBytes receivedBytes
     * @param handleBytesCallback handleBytesCallback
     */
    public static void handleUpdateReceivedBytes(final String address, final AiKey aiKey, byte[] receivedBytes, final HandleBytesCallback handleBytesCallback) {
        if (handleBytesCallback == null) {
            throw new IllegalArgumentException("OnHandleBytesListener can not be Null!");
        }

        final QmrzModUserResp qmrzModUserResp = new QmrzModUserResp();
        int code = QmrzLockSdk.getInstance()
                .ModUserResp(receivedBytes, receivedBytes.length, qmrzModUserResp);
        LogUtil.logd(TAG, "AddUserResp code = " + code);
        if (code < 0) {
            handleBytesCallback.onError(address, AiKeyType.UPDATE, -1, "get AddUserResp error code = " + code);
        } else {
            LogUtil.logd(TAG, "AddUserResp status = " + qmrzModUserResp.status);
            if (AiLockResStatus.TOKEN.status == qmrzModUserResp.status) {
                // Same token flow as adding, but with operation value 2 and without the clock
                // check or record upload.
                UidtUrlHttp.verifyLock(aiKey.getKeyid(), aiKey.getLkid(), qmrzModUserResp.token, aiKey.getUseraccount(), 2, new HttpCallBack<StringBean>() {
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        LogUtil.logd(TAG, "AddUserResp verifyLock onFailure code " + errorCode + " message " + errorMessage);
                        handleBytesCallback.onError(address, AiKeyType.UPDATE, -2, "AddUserResp verifyLock error errorMessage = " + errorMessage);
                    }

                    @Override
                    public StringBean onParseResponse(RealResponse response) {
                        String json = getRetString(response.inputStream);
                        StringBean stringBean;
                        try {
                            stringBean = GSON.fromJson(json, StringBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            stringBean = new StringBean(-2, "转化数据失败", "");
                        }
                        return stringBean;
                    }

                    @Override
                    public void onResponse(StringBean stringBean) {
                        if (0 == stringBean.getState()) {
                            String token = stringBean.getData();
                            handleBytesCallback.onGetToken(address, AiKeyType.UPDATE, qmrzModUserResp.token, token);
                        } else {
                            LogUtil.logd(TAG, "AddUserResp verifyLock onFailure message " + stringBean.getMessage());
                            handleBytesCallback.onError(address, AiKeyType.UPDATE, -2, "AddUserResp verifyLock error state = " + stringBean.getState());
                        }
                    }
                });
            } else if (AiLockResStatus.SUCCESS.status == qmrzModUserResp.status) {
                handleBytesCallback.onSuccess(address, AiKeyType.UPDATE, null);
            } else {
                handleBytesCallback.onError(address, AiKeyType.UPDATE, qmrzModUserResp.status, "get AddUserResp error status " + qmrzModUserResp.status);
            }
        }
    }

    /**
     * 处理删除用户响应依据
     *
     * @param address    key
     * @param aiKey      aiKey
     * @param receivedBytes receivedBytes
     * @param handleBytesCallback handleBytesCallback
     */
    public static void handleRemoveReceivedBytes(final String address, final AiKey aiKey, byte[] receivedBytes, final HandleBytesCallback handleBytesCallback) {
        if (handleBytesCallback == null) {
            throw new IllegalArgumentException("handleBytesCallback can not be Null!");
        }

        final QmrzDelUserResp qmrzDelUserResp = new QmrzDelUserResp();
        int code = QmrzLockSdk.getInstance()
                .DelUserResp(receivedBytes, receivedBytes.length, qmrzDelUserResp);
        LogUtil.logd(TAG, "RemoveUserResp code = " + code);
        if (code < 0) {
            handleBytesCallback.onError(address, AiKeyType.REMOVE, -1, "get RemoveUserResp error code = " + code);
        } else {
            LogUtil.logd(TAG, "RemoveUserResp status = " + qmrzDelUserResp.status);
            if (AiLockResStatus.TOKEN.status == qmrzDelUserResp.status) {
                // Same token flow again with operation value 3; failures are only reported, not
                // recorded.
                UidtUrlHttp.verifyLock(aiKey.getKeyid(), aiKey.getLkid(), qmrzDelUserResp.token, aiKey.getUseraccount(), 3, new HttpCallBack<StringBean>() {
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        LogUtil.logd(TAG, "RemoveUserResp verifyLock onFailure code " + errorCode + " message " + errorMessage);
                        handleBytesCallback.onError(address, AiKeyType.REMOVE, -2, "RemoveUserResp verifyLock error errorMessage = " + errorMessage);
                    }

                    @Override
                    public StringBean onParseResponse(RealResponse response) {
                        String json = getRetString(response.inputStream);
                        StringBean stringBean;
                        try {
                            stringBean = GSON.fromJson(json, StringBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            stringBean = new StringBean(-2, "转化数据失败", "");
                        }
                        return stringBean;
                    }

                    @Override
                    public void onResponse(StringBean stringBean) {
                        if (0 == stringBean.getState()) {
                            String token = stringBean.getData();
                            handleBytesCallback.onGetToken(address, AiKeyType.REMOVE, qmrzDelUserResp.token, token);
                        } else {
                            handleBytesCallback.onError(address, AiKeyType.REMOVE, -2, "RemoveUserResp verifyLock error state = " + stringBean.getState());
                        }
                    }
                });
            } else if (AiLockResStatus.SUCCESS.status == qmrzDelUserResp.status) {
                handleBytesCallback.onSuccess(address, AiKeyType.REMOVE, null);
            } else {
                handleBytesCallback.onError(address, AiKeyType.REMOVE, qmrzDelUserResp.status, "get RemoveUserResp error status " + qmrzDelUserResp.status);
            }
        }
    }

    /**
     * 处理设置密码响应依据
     *
     * @param address    key
     * @param receivedBytes receivedBytes
     * @param handleBytesCallback handleBytesCallback
     */
    public static void handleSetPwdTokenReceivedBytes(String address, byte[] receivedBytes, HandleBytesCallback handleBytesCallback) {
        if (handleBytesCallback == null) {
            throw new IllegalArgumentException("HandleBytesCallback can not be Null!");
        }
        QmrzSetPwdResp qmrzSetPwdResp = new QmrzSetPwdResp();
        int code = QmrzLockSdk.getInstance()
                .SetPwdResp(receivedBytes, receivedBytes.length, qmrzSetPwdResp);
        LogUtil.logd(TAG, "handleSetPwdTokenReceivedBytes code = " + code);
        if (code < 0) {
            handleBytesCallback.onError(address, AiKeyType.SETPWD, -1, "get SetPwdResp error  code = " + code);
        } else {
            LogUtil.logd(TAG, "handleSetPwdTokenReceivedBytes status = " + qmrzSetPwdResp.status);
            // As with opening, the password token goes straight to the caller with a null server
            // string.
            if (AiLockResStatus.TOKEN.status == qmrzSetPwdResp.status) {
                LogUtil.logd(TAG, "handleSetPwdTokenReceivedBytes token = " + qmrzSetPwdResp.token);
                handleBytesCallback.onGetToken(address, AiKeyType.SETPWD, qmrzSetPwdResp.token, null);
            } else if (AiLockResStatus.SUCCESS.status == qmrzSetPwdResp.status) {
                handleBytesCallback.onSuccess(address, AiKeyType.SETPWD, qmrzSetPwdResp);
            } else {
                handleBytesCallback.onError(address, AiKeyType.SETPWD, qmrzSetPwdResp.status, "get SetPwdResp error status " + qmrzSetPwdResp.status);

            }
        }
    }

    /**
     * 处理离线开门记录上传依据
     *
     * @param address    key
     * @param receivedBytes receivedBytes
     * @param powerStr   powerStr
     * @param handleBytesCallback handleBytesCallback
     */
    public static void handleUploadReceivedBytes(String address, byte[] receivedBytes, String powerStr, HandleBytesCallback handleBytesCallback) {
        if (handleBytesCallback == null) {
            throw new IllegalArgumentException("HandleBytesCallback can not be Null!");
        }

        QmrzUploadOpenRecReq qmrzUploadOpenRecReq = new QmrzUploadOpenRecReq();
        // Up to 10 records fit in one upload packet; all slots are created first because the
        // decoder fills existing objects.
        QmrzOpenDoorRec[] qmrzOpenDoorRecs = new QmrzOpenDoorRec[10];
        for (int i = 0; i < 10; i++) {
            qmrzOpenDoorRecs[i] = new QmrzOpenDoorRec();
        }
        int code = QmrzLockSdk.getInstance()
                .UploadOpenRecordReq(receivedBytes, receivedBytes.length, qmrzUploadOpenRecReq, qmrzOpenDoorRecs);
        LogUtil.logd(TAG, "QmrzUploadOpenRecReq code = " + code);
        if (code < 0) {
            handleBytesCallback.onError(address, AiKeyType.UPLOAD, -1, "upload unlock records error code = " + code);
        } else {
            // The decoded records are broadcast with the lock id and power string before anything
            // is sent back or uploaded.
            UnlockRecordEvent.getDefault().post(qmrzUploadOpenRecReq.lockId, powerStr, qmrzOpenDoorRecs);
            // The reply always carries status 0 and echoes packSN; these are the two values
            // getUploadWriteBytes takes to encode the answer to the lock.
            QmrzUploadOpenRecResp resp = new QmrzUploadOpenRecResp();
            resp.packSN = qmrzUploadOpenRecReq.packSN;
            resp.status = 0;
            handleBytesCallback.onResponse(address, AiKeyType.UPLOAD, resp);
            // Starts the chained server upload at index 0; the callback bodies are empty, so the
            // result of this upload is not reported to anyone.
            uploadRecord(qmrzUploadOpenRecReq.lockId, powerStr, qmrzOpenDoorRecs, 0, new RecordUploadCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    /**
     * 处理NB网关响应依据
     *
     * @param address    key
     * @param receivedBytes receivedBytes
     * @param handleBytesCallback handleBytesCallback
     */
    public static void handleNbWlanReceivedBytes(final String address, byte[] receivedBytes, final HandleBytesCallback handleBytesCallback) {
        if (handleBytesCallback == null) {
            throw new IllegalArgumentException("HandleBytesCallback can not be Null!");
        }

        QmrzNbAddrReq qmrzNbAddrReq = new QmrzNbAddrReq();
        int code = QmrzLockSdk.getInstance()
                .NbAddrReq(receivedBytes, receivedBytes.length, qmrzNbAddrReq);
        LogUtil.logd(TAG, "handleNbWlanReceivedBytes code = " + code);
        if (code < 0) {
            handleBytesCallback.onError(address, AiKeyType.NBWLAN, -1, "get handleNbWlanReceivedBytes error code = " + code);
        } else {
            // Final so the server callback can fill in the address and port later; packSN is
            // copied now from the lock's request.
            final QmrzNbAddrResp mResp = new QmrzNbAddrResp();
            mResp.packSN = qmrzNbAddrReq.packSN;
            // The lock's IMSI and IMEI are sent to the server to look up its gateway; the lock
            // gets no answer until this call completes.
            UidtUrlHttp.getNbWlan(qmrzNbAddrReq.IMSI, qmrzNbAddrReq.IMEI, new HttpCallBack<NbInfoBean>() {

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    LogUtil.logd(TAG, "handleNbWlanReceivedBytes onFailure code " + errorCode + " message " + errorMessage);
                    handleBytesCallback.onError(address, AiKeyType.NBWLAN, -2, "handleNbWlanReceivedBytes getNbWlan error errorMessage = " + errorMessage);
                }

                @Override
                public NbInfoBean onParseResponse(RealResponse response) {
                    String json = getRetString(response.inputStream);
                    NbInfoBean nbInfoBean;
                    try {
                        nbInfoBean = GSON.fromJson(json, NbInfoBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        nbInfoBean = new NbInfoBean(-1, "转化数据失败");
                    }
                    return nbInfoBean;
                }

                @Override
                public void onResponse(NbInfoBean nbInfoBean) {
                    if (nbInfoBean.getState() == 0) {
                        // The server returns the gateway as "host:port"; for example "abc:99"
                        // gives address "abc" and port "99". The port is kept as a string.
                        String nburl[] = nbInfoBean.getData().getNburl().split(":");
                        mResp.nbAddr = nburl[0];
                        mResp.nbPort = nburl[1];
                        handleBytesCallback.onResponse(address, AiKeyType.NBWLAN, mResp);
                    } else {
                        handleBytesCallback.onError(address, AiKeyType.NBWLAN, -2, "handleNbWlanReceivedBytes getNbWlan error = " + nbInfoBean.getMessage());
                    }
                }
            });
        }
    }



    /**
     * Uploads one unlock or operation result for an AiKey. The record is built before the call so
     * that a failed upload can be stored locally, and a successful one triggers sending the stored
     * backlog.
     */
    public static void uploadRecord(final AiKey aiKey, final String openResult, final String powerStr) {
        // A global switch: when off, nothing is uploaded or stored.
        if (!UidtUrlHttp.NEED_UPLOAD_RECORD) {
            return;
        }
        String uploadMode;
        // An empty or null upload mode on the key falls back to "3".
        if (TextUtils.isEmpty(aiKey.getUploadmode())) {
            uploadMode = "3";
        } else {
            uploadMode = aiKey.getUploadmode();
        }
        // A non-empty global account overrides the account stored on the key.
        String useraccount = TextUtils.isEmpty(UidtUrlHttp.USER_ACCOUNT) ? aiKey.getUseraccount() : UidtUrlHttp.USER_ACCOUNT;
        // The direction field is fixed at "0"; the same values are passed to the HTTP call so the
        // saved copy matches what was attempted.
        final UnlockRecord unlockRecord = new UnlockRecord(aiKey.getLockid(), useraccount, uploadMode, aiKey.getOpenTime(), openResult, "0", powerStr);
        UidtUrlHttp.uploadUnlockRecord(aiKey.getLockid(), useraccount, uploadMode, aiKey.getOpenTime(), openResult, "0", powerStr, new HttpCallBack<CommonBean>() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                LogUtil.logd(TAG, "uploadRecord onFailure code " + errorCode + " message " + errorMessage);
                // Only transport failures store the record; a response with a non-zero state is
                // logged and not stored.
                saveUnlockRecord(unlockRecord);
            }

            @Override
            public CommonBean onParseResponse(RealResponse response) {
                String json = getRetString(response.inputStream);
                CommonBean commonBean;
                try {
                    commonBean = GSON.fromJson(json, CommonBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    commonBean = new CommonBean();
                }
                return commonBean;
            }

            @Override
            public void onResponse(CommonBean commonBean) {
                LogUtil.logd(TAG, "uploadRecord onResponse message " + commonBean.getMessage());
                // A state-0 answer means the server is reachable, so the records stored after
                // earlier failures are sent now.
                if (0 == commonBean.getState()) {
                    uploadUnlockRecord();
                }
            }
        });
    }

    /**
     * Uploads openDoorRecs one at a time, starting at index count; the next request is sent only
     * from the success callback of the previous one, so uploads stay strictly in order. The entry
     * at count is sent without checking its userId.
     */
    public static void uploadRecord(final String lockId, final String powerStr, final QmrzOpenDoorRec[] openDoorRecs, final int count, final RecordUploadCallback recordUploadCallback) {
        // openTime is in seconds and Date wants milliseconds; with the 1000L literal the product
        // is computed as a long, for example 1 becomes 1000 ms. The record's openMode is sent as
        // the upload mode, with result and direction "0".
        UidtUrlHttp.uploadUnlockRecord(lockId, openDoorRecs[count].userId, "" + openDoorRecs[count].openMode, UidtUrlHttp.FORMAT.format(new Date(openDoorRecs[count].openTime * 1000L)), "0", "0", powerStr, new HttpCallBack<StringBean>() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                LogUtil.logd(TAG, "uploadUnlockRecords onFailure code " + errorCode + " message " + errorMessage);
                recordUploadCallback.onError();
            }

            @Override
            public StringBean onParseResponse(RealResponse response) {
                String json = getRetString(response.inputStream);
                StringBean stringBean;
                try {
                    stringBean = GSON.fromJson(json, StringBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    stringBean = new StringBean(-2, "转化数据失败", "");
                }
                return stringBean;
            }

            @Override
            public void onResponse(StringBean stringBean) {
                if (0 == stringBean.getState()) {
                    // The chain continues while there is a next slot and its userId is not empty.
                    // With three filled records out of ten, indices 0, 1 and 2 are uploaded; slot
                    // 3 has no userId, so onSuccess is called.
                    if (count + 1 < openDoorRecs.length && !TextUtils.isEmpty(openDoorRecs[count + 1].userId)) {
                        uploadRecord(lockId, powerStr, openDoorRecs, count + 1, recordUploadCallback);
                    } else {
                        recordUploadCallback.onSuccess();
                    }
                } else {
                    // A non-zero state stops the chain here; the records after this one are not
                    // sent.
                    LogUtil.logd(TAG, "uploadUnlockRecords onFailure code " + stringBean.getState() + " message " + stringBean.getMessage());
                    recordUploadCallback.onError();
                }
            }
        });
    }

    /**
     * Sends every UnlockRecord stored by saveUnlockRecord. Each record gets its own independent
     * HTTP call, so uploads run without waiting for each other, and a record is removed from the
     * database only when its call returns a response.
     */
    public static void uploadUnlockRecord() {
        // A fresh database handle is created on each call from the application context.
        SQLiteDBConfig config = new SQLiteDBConfig(AppInfo.getAppContext());
        config.setDbListener(new SimpleDBListener());
        final SQLiteDB sqLiteDB = SQLiteDBFactory.createSQLiteDB(config);
        List<UnlockRecord> unlockRecords = sqLiteDB.queryAll(UnlockRecord.class);
        // A null result means there is nothing to send.
        if (unlockRecords != null) {
            for (final UnlockRecord unlockRecord : unlockRecords) {
                UidtUrlHttp.uploadUnlockRecord(unlockRecord.getLockId(), unlockRecord.getUserAccount(), unlockRecord.getUploadMode(), unlockRecord.getOpenTime(),
                        unlockRecord.getResult(), unlockRecord.getOpenDirection(), unlockRecord.getLockPower(), new HttpCallBack<CommonBean>() {
                            @Override
                            public void onFailure(int errorCode, String errorMessage) {
                                LogUtil.logd(TAG, "uploadRecord onFailure code " + errorCode + " message " + errorMessage);
                            }

                            @Override
                            public CommonBean onParseResponse(RealResponse response) {
                                String json = getRetString(response.inputStream);
                                CommonBean commonBean;
                                try {
                                    commonBean = GSON.fromJson(json, CommonBean.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    commonBean = new CommonBean();
                                }
                                return commonBean;
                            }

                            @Override
                            public void onResponse(CommonBean commonBean) {
                                LogUtil.logd(TAG, "uploadRecord onResponse message " + commonBean.getMessage());
                                // Deletion happens on any parsed response, whatever its state;
                                // only a transport failure leaves the record stored for the next
                                // flush.
                                sqLiteDB.delete(unlockRecord);
                            }
                        });
            }
        }
    }

    /**
     * Stores a record whose upload failed, so uploadUnlockRecord can send it later; it uses a new
     * database handle configured the same way as the flush.
     */
    public static void saveUnlockRecord(UnlockRecord record) {
        SQLiteDBConfig config = new SQLiteDBConfig(AppInfo.getAppContext());
        config.setDbListener(new SimpleDBListener());
        SQLiteDBFactory.createSQLiteDB(config).save(record);
    }
}
