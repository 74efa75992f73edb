/*
 * Lets the user turn fingerprint login on or off after accepting its agreement. The checkbox, and
 * whether the switch is enabled, follow the data manager's agreement flag; the switch's checked
 * state follows the stored biometric flag. Turning the switch on by hand shows a strong-biometric
 * prompt that carries an encryption cipher. On success, the login account and password are
 * encrypted with that cipher, turned into JSON with Gson and saved, and only then is the flag set
 * on. Prompt errors, successes and setup failures all finish with refreshFingerPointSwitch, so the
 * switch ends up showing the stored flag.
 */
package com.landetia.home.ui.settings;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.mvp_common.CommonContract;
import com.landetia.home.base.mvp_common.CommonPresenter;
import com.landetia.home.utils.Biometric.CipherUtils;
import com.landetia.home.utils.logger.LogHelper;
import com.landetia.home.web.AgreementWebActivity;

import javax.crypto.Cipher;

public class BiometricSetActivity extends BaseActivity<CommonPresenter> implements CommonContract.View {

    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    @BindView(R.id.sc_fingerprint)
    SwitchCompat sc_fingerprint;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_biometric_set;
    }

    @Override
    protected void initEventAndData() {
        // refreshAgreement sets whether the switch is enabled before refreshFingerPointSwitch sets
        // its checked state. Neither setChecked call is a press, so the change handlers ignore
        // both.
        createAgreementTv();
        refreshAgreement();
        refreshFingerPointSwitch();
    }

    @OnCheckedChanged(R.id.sc_fingerprint)
    public void onCheckedChanged(CompoundButton button, boolean isChecked){
        // isPressed tells a user's tap apart from setChecked calls made in code, such as after the
        // prompt. Without it, those calls would start a new prompt or clear the flag. Turning on
        // saves nothing here; the flag is set only after the prompt succeeds.
        if (button.isPressed() && isChecked){
            showBiometric();
        }else if (button.isPressed() && !isChecked){
            mPresenter.getDataManager().setUserBiometricOn(false);
        }
    }

    @OnCheckedChanged(R.id.cb_agree)
    public void onAgreeCheckedChanged(CompoundButton button, boolean isChecked){
        // Accepting or withdrawing the agreement is stored at once and enables or disables the
        // switch.
        if (button.isPressed()){
            mPresenter.getDataManager().acceptBiometricProtocol(isChecked);
            sc_fingerprint.setEnabled(isChecked);
            if (!isChecked){ //当用户取消勾选新协议时，如果之前开启了指纹登录也把改成关闭
                mPresenter.getDataManager().setUserBiometricOn(false);
                // This setChecked is not a press, so onCheckedChanged does nothing. The flag is
                // cleared only by the call above.
                sc_fingerprint.setChecked(false);
            }
        }
    }


    @OnClick({R.id.navigation_bar_btn_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.navigation_bar_btn_back:
                finish();
                break;
        }
    }

    /**
     * Shows the stored flag on the switch, which undoes a tap whose prompt did not succeed.
     */
    private void refreshFingerPointSwitch() {
        boolean isOn = mPresenter.getDataManager().isUserBiometricOn();
        sc_fingerprint.setChecked(isOn);
    }

    private void refreshAgreement(){
        boolean isAgree = mPresenter.getDataManager().isAcceptBiometricProtocol();
        cb_agree.setChecked(isAgree);
        sc_fingerprint.setEnabled(isAgree);
    }

    private void createAgreementTv(){
        SpannableStringBuilder agreementSp = new SpannableStringBuilder();
        agreementSp.append("我已阅读并同意《小兴管家指纹登录功能协议》");
        ClickableSpan agreementClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementWebActivity.fingerprintAgreementStart(BiometricSetActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_FF1677FF));
                ds.setUnderlineText(true);
            }
        };
        // The indices count characters of the text above. Index 7 is the opening bracket, and the
        // span runs from there up to, but not including, index 20, so the agreement title is the
        // link.
        agreementSp.setSpan(agreementClick, 7, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agreement.setText(agreementSp);
    }

    public void showBiometric(){
        // Only strong biometrics are allowed. With no device-credential fallback, BiometricPrompt
        // requires the negative button text that is set here.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("指纹验证")
                .setSubtitle("设置登录指纹")
                .setNegativeButtonText("取消")
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build();
        //初始化BiometricPrompt
        final BiometricPrompt biometricPrompt = new BiometricPrompt(this, new BiometricPrompt.AuthenticationCallback() {
            // Covers cancellation and hardware errors. They are logged, the stored flag stays
            // unchanged and the switch is set back to it.
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                LogHelper.e("Authentication error: " + errString);
                refreshFingerPointSwitch();
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Holds the cipher passed to authenticate, now usable after the successful check.
                BiometricPrompt.CryptoObject cryptoObject = result.getCryptoObject();
                try {
                    String phone = mPresenter.getLoginAccount();
                    String pwd = mPresenter.getDataManager().getLoginPassword();
                    // The phone and password are joined with no separator into one plaintext.
                    String account = phone + pwd;
                    //加密
                    CipherUtils.CiphertextWrapper encrypt = CipherUtils.encryptData(account, cryptoObject.getCipher());
                    Gson gson = new Gson();
                    String userBiometricStr = gson.toJson(encrypt);
                    // Saving comes before setting the flag. If anything above throws, the flag
                    // stays off and no half-finished state is marked as enabled.
                    mPresenter.getDataManager().saveUserBiometric(userBiometricStr);
                    mPresenter.getDataManager().setUserBiometricOn(true);
                    showToast("指纹登录开启成功");
                    refreshFingerPointSwitch();
                }catch (Exception e){
                    LogHelper.e(e.getMessage());
                    refreshFingerPointSwitch();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                LogHelper.e("Authentication failed");
            }
        });

        // The stored ciphertext is bound to the key under this alias. If the cipher cannot be set
        // up, the prompt is never shown and the switch is set back to the stored flag.
        try {
            Cipher cipher = CipherUtils.getInitializedCipherForEncryption("biometric_secret_key_name");
            // authenticate returns at once; the outcome arrives later through the callback above.
            biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(cipher));
        } catch (Exception e) {
            LogHelper.e(e.getMessage());
            showToast("加密错误");
            refreshFingerPointSwitch();
        }
    }
}
