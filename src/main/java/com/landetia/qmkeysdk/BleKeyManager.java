/*
 * Runs key operations over Bluetooth LE for one device at a time per MAC, derived from the key's
 * lock id, and reports the outcome to an AiLockCallback. A public call goes through checkAndStart,
 * which checks state and loads keys, then connect (unless an existing link is reused), openNotify
 * and startWrite, which sends the first frame. Notification bytes collect in a buffer for that MAC
 * until checkNotifyData sees a complete response and passes it to BleTTHelper. BleTTHelper answers
 * through this class's HandleBytesCallback methods. Results reach the caller through notifySuccess
 * or notifyError, and both set the MAC's status back to READY so the next call is accepted.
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
import com.landetia.net.blesdk.QmrzLockSdk;
import com.landetia.qmkeysdk.bean.AiBleKey;
import com.landetia.qmkeysdk.bean.AiKeyError;
import com.landetia.qmkeysdk.bean.AiKeyProgress;
import com.landetia.qmkeysdk.bean.AiKeyStatus;
import com.landetia.qmkeysdk.bean.AiKeyType;
import com.landetia.qmkeysdk.callback.AiLockCallback;
import com.landetia.qmkeysdk.callback.HandleBytesCallback;
import com.landetia.qmkeysdk.dbmodel.PrivateKey;
import com.landetia.qmkeysdk.helper.BleTTHelper;
import com.landetia.qmkeysdk.utils.BleUtil;
import com.landetia.qmkeysdk.utils.LogUtil;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BleKeyManager implements HandleBytesCallback {
    public static final String TAG = "LockSDK";

    /**
     * Status per MAC. WORKING marks an operation in flight and READY marks the device as idle.
     * checkAndStart rejects a new call on a connected device that is not READY.
     */
    public Map<String, AiKeyStatus> mKeyStatusMap = new HashMap<>();
    /**
     * Callback for the latest operation on each MAC. Entries are only replaced by the next
     * checkAndStart, never removed.
     */
    public Map<String, AiLockCallback> mCallbackMap = new HashMap<>();
    /**
     * Receive buffer per MAC (200 bytes). Notification fragments are appended here until
     * CheckRespLen reports a whole response.
     */
    public Map<String, ByteBuffer> mByteBuffersMap = new HashMap<>();
    /**
     * Key of the current operation per MAC, read when building write frames in startWrite and
     * onGetToken.
     */
    public Map<String, AiBleKey> mKeyMap = new HashMap<>();
    /**
     * Device per MAC, filled by openNotify and used to skip reconnecting and to send the token
     * write.
     */
    public Map<String, BleDevice> mBleMap = new HashMap<>();

    public SQLiteDB sqLiteDB;

    /**
     * Reads the context from AppInfo, so getInstance should only run after QmkeySDK.init has
     * stored the Application.
     */
    public BleKeyManager() {
        SQLiteDBConfig config = new SQLiteDBConfig(AppInfo.getAppContext());
        config.setDbListener(new SimpleDBListener());
        this.sqLiteDB = SQLiteDBFactory.createSQLiteDB(config);
    }

    /**
     * Holder idiom: the JVM creates the singleton on the first getInstance call and guards that
     * initialisation.
     */
    public static class BleKeyManagerHolder {
        public static final BleKeyManager bleKeyManager = new BleKeyManager();
    }

    public static BleKeyManager getInstance() {
        return BleKeyManagerHolder.bleKeyManager;
    }

    /**
     * Code 1 reads the key id and code 2 binds. It is passed through connect and openNotify to
     * startWrite.
     */
    private void checkAndStart(AiBleKey key, AiLockCallback callback, int code) {
        final String mac = BleUtil.macAddrFromLockId(key.getBleKeyId());
        List<BleDevice> devices = BleManager.getInstance().getAllConnectedDevice();
        // When the MAC has no live connection, its status is forced to READY, so a WORKING state
        // left over from a lost link does not block a fresh start.
        if (devices == null || devices.size() == 0) {
            mKeyStatusMap.put(mac, AiKeyStatus.READY);
        } else {
            boolean isIn = false;
            for (BleDevice d : devices) {
                if (d.getMac().equals(mac)) {
                    isIn = true;
                    break;
                }
            }
            if (!isIn) {
                mKeyStatusMap.put(mac, AiKeyStatus.READY);
            }
        }

        // Only a connected device can still be busy here. For example, a second call while a bind
        // on the same connected MAC is WORKING gets NOT_READY. A MAC with no entry passes.
        if (mKeyStatusMap.containsKey(mac) && mKeyStatusMap.get(mac) != AiKeyStatus.READY) {
            callback.onError(mac, AiKeyError.NOT_READY);
            return;
        }

        if (!BleManager.getInstance().isBlueEnable()) {
            callback.onError(mac, AiKeyError.DISABLE);
            return;
        }

        boolean isScanning = BleScanner.getInstance().getScanState() != BleScanState.STATE_IDLE;

        // Any running scan is stopped before connecting or writing.
        if (isScanning) {
            BleScanner.getInstance().stopLeScan();
        }
        // For these locks the sign and common keys come from the local PrivateKey table, keyed by
        // lock key id. A missing row fails before any status or map is touched.
        if (BleUtil.isTmc(key.getLockid())) {
            PrivateKey privateKey = sqLiteDB.query(PrivateKey.class, key.getLockKeyId());
            if (privateKey == null) {
                callback.onError(mac, AiKeyError.ERROR_NO_PRIVATE_KEY);
                return;
            }
            key.setSignKey(privateKey.getSignKey());
            key.setCommonKey(privateKey.getCommKey());
        }

        QmrzLockSdk.getInstance().SetEncryptMode(1, new byte[0]);

        // Status, callback and key are stored before connecting, because the connect, notify and
        // write callbacks look them up by MAC.
        mKeyStatusMap.put(mac, AiKeyStatus.WORKING);
        mCallbackMap.put(mac, callback);
        mKeyMap.put(mac, key);

        // Both checks are needed: mBleMap is only filled by openNotify, so a link made elsewhere
        // still goes through connect.
        if (BleManager.getInstance().isConnected(mac) && mBleMap.get(mac) != null) {
            openNotify(mBleMap.get(mac), code);
        } else {
            connect(mac, code);
        }
    }

    //处理连接
    private void connect(String mac, final int code) {

        // Every callback here reports under the requested mac. A disconnect at any later time,
        // even after success, goes through notifyError, which resets the status to READY.
        BleManager.getInstance().connect(mac, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                LogUtil.logd(TAG, "onStartConnect = ");
                notifyProgress(mac, AiKeyProgress.BLE_START_CONNECT);
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                LogUtil.logd(TAG, "onConnectFail " + exception.getDescription());
                notifyError(mac, AiKeyError.CONNECT_FAIL);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtil.logd(TAG, "onConnectSuccess = " + bleDevice.getMac());
                notifyProgress(mac, AiKeyProgress.BLE_CONNECT_SUCCESS);
                openNotify(bleDevice, code);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtil.logd(TAG, "onDisConnected = " + bleDevice.getMac());
                notifyError(mac, AiKeyError.DISCONNECTED);
            }
        });
    }

    //Notify打开成功回调，开始发送数据
    private void openNotify(BleDevice bleDevice, int code) {
        // An existing buffer is cleared so partial bytes from an earlier operation cannot merge
        // with the new response. Otherwise a 200-byte buffer is allocated.
        mBleMap.put(bleDevice.getMac(), bleDevice);
        if (mByteBuffersMap.containsKey(bleDevice.getMac())
                && mByteBuffersMap.get(bleDevice.getMac()) != null) {
            mByteBuffersMap.get(bleDevice.getMac()).clear();
        } else {
            mByteBuffersMap.put(bleDevice.getMac(), ByteBuffer.allocate(200));
        }

        // Writing starts only in onNotifySuccess, so the reply cannot arrive before the
        // subscription is active.
        BleManager.getInstance().notify(
                bleDevice,
                BuildConfig.SERVICE_UUID,
                BuildConfig.READ_CHARACTER_UUID,
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        LogUtil.logd(TAG, "tryOpenNotify onNotifySuccess ");
                        startWrite(bleDevice, code);
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        LogUtil.logd(TAG, "tryOpenNotify onNotifyFailure " + exception.getDescription());
                        notifyError(bleDevice.getMac(), AiKeyError.OPEN_FAIL);
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        ByteBuffer buffer = mByteBuffersMap.get(bleDevice.getMac());
                        if (buffer != null) {
                            // Each fragment is appended at the buffer position. Once more than 200
                            // bytes accumulate without a complete response, ByteBuffer.put throws
                            // BufferOverflowException.
                            buffer.put(data);
                            checkNotifyData(bleDevice.getMac());
                        }
                    }
                });
    }

    private void startWrite(BleDevice bleDevice, int code) {
        byte[] data = new byte[0];
        switch (code) {
            case 1:
                // Both cases build the frame from the key stored for this MAC by checkAndStart.
                data = BleTTHelper.getReadBleKeyIdWriteBytes(mKeyMap.get(bleDevice.getMac()));
                break;
            case 2:
                // The first bind write uses token 0 and empty data. The follow-up write with the
                // token is sent from onGetToken.
                data = BleTTHelper.getBlekeyBindWriteBytes(mKeyMap.get(bleDevice.getMac()), 0, "");
                break;
            // Only codes 1 and 2 come from the public methods. Anything else ends the operation
            // with UNKNOWN.
            default:
                notifyError(bleDevice.getMac(), AiKeyError.UNKNOWN);
                return;
        }
        bleWrite(bleDevice, data);
    }

    /**
     * Checks after every fragment whether the bytes gathered so far form a full response, then
     * dispatches on the type that CheckRespLen returns.
     */
    private void checkNotifyData(String mac) {
        ByteBuffer bufferTmp = mByteBuffersMap.get(mac);
        if (bufferTmp == null) {
            return;
        }
        // Copies the bytes written so far, up to position, without flipping, so the buffer stays
        // ready to take the next fragment.
        byte[] datas = new byte[bufferTmp.position()];
        System.arraycopy(bufferTmp.array(), 0, datas, 0, datas.length);
        int code = QmrzLockSdk.getInstance().CheckRespLen(datas, datas.length);
        LogUtil.logd(TAG, "checkNotifyData code = " + code);
        LogUtil.logd(TAG, "checkNotifyData data = " + HexUtil.encodeHexStr(datas));
        // A positive code means a whole response was recognised, so the buffer is emptied for the
        // next one. Code 0 keeps the bytes and waits for more.
        if (code > 0) {
            bufferTmp.clear();
        }

        AiBleKey key = mKeyMap.get(mac);
        switch (code) {
            case 0:
                break;
            // 7 is a read-key-id response and 8 is a bind response. Other values, including
            // negative ones, end with OPEN_FAIL, and notifyError then clears the buffer as well.
            case 7:
                BleTTHelper.handleReadBleKeyIdReceivedBytes(mac, datas, this);
                break;
            case 8:
                BleTTHelper.handleBlekeyBindReceivedBytes(mac, key, datas, this);
                break;
            default:
                notifyError(mac, AiKeyError.OPEN_FAIL);
                break;
        }
    }

    /**
     * Takes a lock id, not a MAC, and sets the status to READY before disconnecting. A pending
     * onGetToken then returns without writing.
     */
    public void disConnect(String lockId) {
        String mac = BleUtil.macAddrFromLockId(lockId);
        mKeyStatusMap.put(mac, AiKeyStatus.READY);
        List<BleDevice> devices = BleManager.getInstance().getAllConnectedDevice();
        if (devices != null && devices.size() != 0) {
            for (BleDevice d : devices) {
                if (d.getMac().equals(mac)) {
                    BleManager.getInstance().disconnect(d);
                    break;
                }
            }
        }
    }

    public void readBleKeyId(AiBleKey key, AiLockCallback callback) {
        checkAndStart(key, callback, 1);
    }

    public void bindBleKey(AiBleKey key, AiLockCallback callback) {
        checkAndStart(key, callback, 2);
    }

    /**
     * onWriteSuccess fires once per sent packet, and only the last one (current == total) is
     * logged. The reply arrives through the notify callback, not here.
     */
    private void bleWrite(final BleDevice bleDevice, final byte[] data) {

        BleManager.getInstance().write(
                bleDevice,
                BuildConfig.SERVICE_UUID,
                BuildConfig.WRITE_CHARACTER_UUID,
                data,
                true,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int total, int current, byte[] justWrite) {
                        if (current == total) {
                            LogUtil.logd(TAG, "bleWrite onWriteSuccess => total = " + total);
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtil.logd(TAG, "bleWrite onWriteFailure  =" + exception.getDescription());
                        // A failed write ends the operation, with buffer, status and caller
                        // handled by notifyError.
                        notifyError(bleDevice.getMac(), AiKeyError.UNKNOWN);
                    }
                });
    }

    /**
     * Finds the callback stored for this MAC and reports progress without changing any state.
     */
    private void notifyProgress(String key, AiKeyProgress progress) {
        Iterator<Map.Entry<String, AiLockCallback>> iterator = mCallbackMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, AiLockCallback> entry = iterator.next();
            String keyTmp = entry.getKey();
            AiLockCallback callbackTmp = entry.getValue();
            if (key.equals(keyTmp)) {
                callbackTmp.OnProgress(key, progress);
                break;
            }
        }
    }

    /**
     * Clears the receive buffer and marks the MAC READY before calling the callback, so the
     * callback itself can start a new operation.
     */
    private void notifyError(String key, AiKeyError error) {
        if (mByteBuffersMap.containsKey(key) && mByteBuffersMap.get(key) != null) {
            mByteBuffersMap.get(key).clear();
        }
        mKeyStatusMap.put(key, AiKeyStatus.READY);
        Iterator<Map.Entry<String, AiLockCallback>> iterator = mCallbackMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, AiLockCallback> entry = iterator.next();
            String keyTmp = entry.getKey();
            AiLockCallback callbackTmp = entry.getValue();
            if (key.equals(keyTmp)) {
                callbackTmp.onError(key, error);
                break;
            }
        }
    }

    /**
     * Status is set to READY first, as in notifyError. The buffer was already cleared by
     * checkNotifyData when the response completed.
     */
    private void notifySuccess(String key, Object object) {
        mKeyStatusMap.put(key, AiKeyStatus.READY);
        Iterator<Map.Entry<String, AiLockCallback>> iterator = mCallbackMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, AiLockCallback> entry = iterator.next();
            String keyTmp = entry.getKey();
            AiLockCallback callbackTmp = entry.getValue();
            if (key.equals(keyTmp)) {
                callbackTmp.onSuccess(key, object);
                break;
            }
        }
    }

    /**
     * Called by BleTTHelper when a response reports a failure.
     */
    @Override
    public void onError(String key, AiKeyType type, int code, String err) {
        // code carries the error number that AiKeyError.getError maps.
        notifyError(key, AiKeyError.getError(code));
    }

    /**
     * Second step of a bind. The device's reply supplies a token, and the token frame is written
     * to the same device.
     */
    @Override
    public void onGetToken(String key, AiKeyType keyType, int token, String data) {
        // READY here means the operation already ended, for example through disConnect or an
        // error, so the follow-up frame is not sent.
        if (mKeyStatusMap.get(key) == AiKeyStatus.READY) {
            //取消操作
            return;
        }
        byte[] raw;
        switch (keyType) {
            case BINDLKEY:
                raw = BleTTHelper.getBlekeyBindWriteBytes(mKeyMap.get(key), token, data);
                break;
            // Only binding uses a token, so any other type ends with UNKNOWN.
            default:
                notifyError(key, AiKeyError.UNKNOWN);
                return;
        }
        bleWrite(mBleMap.get(key), raw);
    }

    @Override
    public void onSuccess(String key, AiKeyType keyType, Object data) {
        // A bind reports success with no payload, while a read passes the read data on to the
        // caller. Other types reach neither case.
        switch (keyType) {
            case BINDLKEY:
                notifySuccess(key, null);
                break;
            case READLKEY:
                notifySuccess(key, data);
                break;
        }
    }

    @Override
    public void onResponse(String key, AiKeyType keyType, Object data) {
        mKeyStatusMap.get(key);
    }
}
