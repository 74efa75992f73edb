package com.landetia.fastble.data;

import android.bluetooth.BluetoothDevice;

/**
 * A remote BLE device as found by a scan or named by its MAC address.
 */
public class BleDevice {

    private final BluetoothDevice mDevice;
    private final String mName;
    private final long mTimestampNanos;

    /**
     * @param name advertised name, or null to use the device's own name
     */
    public BleDevice(BluetoothDevice device, String name, long timestampNanos) {
        mDevice = device;
        mName = name;
        mTimestampNanos = timestampNanos;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public String getName() {
        return mName != null ? mName : mDevice.getName();
    }

    /**
     * Upper-case address with colons, e.g. "66:55:44:33:22:11".
     */
    public String getMac() {
        return mDevice.getAddress();
    }

    public long getTimestampNanos() {
        return mTimestampNanos;
    }
}
