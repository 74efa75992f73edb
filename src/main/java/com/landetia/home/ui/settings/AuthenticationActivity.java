/*
 * Shows the logged-in user's stored identity verification in masked form, and opens
 * AuthenticateActivity to run verification. On init it stores the login account as userId and
 * fills the labels from the data manager's UserAuthData for that id. It then subscribes to
 * AuthenticationEvent on RxBus, so a successful verification elsewhere redraws the labels. The
 * subscription is handed to the presenter through addSubscribe.
 */
package com.landetia.home.ui.settings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.base.mvp_common.CommonContract;
import com.landetia.home.base.mvp_common.CommonPresenter;
import com.landetia.home.core.dao.UserAuthData;
import com.landetia.home.core.event.AuthenticationEvent;
import com.landetia.home.ui.authenticate.AuthenticateActivity;

public class AuthenticationActivity extends BaseActivity<CommonPresenter> implements CommonContract.View {


    @BindView(R.id.tv_id_num)
    TextView tv_id_num;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.iv_auth)
    ImageView iv_auth;

    String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initEventAndData() {
        // userId must be set before refreshAuth, which looks up data by it. The event is
        // registered last, so a later refresh always sees the id.
        userId = mPresenter.getLoginAccount();
        refreshAuth();

        registerEvent();
    }

    private void registerEvent() {
        mPresenter.addSubscribe(RxBus.getDefault()
                .toFlowable(AuthenticationEvent.class)
                .subscribe(event -> {
                    // Events that report failure are ignored, and the labels keep what they show.
                    if (event.isSuccess()){
                        refreshAuth();
                    }
                })
        );
    }

    private void refreshAuth() {
        UserAuthData data = mPresenter.getDataManager().getUserAuthData(userId);
        // When there is no record or the username is empty, the labels and icon are left as they
        // are.
        if (data != null && !TextUtils.isEmpty(data.getUsername())){
            // Only the first character is replaced. A three-character name shows as an asterisk
            // followed by its last two characters.
            tv_name.setText(String.format("*%s", data.getUsername().substring(1)));
            String id = data.getIdNum();
            // Keeps only the first and last characters of the ID number, with a fixed run of
            // sixteen asterisks between them whatever the length. An 18-character number therefore
            // shows its first character, sixteen asterisks and its last character.
            tv_id_num.setText(String.format("%s****************%s", id.substring(0, 1), id.substring(id.length()-1)));
            // Only the auth state "2" swaps in the verified icon. No other state resets iv_auth.
            if ("2".equals(data.getAuthstate())){
                iv_auth.setImageResource(R.mipmap.icon_authed_1);
            }
        }
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.tv_auth})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.tv_auth:
                startActivity(new Intent(this, AuthenticateActivity.class));
                break;
        }
    }
}
