/*
 * Keeps vertical scrolling but declines to intercept a drag once it has moved more than the touch
 * slop sideways and more sideways than vertically, so the child under the finger keeps the
 * gesture.
 */
package com.landetia.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that leaves mainly horizontal drags to its children (the paged key cards).
 */
public class MyNestedScrollView extends NestedScrollView {
    private final int touchSlop;
    private float downX;
    private float downY;

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down point is stored and super still runs, so the scroll view's own touch tracking
        // starts as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - downX);
            float dy = Math.abs(ev.getY() - downY);
            if (dx > touchSlop && dx > dy) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
