/*
 * Adapter for the key SDK's LogInterface. Each of its five levels goes to the Logger priority of
 * the same name, and the tag is kept.
 */
package com.landetia.home.utils.logger;

import com.landetia.qmkeysdk.log.LogInterface;
import com.orhanobut.logger.Logger;

/**
 * Sends the key SDK's log lines into the app log, keeping their tags.
 */
public class LogImpl implements LogInterface {

    @Override
    public void d(String tag, String msg) {
        // The SDK passes text only, so no throwable is given.
        Logger.log(Logger.DEBUG, tag, msg, null);
    }

    @Override
    public void e(String tag, String msg) {
        Logger.log(Logger.ERROR, tag, msg, null);
    }

    @Override
    public void i(String tag, String msg) {
        Logger.log(Logger.INFO, tag, msg, null);
    }

    @Override
    public void v(String tag, String msg) {
        Logger.log(Logger.VERBOSE, tag, msg, null);
    }

    @Override
    public void w(String tag, String msg) {
        Logger.log(Logger.WARN, tag, msg, null);
    }
}
