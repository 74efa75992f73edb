/*
 * Declares the client side of the app's server API: accounts, login and logoff, identity checks,
 * houses and assistants, lock binding and configuration, key download, change and transfer, unlock
 * records, logs and app updates. Most methods return an RxJava Observable, which the caller
 * subscribes to for one wrapped reply. Methods that return BaseResponse and those that return
 * CztResponse use two different reply wrappers. A few methods ending in Call repeat an Observable
 * method as a Retrofit Call, so the caller can run the request directly with execute or enqueue.
 * The interface itself does no checking or conversion of any argument.
 */
package com.landetia.home.core.http;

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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * 网络请求帮助类
 */
public interface HttpHelper {

    /**
     * 获取广告数据
     *
     * @param type 广告位置
     *
     * @return 广告数据
     */
    Observable<BaseResponse<String>> getHomeAds(String type);

    /**
     * APP注册
     */
    Observable<BaseResponse<String>> getLoginData(String account, String smsCode, String deviceId, String unregState);

    /**
     * 通过手机号查询用户信息
     */
    Observable<BaseResponse<List<AssistantUser>>> getAssistantUser(String houseId,
                                                                   String lockId,
                                                                   String grantAccount);

    /**
     * 通过Id查询助手可以关联的，已经获得授权的人的房产信息
     *
     * @param managerAccount 管理员账号
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<List<AssistantedHouse>>> getAssistantUserInfo(String managerAccount);


    /**
     * 查询用户的房产信息
     *
     * @param keyholder 持钥人账号
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<List<MyHouse>>> getManageHouse(String keyholder);


    /**
     * 查询助手可管理的房子
     *
     * @param keyholder 持钥人账号
     *
     * @return  BaseResponse
     */
    Observable<BaseResponse<List<AssistantHouse>>> getAssistantHouse(String keyholder);


    /**
     * 批量添加助手
     *
     * @param assistants 管理员增加助手的集合
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<String>> bathInsertAssistant(RequestBody assistants);


    /**
     * 批量添加或更新助手授权
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<String>> bathInsertOrUpdateAssistant(RequestBody assistants);



    /**
     * 更新管理员管理的钥匙账号
     */
    Observable<BaseResponse<String>> updateManageKeyAccount(RequestBody assistants);



    /**
     * 取消(关联)管理助手
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<String>> bathDelAssistant(RequestBody assistants);

    /**
     * 删除助手
     */
    Observable<BaseResponse<String>> delAssistant(String managerAccount, String houseId);


    /**
     * 登录
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<String>> loginAppByToken(String account,
                                                     String appId,
                                                     String timestamp,
                                                     String token,
                                                     String sign,
                                                     String platformId,
                                                     String deviceId);

    /**
     * 登录的同步请求方式
     */
    Call<BaseResponse<String>> loginAppByTokenCall(String account,
                                                   String appId,
                                                   String timestamp,
                                                   String token,
                                                   String sign,
                                                   String platformId,
                                                   String deviceId);
    /**
     * app 注销
     */
    Observable<BaseResponse<String>> appAccountLogOff(String account,
                                                      String smsCode);

    /**
     * 注销账号
     */
    Observable<CztResponse<String>> appAccountLogoff(String account);

    /**
     * 查询是否可以注销
     */
    Observable<BaseResponse<List<RegulationBean>>> whetherCanLogoff(String account);

    /**
     * Login with an account, a password and an int loginType, answered with a String payload
     * inside BaseResponse, unlike loginAppReturnToken, which returns a LoginTokenBean after an SMS
     * code check. Nothing at this level limits the range of loginType, and null strings are passed
     * on as given.
     */
    Observable<BaseResponse<String>> loginAppReturnState(String account,
                                                         String password,
                                                         int loginType);

