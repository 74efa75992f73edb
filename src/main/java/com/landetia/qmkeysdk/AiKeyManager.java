/*
 * Runs one command at a time per Bluetooth lock, keyed by the MAC address derived from the lock
 * id. Each public operation maps to an integer flag and enters checkAndStart, which refuses a lock
 * whose status is not READY, marks it WORKING and stores its callback and key. Control then passes
 * through connect (when no live connection is cached), setMtu, openNotify and startWrite, which
 * writes the first command frame; notification fragments collect in a per-lock buffer until
 * checkNotifyData can hand a response to a BleTTHelper decoder. The decoders call back into the
 * HandleBytesCallback methods here, which either write follow-up frames (onGetToken, onResponse)
 * or finish the operation (onSuccess, onError). Completion goes through notifySuccess or
 * notifyError, which set the status back to READY before invoking the caller's callback.
 */
package com.landetia.qmkeysdk;

import android.bluetooth.BluetoothGatt;

import com.landetia.fastble.BleManager;
import com.landetia.fastble.callback.BleGattCallback;
import com.landetia.fastble.callback.BleMtuChangedCallback;
import com.landetia.fastble.callback.BleNotifyCallback;
import com.landetia.fastble.callback.BleWriteCallback;
import com.landetia.fastble.data.BleDevice;
import com.landetia.fastble.data.BleScanState;
import com.landetia.fastble.exception.BleException;
import com.landetia.fastble.scan.BleScanner;
import com.landetia.fastble.utils.HexUtil;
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
import com.landetia.qmkeysdk.bean.StringBean;
import com.landetia.qmkeysdk.callback.AiLockCallback;
import com.landetia.qmkeysdk.callback.HandleBytesCallback;
import com.landetia.qmkeysdk.helper.BleTTHelper;
import com.landetia.qmkeysdk.http.HttpCallBack;
import com.landetia.qmkeysdk.http.RealResponse;
import com.landetia.qmkeysdk.http.UidtUrlHttp;
import com.landetia.qmkeysdk.json.GSON;
import com.landetia.qmkeysdk.utils.BleUtil;
import com.landetia.qmkeysdk.utils.LogUtil;

import java.nio.ByteBuffer;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements HandleBytesCallback so the BleTTHelper decoders called from checkNotifyData can
 * report back into this instance, which is passed to them as the callback argument.
 */
public class AiKeyManager implements HandleBytesCallback {

    public static final String TAG = "LockSDK";

    /**
     * Holder idiom: the JVM creates the instance when getInstance first touches this class, and
     * class initialization runs once, so every caller shares the same maps.
     */
    public static class AiKeyManagerHolder {
        public final static AiKeyManager aiKeyManager = new AiKeyManager();
    }

    public static AiKeyManager getInstance() {
        return AiKeyManagerHolder.aiKeyManager;
    }

    /**
     * Per-MAC operation state: READY or no entry lets checkAndStart begin a command, while WORKING
     * blocks new ones until notifySuccess, notifyError or bleExtraWrite sets it back.
     */
    public Map<String, AiKeyStatus> mKeyStatusMap = new HashMap<>();

    /**
     * One callback per lock; each checkAndStart replaces the previous one for that MAC, and the
     * notify methods look it up here.
     */
    public Map<String, AiLockCallback> mCallbackMap = new HashMap<>();

    /**
     * Reassembly buffer per lock, 200 bytes, created in openNotify; fragments are appended until
     * checkNotifyData gets a nonzero code. Appending beyond the remaining capacity makes
     * ByteBuffer.put throw BufferOverflowException.
     */
    public Map<String, ByteBuffer> mByteBuffersMap = new HashMap<>();

    /**
     * Key of the latest operation per MAC, read by the frame builders in startWrite and onGetToken
     * and by onSuccess for server calls.
     */
    public Map<String, AiKey> mKeyMap = new HashMap<>();

    /**
     * Device stored by the last openNotify, used for every write and to skip reconnecting while
     * the lock is still connected.
     */
    public Map<String, BleDevice> mBleMap = new HashMap<>();

