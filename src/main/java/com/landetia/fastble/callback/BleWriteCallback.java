package com.landetia.fastble.callback;

import com.landetia.fastble.exception.BleException;

/**
 * Write progress: one success per acknowledged packet, current counting from 1 to total.
 */
public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
