/*
 * Draws count pill-shaped bars in one centred row, each half the view's height tall and separated
 * by that height; the bar at selectPosition is highlighted, and each setter redraws.
 */
package com.landetia.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.landetia.home.R;

/**
 * Page indicator of short rounded bars, the selected one highlighted.
 */
public class LineIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int count;
    private int selectPosition;

    public LineIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) return;
        float h = getHeight() / 2f;
        float gap = h;
        // Bar width is an equal share of the row but at most six heights; with height 8, width 100
        // and count 3, h is 4, the share is 30.7 and the cap is 24, so w is 24 and the row starts
        // at left 10.
        float w = Math.min((getWidth() - gap * (count - 1)) / count, h * 6);
        float left = (getWidth() - w * count - gap * (count - 1)) / 2;
        float top = (getHeight() - h) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == selectPosition ? R.color.color_FF1677FF : R.color.color_FFCCCCCC));
            rect.set(left, top, left + w, top + h);
            // A corner radius of half the bar height rounds both ends fully.
            canvas.drawRoundRect(rect, h / 2, h / 2, paint);
            left += w + gap;
        }
    }
}
