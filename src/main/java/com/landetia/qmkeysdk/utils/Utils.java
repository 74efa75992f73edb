package com.landetia.qmkeysdk.utils;

import java.util.Calendar;

/**
 * Time and byte helpers.
 */
public class Utils {

    /**
     * Now, in seconds since 1970.
     */
    public static long getUnixTimeByCalendar() {
        return Calendar.getInstance().getTimeInMillis() / 1000;
    }

    /**
     * The 4 bytes of value, most significant first.
     */
    public static byte[] intToByte(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
