/*
 * Lets callers plug in their own output for the five log levels that YLog forwards.
 */
package com.landetia.qmkeysdk.log;

/**
 * 日志输出接口
 */

public interface LogInterface {

    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);

}
