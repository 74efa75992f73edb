package com.landetia.fastble.data;

/**
 * Whether a BLE scan is running.
 */
public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
