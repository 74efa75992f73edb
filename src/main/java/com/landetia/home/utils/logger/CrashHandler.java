/*
 * Uncaught-exception handler that logs a crash and then passes it on to the handler that was the
 * default when it was created.
 */
package com.landetia.home.utils.logger;

import android.content.Context;

import com.landetia.home.utils.CommonUtils;
import com.orhanobut.logger.Logger;

/**
 * Writes an uncaught exception to the app log, then hands it to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler defaultHandler;
    private final String versionName;

    public CrashHandler(Context context) {
        // The current default is captured here, so create this handler before installing it as the
        // new default.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.versionName = CommonUtils.getAppVersionName(context);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Logged at ASSERT with the app version and thread name, so crash lines stand out in the
        // log file.
        Logger.log(Logger.ASSERT, "crash", "v" + versionName + " thread " + thread.getName(), throwable);
        // With no earlier handler, the exception is only logged.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