    /**
     * Consecutive connect failures per MAC; onConnectFail describes how the count cycles.
     */
    public Map<String, Integer> errorCount = new HashMap<>();

    /**
     * Last flag written by startWrite per MAC, read by timeout to choose the record code.
     */
    public Map<String, Integer> flags = new HashMap<>();

    /**
     * Flag 1 adds the key; onSuccess may then chain an unlock with flag 2, depending on the key's
     * unlockImmediately value.
     */
    public void addAndUnlock(AiKey aiKey, AiLockCallback callback) {
        checkAndStart(aiKey, callback, 1);

    }

    public void readPwd(AiKey aiKey, AiLockCallback callback) {
        checkAndStart(aiKey, callback, 11);
    }


    public void setPwd(AiKey aiKey, AiLockCallback callback) {
        checkAndStart(aiKey, callback, 12);
    }

    /**
     * Flag 3; the caller learns the outcome only after the server reply handled in onSuccess.
     */
    public void removeKey(AiKey aiKey, AiLockCallback callback) {
        checkAndStart(aiKey, callback, 3);
    }

    public void readLock(AiKey aiKey, AiLockCallback callback) {
        checkAndStart(aiKey, callback, 6);
    }

    public void resetLock(AiKey aiKey, AiLockCallback callback) {
        checkAndStart(aiKey, callback, 5);
    }

    /**
     * Example: mute true gives flag 130, which startWrite turns into getSetMuteWriteBytes(key, 1);
     * mute false gives 131 and argument 0.
     */
    public void setMute(AiKey aiKey, boolean mute, AiLockCallback callback) {
        checkAndStart(aiKey, callback, mute ? 130 : 131);
    }

    /**
     * Maps the state type to flags 141 to 143; any other type returns before checkAndStart, so no
     * status changes and no callback is invoked.
     */
    public void readLockState(AiKey aiKey, AiLockStateType type, AiLockCallback callback) {

        int value = 141;
        switch (type) {
            case AUTOLOCK:
                value = 141;
                break;
            case MUTE:
                value = 142;
                break;
            case NBONLINE:
                value = 143;
                break;
            default:
                return;
        }
        checkAndStart(aiKey, callback, value);
    }

    /**
     * Drops only the callbacks; statuses, keys, buffers and devices stay, so later results still
     * reset the status but reach no caller until a new operation registers one.
     */
    public void release() {
        mCallbackMap.clear();
    }


    public void unlock(AiKey aiKey, AiLockCallback callback) {
        checkAndStart(aiKey, callback, 2);
    }


    public void updateAndUnlock(AiKey aiKey, AiLockCallback callback) {
        checkAndStart(aiKey, callback, 4);
    }

    /**
     * Marks the lock READY before disconnecting so a new operation is accepted at once; if no
     * connected device matches the MAC, nothing is disconnected.
     */
    public void disConnect(String lockId) {
        String macAddress = BleUtil.macAddrFromLockId(lockId);
        mKeyStatusMap.put(macAddress, AiKeyStatus.READY);
        List<BleDevice> connectList = BleManager.getInstance().getAllConnectedDevice();
        if (connectList == null || connectList.size() == 0) {
            return;
        }
        for (BleDevice ble : connectList) {
            if (ble.getMac().equals(macAddress)) {
                BleManager.getInstance().disconnect(ble);
                return;
            }
        }
    }


