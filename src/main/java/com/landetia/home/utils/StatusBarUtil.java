/*
 * Sets the status bar colour from a colour resource, and on Android 6.0 and up switches the status
 * bar icons to dark.
 */
package com.landetia.home.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, @ColorRes int colorId) {
        Window window = activity.getWindow();
        // The translucent-status flag must be cleared and system bar backgrounds enabled, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }

    /**
     * Dark status bar icons, for light backgrounds (Android 6.0 and up).
     */
    public static void setStatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The flag is ORed into the current flags, so existing system UI flags are kept.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
