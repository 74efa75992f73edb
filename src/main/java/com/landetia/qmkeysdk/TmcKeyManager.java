/*
 * Runs lock operations over Bluetooth LE, with all state kept per lock MAC address. A public entry
 * point turns the request into an integer flag. checkAndStart either uses a key pair stored in the
 * local database or first fetches an authorization code from the server and asks the lock for a
 * private key. It then connects, opens notifications and has startWrite send the command for that
 * flag. Incoming bytes build up in a per-MAC buffer until the lock SDK reports a complete
 * response, which goes to a helper with this instance as the callback. The status map must hold
 * READY before a new operation may start.
 */
package com.landetia.qmkeysdk;

import android.bluetooth.BluetoothGatt;

import com.landetia.database.SQLiteDB;
import com.landetia.database.SQLiteDBConfig;
import com.landetia.database.SQLiteDBFactory;
import com.landetia.database.listener.SimpleDBListener;
import com.landetia.fastble.BleManager;
import com.landetia.fastble.callback.BleGattCallback;
import com.landetia.fastble.callback.BleNotifyCallback;
import com.landetia.fastble.callback.BleWriteCallback;
import com.landetia.fastble.data.BleDevice;
import com.landetia.fastble.data.BleScanState;
import com.landetia.fastble.exception.BleException;
import com.landetia.fastble.scan.BleScanner;
import com.landetia.fastble.utils.HexUtil;
import com.landetia.net.blesdk.QmrzGetPrivateKeyResp;
import com.landetia.net.blesdk.QmrzGetPublicKeyResp;
import com.landetia.net.blesdk.QmrzLockSdk;
import com.landetia.net.blesdk.QmrzNbAddrResp;
import com.landetia.net.blesdk.QmrzOpenDoorResp;
import com.landetia.net.blesdk.QmrzUploadOpenRecResp;
import com.landetia.qmkeysdk.bean.AiKey;
import com.landetia.qmkeysdk.bean.AiKeyError;
import com.landetia.qmkeysdk.bean.AiKeyProgress;
import com.landetia.qmkeysdk.bean.AiKeyStatus;
import com.landetia.qmkeysdk.bean.AiKeyType;
import com.landetia.qmkeysdk.bean.AiLockStateType;
import com.landetia.qmkeysdk.bean.CommonBean;
import com.landetia.qmkeysdk.bean.StringBean;
import com.landetia.qmkeysdk.callback.AiLockCallback;
import com.landetia.qmkeysdk.callback.HandleBytesCallback;
import com.landetia.qmkeysdk.dbmodel.PrivateKey;
import com.landetia.qmkeysdk.helper.BleTTHelper;
import com.landetia.qmkeysdk.helper.ZgBleTTHelper;
import com.landetia.qmkeysdk.http.HttpCallBack;
import com.landetia.qmkeysdk.http.RealResponse;
import com.landetia.qmkeysdk.http.UidtUrlHttp;
import com.landetia.qmkeysdk.json.GSON;
import com.landetia.qmkeysdk.utils.BleUtil;
import com.landetia.qmkeysdk.utils.LogUtil;
import com.landetia.qmkeysdk.utils.Utils;

import java.nio.ByteBuffer;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as the HandleBytesCallback for the helpers. Its four callback methods receive parsed lock
 * replies and either send the next command or finish the operation through notifySuccess or
 * notifyError.
 */
public class TmcKeyManager implements HandleBytesCallback {

    public final static String TAG = "LockSDK";

    /**
     * Operation status per MAC. checkAndStart and getAuthCode set WORKING, and a new operation is
     * refused while a MAC holds anything other than READY. notifySuccess, notifyError, disConnect
     * and bleExtraWrite put it back to READY.
     */
    public Map<String, AiKeyStatus> mKeyStatusMap = new HashMap<>();
    /**
     * Caller callback per MAC, replaced each time an operation starts. The notify methods use it
     * to report the outcome, and release empties it.
     */
    public Map<String, AiLockCallback> mCallbackMap = new HashMap<>();
    /**
     * Receive buffer per MAC. openNotify allocates it with 200 bytes or clears it, checkNotifyData
     * clears it after each complete response, and notifyError clears it on failure.
     */
    public Map<String, ByteBuffer> mByteBuffersMap = new HashMap<>();
    /**
     * The AiKey from the latest request for each MAC. The command builders, the response handlers
     * and the record uploads all read lock id, key id and similar fields from it.
     */
    public Map<String, AiKey> mKeyMap = new HashMap<>();
    /**
     * The BleDevice last passed to openNotify for each MAC. The callback methods use it to write
     * follow-up commands on the open connection.
     */
    public Map<String, BleDevice> mBleMap = new HashMap<>();

    /**
     * Flag of the operation that getAuthCode started. After the private key arrives, onSuccess
     * reads it to resume that same operation. Only getAuthCode writes it, so the direct path in
     * checkAndStart leaves any older value in place.
     */
    public Map<String, Integer> mflgMap = new HashMap<>();

    /**
     * Connection-failure counter per MAC. A first failure stores 1. The next failure finds a count
     * above zero, uploads record "200" and resets the count to 0, so from then on a record is
     * uploaded on every second failure.
     */
    public Map<String, Integer> errorCount = new HashMap<>();
    /**
     * Last flag sent by startWrite for each MAC. timeout reads it to choose which record to
     * upload.
     */
    public Map<String, Integer> flags = new HashMap<>();

    /**
     * Local database that holds PrivateKey rows keyed by key id. A stored row decides whether
     * checkAndStart can skip the authorization-code exchange.
     */
    public SQLiteDB sqLiteDB;

    /**
     * Set true on the first successful connect of a connect call. Set false when a connection
     * starts, fails or drops.
     */
    public boolean conn = false;

