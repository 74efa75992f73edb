/*
 * Static bridge between AiKey data and the lock's BLE byte protocol. Each write builder turns an
 * AiKey and its arguments into a request model through ModelMaker, has QmrzLockSdk encode it into
 * a scratch buffer, and returns a copy trimmed to the encoded length. The receive handlers run the
 * matching QmrzLockSdk decoder on bytes from the lock and report through HandleBytesCallback. A
 * negative decoder result becomes onError with code -1; otherwise the response status selects
 * onSuccess, onGetToken or onError. Nothing is kept between calls; token, key and auth values all
 * come from the caller.
 */
package com.landetia.qmkeysdk.helper;

import com.landetia.fastble.utils.HexUtil;
import com.landetia.net.blesdk.QmrzAddUserReq;
import com.landetia.net.blesdk.QmrzDelUserReq;
import com.landetia.net.blesdk.QmrzGetPrivateKeyReq;
import com.landetia.net.blesdk.QmrzGetPrivateKeyResp;
import com.landetia.net.blesdk.QmrzGetPublicKeyReq;
import com.landetia.net.blesdk.QmrzGetPublicKeyResp;
import com.landetia.net.blesdk.QmrzLockSdk;
import com.landetia.net.blesdk.QmrzModUserReq;
import com.landetia.net.blesdk.QmrzOpenDoorReq;
import com.landetia.net.blesdk.QmrzOpenDoorResp;
import com.landetia.net.blesdk.QmrzResetLockReq;
import com.landetia.qmkeysdk.bean.AiKey;
import com.landetia.qmkeysdk.bean.AiKeyType;
import com.landetia.qmkeysdk.bean.AiLockResStatus;
import com.landetia.qmkeysdk.callback.HandleBytesCallback;
import com.landetia.qmkeysdk.utils.LogUtil;
import com.landetia.qmkeysdk.utils.ModelMaker;

public class ZgBleTTHelper {
    /**
     * Tag shared by every log line this class writes.
     */
    public static final String TAG = "LockSDK";


    /**
     * 开锁请求
     *
     * @param aiKey
     * @param token
     * @param privateKey
     */
    public static byte[] getUnlockWriteBytes(AiKey aiKey, int token, String privateKey) {

        LogUtil.logd(TAG, "getUnlockWriteBytes 获取 dataDst token===> " + token);

        // A null privateKey sends flag 0, while any non-null value, even an empty one, sends
        // flag 1 along with the key.
        final QmrzOpenDoorReq qmrzOpenDoorReq = ModelMaker.qmrzOpenDoorReq(aiKey, token, privateKey == null ? 0 : 1, privateKey);

        // The encoder writes into this 200-byte buffer and returns how many bytes it used, and the
        // copy below keeps just those, so a 37-byte frame comes back as a 37-byte array. A
        // negative length makes the allocation throw, and one above 200 makes arraycopy throw.
        final byte[] dataDst = new byte[200];
        final int length = QmrzLockSdk.getInstance().OpenDoorReq(qmrzOpenDoorReq, dataDst);
        final byte[] realDataDst = new byte[length];
        System.arraycopy(dataDst, 0, realDataDst, 0, length);

        LogUtil.logd(TAG, "getUnlockWriteBytes dataDst = " + HexUtil.encodeHexStr(realDataDst));

        return realDataDst;
    }

    /**
     * 远程请求公钥
     *
     * @param aiKey
     */
    public static byte[] getPublicKeyWriteBytes(AiKey aiKey) {
        LogUtil.logd(TAG, "getPublicKeyWriteBytes 获取 dataDst aiKey = " + aiKey.getLockid());

        final QmrzGetPublicKeyReq qmrzGetPublicKeyReq = ModelMaker.qmrzGetPublicKeyReq(aiKey);

        final byte[] dataDst = new byte[200];
        // Same encode-and-trim steps as the unlock builder, with the same 0 to 200 length range.
        final int length = QmrzLockSdk.getInstance().GetPublicKeyReq(qmrzGetPublicKeyReq, dataDst);
        LogUtil.logd(TAG, "getPublicKeyWriteBytes length" + length);

        final byte[] realDataDst = new byte[length];
        System.arraycopy(dataDst, 0, realDataDst, 0, length);

        LogUtil.logd(TAG, "getPublicKeyWriteBytes dataDst = " + HexUtil.encodeHexStr(realDataDst));

        return realDataDst;
    }


