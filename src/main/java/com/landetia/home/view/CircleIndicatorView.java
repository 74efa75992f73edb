/*
 * Draws count dots, each as tall as the view, in one centred row; the dot at selectPosition gets
 * the highlight colour and the rest are grey, and each setter triggers a redraw.
 */
package com.landetia.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.landetia.home.R;

/**
 * Page indicator of dots, the selected one highlighted.
 */
public class CircleIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selectPosition;

    public CircleIndicatorView(Context context, AttributeSet attrs) {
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
        float r = getHeight() / 2f;
        // Centres sit four radii apart, so dots of diameter 2r leave a 2r gap; with height 10,
        // width 100 and count 3, r is 5, step is 20 and the centres fall at 30, 50 and 70.
        float step = r * 4;
        float cx = (getWidth() - step * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == selectPosition ? R.color.color_FF1677FF : R.color.color_FFCCCCCC));
            canvas.drawCircle(cx, r, r, paint);
            cx += step;
        }
    }
}
