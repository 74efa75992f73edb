/*
 * Runs at most one BLE scan at a time through one shared instance. scan stores the scanner and
 * callback, starts a new device list, marks the state scanning and reports onScanStarted. For a
 * positive limit it also posts a timeout on the main-thread handler, then starts an unfiltered
 * low-latency scan. Each result with a MAC not yet seen becomes a BleDevice, is added to the list
 * and goes to onScanning. stopLeScan is reached by the timeout, by a scan failure or by a caller;
 * it cancels the timeout, returns to idle, stops the scanner and hands the list to onScanFinished.
 */
package com.landetia.fastble.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import com.landetia.fastble.callback.BleScanCallback;
import com.landetia.fastble.data.BleDevice;
import com.landetia.fastble.data.BleScanState;
import com.landetia.fastble.utils.BleLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The single LE scan: BluetoothLeScanner without filters, results collected once per MAC,
 * stopped by its time limit or by stopLeScan.
 */
public class BleScanner {

    private static final BleScanner INSTANCE = new BleScanner();

    public static BleScanner getInstance() {
        return INSTANCE;
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one field so that removeCallbacks in stopLeScan cancels exactly the runnable that
     * scan posted.
     */
    private final Runnable mTimeout = this::stopLeScan;
    private BleScanState mBleScanState = BleScanState.STATE_IDLE;
    private List<BleDevice> mDevices = new ArrayList<>();
    private BluetoothLeScanner mScanner;
    private BleScanCallback mCallback;

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Results that arrive after stopLeScan has set the state to idle are dropped.
            if (mBleScanState != BleScanState.STATE_SCANNING) {
                return;
            }
            String mac = result.getDevice().getAddress();
            // The first result for a MAC wins; later advertisements from the same device change
            // neither its name nor its timestamp.
            for (BleDevice d : mDevices) {
                if (d.getMac().equals(mac)) {
                    return;
                }
            }
            // With no scan record the name stays null, so BleDevice falls back to the device's own
            // name.
            String name = result.getScanRecord() == null ? null : result.getScanRecord().getDeviceName();
            BleDevice device = new BleDevice(result.getDevice(), name, result.getTimestampNanos());
            mDevices.add(device);
            mCallback.onScanning(device);
        }

        @Override
        public void onScanFailed(int errorCode) {
            BleLog.e("scan failed: " + errorCode);
            stopLeScan();
        }
    };

    private BleScanner() {
    }

    /**
     * Starts a scan of timeOut ms (0 or less: until stopped); refused while one is running.
     */
    public void scan(BluetoothAdapter adapter, long timeOut, BleScanCallback callback) {
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        // A null adapter, an adapter without an LE scanner, or a scan already running gives
        // onScanStarted(false) and leaves the current scan untouched.
        if (mBleScanState != BleScanState.STATE_IDLE || scanner == null) {
            callback.onScanStarted(false);
            return;
        }
        mScanner = scanner;
        mCallback = callback;
        // A new list rather than a cleared one, so a list handed out by an earlier scan keeps its
        // contents.
        mDevices = new ArrayList<>();
        mBleScanState = BleScanState.STATE_SCANNING;
        callback.onScanStarted(true);
        if (timeOut > 0) {
            mHandler.postDelayed(mTimeout, timeOut);
        }
        mScanner.startScan(null,
                new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
                mScanCallback);
    }

    /**
     * Stops a running scan and hands the devices found to onScanFinished.
     */
    public void stopLeScan() {
        // Makes a second call harmless, such as the timeout firing after a manual stop.
        if (mBleScanState != BleScanState.STATE_SCANNING) {
            return;
        }
        mHandler.removeCallbacks(mTimeout);
        mBleScanState = BleScanState.STATE_IDLE;
        try {
            mScanner.stopScan(mScanCallback);
        } catch (IllegalStateException e) {
            BleLog.w("stopScan: " + e.getMessage());
        }
        // The field is cleared before the callback runs, so a new scan started from inside
        // onScanFinished keeps the callback it stores.
        BleScanCallback callback = mCallback;
        mCallback = null;
        callback.onScanFinished(mDevices);
    }

    public BleScanState getScanState() {
        return mBleScanState;
    }

    /**
     * Devices found by the last scan.
     */
    public List<BleDevice> getBleDeviceList() {
        // The live list: during a scan it grows as devices are found.
        return mDevices;
    }
}
