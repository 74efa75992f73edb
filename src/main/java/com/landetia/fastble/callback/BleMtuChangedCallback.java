/*
 * Receives the outcome of an MTU request: a failure with its reason, or the MTU it changed to.
 */
package com.landetia.fastble.callback;

import com.landetia.fastble.exception.BleException;

/**
 * Result of an MTU request.
 */
public abstract class BleMtuChangedCallback {

    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