    /**
     * Writes a reply to a lock-initiated message on the same service and characteristic as
     * bleWrite. Neither outcome reaches the registered callback, because these exchanges only
     * begin while no caller operation is running.
     */
    private void bleExtraWrite(final BleDevice bleDevice, byte[] bytes) {
        BleManager.getInstance().write(bleDevice,
                "f000c0e0-0451-4000-b000-000000000000",
                "f000c0e1-0451-4000-b000-000000000000",
                bytes,
                true,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // The callback fires per packet; only the last one, with current equal to
                        // total, ends the write.
                        if (current == total) {
                            LogUtil.logd(TAG, "bleExtraWrite onWriteSuccess => total = " + total);
                            if (mKeyStatusMap.containsKey(bleDevice.getMac())) {
                                // Ends the lock-initiated exchange (response codes 9 and 10 in
                                // checkNotifyData) that set the status to WORKING. A failed write
                                // also returns it to READY.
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
     * Sends a command frame for the active operation. Success only logs because the result arrives
     * later as notifications through openNotify; a failed write ends the operation with UNKNOWN
     * through notifyError.
     */
    private void bleWrite(final BleDevice bleDevice, byte[] bytes) {
        BleManager.getInstance().write(bleDevice,
                "f000c0e0-0451-4000-b000-000000000000",
                "f000c0e1-0451-4000-b000-000000000000",
                bytes,
                true,
                true,
                50,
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
     * Ends an operation with an error: drops any partial response in the buffer, sets READY before
     * the callback so that callback may start a new operation on the same lock, then calls the
     * lock's callback at most once. After release only the reset happens.
     */
    private void notifyError(String macAddress, AiKeyError error) {
        if (mByteBuffersMap.containsKey(macAddress) && mByteBuffersMap.get(macAddress) != null) {
            mByteBuffersMap.get(macAddress).clear();
        }
        mKeyStatusMap.put(macAddress, AiKeyStatus.READY);
        for (Map.Entry<String, AiLockCallback> entry : mCallbackMap.entrySet()) {
            String key = entry.getKey();
            AiLockCallback value = entry.getValue();
            if (macAddress.equals(key)) {
                value.onError(macAddress, error);
                break;
            }
        }
    }

    /**
     * Requests a 512-byte MTU after connecting; both the success and the failure callback continue
     * to openNotify, so the operation never stops at this step.
     */
    private void setMtu(BleDevice device, int flag) {
        BleManager.getInstance().setMtu(device, 512, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                LogUtil.logd(TAG, "onSetMTUFailure = " + device.getMac() + " " + exception.toString());
                // 改变失败，仍然尝试读取数据
                openNotify(device, flag);
            }

            @Override
            public void onMtuChanged(int mtu) {
                LogUtil.logd(TAG, "onMtuChanged = " + device.getMac() + " mtu = " + mtu);
                // 改变成功，尝试读数据
                openNotify(device, flag);
            }
        });
    }

    /**
     * Caches the device, then resets or creates the 200-byte buffer so no bytes of an earlier
     * exchange remain, and subscribes to the characteristic that writes also go to. The first
     * command is sent only from onNotifySuccess, so the subscription is in place before the frame
     * that triggers the lock's reply is written.
     */
    private void openNotify(BleDevice device, int flag) {
        mBleMap.put(device.getMac(), device);
        if (mByteBuffersMap.containsKey(device.getMac()) && mByteBuffersMap.get(device.getMac()) != null) {
            mByteBuffersMap.get(device.getMac()).clear();
        } else {
            mByteBuffersMap.put(device.getMac(), ByteBuffer.allocate(200));
        }
        BleManager.getInstance().notify(
                device,
                "f000c0e0-0451-4000-b000-000000000000",
                "f000c0e1-0451-4000-b000-000000000000",
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        // 打开通知操作成功
                        LogUtil.logd(TAG, "tryOpenNotify onNotifySuccess ");

                        startWrite(device, flag);

                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        // 打开通知操作失败
                        LogUtil.logd(TAG, "tryOpenNotify onNotifyFailure " + exception.getDescription());
                        notifyError(device.getMac(), AiKeyError.NOTIFY_ERROR);
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // 打开通知后，设备发过来的数据将在这里出现
                        ByteBuffer buffer = mByteBuffersMap.get(device.getMac());
                        // Each fragment is appended and the whole accumulated buffer is examined
                        // again, so a response split across several notifications is decoded once
                        // it is complete.
                        if (buffer != null) {
                            buffer.put(data);
                            checkNotifyData(device.getMac());
                        }
                    }
                });
    }


    /**
     * Common entry for every public operation. Example: unlock on a lock left WORKING whose device
     * is no longer connected is first reset to READY, passes the check, is set WORKING and goes to
     * connect(mac, 2). If Bluetooth is off, the callback gets DISABLE and the status is left
     * unchanged.
     */
    private void checkAndStart(final AiKey aiKey, final AiLockCallback callback, final int flag) {
        final String macAddress = BleUtil.macAddrFromLockId(aiKey.getLockid());
        // Stamps the open time before any check, so it is set even when the operation is refused.
        aiKey.setOpenTime(UidtUrlHttp.FORMAT.format(new Date()));
        // A lock that is not among the connected devices cannot have a live exchange, so its
        // status is forced to READY; a connected lock keeps WORKING and is refused below.
        List<BleDevice> connectList = BleManager.getInstance().getAllConnectedDevice();
        if (connectList == null || connectList.size() == 0) {
            mKeyStatusMap.put(macAddress, AiKeyStatus.READY);
        } else {
            boolean hasMatch = false;
            for (BleDevice ble : connectList) {
                if (ble.getMac().equals(macAddress)) {
                    hasMatch = true;
                    break;
                }
            }
            if (!hasMatch) {
                mKeyStatusMap.put(macAddress, AiKeyStatus.READY);
            }
        }

        AiKeyStatus status = mKeyStatusMap.get(macAddress);
        // A missing entry, meaning first use of this lock, counts as ready.
        if (mKeyStatusMap.containsKey(macAddress) && status != AiKeyStatus.READY) {
            callback.onError(macAddress, AiKeyError.NOT_READY);
            return;
        }

        if (BleManager.getInstance().isBlueEnable()) {

            // Any running scan is stopped before connecting or writing.
            if (BleScanner.getInstance().getScanState() != BleScanState.STATE_IDLE) {
                BleScanner.getInstance().stopLeScan();
            }

            // 开始操作
            QmrzLockSdk.getInstance().SetEncryptMode(1, new byte[]{});

            // These three puts must come before the BLE calls, because every later callback finds
            // the operation's callback and key through the MAC.
            mKeyStatusMap.put(macAddress, AiKeyStatus.WORKING);
            mCallbackMap.put(macAddress, callback);
            mKeyMap.put(macAddress, aiKey);

            // Reuses the cached device only while the library still reports it connected;
            // otherwise it connects afresh, which reaches openNotify by way of setMtu.
            if (BleManager.getInstance().isConnected(macAddress) && mBleMap.get(macAddress) != null) {
                openNotify(mBleMap.get(macAddress), flag);
            } else {
                connect(macAddress, flag);
            }

        } else {
            callback.onError(macAddress, AiKeyError.DISABLE);
        }
    }


    /**
     * Uploads a record for the last flag sent to this lock: flags 1, -1 and 2 each map to their
     * own code, and any other flag or a missing key uploads nothing. The status and the callback
     * are not touched.
     */
    public void timeout(String macAddress) {
        // 上传开门记录
        Integer flag = this.flags.get(macAddress);
        AiKey aiKey = mKeyMap.get(macAddress);
        if (flag != null && flag == 1 && aiKey != null) {
            QmkeySDK.uploadRecord(aiKey, "408");
        } else if (flag != null && flag == -1 && aiKey != null){
            QmkeySDK.uploadRecord(aiKey, "308");
        } else if (flag != null && flag == 2 && aiKey != null) {
            QmkeySDK.uploadRecord(aiKey, "8");
        }
    }

    /**
     * Builds the first frame for an operation flag with status 0 and an empty token; when a
     * decoder reports a token, onGetToken builds the same kind of frame again with the received
     * status and token. Example: flag 4 gives getUpdateWriteBytes(key, 0, ""), followed later by
     * getUpdateWriteBytes(key, status, token).
     */
    private void startWrite(BleDevice device, int flag) {
        // Recorded before sending so timeout knows which operation was in flight; onSuccess also
        // passes 2 here when it chains an unlock.
        flags.put(device.getMac(), flag);

        // 发送存在数据
        byte[] bytes;
        switch (flag) {
            case 1:
                bytes = BleTTHelper.getAddWriteBytes(mKeyMap.get(device.getMac()), 0, "");
                break;
            case 2:
                bytes = BleTTHelper.getUnlockWriteBytes(mKeyMap.get(device.getMac()), 0);
                break;
            case 3:
                bytes = BleTTHelper.getRemoveWriteBytes(mKeyMap.get(device.getMac()), 0, "");
                break;
            case 4:
                bytes = BleTTHelper.getUpdateWriteBytes(mKeyMap.get(device.getMac()), 0, "");
                break;
            case 5:
                bytes = BleTTHelper.getResetWriteBytes(mKeyMap.get(device.getMac()), 0, "");
                break;
            case 6:
                bytes = BleTTHelper.getReadWriteBytes(mKeyMap.get(device.getMac()));
                break;
            case 11:
                bytes = BleTTHelper.getReadPwdWriteBytes(mKeyMap.get(device.getMac()));
                break;
            case 12:
                bytes = BleTTHelper.getSetPwdWriteBytes(mKeyMap.get(device.getMac()), 0);
                break;
            case 130:
                bytes = BleTTHelper.getSetMuteWriteBytes(mKeyMap.get(device.getMac()), 1);
                break;
            case 131:
                bytes = BleTTHelper.getSetMuteWriteBytes(mKeyMap.get(device.getMac()), 0);
                break;
            case 141:
                bytes = BleTTHelper.getReadStateWriteBytes(mKeyMap.get(device.getMac()), AiLockStateType.AUTOLOCK);
                break;
            case 142:
                bytes = BleTTHelper.getReadStateWriteBytes(mKeyMap.get(device.getMac()), AiLockStateType.MUTE);
                break;
            case 143:
                bytes = BleTTHelper.getReadStateWriteBytes(mKeyMap.get(device.getMac()), AiLockStateType.NBONLINE);
                break;
            default:
                // An unmapped flag ends the operation without writing anything.
                notifyError(device.getMac(), AiKeyError.UNKNOWN);
                return;
        }

        bleWrite(device, bytes);
    }

    /**
     * The connect callbacks report progress and failures for this MAC; a successful connect
     * continues with setMtu and the same flag.
     */
    private void connect(final String macAddress, final int flag) {
        BleManager.getInstance().connect(macAddress, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                LogUtil.logd(TAG, "onStartConnect = ");
                notifyProgress(macAddress, AiKeyProgress.BLE_START_CONNECT);
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Every second consecutive failure uploads a record. Trace from no entry: failure
                // 1 stores 1, failure 2 sees 1, stores 0 and uploads, failure 3 stores 1, and
                // failure 4 uploads again. A successful connect leaves the count as it is.
                Integer count = errorCount.get(macAddress);
                if (count != null && count > 0) {
                    errorCount.put(macAddress, 0);
                    QmkeySDK.uploadRecord(mKeyMap.get(macAddress), "200");
                } else if (count != null) {
                    errorCount.put(macAddress, count + 1);
                } else {
                    errorCount.put(macAddress, 1);
                }
                LogUtil.logd(TAG, "onConnectFail " + exception.getDescription());
                notifyError(macAddress, AiKeyError.CONNECT_FAIL);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtil.logd(TAG, "onConnectSuccess = " + bleDevice.getMac());
                notifyProgress(macAddress, AiKeyProgress.BLE_CONNECT_SUCCESS);
                setMtu(bleDevice, flag);
            }

            // Fires for every disconnect, active or not, including one after a finished operation;
            // notifyError sets READY, and the callback, if still registered, receives
            // DISCONNECTED.
            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtil.logd(TAG, "onDisConnected = " + bleDevice.getMac());
                notifyError(macAddress, AiKeyError.DISCONNECTED);
            }
        });
    }

    /**
     * Reports a step to the lock's callback without changing its status.
     */
    private void notifyProgress(String macAddress, AiKeyProgress progress) {
        for (Map.Entry<String, AiLockCallback> entry : mCallbackMap.entrySet()) {
            String key = entry.getKey();
            AiLockCallback value = entry.getValue();
            if (macAddress.equals(key)) {
                value.OnProgress(macAddress, progress);
                break;
            }
        }
    }

    /**
     * Sets READY before the callback, as notifyError does, so the caller can chain another
     * operation from inside onSuccess.
     */
    private void notifySuccess(String macAddress, Object object) {
        mKeyStatusMap.put(macAddress, AiKeyStatus.READY);
        for (Map.Entry<String, AiLockCallback> entry : mCallbackMap.entrySet()) {
            String key = entry.getKey();
            AiLockCallback value = entry.getValue();
            if (macAddress.equals(key)) {
                value.onSuccess(macAddress, object);
                break;
            }
        }
    }


    /**
     * Tries to decode everything buffered for the lock so far. A code of 0 keeps the bytes so the
     * next fragment is appended to them, while a positive code empties the buffer for the next
     * response and selects the decoder.
     */
    private void checkNotifyData(String macAddress) {
        ByteBuffer buffer = mByteBuffersMap.get(macAddress);
        if (buffer == null)
            return;

        int len = buffer.position();
        byte[] cutData = new byte[len];
        // Copies only the filled part, position bytes from index 0, because the backing array
        // always has 200 bytes.
        System.arraycopy(buffer.array(), 0, cutData, 0, len);
        int code = QmrzLockSdk.getInstance().CheckRespLen(cutData, len);
        LogUtil.logd(TAG, "checkNotifyData code = " + code);
        LogUtil.logd(TAG, "checkNotifyData data = " + HexUtil.encodeHexStr(cutData));

        // clear only rewinds the position; cutData already holds the bytes.
        if (code > 0) {
            buffer.clear();
        }

        AiKey key = mKeyMap.get(macAddress);

        // 返回对应的数据
        switch (code) {
            // Nothing to decode yet; the bytes wait for more fragments.
            case 0:
                break;
            case 1:
                BleTTHelper.handleAddReceivedBytes(macAddress, key, cutData, this);
                break;
            case 2:
                BleTTHelper.handleUpdateReceivedBytes(macAddress, key, cutData, this);
                break;
            case 3:
                BleTTHelper.handleRemoveReceivedBytes(macAddress, key, cutData, this);
                break;
            case 4:
                BleTTHelper.handleUnlockTokenReceivedBytes(macAddress, cutData, this);
                break;
            case 5:
                BleTTHelper.handleResetTokenReceivedBytes(macAddress, key, cutData, this);
                break;
            case 6:
                BleTTHelper.handleReadTokenReceivedBytes(macAddress, cutData, this);
                break;
            // Codes 9 and 10 are started by the lock rather than by a caller command. While an
            // operation runs they are dropped, since the buffer was already cleared above;
            // otherwise the lock is marked WORKING until the reply written through bleExtraWrite
            // completes.
            case 9:
                // 是否在操作中
                if (mKeyStatusMap.containsKey(macAddress) && mKeyStatusMap.get(macAddress) != AiKeyStatus.READY) {
                    return;
                }
                mKeyStatusMap.put(macAddress, AiKeyStatus.WORKING);
                // The lock power comes from a previous successful unlock on this key object (see
                // OPEN in onSuccess). Without it the upload is ignored and the status returns to
                // READY.
                if (key != null && key.getLockpower() != null) {
                    BleTTHelper.handleUploadReceivedBytes(macAddress, cutData, key.getLockpower(), this);
                } else {
                    mKeyStatusMap.put(macAddress, AiKeyStatus.READY);
                }
                break;
            case 10:
                // 是否在操作中
                if (mKeyStatusMap.containsKey(macAddress) && mKeyStatusMap.get(macAddress) != AiKeyStatus.READY) {
                    return;
                }
                mKeyStatusMap.put(macAddress, AiKeyStatus.WORKING);
                BleTTHelper.handleNbWlanReceivedBytes(macAddress, cutData, this);
                break;
            case 11:
                BleTTHelper.handleReadPwdTokenReceivedBytes(macAddress, cutData, this);
                break;
            case 12:
                BleTTHelper.handleSetPwdTokenReceivedBytes(macAddress, cutData, this);
                break;
            case 13:
                BleTTHelper.handleMuteTokenReceivedBytes(macAddress, cutData, this);
                break;
            case 14:
                BleTTHelper.handleReadStateTokenReceivedBytes(macAddress, cutData, this);
                break;
            // Negative codes, 7, 8 and anything above 14 end the operation with OPEN_FAIL, which
            // also drops the buffered bytes.
            default:
                notifyError(macAddress, AiKeyError.OPEN_FAIL);
                break;
        }

    }

    /**
     * Decoder failure: AiKeyError.getError translates the numeric code, and notifyError reports
     * it.
     */
    @Override
    public void onError(String macAddress, AiKeyType type, int code, String desp) {
        notifyError(macAddress, AiKeyError.getError(code));
    }

    /**
     * Second write of a token handshake. It is skipped when the lock is already READY, so a token
     * arriving after an error or disconnect reset sends nothing. The SETPWD and OPEN builders take
     * only the status, not the token.
     */
    @Override
    public void onGetToken(String macAddress, AiKeyType type, int status, String token) {
        // 写数据（写入token）
        if (mKeyStatusMap.get(macAddress) == AiKeyStatus.READY) {
            return;
        }

        byte[] bytes;
        switch (type) {
            case ADD:
                bytes = BleTTHelper.getAddWriteBytes(mKeyMap.get(macAddress), status, token);
                break;
            case REMOVE:
                bytes = BleTTHelper.getRemoveWriteBytes(mKeyMap.get(macAddress), status, token);
                break;
            case RESET:
                bytes = BleTTHelper.getResetWriteBytes(mKeyMap.get(macAddress), status, token);
                break;
            case SETPWD:
                bytes = BleTTHelper.getSetPwdWriteBytes(mKeyMap.get(macAddress), status);
                break;
            case OPEN:
                bytes = BleTTHelper.getUnlockWriteBytes(mKeyMap.get(macAddress), status);
                break;
            case UPDATE:
                bytes = BleTTHelper.getUpdateWriteBytes(mKeyMap.get(macAddress), status, token);
                break;
            // Other types have no token step and end the operation with UNKNOWN.
            default:
                notifyError(macAddress, AiKeyError.UNKNOWN);
                return;
        }

        bleWrite(mBleMap.get(macAddress), bytes);

    }


    @Override
    public void onResponse(final String macAddress, AiKeyType type, Object object) {
        // Replies are written only while an exchange is active. For codes 9 and 10 that is the
        // WORKING set in checkNotifyData.
        if (mKeyStatusMap.get(macAddress) == AiKeyStatus.READY) {
            return;
        }
        // 返回数据，写入回包（主要用于NB地址）
        byte[] bytes;
        // Both reply types go through bleExtraWrite, whose completion returns the status to READY;
        // other types write nothing and leave the status as it is.
        switch (type) {
            case NBWLAN:
                QmrzNbAddrResp resp = (QmrzNbAddrResp) object;
                bytes = BleTTHelper.getNbWlanWriteBytes(resp.packSN, resp.status, resp.nbAddr, resp.nbPort);
                bleExtraWrite(mBleMap.get(macAddress), bytes);
                break;
            case UPLOAD:
                QmrzUploadOpenRecResp resp2 = (QmrzUploadOpenRecResp) object;
                bytes = BleTTHelper.getUploadWriteBytes(resp2.packSN, resp2.status);
                bleExtraWrite(mBleMap.get(macAddress), bytes);
                break;
            default:
                break;
        }

    }

    /**
     * Final step per operation type. ADD, UPDATE, REMOVE and RESET also report to the server
     * through UidtUrlHttp, but only REMOVE and RESET wait for that reply before finishing.
     */
    @Override
    public void onSuccess(final String macAddress, AiKeyType type, Object object) {

        AiKey key;
        switch (type) {
            // The server call is fire-and-forget: its result is ignored and does not affect what
            // the caller receives.
            case ADD:
                //新建钥匙记录
                UidtUrlHttp.keyStateReturn(mKeyMap.get(macAddress).getKeyid(), "0", new HttpCallBack() {
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public Object onParseResponse(final RealResponse response) {
                        return null;
                    }

                    @Override
                    public void onResponse(Object t) {

                    }
                });


                // Only the exact string "0" finishes here; any other value, including null, chains
                // an unlock on the same connection with flag 2, keeping the status WORKING until
                // that unlock's own result arrives.
                if ("0".equals(mKeyMap.get(macAddress).getUnlockImmediately())) {
                    //不立即开锁
                    notifySuccess(macAddress, null);
                } else {
                    // 开始开门
                    startWrite(mBleMap.get(macAddress), 2);
                }
                break;
            case OPEN:

                // Stores the reported power on the key so that a later lock-initiated upload with
                // code 9 can be answered, then uploads the open record with it. The callback
                // receives the key, which is null if none was stored for this MAC.
                key = mKeyMap.get(macAddress);
                if (key != null && object instanceof QmrzOpenDoorResp) {
                    String power = String.valueOf(((QmrzOpenDoorResp) object).power);
                    key.setLockpower(power);
                    BleTTHelper.uploadRecord(key, "0", power);
                }

                notifySuccess(macAddress, key);
                break;
            case UPDATE:
                //更新钥匙记录
                UidtUrlHttp.keyStateReturn(mKeyMap.get(macAddress).getKeyid(), "1", new HttpCallBack() {
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public Object onParseResponse(final RealResponse response) {
                        return null;
                    }

                    @Override
                    public void onResponse(Object t) {

                    }
                });


                if ("0".equals(mKeyMap.get(macAddress).getUnlockImmediately())) {
                    //不立即开锁
                    notifySuccess(macAddress, null);
                } else {
                    // 开始开门
                    startWrite(mBleMap.get(macAddress), 2);
                }
                break;
            // The caller hears success only when the server answers with state 0; a network
            // failure, a nonzero state or an unparsable body, mapped to state -2, gives ERROR_NET.
            // Until then the lock stays WORKING.
            case REMOVE:
                //删除钥匙记录
                UidtUrlHttp.keyStateReturn(mKeyMap.get(macAddress).getKeyid(), "2", new HttpCallBack<StringBean>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        notifyError(macAddress, AiKeyError.ERROR_NET);
                    }

                    @Override
                    public StringBean onParseResponse(final RealResponse response) {
                        String json = HttpCallBack.getRetString(response.inputStream);
                        try {
                            return GSON.fromJson(json, StringBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return new StringBean(-2, "转化数据失败", "");
                        }
                    }

                    @Override
                    public void onResponse(StringBean data) {

                        if (data.getState() == 0) {
                            notifySuccess(macAddress, null);
                        } else {
                            notifyError(macAddress, AiKeyError.ERROR_NET);
                        }
                    }
                });
                break;
            // Same completion rule as REMOVE, using the key's lock id and user account.
            case RESET:
                //初始化解锁器记录

                UidtUrlHttp.resetLockUser(mKeyMap.get(macAddress).getLockid(), mKeyMap.get(macAddress).getUseraccount()
                        , new HttpCallBack<StringBean>() {
                            @Override
                            public void onFailure(int code, String msg) {
                                notifyError(macAddress, AiKeyError.ERROR_NET);
                            }

                            @Override
                            public StringBean onParseResponse(final RealResponse response) {
                                String json = HttpCallBack.getRetString(response.inputStream);
                                try {
                                    return GSON.fromJson(json, StringBean.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return new StringBean(-2, "转化数据失败", "");
                                }
                            }

                            @Override
                            public void onResponse(StringBean data) {

                                if (data.getState() == 0) {
                                    notifySuccess(macAddress, null);
                                } else {
                                    notifyError(macAddress, AiKeyError.ERROR_NET);
                                }
                            }
                        });
                break;
            // Read results pass the decoded object straight to the caller; set commands return
            // null.
            case READLOCK:
            case READPWD:
            case READSTATUS:
                notifySuccess(macAddress, object);
                break;
            case SETPWD:
            case SETMUTE:
                notifySuccess(macAddress, null);
                break;
            // Other types change nothing here: the status and the callback are left untouched.
            default:
                break;
        }

    }


}