    /**
     * 登录并返回token
     *
     * @param account  用户账号
     * @param deviceId 设备id
     * @param smsCode  短信验证码
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<LoginTokenBean>> loginAppReturnToken(String account,
                                                                 String deviceId,
                                                                 String smsCode);

    /**
     * 查询某个账号下所有锁的门锁状态和钥匙信息
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<List<LockUserBean>>> msgForApp(String msgType,
                                                           Map<String, String> map);


    /**
     * 查询所有历史钥匙信息
     *
     * @param lockId 锁id
     *
     * @return BaseResponse
     */

    Observable<BaseResponse<List<AiKeyBean>>> getHistoryKeyinfo(String lockId);


    /**
     * 下载钥匙
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<List<AiKeyBean>>> downLoadKey(String userAccount, int type,
                                                          String smsContent, String lockId,
                                                          String keyCount, String coadminType);

    /**
     * 查询冻结钥匙
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<List<AiKeyBean>>> queryFrozenKey(String userAccount,
                                                             String keyId, String lockId);

    /**
     * 申请钥匙
     *
     * @return BaseResponse
     */

    Observable<BaseResponse<BleKnotApplyBean>> applyKeyBleKnot(String lockId,
                                                               String userAccount, String authAccount,
                                                               String startDate,
                                                               String expiredDate, int holdKeyNum,
                                                               int openMode, int keyType,
                                                               int certType, String certId,
                                                               String certFrontPic,
                                                               String certBackPic, String keyholder);


    /**
     * 根据id查询该用户下的所有绑定锁
     *
     * @param lockIdList 锁id列表
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<List<AILockBean>>> queryAddNoOfLockList(String lockIdList);

    /**
     * 绑定锁
     */
    Observable<BaseResponse<BindResultBean>> receiveLock(String lockId, String userAccount, String houseId,
                                                         String lockName);

    /**
     * 查询锁配置
     */
    Observable<BaseResponse<ConfigBean>> checkLockConfig(String lockId, String account);

    /**
     * 记录开门
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<String>> insert_openLockRecord(String userId, String lockId,
                                                           String openMode, String openTime,
                                                           String openResult, String openDirection,
                                                           String lockPower);

    /**
     * 上传蓝牙协议数据
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<BleKnotApplyBean>> updateKey_blue_billrecord(String keyId, String startDate,
                                                                         String expiredDate,
                                                                         int holdKeyNum, String lockId,
                                                                         String authKeyId);

    /**
     * 修改钥匙
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<String>> updateKey(String keyId, String startDate,
                                               String expiredDate, int holdKeyNum,
                                               String lockId);

    /**
     * 删除钥匙
     */
    Observable<BaseResponse<String>> deleteKey(String keyId, String authAccount, int holdKeyNum, int freezeLabel);

    /**
     * 赠送钥匙
     */
    Observable<BaseResponse<String>> giveKey(String lockId, String userAccount, String startDate, String expiredDate,
                                             int holdKeyNum, int keyType, String authAccount, String coadminType,
                                             String userName, String userId);

    /**
     * 生成应急密码
     */
    Observable<BaseResponse<String>> createEmergencyPassword(String random, String lockId, String keyId,
                                                             String keyholder, String coadminType);

    /**
     * App版本更新
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<AppUpdateBean>> upVersion(String name, String version,
                                                      String phoneBrand, String account);

    /**
     * 根据刷脸认证结果更改用户的auth 身份
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<String>> upAuthResult(int state,
                                                  String authResult, String name,
                                                  String idNum,
                                                  String picture,
                                                  String userAccount,
                                                  String memo,
                                                  String workplace);

    /**
     * 刷脸认证
     */
    Observable<BaseResponse<String>> faceAuthenticate(String name, String idNo, String photo, String account,
                                                      String newRegistered, String csRegister, String verifyOss);

    /**
     * 实名认证并注册
     */
    Observable<BaseResponse<String>> authIdentityAndReg(String authMode, String account, String fullName, String idNumber,
                                                        String phone, String appId, String time,
                                                        String sign, String picture);

