/*
 * Keeps a ViewPager working inside a scrollable parent. On each touch-down it asks the parent not
 * to intercept. During a move it hands the gesture back only when parentScrollable is set and the
 * finger passes 5 px outward at an edge page: rightwards on the first page or leftwards on the
 * last. Up or cancel re-allows interception, and every event still goes to the ViewPager's own
 * dispatch.
 */
package com.landetia.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ChildViewPager extends ViewPager {
    /**
     * 标记本次手势是否仍由当前viewpager处理
     */
    private boolean handlingGesture = false;
    /**
     * 按下时事件的X坐标，相对于本控件
     */  private float mLastMotionX;
    /**
     * 标记父控件是否可以滑动
     */
    private boolean parentScrollable = false;

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParentScrollable(boolean enable) {
        this.parentScrollable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getX is relative to this view, so the threshold is measured in this view's own
        // coordinates.
        float moveX = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);//通知父控件不要拦截本次事件
                handlingGesture = true;
                mLastMotionX = moveX;
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement is compared with the down position, not the previous move: a down at
                // x=100 on page 0 and a move to 106 gives 6 > 5, which releases the gesture.
                if (handlingGesture) {
                    //相对按下位置X轴右移超过5，并且是第一页的时候，就将本次事件交给父控件拦截
                    if (moveX - mLastMotionX > 5.0f
                                    && getCurrentItem() == 0
                                    && parentScrollable) {
                        // handlingGesture stays false until the next ACTION_DOWN, so the parent
                        // keeps the rest of this gesture even if the finger moves back.
                        handlingGesture = false;
                        getParent().requestDisallowInterceptTouchEvent(false);//允许父控件拦截
                    }
                    //相对按下位置X轴左移超过5，并且是最后一页的时候，就将本次事件交给父控件拦截
                    if (moveX - mLastMotionX < -5.0f
                                    && getCurrentItem() == getAdapter().getCount() - 1
                                    && parentScrollable) {
                        // With a single page, item 0 is also the last one, so a drag in either
                        // direction can release the gesture.
                        handlingGesture = false;
                        getParent().requestDisallowInterceptTouchEvent(false);//允许父控件拦截
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);//允许父控件拦截
                break;
            default:
                break;
        }
        // The pager still receives every event until the parent actually intercepts.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }
}
