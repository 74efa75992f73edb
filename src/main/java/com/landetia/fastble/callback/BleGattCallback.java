package com.landetia.fastble.callback;

import android.bluetooth.BluetoothGatt;

import com.landetia.fastble.data.BleDevice;
import com.landetia.fastble.exception.BleException;

/**
 * Connection events, on the main thread. Success comes after the services are discovered.
 */
public abstract class BleGattCallback {

    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    /**
     * @param isActiveDisConnected true when the app itself called disconnect
     */
    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
