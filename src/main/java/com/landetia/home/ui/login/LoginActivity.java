/*
 * Runs the phone-number and SMS-code login screen, with a fingerprint shortcut and a consent
 * checkbox for the privacy policy and user service agreement. At start it fills in the saved
 * account and shows the account-cancellation notice if one was asked for. It then builds the
 * clickable agreement text, links the checkbox to saved consent and to RxBus agreement events, and
 * subscribes the send-code, fingerprint and login clicks. Text and checkbox changes all go through
 * refreshLoginButton, which decides whether the login and send-code buttons are enabled. Login and
 * SMS requests go to the presenter, and the loginSuccess and loginReconfirm callbacks move the
 * user on or explain the account state.
 */
package com.landetia.home.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.biometric.BiometricManager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnTextChanged;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.landetia.home.R;
import com.landetia.home.app.Constants;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.core.event.AgreementEvent;
import com.landetia.home.ui.login.contract.LoginContract;
import com.landetia.home.ui.login.fragment.AgreementFragment;
import com.landetia.home.ui.login.presenter.LoginPresenter;
import com.landetia.home.ui.main.MainActivity;
import com.landetia.home.utils.CommonUtils;
import com.landetia.home.utils.StatusBarUtil;
import com.landetia.home.view.dialog.YAlertDialog;
import com.landetia.home.web.AgreementWebActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity<LoginPresenter> implements
        LoginContract.View {
    /**
     * Intent extra key holding a boolean; when it is true, cancellationDialog shows the
     * cancellation notice as the screen opens.
     */
    public static String CANCELLTION = "cancelltion";
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_code)
    EditText edt_code;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.btn_send_code)
    TextView btn_send_code;

    @BindView(R.id.tv_fingerprint)
    TextView tv_fingerprint;

    /**
     * Request code used to start FingerprintLoginActivity and matched again in onActivityResult.
     */
    public int FINGERPRINT_CODE = 1;

    /**
     * Opens the login screen without the cancellation notice (the extra is false).
     */
    public static void start(Context context) {
        start(context, false);
    }


    public static void start(Context context, boolean needCancell) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(CANCELLTION, needCancell);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, R.color.transparent);
    }

    @Override
    protected void initEventAndData() {
        // setText fires the bound text watchers, so a saved number is reformatted into 3-4-4
        // groups and the button states are refreshed.
        String number = mPresenter.getLoginAccount();
        if (!TextUtils.isEmpty(number)) {
            edt_phone.setText(number);
        }
        cancellationDialog();
        createAgreementTv();
        checkAgreement();
        subscribeCodeClickEvent();
        subscribeLoginClickEvent();

    }

    /**
     * 验证码是否发送成功
     *
     * @param isSuccess true 发送成功 false 发送失败
     */
    @Override
    public void sendSuccess(boolean isSuccess) {

    }

    /**
     * 登录结果 true 成功 false 失败
     *
     * @param success true 成功 false 失败
     */
    @Override
    public void loginSuccess(boolean success, boolean withdrawn) {
        // Loading stops on both outcomes; on failure the user stays on this screen to try again.
        stopLoading();
        if (success) {
            // The withdrawn flag from the login result is passed straight on to MainActivity, and
            // this screen is then finished.
            MainActivity.start(LoginActivity.this, withdrawn);
            finish();
        }

    }

    @Override
    public void loginReconfirm() {
        // Informational only: the OK button has no action, and the message tells the user that a
        // cancellation is pending and that pressing login again withdraws it.
        new YAlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("此账号注销中，请在15天内不再登录此账号，以保证成功注销。" +
                        "如果再次点击“登录”，将会撤回注销申请。")
                .setPositive("确定", null)
                .create()
                .show();
    }


    private void cancellationDialog() {
        // A missing extra reads as false, so starts without it show no dialog.
        if (getIntent().getBooleanExtra(CANCELLTION, false)) {
            new YAlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("小兴管家将在15个工作日内处理您的申请，15个工作日内，请不要登录小兴管家，以确保注销顺利完成。")
                    .setPositive("确定", null)
                    .create()
                    .show();
        }
    }

    /**
     * 检查是否同意协议
     */
    private void checkAgreement() {
        // Each AgreementEvent posted on the bus sets the checkbox to its choice, and a refusal
        // also shows a toast; the subscription is registered with the presenter.
        mPresenter.addSubscribe(
                RxBus.getDefault()
                        .toFlowable(AgreementEvent.class)
                        .subscribe(agreementEvent -> {
                            if (!agreementEvent.isAgree()) {
                                showToast("若不同意，很遗憾我们将无法给你提供服务");

                            }
                            // setChecked fires onCheckedChanged only when the value changes, and
                            // that handler saves the consent and refreshes the buttons.
                            cb_agree.setChecked(agreementEvent.isAgree());
                        })
        );


        // Restores the saved consent so a returning user does not have to tick the box again.
        boolean isAgree = mPresenter.getDataManager().isAcceptedAgreement();
        cb_agree.setChecked(isAgree);
    }

    @OnTextChanged(value = {R.id.edt_phone, R.id.edt_code}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        refreshLoginButton();
    }


    /**
     * edittext 改造，手机号按 3-4-4 格式插入空格
     */
    @OnTextChanged(value = R.id.edt_phone, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void textChanged(CharSequence s, int start, int before, int count) {
        // An empty field needs no formatting.
        if (s == null || s.length() == 0) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // A space is kept only at raw index 3 or 8, where the formatted separators sit; any
            // other space is dropped so that groups are rebuilt from digits.
            if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                continue;
            } else {
                sb.append(s.charAt(i));
                // When the builder reaches length 4 or 9 with a digit at the end, a space goes in
                // before that digit; for example, typing "1381" gives "138 1", and "13812345678"
                // gives "138 1234 5678".
                if ((sb.length() == 4 || sb.length() == 9)
                        && sb.charAt(sb.length() - 1) != ' ') {
                    sb.insert(sb.length() - 1, ' ');
                }
            }
        }
        // setText triggers this callback again, so writing only when the text changed stops the
        // recursion once the text is already formatted.
        if (!sb.toString().equals(s.toString())) {
            //如果是删除操作，并且已经删除了空格，光标位置前移
            int index = start + 1;
            // The cursor starts just after the edited character; if a separator now sits at start,
            // it moves past it on insert or before it on delete, and a one-character delete
            // elsewhere moves it back to start.
            if (start < sb.length() && sb.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }
            edt_phone.setText(sb.toString());
            // Clamped because the rebuilt text can be shorter than the computed index.
            edt_phone.setSelection(Math.min(index, sb.length()));
        }
    }

    @OnCheckedChanged(R.id.cb_agree)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Consent is saved on every change, including changes made from code by checkAgreement.
        mPresenter.getDataManager().acceptAgreement(isChecked);
        refreshLoginButton();
    }

    private void refreshLoginButton() {
        //刷新登录按钮状态
        boolean canLogin = false;
        // Login needs consent, a valid phone number once spaces are removed, and a code of exactly
        // 6 characters. Send-code needs a valid number and the idle label, so it stays disabled
        // during a countdown even while the number is edited.
        if (cb_agree.isChecked() && CommonUtils.isChinaPhoneLegal(edt_phone.getText().toString().replace(" ", ""))
                && edt_code.getText().toString().length() == 6) {
            canLogin = true;
        }
        btn_login.setEnabled(canLogin);
        //刷新验证码按钮
        btn_send_code.setEnabled(
                CommonUtils.isChinaPhoneLegal(edt_phone.getText().toString().replace(" ", "")) && "获取验证码".contentEquals(btn_send_code.getText())
        );
    }

    /**
     * 生成协议文本
     */
    private void createAgreementTv() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The privacy policy title sits at character indexes 8 to 11 and the user service
        // agreement title at 15 to 20, between the book-title brackets.
        spannableStringBuilder.append("我已阅读并同意《隐私政策》和《用户服务协议》");

        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View textView) {
                AgreementWebActivity.privacyAgreementStart(LoginActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        };
        // The end index 12 is exclusive, so only the four title characters inside the first
        // brackets are underlined and clickable.
        spannableStringBuilder.setSpan(clickableSpan, 8, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        ClickableSpan clickableSpan2 = new ClickableSpan() {

            @Override
            public void onClick(View textView) {
                AgreementWebActivity.userAgreementStart(LoginActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        };
        // Indexes 15 to 21 cover the six characters of the second title, without its brackets.
        spannableStringBuilder.setSpan(clickableSpan2, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agreement.setText(spannableStringBuilder);

    }


    /**
     * 显示用户协议
     */
    private void showAgreement() {
        AgreementFragment fragment = new AgreementFragment();
        fragment.show(getSupportFragmentManager(), "1");
    }

    /**
     * 指纹登录与获取验证码点击监听
     */
    private void subscribeCodeClickEvent() {
        // Fingerprint login passes four gates in order: network, strong biometric availability, a
        // valid phone number, and a biometric stored for that number.
        mPresenter.addRxBindingSubscribe(

                RxView.clicks(tv_fingerprint)
                        .throttleFirst(Constants.CLICK_TIME_AREA, TimeUnit.MILLISECONDS)
                        .filter(o -> {
                            //首先检查网络
                            if (!CommonUtils.isNetworkConnected()) {
                                showToast(UidtApp.getInstance().getString(R.string.http_error));
                                return false;
                            }
                            BiometricManager biometricManager = BiometricManager.from(this);
                            // Only BIOMETRIC_SUCCESS passes; no hardware, unavailable hardware,
                            // nothing enrolled and any other status all show the same toast.
                            switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
                                case BiometricManager.BIOMETRIC_SUCCESS:
                                    return true;
                                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                                default:
                                    showToast("指纹功能不可用");
                                    return false;

                            }


                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .flatMap(o -> {
                            String phone = edt_phone.getText().toString().replace(" ", "");
                            if (!CommonUtils.isChinaPhoneLegal(phone)) {
                                showToast("请填写正确手机号");
                                // Returning an empty Observable ends this click quietly, without
                                // an error that would end the subscription.
                                return Observable.empty();
                            }
                            return Observable.just(phone);

                        })
                        .subscribe(o -> {
                            // The stored biometric is looked up by the stripped phone number, so
                            // one device can hold entries for different accounts.
                            String fingerprint = mPresenter.getDataManager().getUserBiometric(o);
                            if (TextUtils.isEmpty(fingerprint)) {
                                showToast("该账户未绑定指纹信息");
                            } else {
                                // The result arrives in onActivityResult, where RESULT_OK closes
                                // this screen.
                                FingerprintLoginActivity.start(this, o, FINGERPRINT_CODE);
                            }
                        })

        );

        mPresenter.addRxBindingSubscribe(

                RxView.clicks(btn_send_code)
                        .throttleFirst(Constants.CLICK_TIME_AREA, TimeUnit.MILLISECONDS)
                        .filter(o -> mPresenter != null)
                        .filter(o -> {
                            //首先检查网络
                            if (!CommonUtils.isNetworkConnected()) {
                                showToast(UidtApp.getInstance().getString(R.string.http_error));
                                return false;
                            }
                            return true;
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .flatMap(o -> {
                            String phone = edt_phone.getText().toString().replace(" ", "");
                            if (!CommonUtils.isChinaPhoneLegal(phone)) {
                                showToast("请填写正确手机号");
                                return Observable.empty();
                            }
                            return Observable.just(phone);

                        })
                        .flatMap(o -> {
                            // The button is disabled and labelled before the SMS request, so the
                            // countdown shows at once and extra taps are ignored.
                            btn_send_code.setEnabled(false);
                            RxTextView.text(btn_send_code).accept("120秒后重新获取");
                            mPresenter.getSmsCode(o);
                            // Ticks run on the io scheduler and are mapped to seconds left: with
                            // MAX_COUNT_TIME of 3, the ticks 0, 1, 2 become 2, 1, 0.
                            return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                                    .take(Constants.MAX_COUNT_TIME)
                                    .map(aLong -> Constants.MAX_COUNT_TIME - (aLong + 1));

                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            // The final value 0 restores the idle label, which refreshLoginButton
                            // also checks before it enables the button again.
                            if (o != 0) {
                                RxTextView.text(btn_send_code).accept(o + "秒后重新获取");

                            } else {
                                btn_send_code.setEnabled(true);
                                RxTextView.text(btn_send_code).accept("获取验证码");
                            }

                        })
        );

    }

    /**
     * 点击登录监听
     */
    private void subscribeLoginClickEvent() {
        // Login clicks are throttled and network-checked, then the phone and code are passed with
        // spaces removed; the other checks rely on the button being enabled only when
        // refreshLoginButton allows it.
        mPresenter.addRxBindingSubscribe(

                RxView.clicks(btn_login)
                        .throttleFirst(Constants.CLICK_TIME_AREA, TimeUnit.MILLISECONDS)
                        .filter(o -> mPresenter != null)
                        .filter(o -> {
                            //首先检查网络
                            if (!CommonUtils.isNetworkConnected()) {
                                showToast(UidtApp.getInstance().getString(R.string.http_error));
                                return false;
                            }
                            return true;
                        })
                        .subscribe(o -> mPresenter.loginApp(edt_phone.getText().toString().replace(" ", "")
                                , edt_code.getText().toString().replace(" ", "")))
        );

    }


    @Override
    public void onBackPressed() {
        // Plays any exit transition before finishing, instead of the default back handling.
        finishAfterTransition();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FINGERPRINT_CODE && resultCode == RESULT_OK) {
            finish();
        }
    }
}
