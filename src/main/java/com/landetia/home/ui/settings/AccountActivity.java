/*
 * Account settings screen that shows the logged-in account and offers logout, account cancellation
 * and back. It works through the CommonPresenter that AccountActivity_MembersInjector places into
 * it. Taps reach onClick through AccountActivity_ViewBinding.
 */
package com.landetia.home.ui.settings;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.mvp_common.CommonContract;
import com.landetia.home.base.mvp_common.CommonPresenter;
import com.landetia.home.ui.closeAccount.CancellationNoticeActivity;
import com.landetia.home.view.dialog.YAlertDialog;

public class AccountActivity extends BaseActivity<CommonPresenter> implements CommonContract.View {

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initEventAndData() {
        // Needs the presenter to be injected before this hook runs. The phone label shows whatever
        // getLoginAccount returns.
        tv_phone.setText(mPresenter.getLoginAccount());
    }

    @OnClick({R.id.tv_exit, R.id.ll_cancellation, R.id.ll_account, R.id.navigation_bar_btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_exit:
                // Logout waits for confirmation in a dialog. Only the positive button calls
                // goLogin on the app instance; the negative button is given no listener.
                new YAlertDialog.Builder(this)
                        .setMessage("确定要退出登录吗？")
                        .setPositive("确定", dialog -> {
                            UidtApp.getInstance().goLogin();
                        })
                        .setNegative("取消", null)
                        .create()
                        .show();
                break;
            case R.id.ll_cancellation:
                startActivity(new Intent(this, CancellationNoticeActivity.class));
                break;
            case R.id.ll_account:
                // The account row only shows a toast saying the feature is not yet available.
                showToast("待开放该功能！");
                break;
            case R.id.navigation_bar_btn_back:
                finish();
                break;
        }
    }
}
