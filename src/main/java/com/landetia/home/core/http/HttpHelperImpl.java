/*
 * Turns each HttpHelper request into a call on one of four Retrofit services and hands back that
 * service's Observable or Call without adding threading, retries or response checks;
 * faceAuthenticate alone returns a ready-made error. Most requests go to UidtApis, account, token
 * and identity calls go to UidtCztApis with a body from json, rent and key activation go to
 * LHNApis, and token validation goes to UidtSDKApis. The only state is the four service references
 * set in the constructor, and nothing changes per request. An Observable result sends nothing
 * until subscribed, and a Call result until it is executed or enqueued.
 */
package com.landetia.home.core.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.landetia.home.BuildConfig;
import com.landetia.home.app.Constants;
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
import com.landetia.home.core.http.api.LHNApis;
import com.landetia.home.core.http.api.UidtApis;
import com.landetia.home.core.http.api.UidtCztApis;
import com.landetia.home.core.http.api.UidtSDKApis;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * HttpHelper over the four Retrofit services. Arguments go out in the order the callers give
 * them; the account-service calls post them as one JSON object. A form field that no caller
 * supplies is sent as the app's setting (getkeymethod, apiversion) or, where there is none, left
 * out (a null field is not sent).
 */
public class HttpHelperImpl implements HttpHelper {

    /**
     * Shared by json and both validateSign methods; because the charset is given here, OkHttp
     * encodes the string body as UTF-8, so Chinese names and other non-ASCII values reach the
     * server intact.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Serves only updateRent, keyActivateSuccess and keyActivate.
     */
    private final LHNApis mLhnApis;
    /**
     * Serves every call that is neither a JSON-body account call, a rent or key-activation call,
     * nor token validation; these calls pass plain arguments that Retrofit binds by position.
     */
    private final UidtApis mUidtApis;
    /**
     * Every call on this service except cardType receives its fields as one JSON body built by
     * json.
     */
    private final UidtCztApis mUidtCztApis;
    /**
     * Used only by validateSign and validateSignCall.
     */
    private final UidtSDKApis mUidtSDKApis;

    /**
     * Package-private; it is built by HttpHelperImpl_Factory, and the references are stored
     * without null checks, so a missing service only shows up as a NullPointerException on the
     * first call routed to it.
     */
    @Inject
    HttpHelperImpl(LHNApis lhnApis, UidtApis uidtApis, UidtCztApis uidtCztApis, UidtSDKApis uidtSDKApis) {
        mLhnApis = lhnApis;
        mUidtApis = uidtApis;
        mUidtCztApis = uidtCztApis;
        mUidtSDKApis = uidtSDKApis;
    }

