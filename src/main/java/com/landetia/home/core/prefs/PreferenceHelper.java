/*
 * Declares the reads and writes for settings kept across launches: login account, password and
 * status, biometric data with its switch and protocol acceptance, an SDK token and sign, caching
 * and image choices, agreement and guide flags, device id, key-sync result and offline mode. Most
 * settings come as a setter and getter pair. getUserBiometric alone takes an account argument,
 * while in PreferenceHelperImpl the other biometric calls act on the current login account.
 */
package com.landetia.home.core.prefs;

public interface PreferenceHelper {
    void setLoginAccount(String account);
    void setLoginPassword(String password);
    String getLoginAccount();
    String getLoginPassword();
    void setLoginStatus(boolean loginStatus);
    boolean getLoginStatus();
    //生物密钥
    void saveUserBiometric(String json);
    String getUserBiometric(String account);

    void setUserBiometricOn(boolean isOn);

    boolean isUserBiometricOn();

    //生物认证协议
    void acceptBiometricProtocol(boolean accept);
    boolean isAcceptBiometricProtocol();

    //sdk使用参数
    void setCztToken(String cztToken);
    String getCztToken();
    void setUserSign(String sign);
    String getUserSign();

    //设置
    boolean getAutoCacheState(); //自动缓存
    boolean getNoImageState(); //图片缓存
    void setAutoCacheState(boolean state);
    void setNoImageState(boolean state);
    void acceptAgreement(boolean accept);
    boolean isAcceptedAgreement();
    String getDeviceId();
    void setDeviceId(String deviceId);
    void setShowGuideView(boolean show);
    boolean isShowGuideView();
    void setBiometricGuide(boolean show);
    boolean isShowBiometricGuideView();
    void setSyncKeySuccess(boolean success);
    boolean isSyncKeySuccess();
    void setOpenOfflineMode(boolean open);
    boolean isOfflineMode();

}
