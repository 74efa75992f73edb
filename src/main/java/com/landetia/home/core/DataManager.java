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
 * Facade that implements all three helper interfaces by forwarding each call to the matching
 * injected helper. It keeps no state of its own, so callers see exactly what the helpers return.
 * The only added logic is in loginAppByToken and getDeviceId. Nothing here sets schedulers or
 * threads on the returned Observables, so callers choose where work runs.
 */
public class DataManager implements HttpHelper, DbHelper, PreferenceHelper {

    private HttpHelper mHttpHelper;
    private DbHelper mDbHelper;
    private PreferenceHelper mPreferenceHelper;

    /**
     * No null checks. A null helper only fails when one of the methods that delegate to it is
     * first called.
     */
    public DataManager(HttpHelper httpHelper, DbHelper dbHelper, PreferenceHelper preferenceHelper) {
        this.mHttpHelper = httpHelper;
        this.mDbHelper = dbHelper;
        this.mPreferenceHelper = preferenceHelper;
    }

    /**
     * This overload goes to the network. The one-argument getLoginData near the end of the class
     * reads the local database instead.
     */
    @Override
    public Observable<BaseResponse<String>> getLoginData(String userName, String password, String deviceId, String deviceKind) {
        return mHttpHelper.getLoginData(userName, password, deviceId, deviceKind);
    }

    @Override
    public Observable<BaseResponse<String>> sendSmsCodeSign(String phone, int type, String sign, String token) {
        return mHttpHelper.sendSmsCodeSign(phone, type, sign, token);
    }

    @Override
    public Observable<CztResponse<TokenBean>> validateSign(UserInfo userInfo) {
        return mHttpHelper.validateSign(userInfo);
    }

    /**
     * Retrofit Call variant of validateSign. Nothing is sent until the caller runs execute or
     * enqueue, and a Call can run only once.
     */
    @Override
    public Call<CztResponse<TokenBean>> validateSignCall(String userId) {
        return mHttpHelper.validateSignCall(userId);
    }

    @Override
    public Observable<BaseResponse<LoginTokenBean>> loginAppReturnToken(String account, String sign, String pushRegistId) {
        return mHttpHelper.loginAppReturnToken(account, sign, pushRegistId);
    }

    @Override
    public Observable<BaseResponse<String>> loginAppReturnState(String account, String sign, int type) {
        return mHttpHelper.loginAppReturnState(account, sign, type);
    }

    @Override
    public Observable<BaseResponse<List<AiKeyBean>>> downLoadKey(String userId, int type, String lockId, String ai_keyid, String mac, String calckey) {
        return mHttpHelper.downLoadKey(userId, type, lockId, ai_keyid, mac, calckey);
    }

    @Override
    public Observable<CztResponse<AuthResult>> selectAuthResult(String sign) {
        return mHttpHelper.selectAuthResult(sign);
    }

    @Override
    public Observable<BaseResponse<String>> giveKey(String userId, String keyoperator, String lockid, String keyaccount, int keytype, int usertype, String starttime, String endtime, String mac, String calckey) {
        return mHttpHelper.giveKey(userId, keyoperator, lockid, keyaccount, keytype, usertype, starttime, endtime, mac, calckey);
    }

    @Override
    public Observable<BaseResponse<String>> updateKey(String userId, String ai_keyid, String lockid, int keytype, String identityType) {
        return mHttpHelper.updateKey(userId, ai_keyid, lockid, keytype, identityType);
    }

    @Override
    public Observable<BaseResponse<List<AssistantUser>>> getAssistantUser(String userId, String usertype, String lockid) {
        return mHttpHelper.getAssistantUser(userId, usertype, lockid);
    }

    @Override
    public Observable<BaseResponse<List<AssistantHouse>>> getAssistantHouse(String userId) {
        return mHttpHelper.getAssistantHouse(userId);
    }

    @Override
    public Observable<BaseResponse<List<AssistantedHouse>>> getAssistantUserInfo(String mobile) {
        return mHttpHelper.getAssistantUserInfo(mobile);
    }

    @Override
    public Observable<BaseResponse<String>> bathInsertOrUpdateAssistant(RequestBody jsonStr) {
        return mHttpHelper.bathInsertOrUpdateAssistant(jsonStr);
    }

    @Override
    public Observable<BaseResponse<String>> delAssistant(String userId, String assistUserid) {
        return mHttpHelper.delAssistant(userId, assistUserid);
    }

    @Override
    public Observable<BaseResponse<String>> bathInsertAssistant(RequestBody jsonStr) {
        return mHttpHelper.bathInsertAssistant(jsonStr);
    }

