package com.landetia.fastble.callback;

import com.landetia.fastble.data.BleDevice;

import java.util.List;

/**
 * Scan events, on the main thread. onScanning comes once per device found.
 */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