    /**
     * Opens the database with the application context from AppInfo. This runs once, when the
     * holder creates the singleton.
     */
    public TmcKeyManager() {
        SQLiteDBConfig sqLiteDBConfig = new SQLiteDBConfig(AppInfo.getAppContext());
        sqLiteDBConfig.setDbListener(new SimpleDBListener());
        sqLiteDB = SQLiteDBFactory.createSQLiteDB(sqLiteDBConfig);
    }

    /**
     * The holder class creates the single instance the first time getInstance touches it, under
     * the JVM's class-initialization lock.
     */
    public static class TmcKeyManagerHolder {
        public final static TmcKeyManager aiKeyManager = new TmcKeyManager();
    }

    /**
     * Receives failures from the helpers and from getAuthCode. A PRIVATEKEY failure uploads record
     * "309", and an OPEN failure uploads its own numeric code. Every failure is then mapped
     * through AiKeyError.getError and reported, which also sets the status back to READY.
     */
    @Override
    public void onError(String mac, AiKeyType aiKeyType, final int code, String msg) {
        if (aiKeyType == AiKeyType.PRIVATEKEY) {
            AiKey aiKey = mKeyMap.get(mac);
            BleTTHelper.uploadRecord(aiKey, "309", "");
        } else if (aiKeyType == AiKeyType.OPEN) {
            AiKey aiKey = mKeyMap.get(mac);
            BleTTHelper.uploadRecord(aiKey, String.valueOf(code), "");
        }

        AiKeyError aiKeyError = AiKeyError.getError(code);
        notifyError(mac, aiKeyError);

    }

    /**
     * Answers messages the lock sends without a request. An upload-record message is acknowledged
     * with its packet serial and status. An address request is answered with the address and port
     * the helper parsed, but only while the status is not READY, which checkNotifyData case 10
     * ensures by setting WORKING first. Both replies go through bleExtraWrite, which returns the
     * status to READY once the write ends.
     */
    @Override
    public void onResponse(String mac, AiKeyType aiKeyType, Object exData) {

        if (aiKeyType == AiKeyType.UPLOAD) {
            final QmrzUploadOpenRecResp qmrzUploadOpenRecResp = (QmrzUploadOpenRecResp) exData;

            byte[] writeBytes = BleTTHelper.getUploadWriteBytes(qmrzUploadOpenRecResp.packSN, qmrzUploadOpenRecResp.status);
            bleExtraWrite(mBleMap.get(mac), writeBytes);

        } else if (aiKeyType == AiKeyType.NBWLAN && mKeyStatusMap.get(mac) != AiKeyStatus.READY) {
            QmrzNbAddrResp qmrzNbAddrResp = (QmrzNbAddrResp) exData;
            byte[] writeBytes = BleTTHelper.getNbWlanWriteBytes(qmrzNbAddrResp.packSN, qmrzNbAddrResp.status, qmrzNbAddrResp.nbAddr, qmrzNbAddrResp.nbPort);
            bleExtraWrite(mBleMap.get(mac), writeBytes);
        }
    }

    /**
     * Second step of a token exchange: the lock has returned a token, and the matching signed
     * command is built and written. If the status is already READY, the operation has been ended
     * by an error, a disconnect or another reply, so nothing is sent.
     */
    @Override
    public void onGetToken(String mac, AiKeyType aiKeyType, int token, String authcode) {
        if (mKeyStatusMap.get(mac) == AiKeyStatus.READY) {
            return;
        }
        byte[] writeBytes;

        switch (aiKeyType) {
            case RESET:
                //重置锁
                writeBytes = ZgBleTTHelper.getResetWriteBytes(mKeyMap.get(mac), token, authcode);
                break;
            case ADD:
                //添加锁
                writeBytes = ZgBleTTHelper.getAddWriteBytes(mKeyMap.get(mac), token, authcode);
                break;
            case UPDATE:
                //修改锁
                writeBytes = ZgBleTTHelper.getUpdateWriteBytes(mKeyMap.get(mac), token, authcode);
                break;
            case REMOVE:
                //删除
                writeBytes = ZgBleTTHelper.getRemoveWriteBytes(mKeyMap.get(mac), token, authcode);
                break;
            case OPEN:
                //开锁
                PrivateKey privateKey = sqLiteDB.query(PrivateKey.class, mKeyMap.get(mac).getKeyid());
                writeBytes = ZgBleTTHelper.getUnlockWriteBytes(mKeyMap.get(mac), token, privateKey.getSignKey());
                break;
            case SETPWD:
                //设置密码
                writeBytes = BleTTHelper.getSetPwdWriteBytes(mKeyMap.get(mac), token);
                break;
            default:
                // Any other operation type has no token step, so it is reported as UNKNOWN and
                // nothing is written.
                notifyError(mac, AiKeyError.UNKNOWN);
                return;
        }

        bleWrite(mBleMap.get(mac), writeBytes);
    }