    @Override
    public Observable<BaseResponse<String>> bathDelAssistant(RequestBody jsonStr) {
        return mHttpHelper.bathDelAssistant(jsonStr);
    }

    @Override
    public Observable<CztResponse<String>> appczt_applykeyble(String useraccount, String houseid, String area, String type, String targetuserid) {
        return mHttpHelper.appczt_applykeyble(useraccount, houseid, area, type, targetuserid);
    }

    @Override
    public Observable<BaseResponse<String>> insert_openLockRecord(String userId, String openSource, String aiKeyId, String lockId, String openType, String openMode, String communityId) {
        return mHttpHelper.insert_openLockRecord(userId, openSource, aiKeyId, lockId, openType, openMode, communityId);
    }

    @Override
    public Observable<BaseResponse<List<MyHouse>>> getManageHouse(String userId) {
        return mHttpHelper.getManageHouse(userId);
    }

    @Override
    public Observable<BaseResponse<String>> updateManageKeyAccount(RequestBody jsonStr) {
        return mHttpHelper.updateManageKeyAccount(jsonStr);
    }

    @Override
    public Observable<BaseResponse<List<AiKeyBean>>> getHistoryKeyinfo(String userId) {
        return mHttpHelper.getHistoryKeyinfo(userId);
    }

    @Override
    public Observable<CztResponse<String>> updateUser(String userId, String username, String phone, String address) {
        return mHttpHelper.updateUser(userId, username, phone, address);
    }

    @Override
    public Observable<CztResponse<List<CardTypeBean>>> cardType() {
        return mHttpHelper.cardType();
    }

    @Override
    public Observable<CztResponse<List<KeyActivateBean>>> keyActivate(String userId) {
        return mHttpHelper.keyActivate(userId);
    }

    @Override
    public Observable<CztResponse<String>> keyActivateSuccess(String staff_id) {
        return mHttpHelper.keyActivateSuccess(staff_id);
    }

    @Override
    public Observable<CztResponse<String>> updateRent(String userId, String account, String houseid, String moduleName, String company, String startDate, String name, String fdescribe) {
        return mHttpHelper.updateRent(userId, account, houseid, moduleName, company, startDate, name, fdescribe);
    }

    @Override
    public Observable<BaseResponse<String>> authIdentityAndReg(String userId, String realname, String idCard, String idCardAddress, String bankcard, String IDBack, String IDFront, String bankBack, String bankFront) {
        return mHttpHelper.authIdentityAndReg(userId, realname, idCard, idCardAddress, bankcard, IDBack, IDFront, bankBack, bankFront);
    }

    @Override
    public Observable<BaseResponse<List<AILockBean>>> queryAddNoOfLockList(String userId) {
        return mHttpHelper.queryAddNoOfLockList(userId);
    }

    @Override
    public Observable<BaseResponse<BindResultBean>> receiveLock(String userId, String lockId, String serial, String modelId) {
        return mHttpHelper.receiveLock(userId, lockId, serial, modelId);
    }

    @Override
    public Observable<BaseResponse<List<LockUserBean>>> msgForApp(String userId, Map<String, String> map) {
        return mHttpHelper.msgForApp(userId, map);
    }

    @Override
    public Observable<BaseResponse<String>> uploadLog_App(String key, String command, String log) {
        return mHttpHelper.uploadLog_App(key, command, log);
    }

    /**
     * Call twin of uploadLog_App, for callers that need to send and wait synchronously instead of
     * subscribing.
     */
    @Override
    public Call<BaseResponse<String>> uploadLog_AppCall(String key, String command, String log) {
        return mHttpHelper.uploadLog_AppCall(key, command, log);
    }

    @Override
    public Observable<BaseResponse<String>> deleteKey(String key, String ai_keyid, int prenatal, int keytype) {
        return mHttpHelper.deleteKey(key, ai_keyid, prenatal, keytype);
    }

    @Override
    public Observable<BaseResponse<List<AiKeyBean>>> queryFrozenKey(String key, String identityType, String roleType) {
        return mHttpHelper.queryFrozenKey(key, identityType, roleType);
    }

    @Override
    public Observable<BaseResponse<BleKnotApplyBean>> applyKeyBleKnot(String key, String targetuseraccount, String houseid, String keyname, String gateway, int protocol, int califices_num, int x, int y, String phone, String callback_url, String verify_code, String areaname) {
        return mHttpHelper.applyKeyBleKnot(key, targetuseraccount, houseid, keyname, gateway, protocol, califices_num, x, y, phone, callback_url, verify_code, areaname);
    }

