/*
 * Gives the rest of the app one object for network requests, preference storage and local database
 * access. It implements all three helper interfaces and forwards each call to the helper passed
 * into the constructor. Network methods go to the HTTP helper and hand back its Observable or Call
 * unchanged. Flag, token and account getters and setters go to the preference helper. Cached keys,
 * configs, auth data, history, frozen keys, ads, unlock records and stored login data go to the
 * database helper. Only two methods add behavior: loginAppByToken saves the token to preferences
 * before delegating, and getDeviceId creates and stores an id when none is saved.
 */
package com.landetia.home.core;

import android.text.TextUtils;

import com.landetia.home.core.bean.BaseResponse;
import com.landetia.home.core.bean.CardTypeBean;
import com.landetia.home.core.bean.CztResponse;
import com.landetia.home.core.bean.UserInfo;
import com.landetia.home.core.bean.aikey.AiKeyBean;
import com.landetia.home.core.bean.aikey.AssistantHouse;
import com.landetia.home.core.bean.aikey.AssistantUser;
import com.landetia.home.core.bean.aikey.AssistantedHouse;
import com.landetia.home.core.bean.aikey.KeyActivateBean;
import com.landetia.home.core.bean.aikey.LockUserBean;
import com.landetia.home.core.bean.aikey.MyHouse;
import com.landetia.home.core.bean.bind.AILockBean;
import com.landetia.home.core.bean.bind.BindResultBean;
import com.landetia.home.core.bean.bind.BleKnotApplyBean;
import com.landetia.home.core.bean.czt.CztUserBean;
import com.landetia.home.core.bean.czt.TokenBean;
import com.landetia.home.core.bean.main.AppUpdateBean;
import com.landetia.home.core.bean.main.ConfigBean;
import com.landetia.home.core.bean.main.login.AuthResult;
import com.landetia.home.core.bean.main.login.LoginTokenBean;
import com.landetia.home.core.bean.settings.HeadBean;
import com.landetia.home.core.bean.settings.RegulationBean;
import com.landetia.home.core.dao.AdData;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.dao.ConfigData;
import com.landetia.home.core.dao.FrozenKeyData;
import com.landetia.home.core.dao.HistoryData;
import com.landetia.home.core.dao.LoginData;
import com.landetia.home.core.dao.UnlockRecordData;
import com.landetia.home.core.dao.UserAuthData;
import com.landetia.home.core.dao.UserAuthExData;
import com.landetia.home.core.dao.UserExData;
import com.landetia.home.core.db.DbHelper;
import com.landetia.home.core.http.HttpHelper;
import com.landetia.home.core.prefs.PreferenceHelper;
import com.landetia.home.utils.DeviceUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * The class is not abstract and implements HttpHelper, DbHelper and PreferenceHelper together, so
 * any method added to one of those interfaces needs a forwarding override here before the class
 * compiles. An instance can also be passed wherever just one of the three helper types is
 * expected.
 */
public class DataManager implements HttpHelper, DbHelper, PreferenceHelper {

    /**
     * Receives every network call. It is assigned only in the constructor, and nothing in this
     * class reassigns it.
     */
    private HttpHelper mHttpHelper;
    /**
     * Receives the key, config, auth, history, frozen key, ad, unlock record and stored login data
     * calls. It is set once in the constructor.
     */
    private DbHelper mDbHelper;
    /**
     * Receives the account, password, biometric, token, sign, device id, guide, cache and offline
     * flags. setCztToken and getDeviceId also reach it indirectly, through this class's own
     * overrides.
     */
    private PreferenceHelper mPreferenceHelper;

    /**
     * No null check is made. A null helper only shows up as a NullPointerException the first time
     * a method of that helper's group is called, not at construction.
     */
    public DataManager(HttpHelper httpHelper, DbHelper dbHelper, PreferenceHelper preferenceHelper) {
        this.mHttpHelper = httpHelper;
        this.mDbHelper = dbHelper;
        this.mPreferenceHelper = preferenceHelper;
    }

    /**
     * getLoginData exists twice. This four-argument form sends a request and returns an
     * Observable, while the one-argument form near the end reads stored LoginData from the
     * database. Java picks between them by argument count.
     */
    @Override
    public Observable<BaseResponse<String>> getLoginData(String account, String smsCode, String deviceId, String unregState) {
        return mHttpHelper.getLoginData(account, smsCode, deviceId, unregState);
    }

