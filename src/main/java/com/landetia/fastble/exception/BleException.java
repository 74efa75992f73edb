package com.landetia.fastble.exception;

/**
 * Why a BLE operation failed: a code (timeout, GATT status, other) and a description.
 */
public class BleException {

    public static final int ERROR_CODE_TIMER = 100;
    public static final int ERROR_CODE_GATT = 101;
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