    @Override
    public Observable<BaseResponse<BleKnotApplyBean>> updateKey_blue_billrecord(String tradeno, String key, String status, int certificate_status, String message, String remark) {
        return mHttpHelper.updateKey_blue_billrecord(tradeno, key, status, certificate_status, message, remark);
    }

    @Override
    public Observable<BaseResponse<String>> keyStateReturn(String staff_id, int ifreceived) {
        return mHttpHelper.keyStateReturn(staff_id, ifreceived);
    }

    @Override
    public Observable<BaseResponse<String>> faceAuthenticate(String realname, String bankcard, String idcard, String telphone, String Token, String req_no, String timestamps) {
        return mHttpHelper.faceAuthenticate(realname, bankcard, idcard, telphone, Token, req_no, timestamps);
    }

    @Override
    public Observable<BaseResponse<String>> applyKeyUpPic(String sysmode, String groupid, String areaname, String curuserid, String newkeyfrom, String keytype, String callback_url, String verify_code) {
        return mHttpHelper.applyKeyUpPic(sysmode, groupid, areaname, curuserid, newkeyfrom, keytype, callback_url, verify_code);
    }

    @Override
    public Observable<BaseResponse<List<RegulationBean>>> whetherCanLogoff(String userId) {
        return mHttpHelper.whetherCanLogoff(userId);
    }

    /**
     * Not the same as appAccountLogoff further down. This one takes a state and returns a
     * BaseResponse, while the other takes only userId and returns a CztResponse.
     */
    @Override
    public Observable<BaseResponse<String>> appAccountLogOff(String userId, String state) {
        return mHttpHelper.appAccountLogOff(userId, state);
    }

    @Override
    public Observable<BaseResponse<String>> upAuthResult(int type, String status, String resultstatewhy, String recordId, String faceresult, String resultuserid, String resultrealname, String resultbankcard) {
        return mHttpHelper.upAuthResult(type, status, resultstatewhy, recordId, faceresult, resultuserid, resultrealname, resultbankcard);
    }

    @Override
    public Observable<BaseResponse<AppUpdateBean>> upVersion(String businessType, String platform, String code, String name) {
        return mHttpHelper.upVersion(businessType, platform, code, name);
    }

    @Override
    public Observable<BaseResponse<String>> getHomeAds(String locationId) {
        return mHttpHelper.getHomeAds(locationId);
    }

    @Override
    public Observable<BaseResponse<HeadBean>> upUserHeadPhoto(String userId, String headImgUrl) {
        return mHttpHelper.upUserHeadPhoto(userId, headImgUrl);
    }

    @Override
    public Observable<BaseResponse<ConfigBean>> checkLockConfig(String lockId, String type) {
        return mHttpHelper.checkLockConfig(lockId, type);
    }

    @Override
    public Observable<BaseResponse<String>> createEmergencyPassword(String userId, String aiKeyId, String lockId, String community, String callbackUrl) {
        return mHttpHelper.createEmergencyPassword(userId, aiKeyId, lockId, community, callbackUrl);
    }

    @Override
    public Observable<CztResponse<String>> smsverify(String account, String smsCode, String sign, String uid) {
        return mHttpHelper.smsverify(account, smsCode, sign, uid);
    }

    @Override
    public Observable<CztResponse<CztUserBean>> applogin(String account, String sign) {
        return mHttpHelper.applogin(account, sign);
    }

    /**
     * The only network method here that also writes a preference.
     */
    @Override
    public Observable<BaseResponse<String>> loginAppByToken(String account, String sign, String pushRegistId, String uid, String ethToken, String smrz, String type) {
        // The uid argument is stored as the czt token before the request is built. The store
        // happens whether or not the request later succeeds, or is ever subscribed to.
        setCztToken(uid);
        return mHttpHelper.loginAppByToken(account, sign, pushRegistId, uid, ethToken, smrz, type);
    }

    /**
     * Unlike loginAppByToken above, this Call variant does not store uid via setCztToken. A caller
     * switching between the two must save the token itself.
     */
    @Override
    public Call<BaseResponse<String>> loginAppByTokenCall(String account, String sign, String pushRegistId, String uid, String ethToken, String smrz, String type) {
        return mHttpHelper.loginAppByTokenCall(account, sign, pushRegistId, uid, ethToken, smrz, type);
    }

