package com.landetia.home.utils.logger;

import com.orhanobut.logger.Logger;

/**
 * App log calls, written through Logger's adapters (the disk log).
 */
public class LogHelper {

    public static void d(String msg) {
        Logger.log(Logger.DEBUG, null, msg, null);
    }

    public static void e(String msg) {
        Logger.log(Logger.ERROR, null, msg, null);
    }
}
