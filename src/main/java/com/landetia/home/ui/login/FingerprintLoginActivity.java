/*
 * Signs a user in with a fingerprint. start() passes the phone number as an intent extra, and
 * initEventAndData masks it for display and opens the biometric prompt; the fingerprint icon can
 * reopen the prompt. The prompt is bound to a decryption cipher built from the stored
 * initialization vector. On success, that cipher decrypts the stored ciphertext, the phone prefix
 * is checked and stripped, and the rest goes to the presenter as the password. loginSuccess then
 * starts MainActivity and returns RESULT_OK to the caller.
 */
package com.landetia.home.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.ui.login.contract.FingerprintLoginContract;
import com.landetia.home.ui.login.presenter.FingerprintLoginPresenter;
import com.landetia.home.ui.main.MainActivity;
import com.landetia.home.utils.Biometric.CipherUtils;
import com.landetia.home.utils.logger.LogHelper;

import javax.crypto.Cipher;

/**
 * Fingerprint sign-in: the prompt unlocks the cipher that decrypts the credentials
 * BiometricSetActivity stored (phone followed by password), then the presenter logs in.
 */
public class FingerprintLoginActivity extends BaseActivity<FingerprintLoginPresenter> implements FingerprintLoginContract.View {

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Phone number from the intent extra, read in initEventAndData before any prompt; it is the
     * key of the stored biometric record and the expected prefix of the decrypted text.
     */
    String phone;

    /**
     * Opened for a result, so the caller learns through RESULT_OK that the login went through.
     */
    public static void start(Activity activity, String phone, int requestCode) {
        Intent intent = new Intent(activity, FingerprintLoginActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fingerprint_login;
    }

    @Override
    protected void initEventAndData() {
        phone = getIntent().getStringExtra("phone");
        // An 11-character number keeps its first three and last four characters: 13812345678 shows
        // as 138****5678. Any other length is shown whole.
        tv_phone.setText(phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        showBiometric();
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.iv_fingerprint})
    public void onClick(View view) {
        if (view.getId() == R.id.navigation_bar_btn_back) {
            finish();
        } else if (view.getId() == R.id.iv_fingerprint) {
            showBiometric();
        }
    }

    private void showBiometric() {
        // Nothing stored for this phone means fingerprint login was never set up for it, so no
        // prompt is shown.
        String stored = mPresenter.getDataManager().getUserBiometric(phone);
        if (TextUtils.isEmpty(stored)) {
            showToast("该账户未绑定指纹信息");
            return;
        }
        // The stored JSON carries both the ciphertext and the initialization vector it was
        // encrypted with; the vector builds the cipher below and the ciphertext is decrypted on
        // success.
        CipherUtils.CiphertextWrapper wrapper = new Gson().fromJson(stored, CipherUtils.CiphertextWrapper.class);
        // Only strong biometrics are allowed, as the crypto-object form of authenticate requires,
        // and the negative button text is mandatory because device credentials are not allowed.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("指纹验证")
                .setSubtitle("指纹登录")
                .setNegativeButtonText("取消")
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build();
        BiometricPrompt biometricPrompt = new BiometricPrompt(this, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Errors, including a tap on the cancel button, are only logged; the screen stays
                // open so the icon can retry.
                LogHelper.e("Authentication error: " + errString);
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                try {
                    // The cipher comes from the crypto object that was passed to authenticate
                    // below.
                    String account = CipherUtils.decryptData(wrapper.ciphertext, result.getCryptoObject().getCipher());
                    // The stored text is the phone followed by the password, with no separator.
                    if (!account.startsWith(phone)) {
                        showError("登录失败");
                        return;
                    }
                    // With phone 13812345678 and decrypted text 13812345678secret, the password
                    // passed on is secret.
                    mPresenter.login(phone, account.substring(phone.length()));
                } catch (Exception e) {
                    LogHelper.e(e.getMessage());
                    showError("登录失败");
                }
            }
        });
        try {
            // The cipher is set up for decryption with the stored vector before the prompt shows;
            // if that throws, no prompt appears and only a toast is shown.
            Cipher cipher = CipherUtils.getInitializedCipherForDecryption("biometric_secret_key_name", wrapper.initializationVector);
            biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(cipher));
        } catch (Exception e) {
            LogHelper.e(e.getMessage());
            showToast("解密错误");
        }
    }

    @Override
    public void loginSuccess(boolean success) {
        // On a failed login nothing happens here and the screen stays open.
        if (success) {
            MainActivity.start(this, false);
            setResult(RESULT_OK);
            finish();
        }
    }
}
