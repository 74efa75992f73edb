package com.landetia.home.utils;

import android.os.Build;

import java.util.UUID;

public class DeviceUtils {

    /**
     * Phone brand, model and Android version, e.g. "Xiaomi MI 8 Android 10" (sent as a header, so
     * kept to printable ASCII).
     */
    public static String getAppInfo() {
        String info = Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
        return info.replaceAll("[^\\x20-\\x7E]", "");
    }

    /**
     * A new random id; the caller stores it as the device id.
     */
    public static String getUniqueID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
