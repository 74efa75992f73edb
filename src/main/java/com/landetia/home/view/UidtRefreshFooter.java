/*
 * Supplies the load-more footer for the refresh layout: a centred row with a blank 20dp square
 * view and a grey text label, at least 60dp tall. The layout drives it only through callbacks.
 * onStateChanged changes the label as the user pulls up, releases and loads. onFinish shows the
 * outcome and asks for a 500 ms pause before the footer is put away. The remaining callbacks are
 * empty, so the footer neither animates nor tracks drag distance or colours.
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

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.landetia.home.R;

/*
 * 加载更多样式
 */
public class UidtRefreshFooter extends LinearLayout implements RefreshFooter {
    /**
     * Label that every state callback overwrites; it is created in initView, so it is non-null
     * once any constructor returns.
     */
    private TextView mFooterText;

    public UidtRefreshFooter(Context context) {
        super(context);
        initView(context);
    }

    public UidtRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UidtRefreshFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors end here, so the children are added once per instance. The blank view
     * reserves a 20dp square to the left of the label, because LinearLayout lays out horizontally
     * by default. SmartUtil.dp2px turns those dp sizes into pixels.
     */
    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        mFooterText = new TextView(context);
        mFooterText.setTextColor(getResources().getColor(R.color.text_color_FF999999));
        View mFooterImg = new View(context);
        addView(mFooterImg, SmartUtil.dp2px(20), SmartUtil.dp2px(20));
        addView(mFooterText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setMinimumHeight(SmartUtil.dp2px(60));
    }

    /**
     * @return 动画过渡的样式
     */
    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move together with the content instead of being resized.
        return SpinnerStyle.Translate;
    }

    // view渲染的view
    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /**
     * 加载完成的回调
     *
     * @param refreshLayout
     * @param success       加载成功/失败
     * @return 延迟时间，之后收起刷新view
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Both outcomes keep the same 500 ms pause; only the label text differs.
        if (success) {
            mFooterText.setText("加载完成");
        } else {
            mFooterText.setText("加载失败");
        }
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
        // Only newState is read. Refreshing and any state not listed, such as None, clear the
        // label, so no stale footer text shows while a pull-down refresh runs or after the footer
        // resets.
        switch (newState) {
            case PullUpToLoad:
                mFooterText.setText("上拉开始加载更多");
                break;
            case Loading:
                mFooterText.setText("正在加载更多");
                break;
            case LoadFinish:
                mFooterText.setText("加载完成");
                break;
            case ReleaseToLoad:
                mFooterText.setText("释放立即加载");
                break;
            case Refreshing:
            default:
                mFooterText.setText("");
                break;
        }
    }

    // 数据是否加载完成的回调
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Reports the call as handled for both true and false without touching the label, so no
        // separate no-more-data text is ever shown.
        return true;
    }

    // 是否支持横向移动
    @Override
    public boolean isSupportHorizontalDrag() {
        // Sideways drag is refused, so onHorizontalDrag below can stay empty.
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