    /**
     * The time and sign values are forwarded exactly as given. No timestamp is generated and no
     * signing happens in this class; the caller supplies both.
     */
    @Override
    public Observable<BaseResponse<String>> sendSmsCodeSign(String phone, int type, String time, String sign) {
        return mHttpHelper.sendSmsCodeSign(phone, type, time, sign);
    }

    /**
     * The two validateSign forms take different inputs. This Observable form takes a whole
     * UserInfo, while the Call form below takes only the userSign string.
     */
    @Override
    public Observable<CztResponse<TokenBean>> validateSign(UserInfo userInfo) {
        return mHttpHelper.validateSign(userInfo);
    }

    /**
     * A retrofit2 Call does nothing until execute() or enqueue() is called on it, and each Call
     * instance can run only once. clone() gives a fresh one for a retry.
     */
    @Override
    public Call<CztResponse<TokenBean>> validateSignCall(String userSign) {
        return mHttpHelper.validateSignCall(userSign);
    }

    /**
     * The argument order differs from getLoginData. Here the device id comes before the SMS code,
     * while getLoginData takes the SMS code first. Both are Strings, so swapping them still
     * compiles.
     */
    @Override
    public Observable<BaseResponse<LoginTokenBean>> loginAppReturnToken(String account, String deviceId, String smsCode) {
        return mHttpHelper.loginAppReturnToken(account, deviceId, smsCode);
    }

    @Override
    public Observable<BaseResponse<String>> loginAppReturnState(String account, String password, int loginType) {
        return mHttpHelper.loginAppReturnState(account, password, loginType);
    }

    /**
     * keyCount and coadminType travel as Strings here, while giveKey and updateKey take holdKeyNum
     * as an int. No conversion happens in between.
     */
    @Override
    public Observable<BaseResponse<List<AiKeyBean>>> downLoadKey(String userAccount, int type, String smsContent, String lockId, String keyCount, String coadminType) {
        return mHttpHelper.downLoadKey(userAccount, type, smsContent, lockId, keyCount, coadminType);
    }

    @Override
    public Observable<CztResponse<AuthResult>> selectAuthResult(String account) {
        return mHttpHelper.selectAuthResult(account);
    }

    /**
     * All ten arguments are forwarded positionally in the order they arrive. Reordering parameters
     * in HttpHelper needs the same change here; otherwise same-typed String arguments would be
     * swapped with no compiler error.
     */
    @Override
    public Observable<BaseResponse<String>> giveKey(String lockId, String userAccount, String startDate, String expiredDate, int holdKeyNum, int keyType, String authAccount, String coadminType, String userName, String userId) {
        return mHttpHelper.giveKey(lockId, userAccount, startDate, expiredDate, holdKeyNum, keyType, authAccount, coadminType, userName, userId);
    }

    @Override
    public Observable<BaseResponse<String>> updateKey(String keyId, String startDate, String expiredDate, int holdKeyNum, String lockId) {
        return mHttpHelper.updateKey(keyId, startDate, expiredDate, holdKeyNum, lockId);
    }

    /**
     * The assistant lookups each take a different key. Users are found by house, lock and granting
     * account; houses by keyholder; and assisted houses by manager account.
     */
    @Override
    public Observable<BaseResponse<List<AssistantUser>>> getAssistantUser(String houseId, String lockId, String grantAccount) {
        return mHttpHelper.getAssistantUser(houseId, lockId, grantAccount);
    }

    @Override
    public Observable<BaseResponse<List<AssistantHouse>>> getAssistantHouse(String keyholder) {
        return mHttpHelper.getAssistantHouse(keyholder);
    }

    @Override
    public Observable<BaseResponse<List<AssistantedHouse>>> getAssistantUserInfo(String managerAccount) {
        return mHttpHelper.getAssistantUserInfo(managerAccount);
    }

    /**
     * The bath* methods and updateManageKeyAccount take a ready-built okhttp3 RequestBody. Turning
     * the assistant list into a request body is the caller's job before it reaches this class.
     */
    @Override
    public Observable<BaseResponse<String>> bathInsertOrUpdateAssistant(RequestBody assistants) {
        return mHttpHelper.bathInsertOrUpdateAssistant(assistants);
    }

