/*
 * Refresh header that cross-fades two externally supplied views while the user pulls down.
 * setAdView and setHindView hand it those views, and onMoving sets their alpha from the drag
 * percent. A fixed hint label is shown in every handled state. Both view setters accept null, and
 * the alpha updates skip whichever view is unset.
 */
package com.landetia.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.landetia.home.R;

public class AdRefreshHeader extends LinearLayout implements RefreshHeader {

    private TextView mHeaderText;
    private View adView;
    private View hindView;

    public AdRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public AdRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public void setHindView(View hindView) {
        this.hindView = hindView;
    }

    public AdRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds a bottom-centred row of a 20dp blank view and a white label; the whole header is
     * drawn at 60% opacity with at least 50dp height.
     */
    private void initView(Context context) {
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mHeaderText = new TextView(context);
        mHeaderText.setTextColor(getResources().getColor(R.color.text_color_FFFFFFFF));
        View progressView = new View(context);
        addView(progressView, SmartUtil.dp2px(20), SmartUtil.dp2px(20));
        addView(mHeaderText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setAlpha(0.6f);
        setMinimumHeight(SmartUtil.dp2px(50));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the pulled content.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Maps drag percent to alpha. A percent of 0.5 or less gives 0, 0.75 gives 0.5, and 1.0 or
        // more gives 1. The ad view only starts appearing past half the header height.
        float alpha = Math.max(0f, Math.min(1f, 2 * percent - 1));
        if (adView != null) {
            adView.setAlpha(alpha);
        }
        // The hidden view gets the complement, so the two alphas always sum to 1.
        if (hindView != null) {
            hindView.setAlpha(1 - alpha);
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (success) {
            mHeaderText.setText("继续下拉有惊喜");
        } else {
            mHeaderText.setText("继续下拉有惊喜");
        }
        // The returned 500 is the delay in milliseconds that the refresh layout waits before
        // collapsing the finished header.
        return 500;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Each listed state sets the same hint; any other state leaves the label as it was.
        switch (newState) {
            case None:
                mHeaderText.setText("继续下拉有惊喜");
                break;
            case PullDownToRefresh:
                mHeaderText.setText("继续下拉有惊喜");
                break;
            case Refreshing:
                mHeaderText.setText("继续下拉有惊喜");
                break;
            case ReleaseToRefresh:
                mHeaderText.setText("继续下拉有惊喜");
                break;
            default:
                break;
        }
    }
}
