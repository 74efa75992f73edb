/*
 * Shows a web page whose address arrives as an intent extra, in an AgentWeb view placed in the
 * layout's container, with a title bar that follows the page's own title. start puts the URL in
 * the intent, and initEventAndData reads it back, builds the AgentWeb and loads the URL. The
 * chrome client copies each received title into the bar and shortens long ones. Pause, resume and
 * destroy are passed on to the web view's lifecycle, and both the bar's back button and the system
 * back step back through web history before closing the screen.
 */
package com.landetia.home.web;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.landetia.home.R;
import com.landetia.home.base.activity.AbstractSimpleActivity;
import com.landetia.home.utils.StatusBarUtil;

public class AdWebActivity extends AbstractSimpleActivity {


    /**
     * Extra key written by start and read by initEventAndData, so the URL only arrives if both use
     * it.
     */
    public static String URL = "url";

    @BindView(R.id.ll_web)
    LinearLayout ll_web;
    @BindView(R.id.navigation_bar_tv_title)
    TextView navigation_bar_tv_title;

    private AgentWeb mAgentWeb;


    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, AdWebActivity.class);
        intent.putExtra(URL, url);
        activity.startActivity(intent);
    }


    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, R.color.app_color_theme_white);
    }


    @Override
    protected void initEventAndData() {
        String url = getIntent().getStringExtra(URL);
        // -1 by -1 is MATCH_PARENT in both directions, so the web view fills ll_web;
        // mWebChromeClient is a field initialised at construction, so it is already set when this
        // runs.
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(ll_web, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件&选择父控件
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(mWebChromeClient)//WebChromeClient
                .createAgentWeb()// 创建AgentWeb
                .ready()
                .get();
        mAgentWeb.getUrlLoader().loadUrl(url);
    }

    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // 标题过长时截断为10个字符
            String cutStr = title;
            // Titles longer than 10 characters keep their first 10 and gain "...": a 15-character
            // title is shown as 13 characters, while a title of exactly 10 is shown unchanged, as
            // is an empty one.
            if (navigation_bar_tv_title != null && !TextUtils.isEmpty(title) && title.length() > 10) {
                cutStr = title.substring(0, 10).concat("...");
            }
            navigation_bar_tv_title.setText(cutStr);
        }
    };


    @Override
    public void onPause() {
        // mAgentWeb is only set in initEventAndData, hence the null checks in the lifecycle
        // callbacks.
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
    public void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @OnClick(R.id.navigation_bar_btn_back)
    public void onClick(View v) {
        if (v.getId() == R.id.navigation_bar_btn_back) {
            // A false result from back() means there is no earlier web page, so the screen closes
            // instead.
            if (!mAgentWeb.back()) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back, which closes the screen, runs only when the web view had no page to
        // return to.
        if (mAgentWeb != null && mAgentWeb.back()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_ad;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void onViewCreated() {

    }

}
