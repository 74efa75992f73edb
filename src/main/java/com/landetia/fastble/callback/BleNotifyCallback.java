package com.landetia.fastble.callback;

import com.landetia.fastble.exception.BleException;

/**
 * Result of enabling notifications, then every value the device sends.
 */
public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