    @Override
    public Observable<CztResponse<TokenBean>> accessToken(String app_id, String timeouts, String account, String clientip, String req_no) {
        return mHttpHelper.accessToken(app_id, timeouts, account, clientip, req_no);
    }

    /**
     * Call twin of accessToken with identical arguments. Nothing is sent until execute or enqueue.
     */
    @Override
    public Call<CztResponse<TokenBean>> accessTokenCall(String app_id, String timeouts, String account, String clientip, String req_no) {
        return mHttpHelper.accessTokenCall(app_id, timeouts, account, clientip, req_no);
    }

    @Override
    public Observable<CztResponse<String>> describeVerifyToken(String openid, String business) {
        return mHttpHelper.describeVerifyToken(openid, business);
    }

    @Override
    public Observable<CztResponse<String>> describeVerifyResult(String token, String deviceid, String openid, String devcode) {
        return mHttpHelper.describeVerifyResult(token, deviceid, openid, devcode);
    }

    /**
     * Lowercase "off" variant. See appAccountLogOff above for the difference.
     */
    @Override
    public Observable<CztResponse<String>> appAccountLogoff(String userId) {
        return mHttpHelper.appAccountLogoff(userId);
    }

    /**
     * From here to getDeviceId, every method reads or writes preferences through mPreferenceHelper
     * only.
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

    @Override
    public void setLoginStatus(boolean isLogon) {
        mPreferenceHelper.setLoginStatus(isLogon);
    }

    @Override
    public boolean getLoginStatus() {
        return mPreferenceHelper.getLoginStatus();
    }

    @Override
    public void saveUserBiometric(String loginToken) {
        mPreferenceHelper.saveUserBiometric(loginToken);
    }

    /**
     * The setter takes a login token and no user id, while this getter is keyed by userId. The
     * pairing between the two is decided inside the preference helper.
     */
    @Override
    public String getUserBiometric(String userId) {
        return mPreferenceHelper.getUserBiometric(userId);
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

    @Override
    public void setCztToken(String cztToken) {
        mPreferenceHelper.setCztToken(cztToken);
    }

    @Override
    public String getCztToken() {
        return mPreferenceHelper.getCztToken();
    }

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
    public void setNoImageState(boolean State) {
        mPreferenceHelper.setNoImageState(State);
    }

    @Override
    public void setAutoCacheState(boolean autoCacheState) {
        mPreferenceHelper.setAutoCacheState(autoCacheState);
    }

    @Override
    public void acceptAgreement(boolean isAccept) {
        mPreferenceHelper.acceptAgreement(isAccept);
    }

    @Override
    public boolean isAcceptedAgreement() {
        return mPreferenceHelper.isAcceptedAgreement();
    }

    /**
     * Lazily assigns a device id. The first call that finds none stored generates one and saves
     * it. Later calls return the saved value, so the id stays stable until the preference is
     * cleared or overwritten through setDeviceId.
     */
    @Override
    public String getDeviceId() {
        String deviceId = mPreferenceHelper.getDeviceId();
        // TextUtils.isEmpty is true for both null and "", so either case triggers generation.
        if(TextUtils.isEmpty(deviceId)){
            deviceId = DeviceUtils.getUniqueID();
            // Persist the new id right away. Otherwise every call would generate a fresh id.
            setDeviceId(deviceId);
        }
        return deviceId;
    }

    /**
     * Overwrites any stored id, including one that getDeviceId generated.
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

    @Override
    public void setOpenOfflineMode(boolean open) {
        mPreferenceHelper.setOpenOfflineMode(open);
    }

    @Override
    public boolean isOfflineMode() {
        return mPreferenceHelper.isOfflineMode();
    }

    /**
     * From here on, every method delegates to mDbHelper, the local database. No network calls
     * happen in this section.
     */
    @Override
    public String getHomePageUrl(String accountId) {
        return mDbHelper.getHomePageUrl(accountId);
    }

    @Override
    public List<UserExData> getUserExData(String userId) {
        return mDbHelper.getUserExData(userId);
    }

    @Override
    public List<String> getHeadPictures(String homePicUrls) {
        return mDbHelper.getHeadPictures(homePicUrls);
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
     * The message argument is passed through with the list unchanged. Its meaning is decided by
     * the database helper.
     */
    @Override
    public void addAiKeys(String message, List<AiKeyData> aiKeyBeans) {
        mDbHelper.addAiKeys(message, aiKeyBeans);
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
     * Argument order is lockId then userId, the reverse of getConfigData(userId, lockId) just
     * above. Swapping them still compiles because both are Strings.
     */
    @Override
    public void updateConfigData(String lockId, String userId, int openingDelay, int state) {
        mDbHelper.updateConfigData(lockId, userId, openingDelay, state);
    }

    @Override
    public void removeAiKey(AiKeyData aiKeyBean) {
        mDbHelper.removeAiKey(aiKeyBean);
    }

    @Override
    public long getUserKeyCount(String userId) {
        return mDbHelper.getUserKeyCount(userId);
    }

    @Override
    public List<AiKeyData> getUserKeys(String userId) {
        return mDbHelper.getUserKeys(userId);
    }

    /**
     * Passes keyId and size straight through. No limit or range check is applied here.
     */
    @Override
    public List<AiKeyData> getUserKeysRecently(String keyId, int size) {
        return mDbHelper.getUserKeysRecently(keyId, size);
    }

    /**
     * Lookup by key uuid. Here the uuid comes first and userId second.
     */
    @Override
    public AiKeyData getAiKey(String keyUuid, String userId) {
        return mDbHelper.getAiKey(keyUuid, userId);
    }

    /**
     * Overload with the opposite order: userId first, then an int keyId. Java picks the overload
     * by the second argument's type, so an int selects this one and a String selects the uuid
     * lookup.
     */
    @Override
    public AiKeyData getAiKey(String userId, int keyId) {
        return mDbHelper.getAiKey(userId, keyId);
    }

    @Override
    public void saveAuthResult(UserAuthData userAuthData) {
        mDbHelper.saveAuthResult(userAuthData);
    }

    @Override
    public UserAuthData getUserAuthData(String status) {
        return mDbHelper.getUserAuthData(status);
    }

    @Override
    public void saveAuthExData(UserAuthExData userAuthExData) {
        mDbHelper.saveAuthExData(userAuthExData);
    }

    @Override
    public UserAuthExData getUserAuthExData(String userId, String resultUserId) {
        return mDbHelper.getUserAuthExData(userId, resultUserId);
    }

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
     * Adds a batch. Removal below takes a single key uuid, while cleanFrozenKeys takes a userId.
     */
    @Override
    public void addFrozenKeys(List<FrozenKeyData> frozenKeyDataList) {
        mDbHelper.addFrozenKeys(frozenKeyDataList);
    }

    @Override
    public List<FrozenKeyData> getFrozenKeys(String userId) {
        return mDbHelper.getFrozenKeys(userId);
    }

    @Override
    public void removeFrozenKeys(String keyUuid) {
        mDbHelper.removeFrozenKeys(keyUuid);
    }

    @Override
    public void cleanFrozenKeys(String userId) {
        mDbHelper.cleanFrozenKeys(userId);
    }

    /**
     * displaySite is an int here, but getAd takes it as a String. Callers must convert between the
     * two.
     */
    @Override
    public void saveOrUpdateAd(String name, String imgUrl, int displaySite, String webJsonStr) {
        mDbHelper.saveOrUpdateAd(name, imgUrl, displaySite, webJsonStr);
    }

    @Override
    public AdData getAd(String displaySite) {
        return mDbHelper.getAd(displaySite);
    }

    @Override
    public void saveOrUpdateUnlockRecord(UnlockRecordData unlockRecordData) {
        mDbHelper.saveOrUpdateUnlockRecord(unlockRecordData);
    }

    @Override
    public void saveOrUpdateUnlockRecords(List<UnlockRecordData> unlockRecordDataList) {
        mDbHelper.saveOrUpdateUnlockRecords(unlockRecordDataList);
    }

    /**
     * Returns an int count, whereas getUserKeyCount returns a long.
     */
    @Override
    public int getOfflineUnlockRecordCount(String lockId, String accountId) {
        return mDbHelper.getOfflineUnlockRecordCount(lockId, accountId);
    }

    @Override
    public List<UnlockRecordData> getOfflineUnlockRecords(String accountId) {
        return mDbHelper.getOfflineUnlockRecords(accountId);
    }

    @Override
    public List<UnlockRecordData> getNeedUploadOfflineUnlockRecords(String accountId) {
        return mDbHelper.getNeedUploadOfflineUnlockRecords(accountId);
    }

    /**
     * Database variant that stores an account and password pair and returns the resulting row
     * object.
     */
    @Override
    public LoginData addLoginData(String account, String password) {
        return mDbHelper.addLoginData(account, password);
    }

    /**
     * Same name as the network getLoginData at the top of the class. This one-argument form only
     * reads the local database.
     */
    @Override
    public LoginData getLoginData(String account) {
        return mDbHelper.getLoginData(account);
    }
}
