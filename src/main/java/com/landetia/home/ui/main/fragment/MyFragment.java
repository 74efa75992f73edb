/*
 * Drives the account screen. It fills the phone, version, masked name, avatar, verification badge
 * and biometric status views from mPresenter's data manager, and it routes taps on its rows to
 * other screens, to dialogs or to placeholder toasts. initEventAndData reads the login account
 * into userId first, because refreshAuth, refreshHead and the event handlers all key their lookups
 * on it. Two RxBus subscriptions do the redrawing after setup: a successful AuthenticationEvent
 * refreshes the name and badge, and a HeadSetEvent refreshes the avatar. onResume re-reads the
 * biometric state each time the screen returns, and the hotline and logout rows ask for
 * confirmation before acting.
 */
package com.landetia.home.ui.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.biometric.BiometricManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.base.fragment.BaseFragment;
import com.landetia.home.core.dao.UserAuthData;
import com.landetia.home.core.event.AuthenticationEvent;
import com.landetia.home.core.event.HeadSetEvent;
import com.landetia.home.ui.key.KeyAssistantListActivity;
import com.landetia.home.ui.lock.LockTransferActivity;
import com.landetia.home.ui.main.contract.MyFgContract;
import com.landetia.home.ui.main.presenter.MyFgPresenter;
import com.landetia.home.ui.settings.AboutActivity;
import com.landetia.home.ui.settings.AccountActivity;
import com.landetia.home.ui.settings.BiometricSetActivity;
import com.landetia.home.ui.settings.HeadSettingsActivity;
import com.landetia.home.ui.settings.SettingsActivity;
import com.landetia.home.utils.CommonUtils;
import com.landetia.home.utils.ImageLoader;
import com.landetia.home.view.dialog.YAlertDialog;
import com.landetia.home.web.AdWebActivity;

