/*
 * Supplies the pull-to-refresh header for the refresh layout: a centred row with a blank 20dp
 * square view and a grey text label, at least 60dp tall. onStateChanged sets the label for idle or
 * pulling, release-ready and refreshing. onFinish replaces it with the result and asks for a 500
 * ms pause before the header is put away. States that the switch does not list leave the label as
 * it was, so the result text stays visible until the layout returns to None. The remaining
 * callbacks are empty.
 */
package com.landetia.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.landetia.home.R;

/*
 * 下拉刷新样式
 */
public class UidtRefreshHeader extends LinearLayout implements RefreshHeader {
    /**
     * Label rewritten by onStateChanged and onFinish; it is set in initView before any callback
     * can arrive.
     */
    private TextView mHeaderText;

    public UidtRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public UidtRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UidtRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each constructor calls this once. The blank view takes a 20dp square to the left of the text
     * in the default horizontal orientation, and the minimum height keeps the header at least 60dp
     * tall even with empty text.
     */
    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        mHeaderText = new TextView(context);
        mHeaderText.setTextColor(getResources().getColor(R.color.text_color_FF999999));
        View mHeaderImg = new View(context);
        addView(mHeaderImg, SmartUtil.dp2px(20), SmartUtil.dp2px(20));
        addView(mHeaderText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setMinimumHeight(SmartUtil.dp2px(60));
    }

    /**
     * @return 动画过渡的样式
     */
    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header together with the content instead of resizing it.
        return SpinnerStyle.Translate;
    }

    // view渲染的view
    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /**
     * 刷新完成的回调
     *
     * @param refreshLayout
     * @param success       刷新成功/失败
     * @return 延迟时间，之后收起刷新view
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (success) {
            mHeaderText.setText("刷新完成");
        } else {
            mHeaderText.setText("刷新失败");
        }
        // The same 500 ms pause is used for success and failure.
        return 500;
    }

    /**
     * 状态改变的回调
     *
     * @param refreshLayout
     * @param oldState      改变之前的状态
     * @param newState      改变之后的状态
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // There is no default branch, so states such as RefreshFinish keep whatever text onFinish
        // wrote. None shares the pull-down prompt, which puts the label back in place for the next
        // pull once the header has closed.
        switch (newState) {
            case PullDownToRefresh:
            case None:
                mHeaderText.setText("下拉开始刷新");
                break;
            case ReleaseToRefresh:
                mHeaderText.setText("释放立即刷新");
                break;
            case Refreshing:
                mHeaderText.setText("正在刷新");
                break;
        }
    }

    // 是否支持横向移动
    @Override
    public boolean isSupportHorizontalDrag() {
        // Sideways drag is refused, so onHorizontalDrag can stay empty.
        return false;
    }

    // 横向移动过程的回调
    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    // 初始化的回调
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    // 移动过程的回调
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    // 释放的回调
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    // 开始执行动画的回调
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    // 设置主题颜色的回调
    @Override
    public void setPrimaryColors(int... colors) {

    }

}