    /**
     * JSON object body from name/value pairs.
     */
    private static RequestBody json(String... namesAndValues) {
        // Values are read from odd positions, so an odd argument count throws
        // ArrayIndexOutOfBoundsException when i + 1 runs past the end; for example json("a", "1",
        // "b") fails on the second pass.
        JsonObject object = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            // Every value goes in as a JSON string, so numbers and flags such as passed are sent
            // quoted; a repeated name overwrites the earlier value, and names keep their insertion
            // order, so json("a", "1", "b", "2") yields {"a":"1","b":"2"}.
            object.addProperty(namesAndValues[i], namesAndValues[i + 1]);
        }
        return RequestBody.create(object.toString(), JSON);
    }

    @Override
    public Observable<BaseResponse<String>> getHomeAds(String type) {
        return mUidtApis.getHomeAds(type);
    }

    /**
     * SMS-code login (loginAppSmsCode.do), the only endpoint of this shape.
     */
    @Override
    public Observable<BaseResponse<String>> getLoginData(String account, String smsCode, String deviceId, String unregState) {
        // unregState is forwarded as given, with nothing added.
        return mUidtApis.loginAppSmsCode(account, smsCode, deviceId, unregState);
    }

    @Override
    public Observable<BaseResponse<List<AssistantUser>>> getAssistantUser(String houseId, String lockId, String grantAccount) {
        return mUidtApis.getAssistantUser(houseId, lockId, grantAccount);
    }

    @Override
    public Observable<BaseResponse<List<AssistantedHouse>>> getAssistantUserInfo(String managerAccount) {
        return mUidtApis.getAssistantUserInfo(managerAccount);
    }

    @Override
    public Observable<BaseResponse<List<MyHouse>>> getManageHouse(String keyholder) {
        return mUidtApis.getManageHouse(keyholder);
    }

    @Override
    public Observable<BaseResponse<List<AssistantHouse>>> getAssistantHouse(String keyholder) {
        return mUidtApis.getAssistantHouse(keyholder);
    }

    @Override
    public Observable<BaseResponse<String>> bathInsertAssistant(RequestBody assistants) {
        // The caller builds the RequestBody for this and the next three batch calls, so both
        // content type and payload come from the caller.
        return mUidtApis.bathInsertAssistant(assistants);
    }

    @Override
    public Observable<BaseResponse<String>> bathInsertOrUpdateAssistant(RequestBody assistants) {
        return mUidtApis.bathInsertOrUpdateAssistant(assistants);
    }

    @Override
    public Observable<BaseResponse<String>> updateManageKeyAccount(RequestBody assistants) {
        return mUidtApis.updateManageKeyAccount(assistants);
    }

    @Override
    public Observable<BaseResponse<String>> bathDelAssistant(RequestBody assistants) {
        return mUidtApis.bathDelAssistant(assistants);
    }

    @Override
    public Observable<BaseResponse<String>> delAssistant(String managerAccount, String houseId) {
        // Unlike the batch calls above, this removes by manager account and house id, passed as
        // plain arguments.
        return mUidtApis.delAssistant(managerAccount, houseId);
    }

    @Override
    public Observable<BaseResponse<String>> loginAppByToken(String account, String appId, String timestamp,
                                                            String token, String sign, String platformId,
                                                            String deviceId) {
        // Constants.API_VERSION and null sit between platformId and deviceId because Retrofit
        // binds arguments by position; moving deviceId or dropping the placeholder would shift
        // every later field.
        return mUidtApis.loginAppByToken(account, appId, timestamp, token, sign, platformId,
                Constants.API_VERSION, null, deviceId);
    }

    @Override
    public Call<BaseResponse<String>> loginAppByTokenCall(String account, String appId, String timestamp,
                                                          String token, String sign, String platformId,
                                                          String deviceId) {
        // Same arguments as loginAppByToken but returned as a Retrofit Call for code that runs the
        // request itself; a Call can be executed or enqueued only once, so each use needs a new
        // one from here.
        return mUidtApis.loginAppByTokenCall(account, appId, timestamp, token, sign, platformId,
                Constants.API_VERSION, null, deviceId);
    }

    @Override
    public Observable<BaseResponse<String>> appAccountLogOff(String account, String smsCode) {
        // Not the same request as appAccountLogoff below: this one goes to UidtApis with an SMS
        // code, while the lower-case one posts only the account as JSON to the account service.
        return mUidtApis.appAccountLogOff(account, smsCode);
    }

    @Override
    public Observable<CztResponse<String>> appAccountLogoff(String account) {
        return mUidtCztApis.appAccountLogoff(json("account", account));
    }

    @Override
    public Observable<BaseResponse<List<RegulationBean>>> whetherCanLogoff(String account) {
        return mUidtApis.whetherCanLogoff(account);
    }

    @Override
    public Observable<BaseResponse<String>> loginAppReturnState(String account, String password, int loginType) {
        return mUidtApis.loginAppReturnState(account, password, loginType);
    }

    @Override
    public Observable<BaseResponse<LoginTokenBean>> loginAppReturnToken(String account, String deviceId, String smsCode) {
        return mUidtApis.loginAppReturnToken(account, deviceId, smsCode);
    }

    @Override
    public Observable<BaseResponse<List<LockUserBean>>> msgForApp(String msgType, Map<String, String> map) {
        // The caller's map is handed over as it is, and the key method from the build settings is
        // added as the last argument.
        return mUidtApis.msgForApp(msgType, map, BuildConfig.GETKEYMETHOD);
    }

    @Override
    public Observable<BaseResponse<List<AiKeyBean>>> getHistoryKeyinfo(String lockId) {
        return mUidtApis.getHistoryKeyinfo(lockId);
    }

    @Override
    public Observable<BaseResponse<List<AiKeyBean>>> downLoadKey(String userAccount, int type, String smsContent,
                                                                 String lockId, String keyCount, String coadminType) {
        // type stays an int while keyCount and coadminType are strings, as the service method
        // expects; the key method is appended last.
        return mUidtApis.downLoadKey(userAccount, type, smsContent, lockId, keyCount, coadminType,
                BuildConfig.GETKEYMETHOD);
    }

    /**
     * No caller gives a co-admin type, so that field is left out.
     */
    @Override
    public Observable<BaseResponse<List<AiKeyBean>>> queryFrozenKey(String userAccount, String keyId, String lockId) {
        // The fourth argument is the co-admin type.
        return mUidtApis.queryFrozenKey(userAccount, keyId, lockId, null);
    }

    @Override
    public Observable<BaseResponse<BleKnotApplyBean>> applyKeyBleKnot(String lockId, String userAccount,
                                                                      String authAccount, String startDate,
                                                                      String expiredDate, int holdKeyNum,
                                                                      int openMode, int keyType, int certType,
                                                                      String certId, String certFrontPic,
                                                                      String certBackPic, String keyholder) {
        // Thirteen arguments in the same order as the service method; swapping two of the same
        // type, such as startDate and expiredDate, would still compile but send the wrong values.
        return mUidtApis.applyKeyBleKnot(lockId, userAccount, authAccount, startDate, expiredDate, holdKeyNum,
                openMode, keyType, certType, certId, certFrontPic, certBackPic, keyholder);
    }

    @Override
    public Observable<BaseResponse<List<AILockBean>>> queryAddNoOfLockList(String lockIdList) {
        return mUidtApis.queryAddNoOfLockList(lockIdList);
    }

    @Override
    public Observable<BaseResponse<BindResultBean>> receiveLock(String lockId, String userAccount, String houseId,
                                                                String lockName) {
        // The key method from the build settings is appended after lockName.
        return mUidtApis.receiveLock(lockId, userAccount, houseId, lockName, BuildConfig.GETKEYMETHOD);
    }

    @Override
    public Observable<BaseResponse<ConfigBean>> checkLockConfig(String lockId, String account) {
        return mUidtApis.checkLockConfig(lockId, account);
    }

    @Override
    public Observable<BaseResponse<String>> insert_openLockRecord(String userId, String lockId, String openMode,
                                                                  String openTime, String openResult,
                                                                  String openDirection, String lockPower) {
        // Every field, including times and lock power, is passed as a string, so any formatting is
        // the caller's job.
        return mUidtApis.insert_openLockRecord(userId, lockId, openMode, openTime, openResult, openDirection, lockPower);
    }

    @Override
    public Observable<BaseResponse<BleKnotApplyBean>> updateKey_blue_billrecord(String keyId, String startDate,
                                                                                String expiredDate, int holdKeyNum,
                                                                                String lockId, String authKeyId) {
        // Like updateKey below, but it also passes authKeyId and returns a BleKnotApplyBean
        // instead of a plain string.
        return mUidtApis.updateKey_blue_billrecord(keyId, startDate, expiredDate, holdKeyNum, lockId, authKeyId);
    }

    @Override
    public Observable<BaseResponse<String>> updateKey(String keyId, String startDate, String expiredDate,
                                                      int holdKeyNum, String lockId) {
        return mUidtApis.updateKey(keyId, startDate, expiredDate, holdKeyNum, lockId);
    }

    @Override
    public Observable<BaseResponse<String>> deleteKey(String keyId, String authAccount, int holdKeyNum, int freezeLabel) {
        // holdKeyNum and freezeLabel are forwarded as ints, with no check on their range.
        return mUidtApis.deleteKey(keyId, authAccount, holdKeyNum, freezeLabel);
    }

    @Override
    public Observable<BaseResponse<String>> giveKey(String lockId, String userAccount, String startDate,
                                                    String expiredDate, int holdKeyNum, int keyType,
                                                    String authAccount, String coadminType, String userName,
                                                    String userId) {
        // userId is the last caller argument; the key method follows it as an eleventh value.
        return mUidtApis.giveKey(lockId, userAccount, startDate, expiredDate, holdKeyNum, keyType, authAccount,
                coadminType, userName, userId, BuildConfig.GETKEYMETHOD);
    }

    @Override
    public Observable<BaseResponse<String>> createEmergencyPassword(String random, String lockId, String keyId,
                                                                    String keyholder, String coadminType) {
        // random is forwarded unchanged.
        return mUidtApis.createEmergencyPassword(random, lockId, keyId, keyholder, coadminType);
    }

    @Override
    public Observable<BaseResponse<AppUpdateBean>> upVersion(String name, String version, String phoneBrand,
                                                             String account) {
        return mUidtApis.upVersion(name, version, phoneBrand, account);
    }

    @Override
    public Observable<BaseResponse<String>> upAuthResult(int state, String authResult, String name, String idNum,
                                                         String picture, String userAccount, String memo,
                                                         String workplace) {
        // state is the only int; the other seven fields, including the picture, are strings
        // forwarded in the caller's order.
        return mUidtApis.upAuthResult(state, authResult, name, idNum, picture, userAccount, memo, workplace);
    }

    /**
     * The lock server has no face check endpoint, so this always fails.
     */
    @Override
    public Observable<BaseResponse<String>> faceAuthenticate(String name, String idNo, String photo, String account,
                                                             String newRegistered, String csRegister,
                                                             String verifyOss) {
        // The error reaches the subscriber's onError as soon as it subscribes, so no request is
        // sent and every argument is ignored.
        return Observable.error(new UnsupportedOperationException("faceAuthenticate"));
    }

    @Override
    public Observable<BaseResponse<String>> authIdentityAndReg(String authMode, String account, String fullName,
                                                               String idNumber, String phone, String appId,
                                                               String time, String sign, String picture) {
        // sign and time are forwarded as the caller computed them; nothing here checks or
        // recomputes the signature.
        return mUidtApis.authIdentityAndReg(authMode, account, fullName, idNumber, phone, appId, time, sign, picture);
    }

    @Override
    public Observable<BaseResponse<HeadBean>> upUserHeadPhoto(String headPhoto, String account) {
        return mUidtApis.upUserHeadPhoto(headPhoto, account);
    }

    @Override
    public Observable<BaseResponse<String>> uploadLog_App(String phoneType, String base64Str, String userAccount) {
        // The log arrives already encoded by the caller as base64Str.
        return mUidtApis.uploadLog_App(phoneType, base64Str, userAccount);
    }

    /**
     * No caller gives a log type, so that field is left out.
     */
    @Override
    public Call<BaseResponse<String>> uploadLog_AppCall(String phoneType, String base64Str, String userAccount) {
        // The trailing null takes the place of the log type, which uploadLog_App above does not
        // pass at all.
        return mUidtApis.uploadLog_AppCall(phoneType, base64Str, userAccount, null);
    }

    @Override
    public Observable<BaseResponse<String>> keyStateReturn(String keyId, int cmdType) {
        return mUidtApis.keyStateReturn(keyId, cmdType);
    }

    @Override
    public Observable<BaseResponse<String>> applyKeyUpPic(String keyId, String userAccount, String certFrontPic,
                                                          String certBackPic, String keyholder, String userName,
                                                          String country, String contactTel) {
        return mUidtApis.applyKeyUpPic(keyId, userAccount, certFrontPic, certBackPic, keyholder, userName, country,
                contactTel);
    }

    @Override
    public Observable<BaseResponse<String>> sendSmsCodeSign(String phone, int type, String time, String sign) {
        // type is forwarded as an int; time and sign come from the caller.
        return mUidtApis.sendSmsCodeSign(phone, type, time, sign);
    }

    @Override
    public Observable<CztResponse<String>> smsverify(String mobile, String timestamp, String sign, String nonce) {
        // JSON keys are lower-case and fixed here; the server reads these names, not the Java
        // parameter names.
        return mUidtCztApis.smsverify(json("mobile", mobile, "timestamp", timestamp, "sign", sign, "nonce", nonce));
    }

    @Override
    public Observable<CztResponse<String>> describeVerifyResult(String account, String passed, String name,
                                                                String idNumber) {
        // The key for idNumber is sent as "idnumber", and passed is sent as a string, not a JSON
        // boolean.
        return mUidtCztApis.describeVerifyResult(json("account", account, "passed", passed, "name", name,
                "idnumber", idNumber));
    }

    @Override
    public Observable<CztResponse<String>> describeVerifyToken(String account, String verifyId) {
        // verifyId goes out under the key "verifyid".
        return mUidtCztApis.describeVerifyToken(json("account", account, "verifyid", verifyId));
    }

    @Override
    public Observable<CztResponse<AuthResult>> selectAuthResult(String account) {
        return mUidtCztApis.selectAuthResult(json("account", account));
    }

    @Override
    public Observable<CztResponse<CztUserBean>> applogin(String mobile, String smsCode) {
        // smsCode goes out under the key "smscode".
        return mUidtCztApis.applogin(json("mobile", mobile, "smscode", smsCode));
    }

    @Override
    public Observable<CztResponse<TokenBean>> validateSign(UserInfo userInfo) {
        // A new Gson with default settings builds the body, so its keys are UserInfo's field names
        // and null fields are left out of the JSON.
        return mUidtSDKApis.validateSign(RequestBody.create(new Gson().toJson(userInfo), JSON));
    }

    /**
     * userSign is the UserInfo already written as JSON.
     */
    @Override
    public Call<CztResponse<TokenBean>> validateSignCall(String userSign) {
        // The string is sent as given, so it must already be the JSON that validateSign would
        // produce for the same user.
        return mUidtSDKApis.validateSignCall(RequestBody.create(userSign, JSON));
    }

    @Override
    public Observable<CztResponse<TokenBean>> accessToken(String account, String password, String timestamp,
                                                          String sign, String nonce) {
        // accessTokenCall below sends the same five keys; only the return type differs.
        return mUidtCztApis.accessToken(json("account", account, "password", password, "timestamp", timestamp,
                "sign", sign, "nonce", nonce));
    }

    @Override
    public Call<CztResponse<TokenBean>> accessTokenCall(String account, String password, String timestamp,
                                                        String sign, String nonce) {
        return mUidtCztApis.accessTokenCall(json("account", account, "password", password, "timestamp", timestamp,
                "sign", sign, "nonce", nonce));
    }

    @Override
    public Observable<CztResponse<List<CardTypeBean>>> cardType() {
        // The only account-service call with no request body.
        return mUidtCztApis.cardType();
    }

    @Override
    public Observable<CztResponse<String>> updateUser(String userPhone, String userName, String idNumber,
                                                      String cardType) {
        // Keys are all lower-case: userphone, username, idnumber and cardtype.
        return mUidtCztApis.updateUser(json("userphone", userPhone, "username", userName, "idnumber", idNumber,
                "cardtype", cardType));
    }

    @Override
    public Observable<CztResponse<String>> updateRent(String deviceCode, String tenantName, String tenantMobile,
                                                      String category, String tenantCard, String leaseStartTime,
                                                      String leaseEndTime, String rent) {
        // Unlike the other rent-service calls this takes eight plain arguments, bound by position.
        return mLhnApis.updateRent(deviceCode, tenantName, tenantMobile, category, tenantCard, leaseStartTime,
                leaseEndTime, rent);
    }

    @Override
    public Observable<CztResponse<String>> appczt_applykeyble(String keyId, String account, String lockId,
                                                              String userName, String idNumber) {
        // Sent to the service's applykeyble method; keyid, lockid, username and idnumber are
        // lower-case keys.
        return mUidtCztApis.applykeyble(json("keyid", keyId, "account", account, "lockid", lockId,
                "username", userName, "idnumber", idNumber));
    }

    /**
     * No caller gives an access code, so that field is left out.
     */
    @Override
    public Observable<CztResponse<String>> keyActivateSuccess(String deviceId) {
        // deviceId is forwarded unchanged; the trailing null takes the place of the access code.
        return mLhnApis.keyActivateSuccess(deviceId, null);
    }

    /**
     * No caller gives an access code, so that field is left out.
     */
    @Override
    public Observable<CztResponse<List<KeyActivateBean>>> keyActivate(String mobile) {
        // The trailing null takes the place of the access code.
        return mLhnApis.keyActivate(mobile, null);
    }
}
