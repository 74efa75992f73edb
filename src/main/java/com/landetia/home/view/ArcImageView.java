/*
 * Image view whose bottom edge is cut into a downward arc, with its height read from the first
 * ArcImageView styleable attribute. The mask path is rebuilt on every size change. After the image
 * is drawn, a DST_OUT paint fills the mask, erasing the pixels outside the arc shape.
 */
package com.landetia.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.landetia.home.R;

public class ArcImageView extends AppCompatImageView {
    private Path path = new Path();
    private Path maskPath;
    private Paint clearPaint;
    private RectF maskRect;
    private int mArcHeight;

    public ArcImageView(Context context) {
        this(context, null);
    }

    public ArcImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArcImageView);
        // Index 0 is the first attribute in the styleable; the default of 0 gives a flat bottom
        // with no arc.
        mArcHeight = ta.getDimensionPixelSize(0, 0);

        initPaint();
        ta.recycle();
    }

    private void initPaint() {
        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(Color.WHITE);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        maskRect = new RectF();
        maskPath = new Path();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A hardware layer gives the view its own offscreen buffer, so DST_OUT erases to
        // transparency within this view instead of the window beneath.
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制透明路径
        canvas.drawPath(maskPath, clearPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        updateMask(w, h);
    }

    private void updateMask(int w, int h) {
        path.reset();
        path.addRect(0, 0, w, h - mArcHeight, Path.Direction.CW);
        // For w=400, h=300 and arc 40, the shape is a rect to y=260 plus the lower half of an oval
        // from (-40,220) to (440,300), bulging down to y=300.
        path.addArc(-mArcHeight, h - mArcHeight * 2, w + mArcHeight, h, 0, 180);
        //重置透明路径
        maskPath.rewind();
        maskPath.addPath(path);
        //移除路径部分颜色, 其余部分保留
        maskRect.set(0, 0, w, h);
        // The full rect runs counter-clockwise against the clockwise kept shape, so under winding
        // fill the overlap cancels to zero. Only the bottom corners outside the arc stay filled
        // and get erased.
        maskPath.addRect(maskRect, Path.Direction.CCW);
    }
}