    /**
     * 远程请求私钥
     *
     * @param aiKey
     * @param authCode
     */
    public static byte[] getPrivateKeyWriteBytes(AiKey aiKey, String authCode, int nowTime) {
        LogUtil.logd(TAG, "getPrivateKeyWriteBytes 获取 dataDst aiKey = " + aiKey.getLockid());
        // authCode is logged only as null or a mask, never as its value.
        LogUtil.logd(TAG, "getPrivateKeyWriteBytes 获取 dataDst authCode = " + (authCode == null ? "null" : "***"));
        LogUtil.logd(TAG, "getPrivateKeyWriteBytes 获取 dataDst nowTime = " + nowTime);

        // nowTime is forwarded unchanged into the request model along with the auth code.
        final QmrzGetPrivateKeyReq qmrzGetPrivateKeyReq = ModelMaker.qmrzGetPrivateKeyReq(aiKey, authCode, nowTime);

        final byte[] dataDst = new byte[200];
        // Private-key requests follow the same encode-and-trim steps and the same length range.
        final int length = QmrzLockSdk.getInstance().GetPrivateKeyReq(qmrzGetPrivateKeyReq, dataDst);
        LogUtil.logd(TAG, "getPrivateKeyWriteBytes length" + length);

        final byte[] realDataDst = new byte[length];
        System.arraycopy(dataDst, 0, realDataDst, 0, length);

        LogUtil.logd(TAG, "getPrivateKeyWriteBytes dataDst = " + HexUtil.encodeHexStr(realDataDst));

        return realDataDst;
    }


    /**
     * 添加请求
     *
     * @param aiKey
     */
    public static byte[] getAddWriteBytes(AiKey aiKey, int token, String authCode) {
        LogUtil.logd(TAG, "getAddWriteBytes 获取 dataDst token===>" + token);

        // The token and auth code go into the add request as given; neither is checked here.
        final QmrzAddUserReq qmrzAddUserReq = ModelMaker.qmrzAddUserReq(aiKey, token, authCode);

        final byte[] dataDst = new byte[200];
        final int length = QmrzLockSdk.getInstance().AddUserReq(qmrzAddUserReq, dataDst);
        LogUtil.logd(TAG, "getAddWriteBytes length" + length);

        final byte[] realDataDst = new byte[length];
        System.arraycopy(dataDst, 0, realDataDst, 0, length);

        LogUtil.logd(TAG, "getAddWriteBytes dataDst = " + HexUtil.encodeHexStr(realDataDst));
        return realDataDst;
    }


    /**
     * 更新请求
     *
     * @param aiKey
     * @param token
     * @param authCode
     * @return
     */
    public static byte[] getUpdateWriteBytes(AiKey aiKey, int token, String authCode) {
        LogUtil.logd(TAG, "getUpdateWriteBytes 获取dataDst token===>" + token);

        final QmrzModUserReq qmrzModUserReq = ModelMaker.qmrzModUserReq(aiKey, token, authCode);

        final byte[] dataDst = new byte[200];
        final int length = QmrzLockSdk.getInstance().ModUserReq(qmrzModUserReq, dataDst);
        LogUtil.logd(TAG, "getUpdateWriteBytes length" + length);

        final byte[] realDataDst = new byte[length];
        System.arraycopy(dataDst, 0, realDataDst, 0, length);

        LogUtil.logd(TAG, "getUpdateWriteBytes dataDst = " + HexUtil.encodeHexStr(realDataDst));

        return realDataDst;

    }