    /**
     * Deletion here is keyed by manager account and house id, while bathDelAssistant below removes
     * whatever the supplied request body lists.
     */
    @Override
    public Observable<BaseResponse<String>> delAssistant(String managerAccount, String houseId) {
        return mHttpHelper.delAssistant(managerAccount, houseId);
    }

    @Override
    public Observable<BaseResponse<String>> bathInsertAssistant(RequestBody assistants) {
        return mHttpHelper.bathInsertAssistant(assistants);
    }

    @Override
    public Observable<BaseResponse<String>> bathDelAssistant(RequestBody assistants) {
        return mHttpHelper.bathDelAssistant(assistants);
    }

    /**
     * This method returns a CztResponse rather than a BaseResponse, so callers unwrap a different
     * response type than for the neighbouring key calls.
     */
    @Override
    public Observable<CztResponse<String>> appczt_applykeyble(String keyId, String account, String lockId, String userName, String idNumber) {
        return mHttpHelper.appczt_applykeyble(keyId, account, lockId, userName, idNumber);
    }

    /**
     * All seven record fields, including the time, result and lock power, are passed as Strings.
     * Records kept locally go through saveOrUpdateUnlockRecord, a separate database path.
     */
    @Override
    public Observable<BaseResponse<String>> insert_openLockRecord(String userId, String lockId, String openMode, String openTime, String openResult, String openDirection, String lockPower) {
        return mHttpHelper.insert_openLockRecord(userId, lockId, openMode, openTime, openResult, openDirection, lockPower);
    }

    @Override
    public Observable<BaseResponse<List<MyHouse>>> getManageHouse(String keyholder) {
        return mHttpHelper.getManageHouse(keyholder);
    }

    @Override
    public Observable<BaseResponse<String>> updateManageKeyAccount(RequestBody assistants) {
        return mHttpHelper.updateManageKeyAccount(assistants);
    }

    @Override
    public Observable<BaseResponse<List<AiKeyBean>>> getHistoryKeyinfo(String lockId) {
        return mHttpHelper.getHistoryKeyinfo(lockId);
    }

    @Override
    public Observable<CztResponse<String>> updateUser(String userPhone, String userName, String idNumber, String cardType) {
        return mHttpHelper.updateUser(userPhone, userName, idNumber, cardType);
    }

    @Override
    public Observable<CztResponse<List<CardTypeBean>>> cardType() {
        return mHttpHelper.cardType();
    }

    @Override
    public Observable<CztResponse<List<KeyActivateBean>>> keyActivate(String mobile) {
        return mHttpHelper.keyActivate(mobile);
    }

    @Override
    public Observable<CztResponse<String>> keyActivateSuccess(String deviceId) {
        return mHttpHelper.keyActivateSuccess(deviceId);
    }

    @Override
    public Observable<CztResponse<String>> updateRent(String deviceCode, String tenantName, String tenantMobile, String category, String tenantCard, String leaseStartTime, String leaseEndTime, String rent) {
        return mHttpHelper.updateRent(deviceCode, tenantName, tenantMobile, category, tenantCard, leaseStartTime, leaseEndTime, rent);
    }

    @Override
    public Observable<BaseResponse<String>> authIdentityAndReg(String authMode, String account, String fullName, String idNumber, String phone, String appId, String time, String sign, String picture) {
        return mHttpHelper.authIdentityAndReg(authMode, account, fullName, idNumber, phone, appId, time, sign, picture);
    }

    @Override
    public Observable<BaseResponse<List<AILockBean>>> queryAddNoOfLockList(String lockIdList) {
        return mHttpHelper.queryAddNoOfLockList(lockIdList);
    }

    @Override
    public Observable<BaseResponse<BindResultBean>> receiveLock(String lockId, String userAccount, String houseId, String lockName) {
        return mHttpHelper.receiveLock(lockId, userAccount, houseId, lockName);
    }

    /**
     * The map is handed over as the same reference. This class neither reads nor copies it.
     */
    @Override
    public Observable<BaseResponse<List<LockUserBean>>> msgForApp(String msgType, Map<String, String> map) {
        return mHttpHelper.msgForApp(msgType, map);
    }