    /**
     * 个人头像上传
     *
     * @param headPhoto 头像
     * @param account   用户账号
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<HeadBean>> upUserHeadPhoto(String headPhoto,
                                                       String account);


    /**
     * 上传日志
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<String>> uploadLog_App(String phoneType,
                                                   String base64Str, String userAccount);

    /**
     * 上传日志的同步请求方式
     */
    Call<BaseResponse<String>> uploadLog_AppCall(String phoneType,
                                                 String base64Str, String userAccount);


    /**
     * 钥匙状态返回
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<String>> keyStateReturn(String keyId, int cmdType);


    /**
     * 申请钥匙并上传图片
     */
    Observable<BaseResponse<String>> applyKeyUpPic(String keyId,
                                                   String userAccount, String certFrontPic,
                                                   String certBackPic, String keyholder,
                                                   String userName, String country,
                                                   String contactTel);

    /**
     * 发送短信验证码
     */
    Observable<BaseResponse<String>> sendSmsCodeSign(String phone, int type, String time, String sign);

    /**
     * 短信验证码校验
     *
     * @return json
     */
    Observable<CztResponse<String>> smsverify(String mobile,
                                              String timestamp, String sign,
                                              String nonce);

    /**
     * 描述：校验验证签名结果
     *
     * @return json
     */
    Observable<CztResponse<String>> describeVerifyResult(String account, String passed,
                                                         String name, String idNumber);

    /**
     * 描述：校验验证token是否有效
     *
     * @param account  account
     * @param verifyId verifyId
     *
     * @return json
     */
    Observable<CztResponse<String>> describeVerifyToken(String account, String verifyId);

    /**
     * 描述：查询用户实名认证详情
     *
     * @param account account
     */
    Observable<CztResponse<AuthResult>> selectAuthResult(String account);

    /**
     * 登录
     *
     * @return json
     */
    Observable<CztResponse<CztUserBean>> applogin(String mobile,
                                                  String smsCode);

    /**
     * 请求授权签名
     */
    Observable<CztResponse<TokenBean>> validateSign(UserInfo userInfo);

    /**
     * Synchronous counterpart of validateSign, but it takes a sign string that is already built
     * instead of a UserInfo, so the caller must produce that string itself. execute on the
     * returned Call blocks the calling thread, so that belongs off the Android main thread. A
     * Retrofit Call can run only once, so a retry needs clone.
     */
    Call<CztResponse<TokenBean>> validateSignCall(String userSign);


    /**
     * 获取token
     *
     * @return token信息
     */
    Observable<CztResponse<TokenBean>> accessToken(String account,
                                                   String password, String timestamp,
                                                   String sign, String nonce);

    /**
     * Same five arguments and reply type as accessToken, but returned as a Retrofit Call for code
     * that needs the token before going on, for example inside a request chain that must block. A
     * Call can be executed or enqueued only once, so a retry needs clone.
     */
    Call<CztResponse<TokenBean>> accessTokenCall(String account,
                                                 String password, String timestamp,
                                                 String sign, String nonce);

    /**
     * 获取证件类型信息
     *
     * @return json
     */
    Observable<CztResponse<List<CardTypeBean>>> cardType();

    /**
     * 更新用户信息
     *
     * @return json
     */
    Observable<CztResponse<String>> updateUser(String userPhone, String userName,
                                               String idNumber, String cardType);

    /**
     * 分配用户租期
     *
     * @return json
     */
    Observable<CztResponse<String>> updateRent(String deviceCode, String tenantName,
                                               String tenantMobile, String category,
                                               String tenantCard, String leaseStartTime,
                                               String leaseEndTime, String rent);

    /**
     * 发送锁的信息
     *
     * @return json
     */
    Observable<CztResponse<String>> appczt_applykeyble(String keyId, String account,
                                                       String lockId, String userName,
                                                       String idNumber);

    /**
     * 智能锁已激活成功
     *
     * @param deviceId deviceId
     *
     * @return json
     */
    Observable<CztResponse<String>> keyActivateSuccess(String deviceId);


    /**
     * 查询钥匙激活状态
     *
     * @param mobile mobile
     *
     * @return json
     */
    Observable<CztResponse<List<KeyActivateBean>>> keyActivate(String mobile);

}
