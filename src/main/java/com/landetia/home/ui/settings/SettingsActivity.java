/*
 * Shows settings for the logged-in account: the version string, a masked user name and an
 * identity-status badge built from the account's stored UserAuthData. refreshAuth runs once at
 * start and again whenever a successful AuthenticationEvent arrives on RxBus. onClick routes taps
 * to the about or account screens, to a logout confirmation that calls UidtApp's goLogin, or to
 * one of two authentication screens chosen from the stored state.
 */
package com.landetia.home.ui.settings;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.base.mvp_common.CommonContract;
import com.landetia.home.base.mvp_common.CommonPresenter;
import com.landetia.home.core.dao.UserAuthData;
import com.landetia.home.core.event.AuthenticationEvent;
import com.landetia.home.ui.authenticate.AuthenticateActivity;
import com.landetia.home.utils.CommonUtils;
import com.landetia.home.view.dialog.YAlertDialog;

public class SettingsActivity extends BaseActivity<CommonPresenter> implements CommonContract.View {
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_auth)
    TextView tv_auth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initEventAndData() {
        tv_version.setText(String.format("版本号 v%s", CommonUtils.getAppVersionName(this)));
        refreshAuth();
        registerEvent();
    }

    private void registerEvent() {
        // Registered through addSubscribe so the presenter owns the subscription. Unsuccessful
        // events leave the badge as it is.
        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(AuthenticationEvent.class).subscribe(event -> {
            if (event.isSuccess()) {
                refreshAuth();
            }
        }));
    }

    private void refreshAuth() {
        String account = mPresenter.getLoginAccount();
        UserAuthData userAuthData = mPresenter.getDataManager().getUserAuthData(account);
        if (userAuthData != null) {
            // States "1" and "2" both get the green badge with different text. Any other value,
            // including null, falls to the grey badge.
            if ("1".equals(userAuthData.getAuthstate())) {
                tv_auth.setText("已认证");
                tv_auth.setTextColor(Color.parseColor("#FF00B578"));
                tv_auth.setBackgroundResource(R.drawable.bg_border_2dp_green);
            } else if ("2".equals(userAuthData.getAuthstate())) {
                tv_auth.setText("已登记");
                tv_auth.setTextColor(Color.parseColor("#FF00B578"));
                tv_auth.setBackgroundResource(R.drawable.bg_border_2dp_green);
            } else {
                tv_auth.setText("未认证");
                tv_auth.setTextColor(Color.parseColor("#FF999999"));
                tv_auth.setBackgroundResource(R.drawable.bg_border_2dp_grey);
            }
            // Mask the first character of the user name
            if (!TextUtils.isEmpty(userAuthData.getUsername())) {
                tv_user_name.setText(String.format("*%s", userAuthData.getUsername().substring(1)));
            }
        } else {
            // A missing record is treated like an unrecognised state.
            tv_auth.setText("未认证");
            tv_auth.setTextColor(Color.parseColor("#FF999999"));
            tv_auth.setBackgroundResource(R.drawable.bg_border_2dp_grey);
        }
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.ll_about, R.id.ll_account, R.id.tv_exit, R.id.ll_auth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.ll_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.ll_account:
                startActivity(new Intent(this, AccountActivity.class));
                break;
            case R.id.tv_exit:
                // Only the positive button logs out; the negative button is given no action.
                new YAlertDialog.Builder(this)
                        .setMessage("确定要退出登录吗？")
                        .setPositive("确定", dialog -> exitAccount())
                        .setNegative("取消", null)
                        .create()
                        .show();
                break;
            case R.id.ll_auth:
                String account = mPresenter.getLoginAccount();
                UserAuthData userAuthData = mPresenter.getDataManager().getUserAuthData(account);
                // Only a missing record or state "0" opens AuthenticateActivity. Any other value,
                // including unknown strings that refreshAuth shows as grey, opens
                // AuthenticationActivity.
                if (userAuthData == null || "0".equals(userAuthData.getAuthstate())) {
                    startActivity(new Intent(this, AuthenticateActivity.class));
                } else {
                    startActivity(new Intent(this, AuthenticationActivity.class));
                }
                break;
        }
    }

    private void exitAccount() {
        UidtApp.getInstance().goLogin();
    }

}