    /**
     * Log upload comes in two forms: this Observable form and the Call form below. Both take the
     * same three Strings in the same order.
     */
    @Override
    public Observable<BaseResponse<String>> uploadLog_App(String phoneType, String base64Str, String userAccount) {
        return mHttpHelper.uploadLog_App(phoneType, base64Str, userAccount);
    }

    @Override
    public Call<BaseResponse<String>> uploadLog_AppCall(String phoneType, String base64Str, String userAccount) {
        return mHttpHelper.uploadLog_AppCall(phoneType, base64Str, userAccount);
    }

    /**
     * holdKeyNum and freezeLabel are adjacent ints, so passing them in the wrong order compiles
     * and is forwarded silently.
     */
    @Override
    public Observable<BaseResponse<String>> deleteKey(String keyId, String authAccount, int holdKeyNum, int freezeLabel) {
        return mHttpHelper.deleteKey(keyId, authAccount, holdKeyNum, freezeLabel);
    }

    @Override
    public Observable<BaseResponse<List<AiKeyBean>>> queryFrozenKey(String userAccount, String keyId, String lockId) {
        return mHttpHelper.queryFrozenKey(userAccount, keyId, lockId);
    }

    /**
     * Of the thirteen arguments, holdKeyNum, openMode, keyType and certType are four ints in a
     * row. Only their position tells them apart, so callers must keep that exact order.
     */
    @Override
    public Observable<BaseResponse<BleKnotApplyBean>> applyKeyBleKnot(String lockId, String userAccount, String authAccount, String startDate, String expiredDate, int holdKeyNum, int openMode, int keyType, int certType, String certId, String certFrontPic, String certBackPic, String keyholder) {
        return mHttpHelper.applyKeyBleKnot(lockId, userAccount, authAccount, startDate, expiredDate, holdKeyNum, openMode, keyType, certType, certId, certFrontPic, certBackPic, keyholder);
    }

    /**
     * authKeyId is passed last, after the same five arguments that updateKey takes. This form also
     * returns a BleKnotApplyBean instead of a String.
     */
    @Override
    public Observable<BaseResponse<BleKnotApplyBean>> updateKey_blue_billrecord(String keyId, String startDate, String expiredDate, int holdKeyNum, String lockId, String authKeyId) {
        return mHttpHelper.updateKey_blue_billrecord(keyId, startDate, expiredDate, holdKeyNum, lockId, authKeyId);
    }

    @Override
    public Observable<BaseResponse<String>> keyStateReturn(String keyId, int cmdType) {
        return mHttpHelper.keyStateReturn(keyId, cmdType);
    }

    /**
     * The parameter names Token and req_no are used as they stand. Because forwarding is
     * positional, only the argument order matters to the helper.
     */
    @Override
    public Observable<BaseResponse<String>> faceAuthenticate(String realname, String bankcard, String idcard, String telphone, String Token, String req_no, String timestamps) {
        return mHttpHelper.faceAuthenticate(realname, bankcard, idcard, telphone, Token, req_no, timestamps);
    }

    @Override
    public Observable<BaseResponse<String>> applyKeyUpPic(String keyId, String userAccount, String certFrontPic, String certBackPic, String keyholder, String userName, String country, String contactTel) {
        return mHttpHelper.applyKeyUpPic(keyId, userAccount, certFrontPic, certBackPic, keyholder, userName, country, contactTel);
    }

    @Override
    public Observable<BaseResponse<List<RegulationBean>>> whetherCanLogoff(String account) {
        return mHttpHelper.whetherCanLogoff(account);
    }

    /**
     * Not the same as appAccountLogoff further down. This one takes an SMS code and returns a
     * BaseResponse, while the other takes only the account and returns a CztResponse.
     */
    @Override
    public Observable<BaseResponse<String>> appAccountLogOff(String account, String smsCode) {
        return mHttpHelper.appAccountLogOff(account, smsCode);
    }

    @Override
    public Observable<BaseResponse<String>> upAuthResult(int state, String authResult, String name, String idNum, String picture, String userAccount, String memo, String workplace) {
        return mHttpHelper.upAuthResult(state, authResult, name, idNum, picture, userAccount, memo, workplace);
    }

