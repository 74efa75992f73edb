/*
 * A vertical, centred box on a rounded, translucent black background that shows either a spinner
 * or a drawn icon above a white tip text. The constructor builds the three children and starts in
 * the loading state. setStatus swaps the spinner and the icon and tells the icon which mark to
 * draw; setTips only changes the text.
 */
package com.landetia.home.view.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Status box: a spinner while loading, a tick on success or a cross on error, with a tip below.
 */
public class TipsView extends LinearLayout {
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_ERROR = 2;

    private final ProgressBar progressBar;
    private final IconView iconView;
    private final TextView tvTips;

    public TipsView(Context context) {
        this(context, null);
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Density is truncated to an integer, and every size below is a multiple of it.
        int dp = (int) getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        // An alpha of 0xCC gives black at about 80% opacity.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * dp);
        setBackground(bg);
        setPadding(12 * dp, 12 * dp, 12 * dp, 12 * dp);

        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(48 * dp, 48 * dp));
        iconView = new IconView(context);
        addView(iconView, new LayoutParams(48 * dp, 48 * dp));
        tvTips = new TextView(context);
        tvTips.setTextColor(Color.WHITE);
        tvTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTips.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = 12 * dp;
        addView(tvTips, lp);
        setStatus(STATUS_LOADING);
    }

    public void setStatus(int status) {
        progressBar.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
        // Any value other than STATUS_LOADING shows the icon, and only STATUS_SUCCESS gives a
        // tick, so an unknown value shows the cross.
        iconView.setVisibility(status == STATUS_LOADING ? GONE : VISIBLE);
        iconView.success = status == STATUS_SUCCESS;
        // The icon reads success only in onDraw, so it must be redrawn after the field changes.
        iconView.invalidate();
    }

    public void setTips(String tips) {
        tvTips.setText(tips);
    }

    /**
     * A white ring holding a tick (success) or a cross.
     */
    private static class IconView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boolean success;

        IconView(Context context) {
            super(context);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Drawing works in a centred square whose side s is the smaller dimension, with a
            // stroke of s/16.
            float s = Math.min(getWidth(), getHeight());
            paint.setStrokeWidth(s / 16);
            // A radius of s/2 - s/16 keeps the ring inside the square, since the stroke reaches
            // only s/32 beyond it; for s = 96 the stroke is 6 and the radius is 42.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, s / 2 - s / 16, paint);
            float l = (getWidth() - s) / 2, t = (getHeight() - s) / 2;
            if (success) {
                // Points are fractions of s from the square's top-left corner (l, t); the tick
                // runs down to (0.44, 0.68) and then up to (0.74, 0.36).
                canvas.drawLine(l + s * 0.28f, t + s * 0.52f, l + s * 0.44f, t + s * 0.68f, paint);
                canvas.drawLine(l + s * 0.44f, t + s * 0.68f, l + s * 0.74f, t + s * 0.36f, paint);
            } else {
                // The cross joins opposite corners of the inner square spanning 0.34 to 0.66.
                canvas.drawLine(l + s * 0.34f, t + s * 0.34f, l + s * 0.66f, t + s * 0.66f, paint);
                canvas.drawLine(l + s * 0.66f, t + s * 0.34f, l + s * 0.34f, t + s * 0.66f, paint);
            }
        }
    }
}
