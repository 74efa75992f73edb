/*
 * Presents three onboarding pages, each a Lottie animation with a caption, in a horizontal
 * RecyclerView that MyPagerSnapHelper snaps one page at a time. Its page-change listener moves the
 * line indicator and shows the enter button only on the last page. Scroll-state changes resume the
 * animations when scrolling stops and pause them while it moves. Tapping enter clears the guide
 * flag in the DataManager, opens login and finishes.
 */
package com.landetia.home.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.mvp_common.CommonContract;
import com.landetia.home.base.mvp_common.CommonPresenter;
import com.landetia.home.core.bean.ResBean;
import com.landetia.home.ui.login.LoginActivity;
import com.landetia.home.utils.MyPagerSnapHelper;
import com.landetia.home.utils.StatusBarUtil;
import com.landetia.home.view.LineIndicatorView;

import java.util.Arrays;
import java.util.List;

public class GuideActivity extends BaseActivity<CommonPresenter> implements CommonContract.View {

    public static void start(Context context) {
        Intent starter = new Intent(context, GuideActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.rv_content)
    RecyclerView rv_content;

    @BindView(R.id.tv_enter)
    TextView tv_enter;

    @BindView(R.id.line_indicator)
    LineIndicatorView line_indicator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }


    @Override
    protected void initEventAndData() {
        ContentAdapter adapter = new ContentAdapter(Arrays.asList(
                new ResBean(R.raw.house_lock_person, "人·房·锁管理"),
                new ResBean(R.raw.check_in, "方便入住"),
                new ResBean(R.raw.life_more, "生活购物租房")
        ));
        // The count of 3 matches the three pages listed above; adding or removing a page means
        // changing both.
        line_indicator.setCount(3);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);
        MyPagerSnapHelper helper = new MyPagerSnapHelper();
        helper.attachToRecyclerView(rv_content);
        helper.setOnPagerChangeListener(position -> {
            line_indicator.setSelectPosition(position);
            // With three items, getItemCount() - 1 is 2, so the button shows only at position 2.
            // INVISIBLE rather than GONE keeps its space on earlier pages.
            tv_enter.setVisibility(position == adapter.getItemCount() - 1 ? View.VISIBLE : View.INVISIBLE);
        });
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state resumes; every other scroll state, dragging or settling,
                // pauses all bound animations.
                adapter.showAnimation(newState == RecyclerView.SCROLL_STATE_IDLE);
            }
        });
    }

    /**
     * Keeps the animation view bound at each position in an array, so showAnimation can pause or
     * resume pages it did not just bind.
     */
    static class ContentAdapter extends BaseQuickAdapter<ResBean, BaseViewHolder> {

        private final LottieAnimationView[] views;

        public ContentAdapter(List<ResBean> data) {
            super(R.layout.item_guide_page, data);
            // The array length is fixed at the initial item count, so convert relies on adapter
            // positions staying below it.
            views = new LottieAnimationView[data.size()];
        }

        @Override
        protected void convert(BaseViewHolder helper, ResBean item) {
            LottieAnimationView animationView = helper.findView(R.id.animation_view);
            animationView.setAnimation(item.getResId());
            // When a holder is rebound, it overwrites the slot for its new position, so each slot
            // holds the latest view bound there.
            views[helper.getAdapterPosition()] = animationView;
        }

        public void showAnimation(boolean show) {
            // The loop returns at the first empty slot. Before any page is bound the call does
            // nothing, and slots after an unbound position are skipped.
            for (LottieAnimationView view : views) {
                if (view == null) {
                    return;
                }
                if (show) {
                    view.resumeAnimation();
                } else {
                    view.pauseAnimation();
                }
            }
        }
    }

    @Override
    protected void initStatusBar() {
        // Same transparent, full-screen status bar setup as the advert and splash screens.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        StatusBarUtil.setStatusBarColor(this, R.color.transparent);
    }

    @OnClick(R.id.tv_enter)
    public void onClick(View v) {
        // The flag is cleared before navigating, so SplashActivity's isShowGuideView checks route
        // straight to login or main on later launches.
        mPresenter.getDataManager().setShowGuideView(false);
        LoginActivity.start(this);
        finish();
    }
}