    /**
     * Returns an AppUpdateBean wrapped in a BaseResponse. Version values and the phone brand are
     * forwarded unparsed.
     */
    @Override
    public Observable<BaseResponse<AppUpdateBean>> upVersion(String name, String version, String phoneBrand, String account) {
        return mHttpHelper.upVersion(name, version, phoneBrand, account);
    }

    @Override
    public Observable<BaseResponse<String>> getHomeAds(String type) {
        return mHttpHelper.getHomeAds(type);
    }

    @Override
    public Observable<BaseResponse<HeadBean>> upUserHeadPhoto(String headPhoto, String account) {
        return mHttpHelper.upUserHeadPhoto(headPhoto, account);
    }

    @Override
    public Observable<BaseResponse<ConfigBean>> checkLockConfig(String lockId, String account) {
        return mHttpHelper.checkLockConfig(lockId, account);
    }

    /**
     * The random value is generated by the caller and forwarded unchanged, together with the lock,
     * key, keyholder and coadmin type.
     */
    @Override
    public Observable<BaseResponse<String>> createEmergencyPassword(String random, String lockId, String keyId, String keyholder, String coadminType) {
        return mHttpHelper.createEmergencyPassword(random, lockId, keyId, keyholder, coadminType);
    }

    /**
     * timestamp, sign and nonce all come from the caller, as with sendSmsCodeSign. Nothing is
     * computed in this class.
     */
    @Override
    public Observable<CztResponse<String>> smsverify(String mobile, String timestamp, String sign, String nonce) {
        return mHttpHelper.smsverify(mobile, timestamp, sign, nonce);
    }

    @Override
    public Observable<CztResponse<CztUserBean>> applogin(String mobile, String smsCode) {
        return mHttpHelper.applogin(mobile, smsCode);
    }

    /**
     * setCztToken runs synchronously before the request is built, so any later getCztToken returns
     * this token, even while the request is still pending or after it has failed.
     */
    @Override
    public Observable<BaseResponse<String>> loginAppByToken(String account, String appId, String timestamp, String token, String sign, String platformId, String deviceId) {
        // The token argument is stored as the czt token before the request is built. The store
        // happens whether or not the request later succeeds, or is ever subscribed to.
        setCztToken(token);
        return mHttpHelper.loginAppByToken(account, appId, timestamp, token, sign, platformId, deviceId);
    }

    /**
     * Unlike loginAppByToken above, this Call variant does not store the token via setCztToken. A
     * caller switching between the two must save the token itself.
     */
    @Override
    public Call<BaseResponse<String>> loginAppByTokenCall(String account, String appId, String timestamp, String token, String sign, String platformId, String deviceId) {
        return mHttpHelper.loginAppByTokenCall(account, appId, timestamp, token, sign, platformId, deviceId);
    }

    /**
     * accessToken and accessTokenCall take the same five Strings. One returns an Observable and
     * the other an unexecuted Call of the same response type.
     */
    @Override
    public Observable<CztResponse<TokenBean>> accessToken(String account, String password, String timestamp, String sign, String nonce) {
        return mHttpHelper.accessToken(account, password, timestamp, sign, nonce);
    }

    @Override
    public Call<CztResponse<TokenBean>> accessTokenCall(String account, String password, String timestamp, String sign, String nonce) {
        return mHttpHelper.accessTokenCall(account, password, timestamp, sign, nonce);
    }

    @Override
    public Observable<CztResponse<String>> describeVerifyToken(String account, String verifyId) {
        return mHttpHelper.describeVerifyToken(account, verifyId);
    }

    /**
     * passed is a String, not a boolean, so whatever text the caller gives goes to the helper
     * unchanged.
     */
    @Override
    public Observable<CztResponse<String>> describeVerifyResult(String account, String passed, String name, String idNumber) {
        return mHttpHelper.describeVerifyResult(account, passed, name, idNumber);
    }

    @Override
    public Observable<CztResponse<String>> appAccountLogoff(String account) {
        return mHttpHelper.appAccountLogoff(account);
    }

