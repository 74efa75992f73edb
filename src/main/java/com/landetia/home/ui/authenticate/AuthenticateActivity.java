/*
 * Screen for real-name verification. The user types a name and an ID number, and the button turns
 * on once both look filled in. A click checks the ID, makes sure camera, phone-state and storage
 * permissions are granted, then asks the presenter for a face-verification token. The token starts
 * RPVerify, and its result is mapped to a pass flag and sent to the presenter together with the
 * typed name and ID. Presenter callbacks open AuthenticateResultActivity with a result code, and
 * refreshAuth closes this screen.
 */
package com.landetia.home.ui.authenticate;

import android.Manifest;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.ui.authenticate.contract.AuthenticateContract;
import com.landetia.home.ui.authenticate.presenter.AuthenticatePresenter;
import com.landetia.home.utils.CheckIdCardUtil;
import com.landetia.home.utils.PermissionPageManagement;
import com.landetia.home.view.dialog.YAlertDialog;

public class AuthenticateActivity extends BaseActivity<AuthenticatePresenter> implements AuthenticateContract.View {
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_id_num)
    EditText edt_id_num;
    @BindView(R.id.btn_authenticate)
    Button btn_authenticate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authenticate;
    }

    @Override
    protected void initEventAndData() {
    }

    /**
     * Both fields share this handler, so editing either one re-evaluates the button.
     */
    @OnTextChanged(value = {R.id.edt_name, R.id.edt_id_num}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        refreshButton();
    }

    @OnClick(R.id.btn_authenticate)
    public void authenticate() {
        // The trimmed ID is checked before any permission work, so a bad ID never brings up the
        // permission dialog.
        if (!CheckIdCardUtil.check(edt_id_num.getText().toString().trim())) {
            showToast("身份证错误！");
            return;
        }
        RxPermissions mRxPermissions = new RxPermissions(this);
        // 1.检查权限
        if (mRxPermissions.isGranted(Manifest.permission.CAMERA)
                && mRxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)
                && mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // When all three permissions are already granted, the flow goes straight to fetching
            // the token with no dialog.
            mPresenter.getAliFaceToken();
        } else {
            // 2.申请权限
            new YAlertDialog.Builder(this).setTitle("提示")
                    .setMessage("人脸认证需要相机、读取手机状态和存储权限！")
                    .setPositive("申请", (view) -> {
                        // The request subscription is handed to the presenter's addSubscribe
                        // rather than being held by the activity.
                        mPresenter.addSubscribe(mRxPermissions
                                .request(Manifest.permission.CAMERA,
                                        Manifest.permission.READ_PHONE_STATE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe((aBoolean) -> {
                                    // RxPermissions emits true only when all three requested
                                    // permissions were granted, so one denial is enough to send
                                    // the user to the system settings dialog instead of fetching
                                    // the token.
                                    if (!aBoolean) {
                                        new YAlertDialog.Builder(this).setTitle("提示")
                                                .setMessage("拒绝权限,人脸认证无法完成！")
                                                .setPositive("去开启", (view1) -> PermissionPageManagement.goToSetting(this))
                                                .setNegative("取消", null)
                                                .create().show( );
                                    } else
                                        mPresenter.getAliFaceToken();
                                }));
                    })
                    .setNegative("取消", null)
                    .create()
                    .show( );
        }
    }

    private void refreshButton() {
        // The button is enabled only when the name is not empty and the ID field holds at least 15
        // characters. For example, 14 digits keep it disabled and 15 enable it. Raw text is
        // measured here, while authenticate trims it before checking.
        btn_authenticate.setEnabled(!TextUtils.isEmpty(edt_name.getText( )) && edt_id_num.getText( )
                .length( ) >= 15);
    }

    @Override
    public void authenticateSuccess(boolean success) {
        // On success the auth result is requested and the result screen opens with code 0. On
        // failure the result screen opens with code 1.
        if (success) {
            mPresenter.getAuthResult();
            AuthenticateResultActivity.start(AuthenticateActivity.this, 0);
        } else
            AuthenticateResultActivity.start(AuthenticateActivity.this, 1);
    }

    @Override
    public void registerSuccess(boolean success, int lhnId) {
        if (success) {
            // On success the returned lhnId is passed as the result code, and the auth result is
            // requested after the screen starts. On failure the code is -1.
            AuthenticateResultActivity.start(AuthenticateActivity.this, lhnId);
            mPresenter.getAuthResult();
        } else
            AuthenticateResultActivity.start(AuthenticateActivity.this, -1);
    }

    @Override
    public void refreshAuth() {
        finish();
    }

    @Override
    public void aliFaceToken(String token) {
        RPVerify.start(this, token, new RPEventListener( ) {
            @Override
            public void onFinish(RPResult rpResult, String s, String s1) {
                // AUDIT_NOT ends the flow with only the loading indicator stopped, and nothing is
                // sent to the presenter.
                if (rpResult == RPResult.AUDIT_NOT) {
                    stopLoading( );
                    return;
                }
                // AUDIT_PASS is sent as "1", and every other result that reaches this point is
                // sent as "2".
                String passed = "2";
                if (rpResult == RPResult.AUDIT_PASS)
                    passed = "1";
                String uidtAccount = mPresenter.getLoginAccount( );
                // The name and ID are read from the fields when verification finishes, not when
                // the button was clicked.
                mPresenter.getAuthenticate(uidtAccount, edt_name.getText( )
                                .toString( )
                                .trim( ),
                        edt_id_num.getText( )
                                .toString( )
                                .trim( ), passed);
            }
        });
    }

    @OnClick(R.id.navigation_bar_btn_back)
    public void onClick(View v) {
        // The view id is checked because the handler accepts any view, even though only the back
        // button is bound to it.
        if (v.getId( )==R.id.navigation_bar_btn_back)
            finish();
    }

}
