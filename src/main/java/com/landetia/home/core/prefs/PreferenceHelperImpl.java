/*
 * Implements PreferenceHelper on one private SharedPreferences file named home_shared_preference.
 * Plain settings map one key to one value, and each getter supplies a default when the key is
 * absent. The login password goes through CipherUtils on both write and read. The biometric data,
 * switch and protocol keys append the current login account to a prefix, so they hold one value
 * per account. The account itself is cached in a field and read from the file only while that
 * field is empty. Writes use apply(), so the in-memory preferences change at once and the disk
 * write happens in the background.
 */
package com.landetia.home.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.landetia.home.app.UidtApp;
import com.landetia.home.utils.Biometric.CipherUtils;
import com.landetia.home.utils.logger.LogHelper;

import javax.inject.Inject;

/**
 * Instances share state only through the preference file. Each keeps its own loginAccount field,
 * so an instance that has already cached an account keeps using it after another instance sets a
 * new one.
 */
public class PreferenceHelperImpl implements PreferenceHelper {
    //登录账号密码
    private static final String KEY_G_PREF_ACCOUNT = "account";
    private static final String KEY_G_PREF_PASSWORD = "password";
    /**
     * Passed as the first argument to CipherUtils on both encrypt and decrypt; the two calls must
     * use the same value for a stored password to read back.
     */
    private static final String KEY_PASSWORD_SECRET = "password_secret_key_name";
    private static final String KEY_G_PREF_LOGIN_STATUS = "login_status";
    /**
     * Joined directly to the account with no separator: account user01 gives the key
     * Biometricuser01.
     */
    private static final String KEY_G_PREF_BIOMETRIC_PREFIX = "Biometric";
    //用户生物密钥开关
    private static final String KEY_G_PREF_BIOMETRIC_PREFIX_STATUS = "biometric_status";
    //用户生物协议
    private static final String KEY_G_PREF_BIOMETRIC_PROTOCOL_PREFIX = "Biometric_protocol";

    //sdk使用参数
    private static final String KEY_G_PREF_QMKEY_SDK_CZT_TOKEN = "czt_token";
    private static final String KEY_G_PREF_QMKEY_SDK_SIGN = "sdk_sign";
    //设置
    private static final String KEY_AUTO_CACHE_STATE = "auto_cache_state"; // 自动缓存
    private static final String KEY_NO_IMAGE_STATE = "no_image_state";  // 图片缓存
    private static final String KEY_AGREEMENT_STATE = "agreement_state";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_GUIDE_STATE = "show_guide";  // 新手引导
    private static final String KEY_BIOMETRIC_GUIDE_STATE = "show_biometric_guide";  // 新手引导
    private static final String SYNC_KEY_STATE = "sync_key_success";
    //离线模式
    private static final String OFFLINE_MODE = "offline_mode";
    private final SharedPreferences mPreferences;
    private String loginAccount = "";

    @Inject
    PreferenceHelperImpl() {
        mPreferences =
                UidtApp.getInstance().getSharedPreferences("home_shared_preference", Context.MODE_PRIVATE);
    }

    @Override
    public void setLoginAccount(String account) {
        // The field is set first so getLoginAccount and every per-account key see the new account
        // immediately.
        loginAccount = account;
        mPreferences.edit().putString(KEY_G_PREF_ACCOUNT, account).apply();
    }

    @Override
    public void setLoginPassword(String password) {
        // Stored encrypted under an AndroidKeyStore key; if that fails, nothing is kept.
        String stored = "";
        try {
            stored = CipherUtils.encryptStored(KEY_PASSWORD_SECRET, password);
        } catch (Exception e) {
            LogHelper.e(e.toString());
        }
        mPreferences.edit().putString(KEY_G_PREF_PASSWORD, stored).apply();
    }

    @Override
    public String getLoginAccount() {
        // Null and empty both trigger a read. setLoginAccount(null) removes the key, since
        // SharedPreferences treats a null string as a removal, so later reads give "" again.
        if (TextUtils.isEmpty(loginAccount)){
            loginAccount = mPreferences.getString(KEY_G_PREF_ACCOUNT,"");
        }
        return loginAccount;
    }