    /**
     * 重置锁
     *
     * @param aiKey
     * @param token
     * @param authCode
     */
    public static byte[] getResetWriteBytes(AiKey aiKey, int token, String authCode) {
        LogUtil.logd(TAG, "getResetWriteBytes 获取dataDst token===> " + token);

        // Reset takes the same token and auth code inputs as add, update and remove, and differs
        // only in its request model and encoder call.
        final QmrzResetLockReq qmrzResetLockReq = ModelMaker.qmrzResetLockReq(aiKey, token, authCode);


        final byte[] dataDst = new byte[200];
        final int length = QmrzLockSdk.getInstance().ResetLockReq(qmrzResetLockReq, dataDst);
        LogUtil.logd(TAG, "getResetWriteBytes length" + length);

        final byte[] realDataDst = new byte[length];
        System.arraycopy(dataDst, 0, realDataDst, 0, length);

        LogUtil.logd(TAG, "getResetWriteBytes dataDst = " + HexUtil.encodeHexStr(realDataDst));

        return realDataDst;
    }

    /**
     * 远程请求删除
     *
     * @param aiKey
     * @param token
     * @param authCode
     */
    public static byte[] getRemoveWriteBytes(AiKey aiKey, int token, String authCode) {
        LogUtil.logd(TAG, "getRemoveWriteBytes 获取token token===>" + token);

        final QmrzDelUserReq qmrzDelUserReq = ModelMaker.qmrzDelUserReq(aiKey, token, authCode);

        final byte[] dataDst = new byte[200];
        final int length = QmrzLockSdk.getInstance().DelUserReq(qmrzDelUserReq, dataDst);
        LogUtil.logd(TAG, "getRemoveWriteBytes length" + length);

        final byte[] realDataDst = new byte[length];
        // The returned array is a fresh copy, so changing it leaves the scratch buffer untouched.
        System.arraycopy(dataDst, 0, realDataDst, 0, length);

        LogUtil.logd(TAG, "getRemoveWriteBytes dataDst = " + HexUtil.encodeHexStr(realDataDst));
        return realDataDst;
    }

    /**
     * @param lockId
     * @param bytes
     * @param callback
     */
    public static void handleUnlockReceivedBytes(String lockId, byte[] bytes, HandleBytesCallback callback) {
        // The callback is checked before any decoding, so a null callback throws
        // IllegalArgumentException even for valid bytes. Null bytes instead fail with
        // NullPointerException at bytes.length.
        if (null == callback)
            throw new IllegalArgumentException("handleBytesCallback can not be Null!");

        final QmrzOpenDoorResp qmrzOpenDoorResp = new QmrzOpenDoorResp();
        int code = QmrzLockSdk.getInstance().OpenDoorResp(bytes, bytes.length, qmrzOpenDoorResp);

        LogUtil.logd(TAG, "openLockHandle code = " + code);
        // A negative decoder result means the bytes could not be parsed, so status is never read
        // and the fixed code -1 is reported. Status failures below report the lock's status value
        // as the code instead.
        if (code < 0) {
            callback.onError(lockId, AiKeyType.OPEN, -1, "get OpenDoorResp error  code = " + code);
            return;
        }

        LogUtil.logd(TAG, "openLockHandle status = " + qmrzOpenDoorResp.status);
        // When status equals AiLockResStatus.TOKEN, the lock's int token is passed in onGetToken's
        // code parameter and the token String is null. That int matches the token parameter that
        // getUnlockWriteBytes takes.
        if (qmrzOpenDoorResp.status == AiLockResStatus.TOKEN.status) {// NeedToken
            callback.onGetToken(lockId, AiKeyType.OPEN, qmrzOpenDoorResp.token, null);
        } else if (qmrzOpenDoorResp.status == AiLockResStatus.SUCCESS.status) {//成功
            // The whole decoded response goes out as an Object, so the receiver must cast it to
            // QmrzOpenDoorResp to read its fields.
            callback.onSuccess(lockId, AiKeyType.OPEN, qmrzOpenDoorResp);
        } else {
            // Every other status is reported as an error, with that status as the code.
            callback.onError(lockId, AiKeyType.OPEN, qmrzOpenDoorResp.status, "get OpenDoorResp error status " + qmrzOpenDoorResp.status);
        }
    }


