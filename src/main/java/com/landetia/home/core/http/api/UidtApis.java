/*
 * Retrofit service for the lock platform's appinterfaceAction endpoints: account login and SMS
 * codes, identity registration, assistant (co-manager) lists, key sharing, freezing and updating,
 * unlock records and lock configuration. Most methods are form-encoded POSTs returning an
 * Observable of BaseResponse that callers subscribe to. The batch assistant calls and
 * updateManageKeyAccount instead post a prepared RequestBody. loginAppByTokenCall and
 * uploadLog_AppCall return a Retrofit Call so code already off the main thread can run them with
 * execute.
 */
package com.landetia.home.core.http.api;

import com.landetia.home.core.bean.BaseResponse;
import com.landetia.home.core.bean.aikey.AiKeyBean;
import com.landetia.home.core.bean.aikey.AssistantHouse;
import com.landetia.home.core.bean.aikey.AssistantUser;
import com.landetia.home.core.bean.aikey.AssistantedHouse;
import com.landetia.home.core.bean.aikey.LockUserBean;
import com.landetia.home.core.bean.aikey.MyHouse;
import com.landetia.home.core.bean.bind.AILockBean;
import com.landetia.home.core.bean.bind.BindResultBean;
import com.landetia.home.core.bean.bind.BleKnotApplyBean;
import com.landetia.home.core.bean.main.AppUpdateBean;
import com.landetia.home.core.bean.main.ConfigBean;
import com.landetia.home.core.bean.main.login.LoginTokenBean;
import com.landetia.home.core.bean.settings.HeadBean;
import com.landetia.home.core.bean.settings.RegulationBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UidtApis {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!loginApp_returnState.do")
    Observable<BaseResponse<String>> loginAppReturnState(@Field("account") String account, //手机号
                                                         @Field("password") String password,
                                                         @Field("logintype") int logintype);


    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!sendSmsCodeSign.do")
    Observable<BaseResponse<String>> sendSmsCodeSign(@Field("phone") String phone,
                                                     @Field("type") int type,
                                                     @Field("time") String time,
                                                     @Field("sign") String sign);


    /**
     * 获取登录token
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!loginApp_returnToken.do")
    Observable<BaseResponse<LoginTokenBean>> loginAppReturnToken(@Field("account") String account,
                                                                 @Field("deviceid") String deviceid,
                                                                 @Field("smscode") String smscode);

    /**
     * 短信验证码登录
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!loginAppSmsCode.do")
    Observable<BaseResponse<String>> loginAppSmsCode(@Field("account") String account,
                                                     @Field("LIKEsmscontent") String smscontent,
                                                     @Field("deviceid") String deviceid,
                                                     @Field("unregstate") String unregstate);

    /**
     * 使用token登录
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!loginAppByToken.do")
    Observable<BaseResponse<String>> loginAppByToken(@Field("account") String account,
                                                     @Field("appid") String appid,
                                                     @Field("timestamp") String timestamp,
                                                     @Field("token") String token,
                                                     @Field("sign") String sign,
                                                     @Field("platformid") String platformid,
                                                     @Field("apiversion") String apiversion,
                                                     @Field("url") String url,
                                                     @Field("deviceid") String deviceid);

    /**
     * Same path and nine fields as loginAppByToken, but as a Call whose execute blocks the calling
     * thread; a change to one declaration's fields leaves the other sending the old form.
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!loginAppByToken.do")
    Call<BaseResponse<String>> loginAppByTokenCall(@Field("account") String account,
                                                        @Field("appid") String appid,
                                                        @Field("timestamp") String timestamp,
                                                        @Field("token") String token,
                                                        @Field("sign") String sign,
                                                        @Field("platformid") String platformid,
                                                        @Field("apiversion") String apiversion,
                                                        @Field("url") String url,
                                                        @Field("deviceid") String deviceid);


    /**
     * 身份认证并注册
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!authIdentityAndReg.do")
    Observable<BaseResponse<String>> authIdentityAndReg(@Field("authMode") String authMode,
                                                        @Field("account") String account,
                                                        @Field("full_name") String full_name,
                                                        @Field("id_number") String id_number,
                                                        @Field("phone") String phone,
                                                        @Field("appid") String appid,
                                                        @Field("time") String time,
                                                        @Field("sign") String sign,
                                                        @Field("pictrue") String pictrue);

    /**
     * Sends a single type field; the response data arrives as a raw String, so any parsing of its
     * contents is up to the caller.
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!getHomeAds.do")
    Observable<BaseResponse<String>> getHomeAds(@Field("type") String type);


    /**
     * 查询账号是否可以注销
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!whetherCanLogoff.do")
    Observable<BaseResponse<List<RegulationBean>>> whetherCanLogoff(@Field("account") String account);

    /**
     * 提交用户头像
     * account: 用户手机号
     * headphoto: 用户头像图片
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!upUserHeadPhoto.do")
    Observable<BaseResponse<HeadBean>> upUserHeadPhoto(@Field("headphoto") String headphoto,
                                                         @Field("account") String account);


    /**
     * 注销账号
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!appAccountLogOff.do")
    Observable<BaseResponse<String>> appAccountLogOff(@Field("account") String account,
                                                     @Field("LIKEsmscontent") String smscontent);

    /**
     * The account is sent under the key manageraccount and the result is a list of
     * AssistantedHouse, unlike getAssistantHouse, which sends keyholder and returns
     * AssistantHouse.
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!getAssistantUserInfo.do")
    Observable<BaseResponse<List<AssistantedHouse>>> getAssistantUserInfo(@Field("manageraccount") String account);


    /**
     * 维护管理人的身份信息
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!upAuthResult.do")
    Observable<BaseResponse<String>> upAuthResult(@Field("state") int state,
                                                  @Field("authresult") String authresult,
                                                  @Field("name") String username,
                                                  @Field("idnum") String identity,
                                                  @Field("picture") String facephoto,
                                                  @Field("useraccount") String useraccount,
                                                  @Field("memo") String memo,
                                                  @Field("workplace") String workplace);


    /**
     * 获取app端版本
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!upVersion.do")
    Observable<BaseResponse<AppUpdateBean>> upVersion(@Field("name") String name,
                                                              @Field("version") String version,
                                                              @Field("phonebrand") String phonebrand,
                                                              @Field("account") String account);

    /**
     * 获取授权用户
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!getAssistantUser.do")
    Observable<BaseResponse<List<AssistantUser>>> getAssistantUser(@Field("houseid") String houseid,
                                                                   @Field("lockid") String lockid,
                                                                   @Field("grantaccount") String grantaccount);

    /**
     * 按账号获取授权用户
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!getAssistantUserByAccount.do")
    Observable<BaseResponse<List<AssistantUser>>> getAssistantUserByAccount(@Field("grantaccount") String grantaccount);

    /**
     * 获取管理的房屋
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!getManageHouse.do")
    Observable<BaseResponse<List<MyHouse>>> getManageHouse(@Field("keyholder") String keyholder);

    /**
     * 获取协管的房屋
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!getAssistantHouse.do")
    Observable<BaseResponse<List<AssistantHouse>>> getAssistantHouse(@Field("keyholder") String keyholder);

    /**
     * 插入/更新授权用户
     */
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!bathInsertOrUpdateAssistant.do")
    Observable<BaseResponse<String>> bathInsertOrUpdateAssistant(@Body RequestBody assistants);

    /**
     * 删除授权用户
     */
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!bathDelAssistant.do")
    Observable<BaseResponse<String>> bathDelAssistant(@Body RequestBody assistants);

    /**
     * Form-encoded, unlike the batch assistant calls that post a RequestBody.
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!delAssistant.do")
    Observable<BaseResponse<String>> delAssistant(@Field("manageraccount") String managerAccount,
                                                  @Field("houseid") String houseid);

    /**
     * 授权第三方开锁
     */
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!bathInsertAssistant.do")
    Observable<BaseResponse<String>> bathInsertAssistant(@Body RequestBody assistant);


    /**
     * 主界面 获取管理员开锁钥匙
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!queryAddNoOfLockidList.do")
    Observable<BaseResponse<List<AILockBean>>> queryAddNoOfLockList(@Field("lockidlist") String lockidlist);

    /**
     * 上传App日志
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!uploadLog_App.do")
    Observable<BaseResponse<String>> uploadLog_App(@Field("phonetype") String phonetype,
                                                     @Field("base64str") String base64str,
                                                     @Field("useraccount") String useraccount);

    /**
     * 上传App日志
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!uploadLog_App.do")
    Call<BaseResponse<String>> uploadLog_AppCall(@Field("phonetype") String phonetype,
                                                      @Field("base64str") String base64str,
                                                      @Field("useraccount") String useraccount,
                                                      @Field("type") String type);

    /**
     * 继续分享给他人
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!giveKey.do")
    Observable<BaseResponse<String>> giveKey(@Field("lockid") String lockid,
                                              @Field("useraccount") String useraccount,
                                              @Field("startdate") String startdate,
                                              @Field("expireddate") String expireddate,
                                              @Field("holdkeynum") int holdkeynum,
                                              @Field("keytype") int keytype,
                                              @Field("authaccount") String authaccount,
                                              @Field("coadmintype") String coadmintype,
                                              @Field("username") String username,
                                              @Field("userid") String userid,
                                              @Field("getkeymethod") String getkeymethod);


    /**
     * 主界面 获得该注册用户所拥有钥匙列表
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!downLoadKey.do")
    Observable<BaseResponse<List<AiKeyBean>>> downLoadKey(@Field("useraccount") String useraccount,
                                                          @Field("type") int type,
                                                          @Field("LIKEsmscontent") String likesmscontent,
                                                          @Field("lockid") String lockid,
                                                          @Field("keycount") String keycount,
                                                          @Field("coadmintype") String cooadmintype,
                                                          @Field("getkeymethod") String getkeymethod);

    /**
     * 一个钥匙的所有信息
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!getHistoryKeyinfo.do")
    Observable<BaseResponse<List<AiKeyBean>>> getHistoryKeyinfo( @Field("lockid") String lockid);

    /**
     * 接收锁接口
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!receiveLock.do")
    Observable<BaseResponse<BindResultBean>> receiveLock(@Field("lockid") String lockid,
                                                               @Field("useraccount") String useraccount,
                                                               @Field("houseid") String houseid,
                                                               @Field("lockname") String lockname,
                                                               @Field("getkeymethod") String getkeymethod);

    /**
     * 创建应急密码
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!createEmergencyPassword.do")
    Observable<BaseResponse<String>> createEmergencyPassword(@Field("random") String random,
                                                               @Field("lockid") String lockid,
                                                               @Field("keyid") String keyid,
                                                               @Field("keyholder") String keyholder,
                                                               @Field("coadmintype") String coadmintype);

    /**
     * 添加新拥有钥匙人（分享权限）
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!applyKey_ble_billrecord.do")
    Observable<BaseResponse<BleKnotApplyBean>> applyKeyBleKnot(@Field("lockid") String lockid,
                                                 @Field("useraccount") String useraccount,
                                                 @Field("authaccount") String authaccount,
                                                 @Field("startdate") String startdate,
                                                 @Field("expireddate") String expireddate,
                                                 @Field("holdkeynum") int holdkeynum,
                                                 @Field("openmode") int openmode,
                                                 @Field("keytype") int keytype,
                                                 @Field("certtype") int certtype,
                                                 @Field("certid") String certid,
                                                 @Field("certfrontpic") String certfrontpic,
                                                 @Field("certbackpic") String certbackpic,
                                                 @Field("keyholder") String keyholder);

    /**
     * 确认授权申请
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!applyKey_upPic.do")
    Observable<BaseResponse<String>> applyKeyUpPic(@Field("keyid") String keyid,
                                                        @Field("useraccount") String useraccount,
                                                        @Field("certfrontpic") String certfrontpic,
                                                        @Field("certbackpic") String certbackpic,
                                                        @Field("keyholder") String keyholder,
                                                        @Field("username") String username,
                                                        @Field("country") String country,
                                                        @Field("contacttel") String contacttel);

    /**
     * 冻结解冻钥匙
     */

    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!deleteKey.do")
    Observable<BaseResponse<String>> deleteKey(@Field("keyid") String keyid,
                                              @Field("authaccount") String authaccount,
                                              @Field("holdkeynum") int holdkeynum,
                                              @Field("freezelabel") int freezelabel);

    /**
     * 查询钥匙冻结状态
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!queryFrozenKey.do")
    Observable<BaseResponse<List<AiKeyBean>>> queryFrozenKey(@Field("useraccount") String useraccount,
                                                             @Field("keyid") String keyid,
                                                             @Field("lockid") String lockid,
                                                             @Field("coadmintype") String coadmintype);

    /**
     * 更新钥匙使用权限
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!updateKey_blue_billrecord.do")
    Observable<BaseResponse<BleKnotApplyBean>> updateKey_blue_billrecord(@Field("keyid") String keyid,
                                                           @Field("startdate") String startdate,
                                                           @Field("expireddate") String expireddate,
                                                           @Field("holdkeynum") int holdkeynum,
                                                           @Field("lockid") String lockid,
                                                           @Field("authKeyid") String authKeyid);
    /**
     * 更新钥匙使用权限
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!updateKey.do")
    Observable<BaseResponse<String>> updateKey(@Field("keyid") String keyid,
                                               @Field("startdate") String startdate,
                                               @Field("expireddate") String expireddate,
                                               @Field("holdkeynum") int holdkeynum,
                                               @Field("lockid") String lockid);

    @POST("alpub/lock/interfaceforapp/appinterfaceAction!updateManageKeyAccount.do")
    Observable<BaseResponse<String>> updateManageKeyAccount(@Body RequestBody assistantuser);

    /**
     * 钥匙状态返回服务器
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!keyStateReturn.do")
    Observable<BaseResponse<String>> keyStateReturn(@Field("keyid") String keyid,
                                                    @Field("cmdtype") int cmdtype);

    /**
     * 上传开锁记录接口
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!insert_openLockRecord.do")
    Observable<BaseResponse<String>> insert_openLockRecord(@Field("userid") String userid,
                                                            @Field("lockid") String lockid,
                                                            @Field("openmode") String openmode,
                                                            @Field("opentime") String opentime,
                                                            @Field("openresult") String openresult,
                                                            @Field("opendirection") String opendirection,
                                                            @Field("lockpower") String lockpower);

    /**
     * 检查锁的配置状态与绑定关系
     */
    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!checkLockConfig.do")
    Observable<BaseResponse<ConfigBean>> checkLockConfig(@Field("lockid") String lockid,
                                           @Field("account") String account);


    @FormUrlEncoded
    @POST("alpub/lock/interfaceforapp/appinterfaceAction!msgForApp.do ")
    Observable<BaseResponse<List<LockUserBean>>> msgForApp(@Field("msgtype") String msgtype,
                                                          @Field("paraMap") Map<String, String> paraMap,
                                                          @Field("getkeymethod") String getkeymethod);

}
