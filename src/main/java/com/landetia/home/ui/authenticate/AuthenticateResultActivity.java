/*
 * Shows the outcome screen of identity authentication, choosing its title, tip text, picture and
 * button label from the integer "state" extra that start() puts in the launching intent. Pressing
 * either the back button or the next button asks AuthenticatePresenter to fetch the auth result
 * again. The presenter then calls refreshAuth(), which closes the screen.
 */
package com.landetia.home.ui.authenticate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.ui.authenticate.contract.AuthenticateContract;
import com.landetia.home.ui.authenticate.presenter.AuthenticatePresenter;

public class AuthenticateResultActivity extends BaseActivity<AuthenticatePresenter> implements AuthenticateContract.View {

    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_result_tips)
    TextView tv_result_tips;
    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * The state is read back in initEventAndData: 0 shows success, 3 or 9 show registration
     * complete, and any other value shows failure.
     */
    public static void start(Activity activity, int state) {
        Intent intent = new Intent(activity,AuthenticateResultActivity.class);
        intent.putExtra("state",state);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authenticate_result;
    }

    @Override
    protected void initEventAndData() {
        // A missing extra defaults to 1, which falls into the failure branch. For example, state 9
        // shows the register picture with the label "完成", while state 1 shows "重新认证" with the name
        // or ID tip.
        int state = getIntent().getIntExtra("state", 1);
        if (state==0){
            tv_result.setText("认证成功");
            tv_result_tips.setText("");
            iv_result.setImageResource(R.mipmap.pic_auth_success);
            btn_next.setText("完成");
        } else if (state==9||state==3){
            tv_result.setText("身份登记完成");
            tv_result_tips.setText("");
            iv_result.setImageResource(R.mipmap.pic_auth_register);
            btn_next.setText("完成");
        } else {
            tv_result.setText("认证失败");
            tv_result_tips.setText("姓名或身份证号有误");
            iv_result.setImageResource(R.mipmap.pic_auth_fail);
            btn_next.setText("重新认证");
        }

    }

    @OnClick({R.id.navigation_bar_btn_back,R.id.btn_next})
    public void onClick(View view){
        // Both buttons trigger the same refresh, so the screen closes only after the presenter's
        // request finishes, whether it succeeds or fails.
        switch (view.getId()){
            case R.id.navigation_bar_btn_back:
                mPresenter.getAuthResult();
                break;
            case R.id.btn_next:
                mPresenter.getAuthResult();
                break;

        }
    }

    @Override
    public void refreshAuth() {
        finish();
    }

    @Override
    public void authenticateSuccess(boolean success) {

    }

    @Override
    public void aliFaceToken(String amToken) {

    }

    @Override
    public void registerSuccess(boolean success, int state) {

    }
}
