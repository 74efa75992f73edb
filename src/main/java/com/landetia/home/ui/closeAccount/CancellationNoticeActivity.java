/*
 * Shows the account-closure notice page in an embedded web view and keeps the continue button
 * disabled during a 20-second reading countdown. The countdown is skipped when the shared
 * Constants.CANCELLATION_NOTICE_READ flag shows a wait was already completed. When the countdown
 * ends it sets that flag and enables the button, which opens CancellationPreActivity. The activity
 * forwards pause, resume and destroy to AgentWeb, cancels the timer on stop and restarts it on
 * restart. Back presses go through the web history first, and the screen finishes itself when a
 * CancellationEvent arrives on RxBus.
 */
package com.landetia.home.ui.closeAccount;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.landetia.home.R;
import com.landetia.home.app.Constants;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.base.mvp_common.CommonContract;
import com.landetia.home.base.mvp_common.CommonPresenter;
import com.landetia.home.core.event.CancellationEvent;

import java.util.Locale;

public class CancellationNoticeActivity extends BaseActivity<CommonPresenter> implements
        CommonContract.View {

    @BindView(R.id.btn_cancellation)
    Button btnCancellation;
    @BindView(R.id.ll_web)
    LinearLayout ll_web;
    @BindView(R.id.navigation_bar_tv_title)
    TextView navigation_bar_tv_title;

    String userId;

    private AgentWeb mAgentWeb;

    /**
     * Stays null when the notice was already read, so the lifecycle methods check for null before
     * using it.
     */
    TimeCount timeCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation_notice;
    }

    @Override
    protected void initEventAndData() {
        userId = mPresenter.getLoginAccount();
        // The flag is static, so once any countdown has finished, later openings of this screen
        // enable the button straight away.
        if (!Constants.CANCELLATION_NOTICE_READ) {
            timeCount = new TimeCount(20000L, 1000L);
            timeCount.start();
        } else {
            btnCancellation.setText("确认注销");
            btnCancellation.setEnabled(true);
        }
        // The web view fills ll_web in both directions.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .createAgentWeb()
                .ready()
                .get();
        // Loads the bundled notice page from the app's assets.
        mAgentWeb.getUrlLoader().loadUrl("file:///android_asset/cancellation_tips.html");
        //RxBus监听注销成功
        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(CancellationEvent.class).subscribe(event -> {
            finish();
        }));
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling the timer while the screen is hidden keeps the reading time from elapsing in
        // the background.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (timeCount != null && !Constants.CANCELLATION_NOTICE_READ) {
            // CountDownTimer.start counts from the full 20 seconds again, so returning to the
            // screen restarts the wait rather than resuming it.
            timeCount.start();
        }
    }

    @Override
    public void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.navigation_bar_btn_back,
            R.id.btn_cancellation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_bar_btn_back:
                // back() returns true when the web view stepped back in its own history; the
                // screen closes only when there is nothing left to go back to.
                if (!mAgentWeb.back()) {
                    finish();
                }
                break;
            case R.id.btn_cancellation:
                startActivity(new Intent(this, CancellationPreActivity.class));
                break;
        }
    }

    private class TimeCount extends CountDownTimer {
        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // The flag is set before the button is updated, so any later instance skips the
            // countdown.
            Constants.CANCELLATION_NOTICE_READ = true;
            btnCancellation.setText("确认注销");
            btnCancellation.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            btnCancellation.setText(String.format(Locale.CHINA,
                    "请阅读注销须知(%ds)", millisUntilFinished / 1000));
            btnCancellation.setEnabled(false);
        }
    }

    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            String titleInfo = title;
            if (navigation_bar_tv_title != null) {
                // Titles over ten characters are cut to the first ten plus an ellipsis, so a
                // 12-character title is shown as 13 characters.
                if (!TextUtils.isEmpty(titleInfo) && titleInfo.length() > 10) {
                    titleInfo = titleInfo.substring(0, 10).concat("...");
                }
                navigation_bar_tv_title.setText(titleInfo);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Applies the same rule as the toolbar back button, with a null check in case the web view
        // was never created.
        if (mAgentWeb == null || !mAgentWeb.back()) {
            super.onBackPressed();
        }
    }
}