    /**
     * @param lockId
     * @param bytes
     * @param callback
     */
    public static void handleAddReceivedBytes(String lockId, AiKey aiKey, byte[] bytes, HandleBytesCallback callback) {
    }

    /**
     * @param lockId
     * @param bytes
     * @param callback
     */
    public static void handleUpdateReceivedBytes(String lockId, AiKey aiKey, byte[] bytes, HandleBytesCallback callback) {

    }

    /**
     * @param lockId
     * @param bytes
     * @param callback
     */
    public static void handleRemoveReceivedBytes(String lockId, AiKey aiKey, byte[] bytes, HandleBytesCallback callback) {

    }

    /**
     * 处理远程 获取Public 的Resp
     *  @param bytes
     * @param callback
     */
    public static void handlePublicKeyWriteReceivedBytes(String lockId, byte[] bytes, HandleBytesCallback callback) {
        // Same callback-first check as the unlock handler, with the same exception.
        if (null == callback) {
            throw new IllegalArgumentException("HandleBytesCallback can not be Null!");
        }

        final QmrzGetPublicKeyResp publicKeyResp = new QmrzGetPublicKeyResp();
        int code = QmrzLockSdk.getInstance().GetPublicKeyResp(bytes, bytes.length, publicKeyResp);

        LogUtil.logd(TAG, "handlePublicKeyWriteReceivedBytes code = " + code);

        if (code < 0) {
            callback.onError(lockId, AiKeyType.PUBLICKEY, -1, "handlePrivateKeyReceivedBytes error  code = " + code);
            return;
        }

        LogUtil.logd(TAG, "handlePublicKeyWriteReceivedBytes status = " + publicKeyResp.status);

        // Besides SUCCESS, status 14 is also passed to onSuccess; every other status goes to
        // onError.
        if (publicKeyResp.status == AiLockResStatus.SUCCESS.status || publicKeyResp.status == 14) {
            // The receiver gets a QmrzGetPublicKeyResp as an Object and must cast it.
            callback.onSuccess(lockId, AiKeyType.PUBLICKEY, publicKeyResp);
        } else {
            callback.onError(lockId, AiKeyType.PUBLICKEY, publicKeyResp.status, "handlePrivateKeyReceivedBytes error status " + publicKeyResp.status);
        }

    }

    /**
     * 处理远程 获取Private的 Resp
     *  @param bytes
     * @param callback
     */
    public static void handlePrivateKeyReceivedBytes(String lockId, byte[] bytes, HandleBytesCallback callback) {
        if (null == callback) {
            throw new IllegalArgumentException("HandleBytesCallback can not be Null!");
        }

        // Decoding follows the same negative-code rule as the other handlers.
        final QmrzGetPrivateKeyResp qmrzGetPrivateKeyResp = new QmrzGetPrivateKeyResp();
        final int code = QmrzLockSdk.getInstance().GetPrivateKeyResp(bytes, bytes.length, qmrzGetPrivateKeyResp);

        LogUtil.logd(TAG, "handlePrivateKeyReceivedBytes code = " + code);

        if (code < 0) {
            callback.onError(lockId, AiKeyType.PRIVATEKEY, -1, "handlePrivateKeyReceivedBytes error  code = " + code);
            return;
        }

        LogUtil.logd(TAG, "handlePrivateKeyReceivedBytes status = " + qmrzGetPrivateKeyResp.status);

        // Only SUCCESS counts here; unlike in the public-key handler, status 14 is reported as an
        // error.
        if (qmrzGetPrivateKeyResp.status == AiLockResStatus.SUCCESS.status) {
            // The decoded QmrzGetPrivateKeyResp is handed over as an Object for the receiver to
            // cast.
            callback.onSuccess(lockId, AiKeyType.PRIVATEKEY, qmrzGetPrivateKeyResp);
        } else {
            callback.onError(lockId, AiKeyType.PRIVATEKEY, qmrzGetPrivateKeyResp.status, "handlePrivateKeyReceivedBytes error status " + qmrzGetPrivateKeyResp.status);
        }
    }
}
