/*
 * Builds the request objects for each lock operation, one static factory per operation, by copying
 * fields from an AiKey or AiBleKey and adding the token, auth code, flags or key the caller
 * supplies. Hex strings such as the auth code, the stored password and the key sign are turned
 * into byte arrays, and each auth code length is taken from the decoded array. Date strings are
 * parsed with the shared format into whole seconds since the epoch. The open-door builders also
 * stamp the current time on both the request and the key. Apart from that shared format, the
 * builders keep no state.
 */
package com.landetia.qmkeysdk.utils;

import android.text.TextUtils;

import com.landetia.fastble.utils.HexUtil;
import com.landetia.net.blesdk.QmrzAddUserReq;
import com.landetia.net.blesdk.QmrzBlekeyBindReq;
import com.landetia.net.blesdk.QmrzDelUserReq;
import com.landetia.net.blesdk.QmrzGetPrivateKeyReq;
import com.landetia.net.blesdk.QmrzGetPublicKeyReq;
import com.landetia.net.blesdk.QmrzModUserReq;
import com.landetia.net.blesdk.QmrzOpenDoorReq;
import com.landetia.net.blesdk.QmrzOpenDoorV2Req;
import com.landetia.net.blesdk.QmrzQueryPwdReq;
import com.landetia.net.blesdk.QmrzQuerySwitchStateReq;
import com.landetia.net.blesdk.QmrzReadBlekeyIdReq;
import com.landetia.net.blesdk.QmrzReadLockInfoReq;
import com.landetia.net.blesdk.QmrzResetLockReq;
import com.landetia.net.blesdk.QmrzSetMuteReq;
import com.landetia.net.blesdk.QmrzSetPwdReq;
import com.landetia.qmkeysdk.bean.AiBleKey;
import com.landetia.qmkeysdk.bean.AiKey;
import com.landetia.qmkeysdk.http.UidtUrlHttp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ModelMaker {

    /**
     * Every builder shares this format; it parses in the default time zone, and getTime()/1000
     * then drops the milliseconds, so 86,400,123 ms becomes 86,400 s.
     */
    public static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    // 添加用户
    public static QmrzAddUserReq qmrzAddUserReq(AiKey aiKey, int token, String authCode) {
        QmrzAddUserReq qmrzAddUserReq = new QmrzAddUserReq();
        // authCodeLen is read from the decoded array, so it always matches the bytes that are
        // sent.
        qmrzAddUserReq.authCode = HexUtil.hexStringToBytes(authCode);
        qmrzAddUserReq.authCodeLen = qmrzAddUserReq.authCode.length;
        qmrzAddUserReq.authUserId = aiKey.getAuthaccount();
        qmrzAddUserReq.userId = aiKey.getUseraccount();
        qmrzAddUserReq.keyId = aiKey.getKeyid();
        qmrzAddUserReq.keyType = aiKey.getKeytype();
        qmrzAddUserReq.lockId = aiKey.getLockid();
        qmrzAddUserReq.role = aiKey.getUserrole();
        qmrzAddUserReq.token = token;
        // The stored password is sent only when lkid is non-empty and the user id lacks the
        // BLEKEY_ prefix; otherwise a zero-filled 16-byte array is sent. The user id is checked
        // only when lkid is set.
        if (!TextUtils.isEmpty(aiKey.getLkid()) && !qmrzAddUserReq.userId.startsWith("BLEKEY_")) {
            qmrzAddUserReq.password = HexUtil.hexStringToBytes(aiKey.getSpassword());
        } else {
            qmrzAddUserReq.password = new byte[16];
        }

        try {
            // Expiry is parsed before start. A date not matching the pattern is thrown as an
            // IllegalArgumentException. Other errors are only printed.
            Date expiredDate = format.parse(aiKey.getExpireddate());
            qmrzAddUserReq.expireDate = (int) (expiredDate.getTime() / 1000);
            // If parsing the expiry fails, this line never runs, so startDate is left unset as
            // well.
            Date startDate = format.parse(aiKey.getStartdate());
            qmrzAddUserReq.startDate = (int) (startDate.getTime() / 1000);
        } catch (ParseException pe) {
            throw new IllegalArgumentException(pe);
        } catch (Exception pe) {
            pe.printStackTrace();
        }

        return qmrzAddUserReq;
    }

    // 蓝牙钥匙绑定
    public static QmrzBlekeyBindReq qmrzBlekeyBindReq(AiBleKey aiBleKey, int token, String authCode) {
        QmrzBlekeyBindReq qmrzBleKeyReq = new QmrzBlekeyBindReq();
        // 验证码 = 权限验证码 + commonKey + signKey
        qmrzBleKeyReq.authCode = HexUtil.hexStringToBytes(authCode + aiBleKey.getCommonKey() + aiBleKey.getSignKey());
        qmrzBleKeyReq.authCodeLen = qmrzBleKeyReq.authCode.length;
        qmrzBleKeyReq.token = token;
        qmrzBleKeyReq.authUserId = aiBleKey.getAuthaccount();
        qmrzBleKeyReq.bleKeyId = aiBleKey.getBleKeyId();
        qmrzBleKeyReq.keyId = aiBleKey.getKeyid();

        // A malformed date becomes an IllegalArgumentException; any other failure is printed, and
        // the remaining date fields keep their defaults.
        try {
            Date expiredDate = format.parse(aiBleKey.getExpireddate());
            qmrzBleKeyReq.expireDate = (int) (expiredDate.getTime() / 1000);
            Date startDate = format.parse(aiBleKey.getStartdate());
            qmrzBleKeyReq.startDate = (int) (startDate.getTime() / 1000);
        } catch (ParseException pe) {
            throw new IllegalArgumentException(pe);
        } catch (Exception pe) {
            pe.printStackTrace();
        }

        return qmrzBleKeyReq;
    }

    // 删除用户
    public static QmrzDelUserReq qmrzDelUserReq(AiKey aiKey, int token, String authCode) {
        QmrzDelUserReq qmrzDelUserReq = new QmrzDelUserReq();
        // A delete request carries no dates and no password, only the ids, the token and the
        // decoded auth code.
        qmrzDelUserReq.authCode = HexUtil.hexStringToBytes(authCode);
        qmrzDelUserReq.authCodeLen = qmrzDelUserReq.authCode.length;
        qmrzDelUserReq.authUserId = aiKey.getAuthaccount();
        qmrzDelUserReq.userId = aiKey.getUseraccount();
        qmrzDelUserReq.keyId = aiKey.getKeyid();
        qmrzDelUserReq.lockId = aiKey.getLockid();
        qmrzDelUserReq.token = token;

        return qmrzDelUserReq;
    }

    // 获取私钥
    public static QmrzGetPrivateKeyReq qmrzGetPrivateKeyReq(AiKey aiKey, String authCode, int nowTime) {
        QmrzGetPrivateKeyReq qmrzGetPrivateKeyReq = new QmrzGetPrivateKeyReq();
        qmrzGetPrivateKeyReq.authCode = HexUtil.hexStringToBytes(authCode);
        qmrzGetPrivateKeyReq.authCodeLen = qmrzGetPrivateKeyReq.authCode.length;
        qmrzGetPrivateKeyReq.authUserId = aiKey.getAuthaccount();
        qmrzGetPrivateKeyReq.keyId = aiKey.getKeyid();
        qmrzGetPrivateKeyReq.lockId = aiKey.getLockid();
        // nowTime comes from the caller rather than the clock, and this request carries no token.
        qmrzGetPrivateKeyReq.nowTime = nowTime;

        return qmrzGetPrivateKeyReq;
    }

    // 获取公钥
    public static QmrzGetPublicKeyReq qmrzGetPublicKeyReq(AiKey aiKey) {
        QmrzGetPublicKeyReq qmrzGetPublicKeyReq = new QmrzGetPublicKeyReq();
        // This request needs only the lock id, with no auth code or token attached.
        qmrzGetPublicKeyReq.lockId = aiKey.getLockid();
        return qmrzGetPublicKeyReq;
    }

    // 修改用户
    public static QmrzModUserReq qmrzModUserReq(AiKey aiKey, int token, String authCode) {
        QmrzModUserReq qmrzModUserReq = new QmrzModUserReq();
        qmrzModUserReq.authCode = HexUtil.hexStringToBytes(authCode);
        qmrzModUserReq.authCodeLen = qmrzModUserReq.authCode.length;
        qmrzModUserReq.authUserId = aiKey.getAuthaccount();
        qmrzModUserReq.userId = aiKey.getUseraccount();
        qmrzModUserReq.keyId = aiKey.getKeyid();
        qmrzModUserReq.keyType = aiKey.getKeytype();
        qmrzModUserReq.lockId = aiKey.getLockid();
        qmrzModUserReq.role = aiKey.getUserrole();
        qmrzModUserReq.token = token;
        // Same password rule as for adding a user: lkid must be set and the user id must not start
        // with BLEKEY_; otherwise 16 zero bytes are sent.
        if (!TextUtils.isEmpty(aiKey.getLkid()) && !qmrzModUserReq.userId.startsWith("BLEKEY_")) {
            qmrzModUserReq.password = HexUtil.hexStringToBytes(aiKey.getSpassword());
        } else {
            qmrzModUserReq.password = new byte[16];
        }

        // Expiry is parsed first; if it fails, start is never parsed and the error comes out as an
        // IllegalArgumentException.
        try {
            Date expiredDate = format.parse(aiKey.getExpireddate());
            qmrzModUserReq.expireDate = (int) (expiredDate.getTime() / 1000);
            Date startDate = format.parse(aiKey.getStartdate());
            qmrzModUserReq.startDate = (int) (startDate.getTime() / 1000);
        } catch (ParseException pe) {
            throw new IllegalArgumentException(pe);
        } catch (Exception pe) {
            pe.printStackTrace();
        }

        return qmrzModUserReq;
    }


    // 开锁
    public static QmrzOpenDoorReq qmrzOpenDoorReq(AiKey aiKey, int token, int isZGLock, String pk) {
        QmrzOpenDoorReq qmrzOpenDoorReq = new QmrzOpenDoorReq();
        qmrzOpenDoorReq.keyId = aiKey.getKeyid();
        qmrzOpenDoorReq.userId = aiKey.getUseraccount();
        qmrzOpenDoorReq.openMode = aiKey.getOpenmode();
        qmrzOpenDoorReq.token = token;

        // Unlike add and modify, only lkid decides here; the user id is not checked for the
        // BLEKEY_ prefix.
        if (!TextUtils.isEmpty(aiKey.getLkid())) {
            qmrzOpenDoorReq.password = HexUtil.hexStringToBytes(aiKey.getSpassword());
        } else {
            qmrzOpenDoorReq.password = new byte[16];
        }

        try {
            Date expiredDate = format.parse(aiKey.getExpireddate());
            qmrzOpenDoorReq.expireDate = (int) (expiredDate.getTime() / 1000);
            Date startDate = format.parse(aiKey.getStartdate());
            qmrzOpenDoorReq.startDate = (int) (startDate.getTime() / 1000);
        } catch (ParseException pe) {
            throw new IllegalArgumentException(pe);
        } catch (Exception pe) {
            pe.printStackTrace();
        }
        // One Date feeds both copies of the open time, as text on aiKey through UidtUrlHttp.FORMAT
        // and as seconds in the request, so the two agree. This call also changes the caller's
        // key.
        Date openDate = new Date();
        aiKey.setOpenTime(UidtUrlHttp.FORMAT.format(openDate));
        qmrzOpenDoorReq.openTime = (int) (openDate.getTime() / 1000);
        qmrzOpenDoorReq.isZGLock = isZGLock;
        // The private key comes from the caller as hex text and is decoded here.
        qmrzOpenDoorReq.privateKey = HexUtil.hexStringToBytes(pk);

        return qmrzOpenDoorReq;
    }

    // 开锁v2
    public static QmrzOpenDoorV2Req qmrzOpenDoorV2Req(AiKey aiKey, int token) {
        QmrzOpenDoorV2Req qmrzOpenDoorV2Req = new QmrzOpenDoorV2Req();
        qmrzOpenDoorV2Req.keyId = aiKey.getKeyid();
        qmrzOpenDoorV2Req.userId = aiKey.getUseraccount();
        qmrzOpenDoorV2Req.openMode = aiKey.getOpenmode();
        qmrzOpenDoorV2Req.token = token;

        // Same password rule as in qmrzOpenDoorReq: the stored password if lkid is set, otherwise
        // 16 zero bytes.
        if (!TextUtils.isEmpty(aiKey.getLkid())) {
            qmrzOpenDoorV2Req.password = HexUtil.hexStringToBytes(aiKey.getSpassword());
        } else {
            qmrzOpenDoorV2Req.password = new byte[16];
        }

        try {
            Date expiredDate = format.parse(aiKey.getExpireddate());
            qmrzOpenDoorV2Req.expireDate = (int) (expiredDate.getTime() / 1000);
            Date startDate = format.parse(aiKey.getStartdate());
            qmrzOpenDoorV2Req.startDate = (int) (startDate.getTime() / 1000);
        } catch (ParseException pe) {
            throw new IllegalArgumentException(pe);
        } catch (Exception pe) {
            pe.printStackTrace();
        }
        Date openDate = new Date();
        // As a side effect, the open time is written back onto aiKey, matching the seconds value
        // set on the next line.
        aiKey.setOpenTime(UidtUrlHttp.FORMAT.format(openDate));
        qmrzOpenDoorV2Req.openTime = (int) (openDate.getTime() / 1000);
        // Here the lock flag and the private key come from aiKey, not from parameters.
        qmrzOpenDoorV2Req.isZGLock = aiKey.getIsZGLock();
        // A missing private key is sent as an empty array, never as null.
        if (null == aiKey.getPrivateKey()) {
            qmrzOpenDoorV2Req.privateKey = new byte[0];
        } else {
            qmrzOpenDoorV2Req.privateKey = aiKey.getPrivateKey();
        }
        // The key sign is stored as hex text and is decoded to bytes only for this request.
        qmrzOpenDoorV2Req.keySign = HexUtil.hexStringToBytes(aiKey.getKeysign());

        return qmrzOpenDoorV2Req;
    }

    // 查询密码
    public static QmrzQueryPwdReq qmrzQueryPwdReq(AiKey aiKey) {
        QmrzQueryPwdReq qmrzQueryPwdReq = new QmrzQueryPwdReq();
        qmrzQueryPwdReq.userId = aiKey.getUseraccount();
        qmrzQueryPwdReq.lockId = aiKey.getLockid();

        return qmrzQueryPwdReq;
    }

    // 查询锁开关状态
    public static QmrzQuerySwitchStateReq qmrzQuerySwitchStateReq(AiKey key, int switchFlag) {
        QmrzQuerySwitchStateReq query = new QmrzQuerySwitchStateReq();
        query.lockId = key.getLockid();
        query.userId = key.getUseraccount();
        // switchFlag is passed through as given, with no range check.
        query.switchFlag = switchFlag;

        return query;
    }

    // 读取关联钥匙ID
    public static QmrzReadBlekeyIdReq qmrzReadBlekeyIdReq(AiBleKey key) {
        QmrzReadBlekeyIdReq readBlekeyIdReq = new QmrzReadBlekeyIdReq();
        // Only the lock id is read from the BLE key; no token or auth code is sent.
        readBlekeyIdReq.lockId = key.getLockid();
        return readBlekeyIdReq;
    }

    // 读取锁信息
    public static QmrzReadLockInfoReq qmrzReadLockInfoReq(AiKey key) {
        QmrzReadLockInfoReq readLockInfoReq = new QmrzReadLockInfoReq();
        // A lock-info query needs only the user id and the lock id.
        readLockInfoReq.userId = key.getUseraccount();
        readLockInfoReq.lockId = key.getLockid();
        return readLockInfoReq;
    }

    // 重置
    public static QmrzResetLockReq qmrzResetLockReq(AiKey key, int token, String authCode) {
        QmrzResetLockReq qmrzResetLockReq = new QmrzResetLockReq();
        // A reset sends no key id, only the user id, lock id, token and decoded auth code.
        qmrzResetLockReq.authCode = HexUtil.hexStringToBytes(authCode);
        qmrzResetLockReq.authCodeLen = qmrzResetLockReq.authCode.length;
        qmrzResetLockReq.userId = key.getUseraccount();
        qmrzResetLockReq.lockId = key.getLockid();
        qmrzResetLockReq.token = token;
        return qmrzResetLockReq;
    }

    // 设置静音开关
    public static QmrzSetMuteReq qmrzSetMuteReq(AiKey key, int muteFlag) {
        QmrzSetMuteReq setMuteReq = new QmrzSetMuteReq();
        setMuteReq.userId = key.getUseraccount();
        setMuteReq.lockId = key.getLockid();
        // muteFlag is copied unchanged, with no check.
        setMuteReq.muteFlag = muteFlag;
        return setMuteReq;
    }

    // 设置密码
    public static QmrzSetPwdReq qmrzSetPwdReq(AiKey key, int token, int action, int pwdNo, String passwordString, int times) {
        QmrzSetPwdReq qmrzSetPwdReq = new QmrzSetPwdReq();
        // action and pwdNo are copied exactly as the caller passes them.
        qmrzSetPwdReq.action = action;
        qmrzSetPwdReq.keyId = key.getKeyid();
        qmrzSetPwdReq.userId = key.getUseraccount();
        qmrzSetPwdReq.pwdNo = pwdNo;
        // Unlike the other builders, the password stays a string here and is not decoded from hex.
        qmrzSetPwdReq.password = passwordString;
        qmrzSetPwdReq.useCountLimit = times;
        qmrzSetPwdReq.token=token;
        qmrzSetPwdReq.isZGLock = key.getIsZGLock();
        // As in qmrzOpenDoorV2Req, a null private key becomes an empty array.
        if (null == key.getPrivateKey()) {
            qmrzSetPwdReq.privateKey = new byte[0];
        } else {
            qmrzSetPwdReq.privateKey = key.getPrivateKey();
        }

        // A date not matching the pattern is thrown as an IllegalArgumentException; other errors
        // are only printed. Expiry is parsed first.
        try {
            Date expiredDate = format.parse(key.getExpireddate());
            // Here the dates go into endTime and startTime rather than expireDate and startDate.
            qmrzSetPwdReq.endTime = (int) (expiredDate.getTime() / 1000);
            Date startDate = format.parse(key.getStartdate());
            qmrzSetPwdReq.startTime = (int) (startDate.getTime() / 1000);
        } catch (ParseException pe) {
            throw new IllegalArgumentException(pe);
        } catch (Exception pe) {
            pe.printStackTrace();
        }

        return qmrzSetPwdReq;
    }
}
