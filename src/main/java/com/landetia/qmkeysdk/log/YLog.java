/*
 * Sends each log call either to a custom LogInterface, when one is set, or to Android's Log, and
 * in that second case only while printing is enabled. A single shared instance is created through
 * the nested holder, and both settings live on it, so changing them affects every caller of
 * getInstance.
 */
package com.landetia.qmkeysdk.log;

import android.util.Log;

/**
 * 日志工具，可自定义日志函数
 */

public class YLog {

    public LogInterface logInterface;
    /**
     * This flag gates only the Android Log path; once a logInterface is set, it receives every
     * message whatever this flag says.
     */
    public boolean LOG_ENABLE = true;

    public static YLog getInstance() {
        return YLogHolder.yLog;
    }

    /**
     * The holder class is initialized only on the first getInstance call, so the shared YLog is
     * built then and reused after that.
     */
    public static class YLogHolder {
        public static final YLog yLog = new YLog();
    }

    public void d(String tag, String msg) {
        if (logInterface == null) {
            if (LOG_ENABLE)
                Log.d(tag, msg);
        } else {
            logInterface.d(tag, msg);
        }
    }

    public void e(String tag, String msg) {
        if (logInterface == null) {
            if (LOG_ENABLE)
                Log.e(tag, msg);
        } else {
            logInterface.e(tag, msg);
        }

    }

    public void i(String tag, String msg) {
        if (logInterface == null) {
            if (LOG_ENABLE)
                Log.i(tag, msg);
        } else {
            logInterface.i(tag, msg);
        }

    }

    public void setEnablePrint(boolean enablePrint) {
        this.LOG_ENABLE = enablePrint;
    }

    public void setLogInterface(LogInterface logInterface) {
        this.logInterface = logInterface;
    }

    public void v(String tag, String msg) {
        if (logInterface == null) {
            if (LOG_ENABLE)
                Log.v(tag, msg);
        } else {
            logInterface.v(tag, msg);
        }

    }

    public void w(String tag, String msg) {
        if (logInterface == null) {
            if (LOG_ENABLE)
                Log.w(tag, msg);
        } else {
            logInterface.w(tag, msg);
        }
    }
}