    /**
     * From here to isOfflineMode, each method forwards to the preference helper. getDeviceId is
     * the exception: it adds a fallback. Defaults and persistence are decided by the helper.
     */
    @Override
    public void setLoginAccount(String account) {
            mPreferenceHelper.setLoginAccount(account);
    }

    @Override
    public void setLoginPassword(String password) {
        mPreferenceHelper.setLoginPassword(password);
    }

    @Override
    public String getLoginAccount() {
        return mPreferenceHelper.getLoginAccount();
    }

    @Override
    public String getLoginPassword() {
        return mPreferenceHelper.getLoginPassword();
    }

    /**
     * The login flag is stored separately from the account and password set above. Updating one
     * does not touch the others.
     */
    @Override
    public void setLoginStatus(boolean isLogon) {
        mPreferenceHelper.setLoginStatus(isLogon);
    }

    @Override
    public boolean getLoginStatus() {
        return mPreferenceHelper.getLoginStatus();
    }

    @Override
    public void saveUserBiometric(String json) {
        mPreferenceHelper.saveUserBiometric(json);
    }

    /**
     * The setter takes no account, while this getter is keyed by account. The pairing between the
     * two is decided inside the preference helper.
     */
    @Override
    public String getUserBiometric(String account) {
        return mPreferenceHelper.getUserBiometric(account);
    }

    @Override
    public void setUserBiometricOn(boolean isOn) {
        mPreferenceHelper.setUserBiometricOn(isOn);
    }

    @Override
    public boolean isUserBiometricOn() {
        return mPreferenceHelper.isUserBiometricOn();
    }

    @Override
    public void acceptBiometricProtocol(boolean isAccept) {
        mPreferenceHelper.acceptBiometricProtocol(isAccept);
    }

    @Override
    public boolean isAcceptBiometricProtocol() {
        return mPreferenceHelper.isAcceptBiometricProtocol();
    }

    /**
     * loginAppByToken also calls this, so the stored token changes when a token login is started,
     * not only through direct calls.
     */
    @Override
    public void setCztToken(String cztToken) {
        mPreferenceHelper.setCztToken(cztToken);
    }

    @Override
    public String getCztToken() {
        return mPreferenceHelper.getCztToken();
    }

    /**
     * The user sign is stored apart from the czt token. validateSignCall takes a sign string,
     * which callers may read back from here.
     */
    @Override
    public void setUserSign(String userSign) {
        mPreferenceHelper.setUserSign(userSign);
    }

    @Override
    public String getUserSign() {
        return mPreferenceHelper.getUserSign();
    }

    @Override
    public boolean getAutoCacheState() {
        return mPreferenceHelper.getAutoCacheState();
    }

    @Override
    public boolean getNoImageState() {
        return mPreferenceHelper.getNoImageState();
    }

    @Override
    public void setNoImageState(boolean state) {
        mPreferenceHelper.setNoImageState(state);
    }

    @Override
    public void setAutoCacheState(boolean autoCacheState) {
        mPreferenceHelper.setAutoCacheState(autoCacheState);
    }

    /**
     * Agreement acceptance is stored separately from acceptBiometricProtocol. Accepting one has no
     * effect on the other.
     */
    @Override
    public void acceptAgreement(boolean isAccept) {
        mPreferenceHelper.acceptAgreement(isAccept);
    }

    @Override
    public boolean isAcceptedAgreement() {
        return mPreferenceHelper.isAcceptedAgreement();
    }

    /**
     * The device id is read lazily from preferences and generated on demand, so callers never have
     * to set it first.
     */
    @Override
    public String getDeviceId() {
        String deviceId = mPreferenceHelper.getDeviceId();
        // TextUtils.isEmpty returns true for both null and an empty string, so either result
        // triggers generation.
        if(TextUtils.isEmpty(deviceId)){
            deviceId = DeviceUtils.getUniqueID();
            // This goes through this class's setDeviceId, so the new id is saved. For example, the
            // first call finds nothing, generates id A and stores it; the second call reads A back
            // and generates nothing.
            setDeviceId(deviceId);
        }
        return deviceId;
    }

    /**
     * Overwrites whatever getDeviceId generated. Later getDeviceId calls return this value as long
     * as it is not empty.
     */
    @Override
    public void setDeviceId(String deviceId) {

        mPreferenceHelper.setDeviceId(deviceId);
    }

