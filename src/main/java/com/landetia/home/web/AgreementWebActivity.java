/*
 * Shows one of three fixed agreement pages in an AgentWeb view, with a bar title chosen by the
 * caller rather than taken from the page. Each static starter puts a page address and its display
 * title in the intent. initToolbar sets the bar text from TITLE, and onViewCreated builds the
 * AgentWeb inside ll_web and loads URL. Lifecycle callbacks are passed to the web view once it
 * exists, and back presses walk back through web history before leaving the screen.
 */
package com.landetia.home.web;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.landetia.home.R;
import com.landetia.home.base.activity.AbstractSimpleActivity;
import com.landetia.home.utils.StatusBarUtil;

public class AgreementWebActivity extends AbstractSimpleActivity {


    /**
     * Keys read back by onViewCreated and initToolbar; each starter fills both.
     */
    public static String URL = "url";
    public static String TITLE = "title";

    @BindView(R.id.ll_web)
    LinearLayout ll_web;
    @BindView(R.id.navigation_bar_tv_title)
    TextView navigation_bar_tv_title;

    private AgentWeb mAgentWeb;


    /**
     * The three starters differ only in the address and the title they pass.
     */
    public static void userAgreementStart(Activity activity) {
        Intent intent = new Intent(activity, AgreementWebActivity.class);
        intent.putExtra(URL, "https://portal.example:8444/alpub/xxhome/#/userInfoAgreement");
        intent.putExtra(TITLE, "用户服务协议");
        activity.startActivity(intent);
    }

    public static void privacyAgreementStart(Activity activity) {
        Intent intent = new Intent(activity, AgreementWebActivity.class);
        intent.putExtra(URL, "https://portal.example:8444/alpub/xxhome/#/privacyStatement");
        intent.putExtra(TITLE, "隐私保护声明");
        activity.startActivity(intent);
    }

    public static void fingerprintAgreementStart(Activity activity) {
        Intent intent = new Intent(activity, AgreementWebActivity.class);
        intent.putExtra(URL, "https://docs.example:8442/web/content/fingerprint_login_service_agreemen.html");
        intent.putExtra(TITLE, "指纹登录服务协议");
        activity.startActivity(intent);
    }

    @Override
    protected void onViewCreated() {
        String url = getIntent().getStringExtra(URL);
        // go(url) loads the address as soon as the AgentWeb is ready, so no separate loadUrl call
        // is needed; ll_web must already be bound here.
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(ll_web, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件&选择父控件
                .useDefaultIndicator()//使用默认进度条
                .createAgentWeb()// 创建AgentWeb
                .ready()
                .go(url);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, R.color.app_color_theme_white);
    }

    @Override
    protected void initToolbar() {
        // A missing TITLE extra gives null, which the TextView shows as empty text.
        String title = getIntent().getStringExtra(TITLE);
        navigation_bar_tv_title.setText(title);
    }

    @Override
    public void onPause() {
        // mAgentWeb only exists after onViewCreated, so each lifecycle callback checks it first.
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
            // A false result from back() means there is no earlier web page, so the activity
            // finishes.
            if (!mAgentWeb.back()) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back to the previous web page when there is one; only otherwise does the default
        // back close the screen.
        if (mAgentWeb.back()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_agreement;
    }

}