    /**
     * Final step of an operation once the helper has parsed a successful reply. Some cases report
     * straight to the caller. Others first sync with the server and report in the HTTP callback,
     * and PRIVATEKEY goes on to the operation that was originally asked for.
     */
    @Override
    public void onSuccess(final String mac, AiKeyType aiKeyType, Object exData) {
        AiKey aiKey;
        switch (aiKeyType) {
            case PUBLICKEY:
                QmrzGetPublicKeyResp qmrzGetPublicKeyResp = (QmrzGetPublicKeyResp) exData;
                // A reply with status 0x0E is reported as success at once, without uploading the
                // public key.
                if (qmrzGetPublicKeyResp.status == 0x0E) {
                    notifySuccess(mac, null);
                    break;
                }
                //上传至服务器

                UidtUrlHttp.uploadPublicKey(mKeyMap.get(mac).getUseraccount(), mKeyMap.get(mac).getKeyid(), HexUtil.formatHexString(qmrzGetPublicKeyResp.publicKey), new HttpCallBack<CommonBean>() {
                    @Override
                    public CommonBean onParseResponse(RealResponse realResponse) {
                        String string = getRetString(realResponse.inputStream);

                        // Drops the last character of the body before JSON parsing. A parse
                        // failure becomes a CommonBean with state -2, which onResponse reports as
                        // ERROR_NET.
                        string = string.substring(0, string.length() - 1);
                        try {
                            return GSON.fromJson(string, CommonBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return new CommonBean(-2, "转化数据失败");
                        }
                    }

                    @Override
                    public void onFailure(int httpStateCode, String errorMessage) {
                        notifyError(mac, AiKeyError.ERROR_NET);
                    }

                    @Override
                    public void onResponse(CommonBean response) {
                        if (response.getState() == 0) {

                            notifySuccess(mac, null);
                        } else {
                            notifyError(mac, AiKeyError.ERROR_NET);
                        }
                    }
                });

                break;
            case PRIVATEKEY:
                QmrzGetPrivateKeyResp qmrzGetPrivateKeyResp = (QmrzGetPrivateKeyResp) exData;
                //获取私钥成功后，记录公私钥至本地
                PrivateKey privateKey = new PrivateKey();
                privateKey.setCommKey(HexUtil.formatHexString(qmrzGetPrivateKeyResp.commKey));
                privateKey.setSignKey(HexUtil.formatHexString(qmrzGetPrivateKeyResp.signKey));
                privateKey.setKeyId(mKeyMap.get(mac).getKeyid());
                sqLiteDB.save(privateKey);
                //上传私钥至服务器
                UidtUrlHttp.uploadPrivateKey(mKeyMap.get(mac).getLockid(), privateKey.getCommKey(), privateKey.getSignKey());


                // Later commands on this connection are encrypted in mode 3 with the new comm key.
                // The raw sign key is put on the AiKey for the command builders.
                QmrzLockSdk.getInstance().SetEncryptMode(3, qmrzGetPrivateKeyResp.commKey);
                mKeyMap.get(mac).setIsZGLock(1);
                mKeyMap.get(mac).setPrivateKey(qmrzGetPrivateKeyResp.signKey);
                // Resumes the operation that getAuthCode recorded, on the same connection and with
                // token 0. For example, an unlock request with no stored key passes through flag
                // -1 here and continues with flag 2.
                startWrite(mBleMap.get(mac), mflgMap.get(mac), 0, "");
                break;

            case RESET:
                // After the lock is reset, the server is told to reset the lock's user as well.
                // The caller sees success only if the server returns state 0.
                UidtUrlHttp.resetLockUser(mKeyMap.get(mac).getLockid(), mKeyMap.get(mac).getUseraccount(), new HttpCallBack<StringBean>() {
                    @Override
                    public StringBean onParseResponse(RealResponse realResponse) {
                        String s = HttpCallBack.getRetString(realResponse.inputStream);
                        try {
                            return GSON.fromJson(s, StringBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return new StringBean(-2, "转化数据失败", "");
                        }
                    }

                    @Override
                    public void onFailure(int httpStateCode, String errorMessage) {
                        notifyError(mac, AiKeyError.ERROR_NET);
                    }

                    @Override
                    public void onResponse(StringBean response) {
                        if (response.getState() == 0) {

                            notifySuccess(mac, null);
                        } else {
                            notifyError(mac, AiKeyError.ERROR_NET);
                        }
                    }
                });
                break;
            case OPEN:
                aiKey = mKeyMap.get(mac);
                // Stores the power level from the unlock reply on the AiKey and uploads record "0"
                // with it. checkNotifyData case 9 later needs that power value before it will
                // handle pushed records.
                if (null != aiKey && exData instanceof QmrzOpenDoorResp) {
                    QmrzOpenDoorResp resp = (QmrzOpenDoorResp) exData;
                    String lockPower = String.valueOf(resp.power);
                    aiKey.setLockpower(lockPower);
                    BleTTHelper.uploadRecord(aiKey, "0", lockPower);
                }
                notifySuccess(mac, aiKey);
                break;
            case READLOCK:
            case READPWD:
            case READSTATUS:

                notifySuccess(mac, exData);
                break;
            case REMOVE:
                // After removal, key state "2" is reported to the server. The result decides
                // between success and ERROR_NET.
                UidtUrlHttp.keyStateReturn(mKeyMap.get(mac).getKeyid(), "2", new HttpCallBack<StringBean>() {
                    @Override
                    public StringBean onParseResponse(RealResponse realResponse) {
                        String string = getRetString(realResponse.inputStream);
                        try {
                            return GSON.fromJson(string, StringBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return new StringBean(-2, "转化数据失败", "");
                        }
                    }

                    @Override
                    public void onFailure(int httpStateCode, String errorMessage) {
                        notifyError(mac, AiKeyError.ERROR_NET);
                    }

                    @Override
                    public void onResponse(StringBean response) {
                        if (response.getState() == 0) {
                            notifySuccess(mac, null);
                        } else {
                            notifyError(mac, AiKeyError.ERROR_NET);
                        }
                    }
                });
                break;
            case ADD:
                // Reports key state "0" to the server and ignores the reply. The outcome rests
                // only on the Bluetooth result.
                UidtUrlHttp.keyStateReturn(mKeyMap.get(mac).getKeyid(), "0", new HttpCallBack() {
                    @Override
                    public Object onParseResponse(RealResponse realResponse) {
                        return null;
                    }

                    @Override
                    public void onFailure(int httpStateCode, String errorMessage) {
                    }

                    @Override
                    public void onResponse(Object response) {
                    }
                });
                // If unlockImmediately is "0", the operation ends here. Otherwise an unlock
                // command goes out on the same connection while the status is still WORKING, and
                // its reply ends the operation through the OPEN case.
                if ("0".equals((mKeyMap.get(mac).getUnlockImmediately()))) {
                    notifySuccess(mac, null);
                } else {
                    startWrite(mBleMap.get(mac), 2, 0, "");
                }
                break;
            case UPDATE:
                // Same as ADD, but reports key state "1".
                UidtUrlHttp.keyStateReturn(mKeyMap.get(mac).getKeyid(), "1", new HttpCallBack() {
                    @Override
                    public Object onParseResponse(RealResponse realResponse) {
                        return null;
                    }

                    @Override
                    public void onFailure(int httpStateCode, String errorMessage) {
                    }

                    @Override
                    public void onResponse(Object response) {
                    }
                });
                if ("0".equals((mKeyMap.get(mac).getUnlockImmediately()))) {
                    notifySuccess(mac, null);
                } else {
                    startWrite(mBleMap.get(mac), 2, 0, "");
                }
                break;
            case SETPWD:
            case SETMUTE:
                notifySuccess(mac, null);
                break;
            default:
                break;
        }

    }

    /**
     * Each public operation passes checkAndStart a flag, and startWrite uses that flag to choose
     * the command. Unlock uses 2.
     */
    public void unlock(AiKey aiKey, AiLockCallback aiLockCallback) {
        checkAndStart(aiKey, aiLockCallback, 2);
    }


    public void setPwd(AiKey aiKey, AiLockCallback aiLockCallback) {
        checkAndStart(aiKey, aiLockCallback, 12);
    }

    public void readPwd(AiKey aiKey, AiLockCallback aiLockCallback) {
        checkAndStart(aiKey, aiLockCallback, 11);
    }

    /**
     * Flag 4, like flag 1 for addAndUnlock, always goes through getAuthCode, even when a key pair
     * is already stored.
     */
    public void updateAndUnlock(AiKey aiKey, AiLockCallback aiLockCallback) {
        checkAndStart(aiKey, aiLockCallback, 4);
    }

    public void addAndUnlock(AiKey aiKey, AiLockCallback aiLockCallback) {
        checkAndStart(aiKey, aiLockCallback, 1);
    }

    public void removeKey(AiKey aiKey, AiLockCallback aiLockCallback) {
        checkAndStart(aiKey, aiLockCallback, 3);
    }

    public void resetLock(AiKey aiKey, AiLockCallback aiLockCallback) {
        checkAndStart(aiKey, aiLockCallback, 5);
    }

    /**
     * Maps the state type to flag 141, 142 or 143. Any other type returns without calling the
     * callback.
     */
    public void readLockState(AiKey aiKey, AiLockStateType type, AiLockCallback aiLockCallback) {
        int flg;
        switch (type) {
            case MUTE:
                flg = 142;
                break;
            case AUTOLOCK:
                flg = 141;
                break;
            case NBONLINE:
                flg = 143;
                break;
            default:
                return;
        }
        checkAndStart(aiKey, aiLockCallback, flg);
    }

    /**
     * Flag 130 turns mute on and 131 turns it off. startWrite sends values 1 and 0 for them.
     */
    public void setMute(AiKey aiKey, boolean isMute, AiLockCallback aiLockCallback) {
        checkAndStart(aiKey, aiLockCallback, isMute ? 130 : 131);
    }

    /**
     * Flag 15 always takes the direct path and encrypts with the lock id bytes, so no stored key
     * pair is needed.
     */
    public void readLockCommonKey(AiKey aiKey, AiLockCallback aiLockCallback) {
        checkAndStart(aiKey, aiLockCallback, 15);
    }

    public void readLock(AiKey aiKey, AiLockCallback aiLockCallback) {
        checkAndStart(aiKey, aiLockCallback, 6);
    }

    /**
     * Marks the lock READY before disconnecting, so a late onGetToken for it sends nothing. Only
     * the first connected device whose MAC matches is disconnected, and if nothing is connected
     * the method only resets the status.
     */
    public void disConnect(String lockId) {
        String macAddress = BleUtil.macAddrFromLockId(lockId);
        mKeyStatusMap.put(macAddress, AiKeyStatus.READY);
        List<BleDevice> bleDevices = BleManager.getInstance().getAllConnectedDevice();
        if (bleDevices == null || bleDevices.size() == 0) {
            return;
        }
        for (BleDevice bleDevice : bleDevices) {
            if (bleDevice.getMac().equals(macAddress)) {
                BleManager.getInstance().disconnect(bleDevice);
                break;
            }
        }
    }

    public static TmcKeyManager getInstance() {
        return TmcKeyManagerHolder.aiKeyManager;
    }

    /**
     * Decides how an operation starts and checks that it can run. Any status other than READY or a
     * disabled adapter ends the call with an error through the given callback. A scan in progress
     * is stopped before connecting.
     */
    private void checkAndStart(AiKey aiKey, AiLockCallback aiLockCallback, int flg) {
        String macAddress = BleUtil.macAddrFromLockId(aiKey.getLockid());

        // Stamps the request time on the key with the HTTP layer's date format, for the records
        // uploaded later.
        aiKey.setOpenTime(UidtUrlHttp.FORMAT.format(new Date()));

        // A lock that is not among the connected devices is forced to READY. A WORKING status left
        // behind by a dropped connection therefore does not block the NOT_READY check below.
        List<BleDevice> bleDevices = BleManager.getInstance().getAllConnectedDevice();
        if (bleDevices == null || bleDevices.size() == 0) {
            mKeyStatusMap.put(macAddress, AiKeyStatus.READY);
        } else {
            boolean connected = false;
            for (BleDevice bleDevice : bleDevices) {
                if (bleDevice.getMac().equals(macAddress)) {
                    connected = true;
                    break;
                }
            }
            if (!connected) {
                mKeyStatusMap.put(macAddress, AiKeyStatus.READY);
            }
        }


        PrivateKey privateKey = sqLiteDB.query(PrivateKey.class, aiKey.getKeyid());

        // Direct path when a key pair is stored and the flag is neither 1 nor 4, or when the flag
        // is 15. For example, flag 2 with a stored row goes direct, flag 2 without one goes to
        // getAuthCode, and flag 1 always goes to getAuthCode.
        if ((privateKey != null && flg != 1 && flg != 4) || flg == 15) {

            if (mKeyStatusMap.containsKey(macAddress) && mKeyStatusMap.get(macAddress) != AiKeyStatus.READY) {
                aiLockCallback.onError(macAddress, AiKeyError.NOT_READY);
                return;
            }

            if (!BleManager.getInstance().isBlueEnable()) {
                aiLockCallback.onError(macAddress, AiKeyError.DISABLE);
                return;
            }
            if (BleScanner.getInstance().getScanState() != BleScanState.STATE_IDLE) {
                BleScanner.getInstance().stopLeScan();
            }
            aiKey.setIsZGLock(1);

            if (flg == 15) {
                // Flag 15 uses encrypt mode 2 keyed by the lock id bytes. Every other direct
                // operation uses mode 3 with the stored comm key and sets the stored sign key on
                // the AiKey. The privateKey null case cannot reach this branch.
                QmrzLockSdk.getInstance().SetEncryptMode(2, aiKey.getLockid().getBytes());
            } else {
                QmrzLockSdk.getInstance().SetEncryptMode(3, HexUtil.hexStringToBytes(privateKey.getCommKey()));
                aiKey.setPrivateKey(HexUtil.hexStringToBytes(privateKey.getSignKey()));
            }

            mKeyStatusMap.put(macAddress, AiKeyStatus.WORKING);
            mCallbackMap.put(macAddress, aiLockCallback);
            mKeyMap.put(macAddress, aiKey);

            // An open link to a known device is reused by opening notifications again. Otherwise a
            // new connection is made, and it opens notifications once it succeeds.
            if (BleManager.getInstance().isConnected(macAddress) && mBleMap.get(macAddress) != null) {
                openNotify(mBleMap.get(macAddress), flg, 0, "");
            } else {
                connect(macAddress, flg, 0, "");
            }
        } else {
            //没有钥匙，就去获取认证码
            getAuthCode(aiKey, flg, aiLockCallback);
        }
    }

    /**
     * Deletes any stored key pair for this key id before starting, so a failed attempt leaves none
     * and the next request comes back here. It then asks the server to verify the lock and, on
     * success, sends the private-key request under flag -1. The original flag is kept in mflgMap
     * for the resume in onSuccess.
     */
    private void getAuthCode(final AiKey aiKey, final int flg, final AiLockCallback aiLockCallback) {
        PrivateKey privateKey = new PrivateKey();
        privateKey.setKeyId(aiKey.getKeyid());
        sqLiteDB.delete(privateKey);

        final String macAddress = BleUtil.macAddrFromLockId(aiKey.getLockid());
        if (mKeyStatusMap.containsKey(macAddress) && mKeyStatusMap.get(macAddress) != AiKeyStatus.READY) {
            aiLockCallback.onError(macAddress, AiKeyError.NOT_READY);
            return;
        }

        if (!BleManager.getInstance().isBlueEnable()) {
            aiLockCallback.onError(macAddress, AiKeyError.DISABLE);
            return;
        }
        if (BleScanner.getInstance().getScanState() != BleScanState.STATE_IDLE) {
            BleScanner.getInstance().stopLeScan();
        }

        mKeyStatusMap.put(macAddress, AiKeyStatus.WORKING);
        mCallbackMap.put(macAddress, aiLockCallback);
        mKeyMap.put(macAddress, aiKey);
        mflgMap.put(macAddress, flg);

        // The token is the current Unix time cast to int, turned into four bytes by
        // Utils.intToByte and read back as a big-endian int. The same token goes to the server and
        // into the lock command.
        int nowTime = (int) Utils.getUnixTimeByCalendar();
        byte[] nowbytes = Utils.intToByte(nowTime);
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.put(nowbytes);
        buffer.flip();
        final int token = buffer.getInt();
        LogUtil.logd(TAG, "getAuthCode 获取 nowTime = " + nowTime);
        LogUtil.logd(TAG, "getAuthCode 获取 keyid = " + aiKey.getKeyid());
        LogUtil.logd(TAG, "getAuthCode 获取 token = " + token);
        LogUtil.logd(TAG, "getAuthCode 获取 account = " + aiKey.getUseraccount());

        UidtUrlHttp.verifyLock(aiKey.getKeyid(), aiKey.getLkid(), token, aiKey.getUseraccount(), 1, new HttpCallBack<StringBean>() {
            @Override
            public StringBean onParseResponse(RealResponse realResponse) {
                String string = getRetString(realResponse.inputStream);
                try {
                    return GSON.fromJson(string, StringBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return new StringBean(-2, "转化数据失败", "");
                }
            }

            @Override
            public void onFailure(int httpStateCode, String errorString) {
                LogUtil.logd(TAG, "getAuthCode verifyLock onFailure code " + httpStateCode + " message " + errorString);
                // An HTTP failure uploads record "303" and reports through onError with code -2.
                // AUTHCODE matches neither upload branch in onError, so no second record is sent.
                BleTTHelper.uploadRecord(aiKey, "303", "");
                TmcKeyManager.this.onError(macAddress, AiKeyType.AUTHCODE, -2, "getAuthCode verifyLock error errorMessage = " + errorString);
            }

            @Override
            public void onResponse(StringBean response) {
                if (response.getState() != 0) {
                    TmcKeyManager.this.onError(macAddress, AiKeyType.AUTHCODE, -2, "getAuthCode verifyLock error state = " + response.getState());
                } else {
                    // The server's data field holds the authorization code that startWrite case -1
                    // encrypts into the private-key request.
                    String authcode = response.getData();
                    if (BleManager.getInstance().isConnected(macAddress) && mBleMap.get(macAddress) != null) {
                        openNotify(mBleMap.get(macAddress), -1, token, authcode);
                    } else {
                        connect(macAddress, -1, token, authcode);
                    }
                }
            }
        });
    }

    /**
     * Tries to parse what the buffer holds so far. CheckRespLen returns 0 while a response is
     * still incomplete, a positive code that names the reply type once it is complete, or a
     * negative code on failure. The bytes then go to the matching helper, which calls back into
     * this class.
     */
    private void checkNotifyData(String macAddress) {
        ByteBuffer byteBuffer = mByteBuffersMap.get(macAddress);
        if (byteBuffer == null) {
            return;
        }
        //解析数据
        AiKey aiKey = mKeyMap.get(macAddress);
        int scmdLen = byteBuffer.position();
        byte[] bytes = new byte[scmdLen];
        System.arraycopy(byteBuffer.array(), 0, bytes, 0, scmdLen);

        int code = QmrzLockSdk.getInstance().CheckRespLen(bytes, scmdLen);

        LogUtil.logd(TAG, "checkNotifyData code = " + code);
        LogUtil.logd(TAG, "checkNotifyData data = " + HexUtil.encodeHexStr(bytes));

        // Only a complete response clears the buffer. A negative result leaves the clearing to
        // notifyError.
        if (code > 0) {
            byteBuffer.clear();
        } else if (code == -9) {
            // On code -9 the stored key pair is dropped and the caller is told to retry, so the
            // next attempt fetches a fresh key through getAuthCode.
            PrivateKey privateKey = new PrivateKey();
            privateKey.setKeyId(aiKey.getKeyid());
            sqLiteDB.delete(privateKey);
        }

        switch (code) {
            case -9:
                notifyError(macAddress, AiKeyError.RETRY);
                break;
            // The response is incomplete, so the bytes stay in the buffer and the next
            // notification adds to them.
            case 0:
                return;
            case 1:
                BleTTHelper.handleAddReceivedBytes(macAddress, aiKey, bytes, this);
                break;
            case 2:
                BleTTHelper.handleUpdateReceivedBytes(macAddress, aiKey, bytes, this);
                break;
            case 3:
                BleTTHelper.handleRemoveReceivedBytes(macAddress, aiKey, bytes, this);
                break;
            case 4:
                ZgBleTTHelper.handleUnlockReceivedBytes(macAddress, bytes, this);
                break;
            case 5:
                BleTTHelper.handleResetTokenReceivedBytes(macAddress, aiKey, bytes, this);
                break;
            case 6:
                //读锁数据，之后继续按上传记录处理
                BleTTHelper.handleReadTokenReceivedBytes(macAddress, bytes, this);
            case 9:
                // Pushed records are handled only while no operation is running, and only after an
                // unlock has set the lock power. Setting WORKING marks the exchange until
                // bleExtraWrite returns the status to READY.
                if (mKeyStatusMap.containsKey(macAddress) && mKeyStatusMap.get(macAddress) != AiKeyStatus.READY) {
                    return;
                }
                //上传记录
                AiKey key = mKeyMap.get(macAddress);
                if (null != key && null != key.getLockpower()) {
                    mKeyStatusMap.put(macAddress, AiKeyStatus.WORKING);
                    BleTTHelper.handleUploadReceivedBytes(macAddress, bytes, key.getLockpower(), this);
                }
                break;
            case 10:
                // Address requests are handled only while the status is READY. WORKING set here is
                // also what lets onResponse send the NBWLAN reply.
                if (mKeyStatusMap.containsKey(macAddress) && mKeyStatusMap.get(macAddress) != AiKeyStatus.READY) {
                    return;
                }
                mKeyStatusMap.put(macAddress, AiKeyStatus.WORKING);
                BleTTHelper.handleNbWlanReceivedBytes(macAddress, bytes, this);
                break;
            case 11:
                //读取密码
                BleTTHelper.handleReadPwdTokenReceivedBytes(macAddress, bytes, this);
                break;
            case 12:
                //设置密码
                BleTTHelper.handleSetPwdTokenReceivedBytes(macAddress, bytes, this);
                break;
            case 13:
                //设置静音模式
                BleTTHelper.handleMuteTokenReceivedBytes(macAddress, bytes, this);
                break;
            case 14:
                //读取锁状态
                BleTTHelper.handleReadStateTokenReceivedBytes(macAddress, bytes, this);
                break;
            case 15:
                //读取公钥
                ZgBleTTHelper.handlePublicKeyWriteReceivedBytes(macAddress, bytes, this);
                break;
            case 16:
                //获取私钥
                ZgBleTTHelper.handlePrivateKeyReceivedBytes(macAddress, bytes, this);
                break;
            // Any other code, including negative ones except -9 and positive codes without a case,
            // ends the operation as OPEN_FAIL.
            default:
                notifyError(macAddress, AiKeyError.OPEN_FAIL);

        }

    }

    /**
     * Connects by MAC and reports progress and errors to the caller for that MAC.
     */
    private void connect(final String macAddress,
                         final int flg, final int token, final String authcode) {
        BleManager.getInstance().connect(macAddress, new BleGattCallback() {
            // Kept per connect call, so openNotify runs only once even if success is reported
            // again.
            private boolean mConnected = false;

            @Override
            public void onStartConnect() {
                conn = false;
                LogUtil.logd(TAG, "onStartConnect = ");
                notifyProgress(macAddress, AiKeyProgress.BLE_START_CONNECT);
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                conn = false;
                Integer errorCounts = errorCount.get(macAddress);

                // Traced: no entry gives 1, then 1 uploads "200" and gives 0, then 0 gives 1
                // again. Every failure is still reported as CONNECT_FAIL.
                if (errorCounts != null && errorCounts > 0) {
                    errorCount.put(macAddress, 0);
                    QmkeySDK.uploadRecord(mKeyMap.get(macAddress), "200");
                } else if (errorCounts != null) {
                    errorCount.put(macAddress, ++errorCounts);
                } else {
                    errorCount.put(macAddress, 1);
                }

                LogUtil.logd(TAG, "onConnectFail " + exception.getDescription());
                notifyError(macAddress, AiKeyError.CONNECT_FAIL);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtil.logd(TAG, "onConnectSuccess = " + bleDevice.getMac());
                if (!mConnected) {
                    mConnected = true;
                    conn = true;
                    notifyProgress(macAddress, AiKeyProgress.BLE_CONNECT_SUCCESS);
                    openNotify(bleDevice, flg, token, authcode);
                }

            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device,
                                       BluetoothGatt gatt,
                                       int status) {
                conn = false;
                LogUtil.logd(TAG, "onDisConnected = " + device.getMac());
                // Any disconnect, whether asked for or not, reaches the caller as DISCONNECTED and
                // sets the status to READY.
                notifyError(macAddress, AiKeyError.DISCONNECTED);
            }
        });
    }

    /**
     * Registers the device and resets its buffer, so bytes from an earlier exchange cannot join
     * the new reply. It subscribes to the fff1 characteristic of the fff0 service, and the first
     * command is written only after the subscription succeeds, so the reply cannot arrive before
     * anything is listening.
     */
    private void openNotify(final BleDevice bleDevice, final int flg, final int token, final String authcode) {
        mBleMap.put(bleDevice.getMac(), bleDevice);
        if (mByteBuffersMap.containsKey(bleDevice.getMac()) && mByteBuffersMap.get(bleDevice.getMac()) != null) {
            mByteBuffersMap.get(bleDevice.getMac()).clear();
        } else {
            mByteBuffersMap.put(bleDevice.getMac(), ByteBuffer.allocate(200));
        }
        BleManager.getInstance().notify(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb",
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        LogUtil.logd(TAG, "tryOpenNotify onNotifySuccess ");
                        startWrite(bleDevice, flg, token, authcode);
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        LogUtil.logd(TAG, "tryOpenNotify onNotifyFailure " + exception.getDescription());
                        notifyError(bleDevice.getMac(), AiKeyError.NOTIFY_ERROR);
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        ByteBuffer byteBuffer = mByteBuffersMap.get(bleDevice.getMac());
                        if (byteBuffer != null && data != null) {
                            // A packet that does not fit in the 200-byte buffer fails the
                            // operation. For example, 190 bytes held plus a 20-byte packet leaves
                            // only 10 bytes free, so OPEN_FAIL is reported and notifyError clears
                            // the buffer.
                            if (data.length > byteBuffer.remaining()) {
                                LogUtil.logd(TAG, "onCharacteristicChanged data too long, length = " + data.length);
                                notifyError(bleDevice.getMac(), AiKeyError.OPEN_FAIL);
                                return;
                            }
                            byteBuffer.put(data);
                            checkNotifyData(bleDevice.getMac());
                        }
                    }
                });
    }

    /**
     * Builds the command for a flag and writes it. The flag is recorded first so timeout can
     * choose a record code, and an unknown flag is reported as UNKNOWN without writing anything.
     */
    private void startWrite(final BleDevice bleDevice, final int flg, final int token, final String authcode) {
        byte[] writeBytes;
        flags.put(bleDevice.getMac(), flg);
        switch (flg) {
            case -1:
                //对授权码加密发送获取私钥指令
                AiKey key = mKeyMap.get(bleDevice.getMac());
                // The private-key request is encrypted in mode 2 keyed by the lock id bytes,
                // because no comm key exists yet.
                QmrzLockSdk.getInstance().SetEncryptMode(0x2, key.getLockid().getBytes());
                writeBytes = ZgBleTTHelper.getPrivateKeyWriteBytes(key, authcode, token);
                break;
            case 1:
                //添加锁通道
                writeBytes = ZgBleTTHelper.getAddWriteBytes(mKeyMap.get(bleDevice.getMac()), token, authcode);
                break;
            case 2:
                //开锁通道
                PrivateKey privateKey = sqLiteDB.query(PrivateKey.class, mKeyMap.get(bleDevice.getMac()).getKeyid());
                writeBytes = ZgBleTTHelper.getUnlockWriteBytes(mKeyMap.get(bleDevice.getMac()), token, privateKey.getSignKey());
                break;
            case 3:
                //删锁通道
                writeBytes = ZgBleTTHelper.getRemoveWriteBytes(mKeyMap.get(bleDevice.getMac()), token, authcode);
                break;
            case 4:
                //修改锁通道
                writeBytes = ZgBleTTHelper.getUpdateWriteBytes(mKeyMap.get(bleDevice.getMac()), token, authcode);
                break;
            case 5:
                //重置锁
                writeBytes = ZgBleTTHelper.getResetWriteBytes(mKeyMap.get(bleDevice.getMac()), token, authcode);
                break;
            case 15:
                //蓝牙发送获取公钥指令
                writeBytes = ZgBleTTHelper.getPublicKeyWriteBytes(mKeyMap.get(bleDevice.getMac()));
                break;
            case 6:
                //读锁
                writeBytes = BleTTHelper.getReadWriteBytes(mKeyMap.get(bleDevice.getMac()));
                break;
            case 11:
                //读密码
                writeBytes = BleTTHelper.getReadPwdWriteBytes(mKeyMap.get(bleDevice.getMac()));
                break;
            case 12:
                //设置密码
                writeBytes = BleTTHelper.getSetPwdWriteBytes(mKeyMap.get(bleDevice.getMac()), 0);
                break;
            case 130:
                //设置静音模式
                writeBytes = BleTTHelper.getSetMuteWriteBytes(mKeyMap.get(bleDevice.getMac()), 1);
                break;
            case 131:
                //设置正常模式
                writeBytes = BleTTHelper.getSetMuteWriteBytes(mKeyMap.get(bleDevice.getMac()), 0);
                break;
            case 141:
            case 142:
            case 143:
                //读静音、自动、WIFI灯模式
                AiKey aiKey = mKeyMap.get(bleDevice.getMac());
                // AUTOLOCK is only a starting value, since the outer case allows only 141, 142 and
                // 143 and each sets its own type.
                AiLockStateType aiLockStateType = AiLockStateType.AUTOLOCK;
                switch (flg) {
                    case 141:
                        aiLockStateType = AiLockStateType.AUTOLOCK;
                        break;
                    case 142:
                        aiLockStateType = AiLockStateType.MUTE;
                        break;
                    case 143:
                        aiLockStateType = AiLockStateType.NBONLINE;
                        break;
                }
                writeBytes = BleTTHelper.getReadStateWriteBytes(aiKey, aiLockStateType);

                break;
            default:
                notifyError(bleDevice.getMac(), AiKeyError.UNKNOWN);
                return;
        }

        bleWrite(bleDevice, writeBytes);
    }

    /**
     * Writes to the fff2 characteristic with splitting on, so onWriteSuccess fires once per packet
     * and current equals total on the last one. A write failure ends the operation as UNKNOWN,
     * while success waits for the lock's notification.
     */
    private void bleWrite(final BleDevice bleDevice, byte[] datas) {
        BleManager.getInstance().write(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff2-0000-1000-8000-00805f9b34fb",
                datas,
                true,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        if (current == total) {
                            LogUtil.logd(TAG, "bleWrite onWriteSuccess => total = " + total);
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtil.logd(TAG, "bleWrite onWriteFailure  =" + exception.getDescription());
                        notifyError(bleDevice.getMac(), AiKeyError.UNKNOWN);
                    }

                });
    }

    /**
     * Used for replies to messages the lock started. The status returns to READY whether the write
     * succeeds or fails, and no caller callback is invoked.
     */
    private void bleExtraWrite(final BleDevice bleDevice, byte[] datas) {
        BleManager.getInstance().write(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff2-0000-1000-8000-00805f9b34fb",
                datas,
                true,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        if (current == total) {
                            LogUtil.logd(TAG, "bleExtraWrite onWriteSuccess => total = " + total);
                            if (mKeyStatusMap.containsKey(bleDevice.getMac())) {
                                mKeyStatusMap.put(bleDevice.getMac(), AiKeyStatus.READY);
                            }
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtil.logd(TAG, "bleExtraWrite onWriteFailure  =" + exception.getDescription());
                        if (mKeyStatusMap.containsKey(bleDevice.getMac())) {
                            mKeyStatusMap.put(bleDevice.getMac(), AiKeyStatus.READY);
                        }
                    }

                });
    }

