/*
 * Shows a tips screen and passes the lock id on to the key search. start stores the id as the
 * "lockId" extra, and the next button hands that extra to BindBleKeySearchActivity.start and then
 * finishes, so going back from the search screen skips this one. The back button just finishes.
 */
package com.landetia.home.ui.bind;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.landetia.home.R;
import com.landetia.home.base.activity.AbstractSimpleActivity;
import com.landetia.home.utils.StatusBarUtil;

public class BindBleKeyTipsActivity extends AbstractSimpleActivity {


    public static void start(Activity activity, String lockId) {
        Intent intent = new Intent(activity, BindBleKeyTipsActivity.class);
        intent.putExtra("lockId", lockId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_ble_key_tips;
    }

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

    @Override
    protected void initEventAndData() {

    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.btn_next:
                // getStringExtra gives null when the extra is absent, and that null is passed on
                // unchanged.
                BindBleKeySearchActivity.start(this,getIntent().getStringExtra("lockId"));
                finish();
                break;
            default:
                break;
        }
    }
}
