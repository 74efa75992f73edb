/*
 * Shows an about screen with the app's version name and links to the user and privacy agreements,
 * under a white status bar in light mode. The overridden hooks supply the layout id, the status
 * bar setup and the version label. Taps reach onClick through the @OnClick bindings.
 */
package com.landetia.home.ui.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.landetia.home.R;
import com.landetia.home.base.activity.AbstractSimpleActivity;
import com.landetia.home.utils.CommonUtils;
import com.landetia.home.utils.StatusBarUtil;
import com.landetia.home.web.AgreementWebActivity;

public class AboutActivity extends AbstractSimpleActivity {

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, R.color.app_color_theme_white);
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    protected void onViewCreated() {
    }

    @OnClick({R.id.ll_agreement, R.id.ll_about_privacy, R.id.navigation_bar_btn_back})
    public void onClick(View view) {
        // The back button only finishes this screen. The two agreement rows open
        // AgreementWebActivity through its static starters, with this activity as the context.
        switch (view.getId()) {
            case R.id.ll_agreement: //用户协议
                AgreementWebActivity.userAgreementStart(this);
                break;
            case R.id.ll_about_privacy: //隐私协议
                AgreementWebActivity.privacyAgreementStart(this);
                break;

            case R.id.navigation_bar_btn_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * Writes the version label from CommonUtils.getAppVersionName. With a version name of 1.2.0,
     * the label text ends in v1.2.0.
     */
    @Override
    protected void initEventAndData() {
        ((TextView)findViewById(R.id.tv_version)).setText(String.format("版本号 v%s", CommonUtils.getAppVersionName(this)));
    }
}