    @Override
    public void setShowGuideView(boolean showGuide) {
        mPreferenceHelper.setShowGuideView(showGuide);
    }

    @Override
    public boolean isShowGuideView() {
        return mPreferenceHelper.isShowGuideView();
    }

    @Override
    public void setBiometricGuide(boolean showGuide) {
        mPreferenceHelper.setBiometricGuide(showGuide);
    }

    @Override
    public boolean isShowBiometricGuideView() {
        return mPreferenceHelper.isShowBiometricGuideView();
    }

    @Override
    public void setSyncKeySuccess(boolean isSuccess) {
        mPreferenceHelper.setSyncKeySuccess(isSuccess);
    }

    @Override
    public boolean isSyncKeySuccess() {
        return mPreferenceHelper.isSyncKeySuccess();
    }

    /**
     * The setter is named setOpenOfflineMode while the getter is isOfflineMode. Both act on the
     * same preference flag through the helper.
     */
    @Override
    public void setOpenOfflineMode(boolean open) {
        mPreferenceHelper.setOpenOfflineMode(open);
    }

    @Override
    public boolean isOfflineMode() {
        return mPreferenceHelper.isOfflineMode();
    }

    /**
     * From here to the end, each method forwards to the database helper unchanged.
     */
    @Override
    public String getHomePageUrl(String accountId) {
        return mDbHelper.getHomePageUrl(accountId);
    }

    /**
     * Extra user data is returned as a List. How many rows there are, or whether the list can be
     * empty, is decided by the database helper.
     */
    @Override
    public List<UserExData> getUserExData(String userId) {
        return mDbHelper.getUserExData(userId);
    }

    @Override
    public List<String> getHeadPictures(String userId) {
        return mDbHelper.getHeadPictures(userId);
    }

    @Override
    public void saveHeadPicUrl(String userId, String headPicUrl) {
        mDbHelper.saveHeadPicUrl(userId, headPicUrl);
    }

    @Override
    public String getHeadPicUrl(String userId) {
        return mDbHelper.getHeadPicUrl(userId);
    }

    /**
     * Adding takes a userId and a list, while updateAiKey and removeAiKey below take a single
     * AiKeyData with no separate userId.
     */
    @Override
    public void addAiKeys(String userId, List<AiKeyData> list) {
        mDbHelper.addAiKeys(userId, list);
    }

    @Override
    public void updateAiKey(AiKeyData aiKeyBean) {
        mDbHelper.updateAiKey(aiKeyBean);
    }

    @Override
    public ConfigData getConfigData(String userId, String lockId) {
        return mDbHelper.getConfigData(userId, lockId);
    }

    /**
     * Rows are read with a userId but updated with an account. The two pwd limits are ints passed
     * in the order count first, then use.
     */
    @Override
    public void updateConfigData(String account, String lockId, int pwdCountLimit, int pwdUseLimit) {
        mDbHelper.updateConfigData(account, lockId, pwdCountLimit, pwdUseLimit);
    }

    @Override
    public void removeAiKey(AiKeyData aiKeyBean) {
        mDbHelper.removeAiKey(aiKeyBean);
    }

    /**
     * The key count comes back as a long, while getOfflineUnlockRecordCount further down returns
     * an int.
     */
    @Override
    public long getUserKeyCount(String userId) {
        return mDbHelper.getUserKeyCount(userId);
    }

    @Override
    public List<AiKeyData> getUserKeys(String userId) {
        return mDbHelper.getUserKeys(userId);
    }

    /**
     * Passes userId and count straight through. No limit or range check is applied here.
     */
    @Override
    public List<AiKeyData> getUserKeysRecently(String userId, int count) {
        return mDbHelper.getUserKeysRecently(userId, count);
    }

    /**
     * Lookup by lock id.
     */
    @Override
    public AiKeyData getAiKey(String userId, String lockId) {
        return mDbHelper.getAiKey(userId, lockId);
    }

    /**
     * Overload that takes a position instead of a lock id. Java picks the overload by the second
     * argument's type, so an int selects this one and a String selects the lock id lookup.
     */
    @Override
    public AiKeyData getAiKey(String userId, int position) {
        return mDbHelper.getAiKey(userId, position);
    }

