/*
 * Logs that a time-change broadcast arrived and raises the static TIME_SET flag; nothing in this
 * receiver ever sets the flag back to false.
 */
package com.landetia.home.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.landetia.home.utils.logger.LogHelper;

public class TimeChangeReceiver extends BroadcastReceiver {
    public static boolean TIME_SET=false;
    @Override
    public void onReceive(Context context, Intent intent) {
        LogHelper.e("time set");
        TIME_SET=true;
    }
}
