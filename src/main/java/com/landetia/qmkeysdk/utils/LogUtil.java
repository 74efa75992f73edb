/*
 * Static shortcuts that forward to the shared YLog instance, so a custom log output or the enable
 * flag set there also applies to them.
 */
package com.landetia.qmkeysdk.utils;

import android.util.Log;

import com.landetia.qmkeysdk.log.YLog;

public class LogUtil {

    public final static boolean LOG_ENABLE = true;

    public static void logd(String tag, String msg) {
        YLog.getInstance().d(tag, msg);
    }

    public static void loge(String tag, String msg) {
        YLog.getInstance().e(tag, msg);
    }

    /**
     * The exception message is appended directly, with no separator, and a null message appends
     * the text "null".
     */
    public static void loge(String tag, String msg, Throwable ex) {
        YLog.getInstance().e(tag, msg + ex.getMessage());
    }

    public static void logi(String tag, String msg) {
        YLog.getInstance().i(tag, msg);
    }

    /**
     * Unlike the other methods, this one goes straight to Android's Log, so it skips YLog's custom
     * output and its enable flag.
     */
    public static void logv(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void logdw(String tag, String msg) {
        YLog.getInstance().w(tag, msg);
    }

    public static void logdw(String tag, Throwable ex) {
        YLog.getInstance().w(tag, ex.getMessage());
    }

    public static void logdw(String tag, String msg, Throwable ex) {
        YLog.getInstance().w(tag, msg + ex.getMessage());
    }
}
