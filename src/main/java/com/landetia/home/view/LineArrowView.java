/*
 * Strokes a rounded grey V from the top-left corner down to the bottom centre and back up to the
 * top-right corner, three dp wide.
 */
package com.landetia.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.landetia.home.R;

/**
 * A downward chevron line across the view, the hint that the page can be pulled down.
 */
public class LineArrowView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.color_FFCCCCCC));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is inset by a full stroke width so the round caps and joins, which reach half a
        // stroke past the path, stay inside the view.
        float inset = paint.getStrokeWidth();
        // The path is reset before each draw so it does not gain segments on every frame.
        path.reset();
        path.moveTo(inset, inset);
        path.lineTo(getWidth() / 2f, getHeight() - inset);
        path.lineTo(getWidth() - inset, inset);
        canvas.drawPath(path, paint);
    }
}
