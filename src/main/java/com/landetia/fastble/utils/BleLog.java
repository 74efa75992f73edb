/*
 * Static wrappers over android.util.Log that write under one shared tag, drop null messages and
 * write nothing while the global print switch is off.
 */
package com.landetia.fastble.utils;

import android.util.Log;

/**
 * <p>
 * 日志输出
 */
public final class BleLog {

    public static String defaultTag = "FastBle";
    /**
     * Each method reads this flag on every call, so clearing it at runtime silences all four
     * levels at once.
     */
    public static boolean isPrint = true;

    public static void i(String msg) {
        if (isPrint && msg != null) {
            Log.i(defaultTag, msg);
        }
    }

    public static void w(String msg) {
        if (isPrint && msg != null) {
            Log.w(defaultTag, msg);
        }
    }

    public static void e(String msg) {
        if (isPrint && msg != null) {
            Log.e(defaultTag, msg);
        }
    }

    public static void d(String msg) {
        if (isPrint && msg != null) {
            Log.d(defaultTag, msg);
        }
    }
}
