/*
 * Builds a short toast, centred on screen, whose view is a TextView with white text on a rounded
 * background of the given colour; normal and error differ only in that colour, and both use 0xCC
 * alpha.
 */
package com.landetia.home.view.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short centred toasts: grey for notices, red for errors. Call show() on the result.
 */
public class YToast {

    public static Toast normal(Context context, String text) {
        return make(context, text, 0xCC333333);
    }

    public static Toast error(Context context, String text) {
        return make(context, text, 0xCCEF5362);
    }

    /**
     * setView is deprecated, so the warning is suppressed here.
     */
    @SuppressWarnings("deprecation")
    private static Toast make(Context context, String text, int color) {
        // makeText supplies the toast and its short duration; its default view is then replaced by
        // the custom TextView.
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        int dp = (int) context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(16 * dp, 10 * dp, 16 * dp, 10 * dp);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(6 * dp);
        view.setBackground(bg);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