    /**
     * Saved with a whole UserAuthData but read back by account alone. UserAuthExData below is read
     * by user and lock instead.
     */
    @Override
    public void saveAuthResult(UserAuthData userAuthData) {
        mDbHelper.saveAuthResult(userAuthData);
    }

    @Override
    public UserAuthData getUserAuthData(String account) {
        return mDbHelper.getUserAuthData(account);
    }

    @Override
    public void saveAuthExData(UserAuthExData userAuthExData) {
        mDbHelper.saveAuthExData(userAuthExData);
    }

    @Override
    public UserAuthExData getUserAuthExData(String userId, String lockId) {
        return mDbHelper.getUserAuthExData(userId, lockId);
    }

    /**
     * History is keyed by account and an int type. Saving, reading and cleaning all take the same
     * pair, so the type must match across the three calls.
     */
    @Override
    public void saveHistory(String account, int type, String content) {
        mDbHelper.saveHistory(account, type, content);
    }

    @Override
    public List<HistoryData> getHistory(String account, int type) {
        return mDbHelper.getHistory(account, type);
    }

    @Override
    public void cleanHistory(String account, int type) {
        mDbHelper.cleanHistory(account, type);
    }

    /**
     * Adds a batch. Removal below takes a single key id, while cleanFrozenKeys takes a lockId.
     */
    @Override
    public void addFrozenKeys(List<FrozenKeyData> frozenKeyDataList) {
        mDbHelper.addFrozenKeys(frozenKeyDataList);
    }

    @Override
    public List<FrozenKeyData> getFrozenKeys(String lockId) {
        return mDbHelper.getFrozenKeys(lockId);
    }

    @Override
    public void removeFrozenKeys(String keyId) {
        mDbHelper.removeFrozenKeys(keyId);
    }

    @Override
    public void cleanFrozenKeys(String lockId) {
        mDbHelper.cleanFrozenKeys(lockId);
    }

    /**
     * The ad is saved or replaced by adId. sec is an int and the two URLs are forwarded unchanged.
     */
    @Override
    public void saveOrUpdateAd(String adId, String imgUrl, int sec, String linkUrl) {
        mDbHelper.saveOrUpdateAd(adId, imgUrl, sec, linkUrl);
    }

    @Override
    public AdData getAd(String adId) {
        return mDbHelper.getAd(adId);
    }

    /**
     * There are two forms: this one saves a single record and the next takes a list. Both save or
     * update through the database helper.
     */
    @Override
    public void saveOrUpdateUnlockRecord(UnlockRecordData unlockRecordData) {
        mDbHelper.saveOrUpdateUnlockRecord(unlockRecordData);
    }

    @Override
    public void saveOrUpdateUnlockRecords(List<UnlockRecordData> unlockRecordDataList) {
        mDbHelper.saveOrUpdateUnlockRecords(unlockRecordDataList);
    }

    /**
     * The count is keyed by userId and lockId, while the two list queries below are keyed by
     * accountId alone.
     */
    @Override
    public int getOfflineUnlockRecordCount(String userId, String lockId) {
        return mDbHelper.getOfflineUnlockRecordCount(userId, lockId);
    }

    @Override
    public List<UnlockRecordData> getOfflineUnlockRecords(String accountId) {
        return mDbHelper.getOfflineUnlockRecords(accountId);
    }

    /**
     * Returns a separate query from getOfflineUnlockRecords, for the records the helper marks as
     * needing upload.
     */
    @Override
    public List<UnlockRecordData> getNeedUploadOfflineUnlockRecords(String accountId) {
        return mDbHelper.getNeedUploadOfflineUnlockRecords(accountId);
    }

    /**
     * Database variant that stores the account's login data, given as JSON, and returns the
     * resulting row object.
     */
    @Override
    public LoginData addLoginData(String account, String jsonData) {
        return mDbHelper.addLoginData(account, jsonData);
    }

    /**
     * This is the one-argument getLoginData. It reads stored LoginData for the account, unlike the
     * four-argument network method of the same name.
     */
    @Override
    public LoginData getLoginData(String account) {
        return mDbHelper.getLoginData(account);
    }
}
