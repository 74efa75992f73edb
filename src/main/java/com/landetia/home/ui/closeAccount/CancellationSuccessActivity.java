/*
 * Final screen of account cancellation. Its finish button calls the application singleton's
 * goLogin with true. It uses the common presenter and needs no data setup.
 */
package com.landetia.home.ui.closeAccount;

import android.view.View;

import butterknife.OnClick;

import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.mvp_common.CommonContract;
import com.landetia.home.base.mvp_common.CommonPresenter;

public class CancellationSuccessActivity extends BaseActivity<CommonPresenter> implements CommonContract.View {
    @OnClick(R.id.btn_finish)
    public void onSettingClick(View view) {
        exitAccount();
    }

    /**
     * 安全退出账户
     */
    private void exitAccount() {
        // The app instance handles the navigation, so this screen does not finish itself here.
        UidtApp.getInstance().goLogin(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation_success;
    }

    @Override
    protected void initEventAndData() {
    }
}