public class MyFragment extends BaseFragment<MyFgPresenter> implements MyFgContract.View {


    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_news)
    ImageView iv_news;
    @BindView(R.id.iv_head)
    ShapeableImageView iv_head;
    @BindView(R.id.iv_bill_notice)
    ImageView iv_bill_notice;

    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_auth)
    TextView tv_auth;

    @BindView(R.id.tv_fingerprint)
    TextView tv_fingerprint;

    @BindView(R.id.iv_payment)
    ImageView iv_payment;
    /**
     * Holds the last record read by refreshAuth. It may be null when the data manager has no
     * record for userId, and both branches of refreshAuth handle that case.
     */
    UserAuthData authData;
    /**
     * The login account. It is shown in tv_phone and used as the key for the auth data and avatar
     * lookups. It is assigned only in initEventAndData.
     */
    String userId;

    /**
     * Receives the outcome of the log upload started from the ll_log row. Neither outcome changes
     * this screen.
     */
    @Override
    public void uploaded(boolean isSuccess) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Biometric availability is re-read on every resume, so a change made in
        // BiometricSetActivity or in the system settings shows when the user comes back.
        refreshBiometric();
    }

    @Override
    protected void initEventAndData() {
        // userId must be assigned before refreshAuth and registerEvent run, because both of them
        // read it.
        userId = mPresenter.getLoginAccount();
        tv_phone.setText(userId);
        // The version name comes from CommonUtils and is inserted into the format string after its
        // label.
        tv_version.setText(String.format("版本号 v%s", CommonUtils.getAppVersionName(getContext())));
        refreshAuth();

        registerEvent();
    }

    private void registerEvent() {

        // The subscriptions are handed to mPresenter.addSubscribe rather than held here. An
        // authentication event that did not succeed is ignored, so the current badge stays as it
        // is.
        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(AuthenticationEvent.class).subscribe(event -> {
            if (event.isSuccess()) {
                refreshAuth();
            }
        }));

        // Any HeadSetEvent reloads only the avatar. The name and the badge are left untouched.
        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(HeadSetEvent.class).subscribe(headSetEvent -> {
            refreshHead();
        }));

    }

    /**
     * Maps the device's strong-biometric status onto tv_fingerprint. Only BIOMETRIC_SUCCESS keeps
     * the row enabled, and then the text and colour follow the stored user toggle. Each listed
     * error status disables the row and shows the unavailable text in grey. A status that matches
     * none of the cases leaves the view unchanged.
     */
    private void refreshBiometric() {
        BiometricManager biometricManager = BiometricManager.from(requireContext());
        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                if ( mPresenter.getDataManager().isUserBiometricOn() ) {
                    tv_fingerprint.setText("已开启");
                    tv_fingerprint.setTextColor(getResources().getColor(R.color.text_color_FF999999));
                } else {
                    tv_fingerprint.setText("未开启");
                    tv_fingerprint.setTextColor(getResources().getColor(R.color.text_color_FF1677FF));
                }
                tv_fingerprint.setEnabled(true);
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
            case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
            case BiometricManager.BIOMETRIC_STATUS_UNKNOWN:
                tv_fingerprint.setText("不可用");
                tv_fingerprint.setEnabled(false);
                tv_fingerprint.setTextColor(getResources().getColor(R.color.text_color_FF999999));
                break;
        }
    }

    private void refreshHead() {
        // The avatar loads only when the stored URL passes URLUtil.isValidUrl. Otherwise the
        // current image stays, whereas refreshAuth falls back to a built-in picture.
        String headPicUrl = mPresenter.getDataManager().getHeadPicUrl(userId);
        if (URLUtil.isValidUrl(headPicUrl)) {
            ImageLoader.load(requireActivity(), headPicUrl, iv_head);
        }
    }

    /**
     * Redraws tv_name, iv_head, tv_auth and tv_user_name from the stored auth record. The first
     * character of the username is replaced by an asterisk, so "Abc" shows as "*bc" and a
     * one-character name shows as "*". When there is a username, the avatar is the stored URL if
     * it is valid; otherwise it is a male or female picture chosen by CommonUtils.isMale from the
     * ID number.
     */
    private void refreshAuth() {
        authData = mPresenter.getDataManager().getUserAuthData(userId);

        String headPicUrl = mPresenter.getDataManager().getHeadPicUrl(userId);

        // The isEmpty check also guards substring(1), which would throw on an empty username.
        if ( null!= authData && !TextUtils.isEmpty(authData.getUsername())  ) {
            tv_name.setText(String.format("*%s", authData.getUsername().substring(1)));
            if (URLUtil.isValidUrl(headPicUrl)) {
                ImageLoader.load(requireActivity(), headPicUrl, iv_head);
            } else if ( CommonUtils.isMale(authData.getIdNum()) ){
                iv_head.setImageResource(R.mipmap.ic_male);
            } else {
                iv_head.setImageResource(R.mipmap.ic_female);
            }
        } else {
            // A record with no username and a state of "1" or "2" matches neither branch, so
            // tv_name and iv_head keep what they showed before.
            if (null == authData || "0".equals(authData.getAuthstate()) ) {
                tv_name.setText("未认证");
                if (URLUtil.isValidUrl(headPicUrl)) {
                    ImageLoader.load(requireActivity(), headPicUrl, iv_head);
                } else {
                    iv_head.setImageResource(R.mipmap.icon_default);
                }
            }
        }

        // 0未认证, 1 已认证, 2 已登记
        if (null != authData) {
            // States "1" and "2" share the same colour and border drawable and differ only in
            // their text. Any other value, including null, gets the unverified look.
            if ( "1".equals(authData.getAuthstate())) {
                tv_auth.setText("已认证");
                tv_auth.setTextColor(Color.parseColor("#FF00B578"));
                tv_auth.setBackgroundResource(R.drawable.bg_border_2dp_green);
            } else if ("2".equals(authData.getAuthstate())) {
                tv_auth.setText("已登记");
                tv_auth.setTextColor(Color.parseColor("#FF00B578"));
                tv_auth.setBackgroundResource(R.drawable.bg_border_2dp_green);
            } else {
                tv_auth.setText("未认证");
                tv_auth.setTextColor(Color.parseColor("#FF999999"));
                tv_auth.setBackgroundResource(R.drawable.bg_border_2dp_grey);
            }

            // tv_user_name is written only when a username exists. Otherwise it keeps its previous
            // text.
            if (!TextUtils.isEmpty(authData.getUsername()))
                tv_user_name.setText(String.format("*%s", authData.getUsername().substring(1)));
        } else {
            // A missing record gets the same badge as state "0".
            tv_auth.setText("未认证");
            tv_auth.setTextColor(Color.parseColor("#FF999999"));
            tv_auth.setBackgroundResource(R.drawable.bg_border_2dp_grey);
        }

    }

    @OnClick({R.id.iv_settings, R.id.iv_news, R.id.ll_log, R.id.ll_hotline, R.id.ll_about, R.id.ll_account, R.id.tv_exit, R.id.ll_auth, R.id.iv_head,
            R.id.ll_help, R.id.ll_contract, R.id.ll_payee, R.id.ll_payment, R.id.ll_bills, R.id.ll_biometric, R.id.ll_assistant, R.id.ll_transfer})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_assistant) {
            startActivity(new Intent(requireContext(), KeyAssistantListActivity.class));
        } else if (id == R.id.iv_settings) {
            startActivity(new Intent(requireContext(), SettingsActivity.class));
        } else if (id == R.id.ll_log) {
            // The result of the upload comes back through uploaded.
            mPresenter.uploadLog();
        } else if (id == R.id.ll_hotline) {
            callDialog();
        } else if (id == R.id.ll_about) {
            startActivity(new Intent(getActivity(), AboutActivity.class));
        } else if (id == R.id.ll_account) {
            startActivity(new Intent(getActivity(), AccountActivity.class));
        } else if (id == R.id.tv_exit) {
            // Logout happens only from the dialog's positive button. The negative button passes
            // null and simply closes the dialog.
            new YAlertDialog.Builder(getActivity())
                    .setMessage("确定要退出登录吗？")
                    .setPositive("确定", v -> exitAccount())
                    .setNegative("取消", null)
                    .create().show();
        } else if (id == R.id.ll_auth) {
            showToast("待开放该功能！");
        } else if ( id == R.id.iv_head ) {
            startActivity(new Intent(getActivity(), HeadSettingsActivity.class));
        } else if ( id == R.id.ll_help ) {
            // Opens a fixed help page in AdWebActivity.
            AdWebActivity.start(getActivity(), "https://site.example/helpTxt/helpTxt.html");
        } else if ( id == R.id.ll_biometric ) {
            startActivity(new Intent(getActivity(), BiometricSetActivity.class));
        } else if ( id == R.id.ll_transfer ) {
            startActivity(new Intent(getActivity(), LockTransferActivity.class));
        } else {
            showToast("待开放该功能！");
        }
        
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Shows the hotline number and goes on to call only when the positive button is pressed.
     */
    private void callDialog() {
        new YAlertDialog.Builder(requireContext())
                .setTitle("提示")
                .setMessage("呼叫4000000000")
                .setPositive("确定", v -> call())
                .setNegative("取消", null)
                .create()
                .show();
    }
    private void call () {
        // CALL_PHONE is requested at runtime first. If the user denies it, the subscriber receives
        // false and nothing is dialled. ACTION_CALL places the call directly instead of opening
        // the dialer.
        new RxPermissions(this).request(Manifest.permission.CALL_PHONE).subscribe(result -> {
            if (result) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" +"4000000000"));
                startActivity(intent);
            }
        });
    }

    private void exitAccount() {
        // Delegates logout entirely to UidtApp.getInstance().goLogin(). This fragment clears none
        // of its own state.
        UidtApp.getInstance().goLogin();
    }


}