    /**
     * Uploads a record chosen from the last flag written for this MAC: 1 uploads "408", -1 uploads
     * "308" and 2 uploads "8". Other flags, or a missing key, upload nothing, and neither status
     * nor callbacks change.
     */
    public void timeout(String mac) {
        Integer flg = flags.get(mac);
        AiKey aiKey = mKeyMap.get(mac);
        if (flg != null && flg == 1 && aiKey != null) {
            QmkeySDK.uploadRecord(aiKey, "408");
        } else if (flg != null && flg == -1 && aiKey != null) {
            QmkeySDK.uploadRecord(aiKey, "308");
        } else if (flg != null && flg == 2 && aiKey != null) {
            QmkeySDK.uploadRecord(aiKey, "8");
        }
    }

    /**
     * Ends an operation: drops partial bytes, sets READY and calls onError on the callback
     * registered for this MAC. Without a registered callback only the state is reset.
     */
    private void notifyError(String macAddress, AiKeyError aiKeyError) {
        if (mByteBuffersMap.containsKey(macAddress) && mByteBuffersMap.get(macAddress) != null) {
            mByteBuffersMap.get(macAddress).clear();
        }
        mKeyStatusMap.put(macAddress, AiKeyStatus.READY);
        Iterator<Map.Entry<String, AiLockCallback>> iter = mCallbackMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, AiLockCallback> entry = iter.next();
            String key = entry.getKey();
            AiLockCallback val = entry.getValue();
            if (macAddress.equals(key)) {
                val.onError(macAddress, aiKeyError);
                break;
            }
        }
    }

    /**
     * Only informs the caller and leaves the status unchanged.
     */
    private void notifyProgress(String macAddress, AiKeyProgress progress) {
        Iterator<Map.Entry<String, AiLockCallback>> iter = mCallbackMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, AiLockCallback> entry = iter.next();
            String key = entry.getKey();
            AiLockCallback val = entry.getValue();
            if (macAddress.equals(key)) {
                val.OnProgress(macAddress, progress);
                break;
            }
        }
    }

    /**
     * Sets READY before calling back, so the caller can start the next operation from inside
     * onSuccess.
     */
    private void notifySuccess(String macAddress, Object exData) {
        mKeyStatusMap.put(macAddress, AiKeyStatus.READY);
        Iterator<Map.Entry<String, AiLockCallback>> iter = mCallbackMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, AiLockCallback> entry = iter.next();
            String key = entry.getKey();
            AiLockCallback val = entry.getValue();
            if (macAddress.equals(key)) {
                val.onSuccess(macAddress, exData);
                break;
            }
        }
    }

    /**
     * Removes only the callbacks. The status, key, device and buffer maps keep their entries, and
     * later notifications find no one to call.
     */
    public void release() {
        mCallbackMap.clear();
    }
}
