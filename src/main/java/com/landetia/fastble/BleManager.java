/*
 * Drives Bluetooth LE as a central. Scanning is handed to BleScanner, while each device's GATT
 * link lives in a Connection stored by MAC in mConnections. A link goes from connect through open
 * (connectGatt with a timeout), STATE_CONNECTED and service discovery before it counts as
 * connected, and a failed attempt is retried mReConnectCount times. Framework callbacks are
 * reposted to a main-thread handler. Timers are posted with the Connection as token, so one
 * removeCallbacksAndMessages cancels all of a link's timers. Notify, MTU and write each keep one
 * pending operation per link, limited by mOperateTimeout. init supplies the context and adapter
 * that the other calls use.
 */
package com.landetia.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.landetia.fastble.callback.BleGattCallback;
import com.landetia.fastble.callback.BleMtuChangedCallback;
import com.landetia.fastble.callback.BleNotifyCallback;
import com.landetia.fastble.callback.BleScanCallback;
import com.landetia.fastble.callback.BleWriteCallback;
import com.landetia.fastble.data.BleDevice;
import com.landetia.fastble.data.BleScanState;
import com.landetia.fastble.exception.BleException;
import com.landetia.fastble.scan.BleScanRuleConfig;
import com.landetia.fastble.scan.BleScanner;
import com.landetia.fastble.utils.BleLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * BLE central over the plain android.bluetooth API: scan, one GATT connection per device, MTU,
 * notifications and (split) writes. Every callback is delivered on the main thread.
 */
public class BleManager {

    /**
     * Standard Client Characteristic Configuration descriptor; writing ENABLE_NOTIFICATION_VALUE
     * to it makes the peripheral send notifications.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Time from connectGatt until services are discovered; after that the attempt counts as
     * failed.
     */
    private static final long CONNECT_OVER_TIME = 10000;

    private static final BleManager INSTANCE = new BleManager();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Every callback and timer runs on this handler; link timers use their Connection as token.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Connections by MAC, from connect until the link is lost or the connect fails. */
    private final Map<String, Connection> mConnections = new HashMap<>();
    private Application mContext;
    private BluetoothAdapter mAdapter;
    private BleScanRuleConfig mScanRule = new BleScanRuleConfig.Builder().build();
    /**
     * 0 means a failed connect is reported at once, with no retry.
     */
    private int mReConnectCount = 0;
    private long mReConnectInterval = 5000;
    private int mOperateTimeout = 5000;

    private BleManager() {
    }

    /**
     * Takes the adapter from the application; a new init starts with no connections.
     */
    public void init(Application app) {
        mContext = app;
        BluetoothManager bm = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        mAdapter = bm == null ? null : bm.getAdapter();
        // Removes each old link's timers and closes its GATT. Framework events reposted later then
        // see mGatt as null and are ignored.
        for (Connection c : mConnections.values()) {
            mHandler.removeCallbacksAndMessages(c);
            c.closeGatt();
        }
        mConnections.clear();
    }

    public BleManager enableLog(boolean enable) {
        BleLog.isPrint = enable;
        return this;
    }

    /**
     * A failed connect is tried again count times, intervalMs apart.
     */
    public BleManager setReConnectCount(int count, long intervalMs) {
        mReConnectCount = count;
        mReConnectInterval = intervalMs;
        return this;
    }

    /**
     * Time limit (ms) of each notify, MTU and write operation.
     */
    public BleManager setOperateTimeout(int timeoutMs) {
        mOperateTimeout = timeoutMs;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        mScanRule = config;
    }

    /**
     * false before init.
     */
    public boolean isSupportBle() {
        return mContext != null
                && mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        // false before init, or when the device has no adapter.
        return mAdapter != null && mAdapter.isEnabled();
    }

    /**
     * Scans for the time of the scan rule.
     */
    public void scan(BleScanCallback callback) {
        scan(mScanRule.getScanTimeOut(), callback);
    }

    public void scan(long timeOutMs, BleScanCallback callback) {
        // A start failure is reported through the callback rather than thrown.
        if (!isBlueEnable()) {
            BleLog.e("Bluetooth not enable!");
            callback.onScanStarted(false);
            return;
        }
        BleScanner.getInstance().scan(mAdapter, timeOutMs, callback);
    }

    public void cancelScan() {
        BleScanner.getInstance().stopLeScan();
    }

    public BleScanState getScanSate() {
        return BleScanner.getInstance().getScanState();
    }

    /**
     * Devices found by the last scan (a live list).
     */
    public List<BleDevice> getBleDeviceList() {
        return BleScanner.getInstance().getBleDeviceList();
    }