    @Override
    public String getLoginPassword() {
        try {
            // When nothing is stored, "" is handed to decryptStored. Any exception, including a
            // failed decryption, also yields "", so callers cannot tell the two cases apart.
            return CipherUtils.decryptStored(KEY_PASSWORD_SECRET, mPreferences.getString(KEY_G_PREF_PASSWORD,""));
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void setLoginStatus(boolean loginStatus) {
        mPreferences.edit().putBoolean(KEY_G_PREF_LOGIN_STATUS,loginStatus).apply();
    }

    @Override
    public boolean getLoginStatus() {
        return mPreferences.getBoolean(KEY_G_PREF_LOGIN_STATUS,false);
    }

    @Override
    public void saveUserBiometric(String json) {
        // The key uses the current login account, so the account must be set first; with no
        // account the key is just "Biometric".
        mPreferences.edit().putString(KEY_G_PREF_BIOMETRIC_PREFIX+getLoginAccount(), json).apply();
    }

    @Override
    public String getUserBiometric(String account) {
        // Reads under the account passed in, which may differ from the account saveUserBiometric
        // used.
        return mPreferences.getString(KEY_G_PREF_BIOMETRIC_PREFIX+account,"");
    }

    @Override
    public void setUserBiometricOn(boolean isOn) {
        mPreferences.edit().putBoolean(KEY_G_PREF_BIOMETRIC_PREFIX_STATUS+getLoginAccount(), isOn).apply();
    }

    @Override
    public boolean isUserBiometricOn() {
        return mPreferences.getBoolean(KEY_G_PREF_BIOMETRIC_PREFIX_STATUS+getLoginAccount(), false);
    }

    @Override
    public void acceptBiometricProtocol(boolean accept) {
        mPreferences.edit().putBoolean(KEY_G_PREF_BIOMETRIC_PROTOCOL_PREFIX+getLoginAccount(), accept).apply();
    }

    @Override
    public boolean isAcceptBiometricProtocol() {
        return mPreferences.getBoolean(KEY_G_PREF_BIOMETRIC_PROTOCOL_PREFIX+getLoginAccount(),false);
    }

    @Override
    public void setCztToken(String cztToken) {
        mPreferences.edit().putString(KEY_G_PREF_QMKEY_SDK_CZT_TOKEN,cztToken).apply();
    }

    @Override
    public String getCztToken() {
        return mPreferences.getString(KEY_G_PREF_QMKEY_SDK_CZT_TOKEN,"");
    }

    @Override
    public void setUserSign(String sign) {
        mPreferences.edit().putString(KEY_G_PREF_QMKEY_SDK_SIGN,sign).apply();
    }

    @Override
    public String getUserSign() {
        return mPreferences.getString(KEY_G_PREF_QMKEY_SDK_SIGN,"");
    }

    @Override
    public boolean getAutoCacheState() {
        // Defaults to true, unlike the other flags, so automatic caching is on until it is turned
        // off.
        return mPreferences.getBoolean(KEY_AUTO_CACHE_STATE,true);
    }

    @Override
    public boolean getNoImageState() {
        return mPreferences.getBoolean(KEY_NO_IMAGE_STATE,false);
    }

    @Override
    public void setNoImageState(boolean state) {
        mPreferences.edit().putBoolean(KEY_NO_IMAGE_STATE,state).apply();
    }

    @Override
    public void setAutoCacheState(boolean state) {
        mPreferences.edit().putBoolean(KEY_AUTO_CACHE_STATE,state).apply();
    }

    @Override
    public void acceptAgreement(boolean accept) {
        mPreferences.edit().putBoolean(KEY_AGREEMENT_STATE,accept).apply();
    }

    @Override
    public boolean isAcceptedAgreement() {
        return mPreferences.getBoolean(KEY_AGREEMENT_STATE,false);
    }

    @Override
    public String getDeviceId() {
        return mPreferences.getString(KEY_DEVICE_ID,"");
    }

    @Override
    public void setDeviceId(String deviceId) {
        mPreferences.edit().putString(KEY_DEVICE_ID,deviceId).apply();
    }

    @Override
    public void setShowGuideView(boolean show) {
        mPreferences.edit().putBoolean(KEY_GUIDE_STATE,show).apply();
    }

    @Override
    public boolean isShowGuideView() {
        // Defaults to true, as does the biometric guide flag below, so each guide shows until
        // false is stored.
        return mPreferences.getBoolean(KEY_GUIDE_STATE,true);
    }

    @Override
    public void setBiometricGuide(boolean show) {
        mPreferences.edit().putBoolean(KEY_BIOMETRIC_GUIDE_STATE,show).apply();
    }

    @Override
    public boolean isShowBiometricGuideView() {
        return mPreferences.getBoolean(KEY_BIOMETRIC_GUIDE_STATE,true);
    }

    @Override
    public void setSyncKeySuccess(boolean success) {
        mPreferences.edit().putBoolean(SYNC_KEY_STATE,success).apply();
    }

    @Override
    public boolean isSyncKeySuccess() {
        return mPreferences.getBoolean(SYNC_KEY_STATE,false);
    }

    @Override
    public void setOpenOfflineMode(boolean open) {
        mPreferences.edit().putBoolean(OFFLINE_MODE,open).apply();
    }

    @Override
    public boolean isOfflineMode() {
        return mPreferences.getBoolean(OFFLINE_MODE,false);
    }
}