    /**
     * Connects to the device with this MAC (upper-case, colons). A device already connected
     * reports success again with its present link.
     */
    public void connect(String mac, BleGattCallback callback) {
        // Runs before the enabled check, so init must have supplied an adapter; getRemoteDevice
        // rejects a malformed address with IllegalArgumentException.
        BleDevice device = new BleDevice(mAdapter.getRemoteDevice(mac), null, 0);
        if (!isBlueEnable()) {
            callback.onConnectFail(device, other("Bluetooth not enable!"));
            return;
        }
        // A connect while a link for this MAC is pending or up reuses its Connection, which then
        // reports to the new callback.
        Connection c = mConnections.get(device.getMac());
        if (c == null) {
            c = new Connection(device);
            mConnections.put(device.getMac(), c);
        }
        c.connect(callback);
    }

    public boolean isConnected(String mac) {
        Connection c = mConnections.get(mac);
        return c != null && c.mConnected;
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        for (Connection c : mConnections.values()) {
            if (c.mConnected) {
                list.add(c.mDevice);
            }
        }
        return list;
    }

    public void disconnect(BleDevice device) {
        // An unknown MAC is ignored.
        Connection c = mConnections.get(device.getMac());
        if (c != null) {
            c.disconnect();
        }
    }

    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        // Only fully connected links pass; a link that is still connecting is reported as not
        // connected.
        Connection c = connected(device);
        if (c == null) {
            callback.onSetMTUFailure(other("This device not connect!"));
            return;
        }
        c.setMtu(mtu, callback);
    }

    /**
     * Enables notifications of the characteristic (CCCD write); its values then go to callback.
     */
    public void notify(BleDevice device, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        Connection c = connected(device);
        if (c == null) {
            callback.onNotifyFailure(other("This device not connect!"));
            return;
        }
        c.notify(uuidService, uuidNotify, callback);
    }

    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, boolean split,
                      BleWriteCallback callback) {
        // Defaults: each packet waits for the previous ack, with no extra delay.
        write(device, uuidService, uuidWrite, data, split, true, 0, callback);
    }

    /**
     * Writes data; with split, in packets of 20 bytes (or MTU - 3 once an MTU is set), each next
     * one intervalBetweenTwoPackage ms after the previous ack (or after the previous send when
     * sendNextWhenLastSuccess is false).
     */
    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, boolean split,
                      boolean sendNextWhenLastSuccess, long intervalBetweenTwoPackage, BleWriteCallback callback) {
        if (data == null || data.length == 0) {
            callback.onWriteFailure(other("the data to be written is empty"));
            return;
        }
        Connection c = connected(device);
        if (c == null) {
            callback.onWriteFailure(other("This device not connect!"));
            return;
        }
        c.write(uuidService, uuidWrite, data, split, sendNextWhenLastSuccess, intervalBetweenTwoPackage, callback);
    }

    private Connection connected(BleDevice device) {
        // Returns null for a null device, an unknown MAC or a link that is not yet connected.
        Connection c = device == null ? null : mConnections.get(device.getMac());
        return c != null && c.mConnected ? c : null;
    }

    private static BleException other(String description) {
        return new BleException(BleException.ERROR_CODE_OTHER, description);
    }

    private static BleException gattError(String what, int status) {
        return new BleException(BleException.ERROR_CODE_GATT, what + " gatt status " + status);
    }

    private static BleException timeout() {
        return new BleException(BleException.ERROR_CODE_TIMER, "Timeout Exception Occurred!");
    }

    /**
     * One device's GATT link and its pending operations. The framework's callbacks are posted to
     * the main thread; those of a replaced BluetoothGatt are ignored.
     */
    private class Connection extends BluetoothGattCallback {

        final BleDevice mDevice;
        /**
         * Replaced by each connect call; success, failure and disconnect events go to the latest
         * one.
         */
        BleGattCallback mCallback;
        BluetoothGatt mGatt;
        /**
         * True from connect until services are found or the attempts run out; it stops a second
         * open from starting.
         */
        boolean mConnecting;
        boolean mConnected;
        /**
         * Passed to onDisConnected so a requested disconnect can be told apart from a lost link;
         * open resets it.
         */
        boolean mActiveDisconnect;
        int mRetry;
        /**
         * Bytes per packet for split writes: 20 is the default ATT MTU of 23 minus the 3-byte
         * header. onMtuChanged raises it.
         */
        int mPacketSize = 20;
        /**
         * Stored by characteristic UUID before the CCCD write and looked up for every incoming
         * value.
         */
        final Map<UUID, BleNotifyCallback> mNotifyCallbacks = new HashMap<>();
        /**
         * The callback of the single CCCD write that may be outstanding.
         */
        BleNotifyCallback mPendingNotify;
        BleMtuChangedCallback mMtuCallback;
        Writer mWriter;

        /**
         * A timed-out attempt goes through connectFailed, so it counts toward the retries like any
         * other failure.
         */
        final Runnable mConnectTimeout = () -> connectFailed(timeout());
        /**
         * Each timeout clears its pending slot before calling back, so a late framework reply
         * finds nothing to report.
         */
        final Runnable mNotifyTimeout = () -> {
            BleNotifyCallback cb = mPendingNotify;
            mPendingNotify = null;
            if (cb != null) {
                cb.onNotifyFailure(timeout());
            }
        };
        final Runnable mMtuTimeout = () -> {
            BleMtuChangedCallback cb = mMtuCallback;
            mMtuCallback = null;
            if (cb != null) {
                cb.onSetMTUFailure(timeout());
            }
        };
        final Runnable mWriteTimeout = () -> {
            if (mWriter != null) {
                mWriter.fail(timeout());
            }
        };

        Connection(BleDevice device) {
            mDevice = device;
        }

        /** Runs r after ms, cancelled with the other pending work of this link. */
        void later(Runnable r, long ms) {
            // The token is this link, so removeCallbacksAndMessages(this) cancels every timer and
            // scheduled retry of the link together.
            mHandler.postAtTime(r, this, SystemClock.uptimeMillis() + ms);
        }

        /**
         * onStartConnect fires on every call. An existing link reports success again
         * asynchronously, but only if it is still connected and cb has not been replaced in the
         * meantime. A call while connecting only swaps the callback.
         */
        void connect(BleGattCallback cb) {
            mCallback = cb;
            cb.onStartConnect();
            if (mConnected) {
                mHandler.post(() -> {
                    if (mConnected && mCallback == cb) {
                        cb.onConnectSuccess(mDevice, mGatt, BluetoothGatt.GATT_SUCCESS);
                    }
                });
            } else if (!mConnecting) {
                mConnecting = true;
                mRetry = 0;
                open();
            }
        }

        void open() {
            mActiveDisconnect = false;
            BluetoothDevice device = mDevice.getDevice();
            boolean auto = mScanRule.isAutoConnect();
            // On API 23 and later, TRANSPORT_LE forces an LE link to dual-mode devices.
            mGatt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? device.connectGatt(mContext, auto, this, BluetoothDevice.TRANSPORT_LE)
                    : device.connectGatt(mContext, auto, this);
            // A null GATT counts as a failed attempt and may be retried.
            if (mGatt == null) {
                connectFailed(other("connectGatt fail"));
            } else {
                later(mConnectTimeout, CONNECT_OVER_TIME);
            }
        }

        /**
         * Cancels every timer of this link, closes the GATT, and schedules open again while
         * retries remain. For example, with count 2 there are three attempts, each retry starting
         * mReConnectInterval after the previous failure, and the third failure reaches
         * onConnectFail.
         */
        void connectFailed(BleException e) {
            mHandler.removeCallbacksAndMessages(this);
            closeGatt();
            if (mRetry < mReConnectCount) {
                mRetry++;
                BleLog.i("reconnect " + mDevice.getMac() + " (" + mRetry + ")");
                later(this::open, mReConnectInterval);
            } else {
                mConnecting = false;
                // The link leaves the map before the user hears, so a connect made inside
                // onConnectFail builds a fresh Connection.
                drop();
                mCallback.onConnectFail(mDevice, e);
            }
        }

        void closeGatt() {
            if (mGatt != null) {
                BluetoothGatt g = mGatt;
                // Cleared before closing so events of this GATT fail the g != mGatt check.
                mGatt = null;
                g.disconnect();
                g.close();
            }
        }

        void drop() {
            // Removes the entry only while the map still points to this link, for example after
            // init has cleared it.
            if (mConnections.get(mDevice.getMac()) == this) {
                mConnections.remove(mDevice.getMac());
            }
        }

        void disconnect() {
            mActiveDisconnect = true;
            // An established link is only asked to disconnect; cleanup and onDisConnected follow
            // in onConnectionStateChange with mActiveDisconnect set.
            if (mConnected) {
                mGatt.disconnect();
            } else if (mConnecting) {
                // A pending attempt, including one waiting for a retry, is abandoned at once
                // without a user callback.
                mHandler.removeCallbacksAndMessages(this);
                closeGatt();
                mConnecting = false;
                drop();
            }
        }

        BluetoothGattCharacteristic find(String service, String characteristic) {
            // Null when the service or characteristic is not among the discovered ones;
            // UUID.fromString throws on malformed strings.
            BluetoothGattService s = mGatt.getService(UUID.fromString(service));
            return s == null ? null : s.getCharacteristic(UUID.fromString(characteristic));
        }

        @SuppressWarnings("deprecation")
        void notify(String service, String characteristic, BleNotifyCallback cb) {
            if (mPendingNotify != null) {
                cb.onNotifyFailure(other("another notify is in progress"));
                return;
            }
            BluetoothGattCharacteristic ch = find(service, characteristic);
            if (ch == null || (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
                cb.onNotifyFailure(other("this characteristic not support notify!"));
                return;
            }
            BluetoothGattDescriptor d = ch.getDescriptor(CCCD);
            // setCharacteristicNotification only enables local delivery; the CCCD write below is
            // what tells the peripheral.
            if (d == null || !mGatt.setCharacteristicNotification(ch, true)) {
                cb.onNotifyFailure(other("gatt setCharacteristicNotification fail"));
                return;
            }
            // Registered before the write so values that arrive right after the ack are already
            // delivered.
            mNotifyCallbacks.put(ch.getUuid(), cb);
            mPendingNotify = cb;
            d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            mHandler.removeCallbacks(mNotifyTimeout);
            later(mNotifyTimeout, mOperateTimeout);
            // If the stack refuses the write, the timer and pending slot are undone and the
            // failure is reported at once.
            if (!mGatt.writeDescriptor(d)) {
                mHandler.removeCallbacks(mNotifyTimeout);
                mPendingNotify = null;
                cb.onNotifyFailure(other("gatt writeDescriptor fail"));
            }
        }

        void setMtu(int mtu, BleMtuChangedCallback cb) {
            mMtuCallback = cb;
            mHandler.removeCallbacks(mMtuTimeout);
            later(mMtuTimeout, mOperateTimeout);
            // The timer is armed first and withdrawn again if the stack refuses the request.
            if (!mGatt.requestMtu(mtu)) {
                mHandler.removeCallbacks(mMtuTimeout);
                mMtuCallback = null;
                cb.onSetMTUFailure(other("gatt requestMtu fail"));
            }
        }

        void write(String service, String characteristic, byte[] data, boolean split, boolean waitAck,
                   long interval, BleWriteCallback cb) {
            BluetoothGattCharacteristic ch = find(service, characteristic);
            int writable = BluetoothGattCharacteristic.PROPERTY_WRITE
                    | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
            if (ch == null || (ch.getProperties() & writable) == 0) {
                cb.onWriteFailure(other("this characteristic not support write!"));
                return;
            }
            // For example, 45 bytes with a size of 20 give packets of 20, 20 and 5 bytes; without
            // split the whole array is one packet.
            int size = split ? mPacketSize : data.length;
            List<byte[]> packets = new ArrayList<>();
            for (int i = 0; i < data.length; i += size) {
                packets.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + size)));
            }
            if (mWriter != null) {
                // The pending write is failed first, so every write callback receives a final
                // result.
                mWriter.fail(other("the write was replaced by a new write"));
            }
            mWriter = new Writer(ch, packets, waitAck, interval, cb);
            // Sends the first packet immediately; later packets are scheduled by run or onAck.
            mWriter.run();
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            mHandler.post(() -> {
                // Drops events from a closed or replaced GATT.
                if (g != mGatt) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // STATE_CONNECTED only starts service discovery; success is reported from
                    // onServicesDiscovered. It is skipped on a link that is already up.
                    if (!mConnected && !g.discoverServices()) {
                        connectFailed(other("discoverServices fail"));
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // Losing an established link clears the pending notify, MTU and write slots
                    // without calling their callbacks, closes the GATT and removes the link from
                    // the map.
                    if (mConnected) {
                        mConnected = false;
                        mHandler.removeCallbacksAndMessages(this);
                        mGatt = null;
                        mWriter = null;
                        mPendingNotify = null;
                        mMtuCallback = null;
                        g.close();
                        drop();
                        mCallback.onDisConnected(mActiveDisconnect, mDevice, g, status);
                    } else if (mConnecting) {
                        // A drop during an attempt counts as a failed attempt, with the GATT
                        // status in the message.
                        connectFailed(gattError("connect", status));
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            mHandler.post(() -> {
                // Ignored once connected, so a repeated discovery does not report success twice.
                if (g != mGatt || mConnected) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // Only the connect timeout is cancelled here; other timers of the link remain
                    // in place.
                    mHandler.removeCallbacks(mConnectTimeout);
                    mConnecting = false;
                    mConnected = true;
                    mCallback.onConnectSuccess(mDevice, g, status);
                } else {
                    connectFailed(gattError("discoverServices", status));
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            mHandler.post(() -> {
                // Only CCCD writes complete a notify request.
                if (g != mGatt || !CCCD.equals(d.getUuid())) {
                    return;
                }
                mHandler.removeCallbacks(mNotifyTimeout);
                BleNotifyCallback cb = mPendingNotify;
                mPendingNotify = null;
                if (cb == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    cb.onNotifySuccess();
                } else {
                    cb.onNotifyFailure(gattError("writeDescriptor", status));
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            mHandler.post(() -> {
                if (g != mGatt) {
                    return;
                }
                mHandler.removeCallbacks(mMtuTimeout);
                BleMtuChangedCallback cb = mMtuCallback;
                mMtuCallback = null;
                if (cb == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // For example, MTU 247 gives 244-byte packets, while a reply below 23 still
                    // keeps 20.
                    mPacketSize = Math.max(20, mtu - 3);
                    cb.onMtuChanged(mtu);
                } else {
                    cb.onSetMTUFailure(gattError("requestMtu", status));
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            mHandler.post(() -> {
                if (g == mGatt && mWriter != null) {
                    mWriter.onAck(status);
                }
            });
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            // Older API form; the value is copied because the characteristic object is shared and
            // may be overwritten before the posted task runs.
            byte[] value = ch.getValue();
            changed(g, ch.getUuid(), value == null ? new byte[0] : value.clone());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            changed(g, ch.getUuid(), value.clone());
        }

        void changed(BluetoothGatt g, UUID uuid, byte[] value) {
            mHandler.post(() -> {
                // The lookup happens on the main thread, where notify fills the map.
                BleNotifyCallback cb = mNotifyCallbacks.get(uuid);
                if (g == mGatt && cb != null) {
                    cb.onCharacteristicChanged(value);
                }
            });
        }

        /** Sends the packets of one write in order; run() sends the next one. */
        private class Writer implements Runnable {

            final BluetoothGattCharacteristic mCh;
            final List<byte[]> mPackets;
            final boolean mWaitAck;
            final long mInterval;
            final BleWriteCallback mCb;
            /**
             * Counts packets handed to the stack; mAcked counts the acks received for them.
             */
            int mSent;
            int mAcked;

            Writer(BluetoothGattCharacteristic ch, List<byte[]> packets, boolean waitAck, long interval,
                   BleWriteCallback cb) {
                mCh = ch;
                mPackets = packets;
                mWaitAck = waitAck;
                mInterval = interval;
                mCb = cb;
            }

            @SuppressWarnings("deprecation")
            @Override
            public void run() {
                // A writer that has been replaced or failed stops here, even if a run was already
                // posted.
                if (mWriter != this) {
                    return;
                }
                mCh.setValue(mPackets.get(mSent++));
                mHandler.removeCallbacks(mWriteTimeout);
                // The timer covers the ack of this packet.
                later(mWriteTimeout, mOperateTimeout);
                if (!mGatt.writeCharacteristic(mCh)) {
                    fail(other("gatt writeCharacteristic fail"));
                } else if (!mWaitAck && mSent < mPackets.size()) {
                    later(this, mInterval);
                }
            }

            void onAck(int status) {
                mHandler.removeCallbacks(mWriteTimeout);
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    fail(gattError("writeCharacteristic", status));
                    return;
                }
                mAcked++;
                if (mAcked == mPackets.size()) {
                    mWriter = null;
                } else if (mAcked < mSent) {
                    // Without waiting for acks, more packets may still be outstanding, so the
                    // timer is armed again.
                    later(mWriteTimeout, mOperateTimeout);
                }
                // For example, with 3 packets the callback sees (1,3,p1), (2,3,p2) and (3,3,p3),
                // and the writer is cleared before the last one.
                mCb.onWriteSuccess(mAcked, mPackets.size(), mPackets.get(mAcked - 1));
                // mWriter == this is checked again because the callback may have started a new
                // write.
                if (mWaitAck && mWriter == this && mSent < mPackets.size()) {
                    later(this, mInterval);
                }
            }

            /**
             * Removes only this writer's posted runs and the write timer; other timers of the link
             * stay armed.
             */
            void fail(BleException e) {
                mHandler.removeCallbacks(mWriteTimeout);
                mHandler.removeCallbacks(this);
                mWriter = null;
                mCb.onWriteFailure(e);
            }
        }
    }
}
