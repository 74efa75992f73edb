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
import retrofit2.http.Body;
import retrofit2.http.Field;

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
    Observable<BaseResponse<String>> getLoginData(String account, String password, String phoneSystem, String brand);

    /**
     * 通过手机号查询用户信息
     */
    Observable<BaseResponse<List<AssistantUser>>> getAssistantUser(String mobile,
                                                                   String lockId,
                                                                   String userId);

    /**
     * 通过Id查询助手可以关联的，已经获得授权的人的房产信息
     *
     * @param userId 用户id
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<List<AssistantedHouse>>> getAssistantUserInfo(String userId);


    /**
     * 查询用户的房产信息
     *
     * @param userId 用户id
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<List<MyHouse>>> getManageHouse(String userId);


    /**
     * 查询助手可管理的房子
     *
     * @param userId 用户id
     *
     * @return  BaseResponse
     */
    Observable<BaseResponse<List<AssistantHouse>>> getAssistantHouse(String userId);


    /**
     * 批量添加助手
     *
     * @param assistants 管理员增加助手的集合
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<String>> bathInsertAssistant(@Body RequestBody assistants);


    /**
     * 批量添加或更新助手授权
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<String>> bathInsertOrUpdateAssistant(@Body RequestBody assistants);



    /**
     * 更新管理员管理的钥匙账号
     */
    Observable<BaseResponse<String>> updateManageKeyAccount(RequestBody assistants);



    /**
     * 取消(关联)管理助手
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<String>> bathDelAssistant(@Body RequestBody assistants);

    /**
     * 删除助手
     */
    Observable<BaseResponse<String>> delAssistant(String userId, String assistantId);


    /**
     * 登录
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<String>> loginAppByToken(String account,
                                                     String password,
                                                     String uuid,
                                                     String phoneBrand,
                                                     String version,
                                                     String oss,
                                                     String phoneModel);

    /**
     * 登录的同步请求方式
     */
    Call<BaseResponse<String>> loginAppByTokenCall(String account,
                                                   String password,
                                                   String uuid,
                                                   String phoneBrand,
                                                   String version,
                                                   String oss,
                                                   String phoneModel);
    /**
     * app 注销
     */
    Observable<BaseResponse<String>> appAccountLogOff(String account,
                                                      String status);

    /**
     * 注销账号
     */
    Observable<CztResponse<String>> appAccountLogoff(String token);

    /**
     * 查询是否可以注销
     */
    Observable<BaseResponse<List<RegulationBean>>> whetherCanLogoff(String account);

    Observable<BaseResponse<String>> loginAppReturnState(String account,
                                                         String token,
                                                         int state);

    /**
     * 登录并返回token
     *
     * @param account    用户账号
     * @param password   密码
     * @param phoneBrand 手机品牌
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<LoginTokenBean>> loginAppReturnToken(String account,
                                                                 String password,
                                                                 String phoneBrand);

    /**
     * 查询某个账号下所有锁的门锁状态和钥匙信息
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<List<LockUserBean>>> msgForApp(String userId,
                                                           Map<String, String> map);


    /**
     * 查询所有历史钥匙信息
     *
     * @param account 账号
     *
     * @return BaseResponse
     */

    Observable<BaseResponse<List<AiKeyBean>>> getHistoryKeyinfo(String account);


    /**
     * 下载钥匙
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<List<AiKeyBean>>> downLoadKey(String userId, int type,
                                                          String houseId, String lockId,
                                                          String account, String downType);

    /**
     * 查询冻结钥匙
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<List<AiKeyBean>>> queryFrozenKey(String keyId,
                                                             String account, String status);

    /**
     * 申请钥匙
     *
     * @return BaseResponse
     */

    Observable<BaseResponse<BleKnotApplyBean>> applyKeyBleKnot(String userId,
                                                               String lockId, String houseId,
                                                               String houseName,
                                                               String isGive, int startTime,
                                                               int endTime, int cycle,
                                                               int power, String reserved,
                                                               String openMode,
                                                               String houseType, String account);


    /**
     * 根据id查询该用户下的所有绑定锁
     *
     * @param userId 用户id
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<List<AILockBean>>> queryAddNoOfLockList(String userId);

    /**
     * 绑定锁
     */
    Observable<BaseResponse<BindResultBean>> receiveLock(String lockId, String account, String userId,
                                                         String houseId);

    /**
     * 查询锁配置
     */
    Observable<BaseResponse<ConfigBean>> checkLockConfig(String lockId, String account);

    /**
     * 记录开门
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<String>> insert_openLockRecord(String keyId, String softwareVer,
                                                           String openMode, String openTime,
                                                           String reserved, String userId,
                                                           String physicalNum);

    /**
     * 上传蓝牙协议数据
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<BleKnotApplyBean>> updateKey_blue_billrecord(String keyNo, String uuid,
                                                                         String status,
                                                                         int account, String userId,
                                                                         String reserved);

    /**
     * 修改钥匙
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<String>> updateKey(String keyId, String cardPower,
                                               String reserved, int smallPower,
                                               String status);

    /**
     * 删除钥匙
     */
    Observable<BaseResponse<String>> deleteKey(String keyId, String account, int type, int status);

    /**
     * 赠送钥匙
     */
    Observable<BaseResponse<String>> giveKey(String keyId, String lockId, String account, String mobile,
                                             int power, int cycle, String startTime, String endTime,
                                             String remarks, String reserved);

    /**
     * 生成应急密码
     */
    Observable<BaseResponse<String>> createEmergencyPassword(String lockId, String account, String startTime,
                                                             String endTime, String type);

    /**
     * App版本更新
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<AppUpdateBean>> upVersion(String userId, @Field("version") String version,
                                                      @Field("phonebrand") String phoneBrand, @Field("account") String account);

    /**
     * 根据刷脸认证结果更改用户的auth 身份
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<String>> upAuthResult(int auth,
                                                  String account, String idNo,
                                                  String name,
                                                  String newRegistered,
                                                  String csRegister,
                                                  String verifyOss,
                                                  String csOnlyKey);

    /**
     * 刷脸认证
     */
    Observable<BaseResponse<String>> faceAuthenticate(String name, String idNo, String photo, String account,
                                                      String newRegistered, String csRegister, String verifyOss);

    /**
     * 实名认证并注册
     */
    Observable<BaseResponse<String>> authIdentityAndReg(String account, String password, String name, String idNo,
                                                        String phoneSystem, String brand, String phoneModel,
                                                        String source, String verifyOss);

    /**
     * 个人头像上传
     *
     * @param userId 用户id
     * @param file   头像
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<HeadBean>> upUserHeadPhoto(String userId,
                                                       String file);


    /**
     * 上传日志
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<String>> uploadLog_App(String account,
                                                   String datetime, String logInfo);

    /**
     * 上传日志的同步请求方式
     */
    Call<BaseResponse<String>> uploadLog_AppCall(String account,
                                                 String datetime, String logInfo);


    /**
     * 钥匙状态返回
     *
     * @return BaseResponse
     */
    Observable<BaseResponse<String>> keyStateReturn(String keyNo, int status);


    /**
     * 申请钥匙并上传图片
     */
    Observable<BaseResponse<String>> applyKeyUpPic(String houseId,
                                                   String account, String csOnlyKey,
                                                   String idNo, String cszNo,
                                                   String pictures, String pictureNames,
                                                   String houseType);

    /**
     * 发送短信验证码
     */
    Observable<BaseResponse<String>> sendSmsCodeSign(String mobile, int type, String sign, String timestamp);

    /**
     * 短信验证码校验
     *
     * @return json
     */
    Observable<CztResponse<String>> smsverify(String mobile,
                                              String code, String extend,
                                              String scene);

    /**
     * 描述：校验验证签名结果
     *
     * @return json
     */
    Observable<CztResponse<String>> describeVerifyResult(String token, String verifyId,
                                                         String result, String extend);

    /**
     * 描述：校验验证token是否有效
     *
     * @param token    token
     * @param verifyId verifyId
     *
     * @return json
     */
    Observable<CztResponse<String>> describeVerifyToken(String token, String verifyId);

    /**
     * 描述：查询用户实名认证详情
     *
     * @param token token
     */
    Observable<CztResponse<AuthResult>> selectAuthResult(String token);

    /**
     * 登录
     *
     * @return json
     */
    Observable<CztResponse<CztUserBean>> applogin(String mobile,
                                                  String name);

    /**
     * 请求授权签名
     */
    Observable<CztResponse<TokenBean>> validateSign(UserInfo userInfo);

    Call<CztResponse<TokenBean>> validateSignCall(String token);


    /**
     * 获取token
     *
     * @return token信息
     */
    Observable<CztResponse<TokenBean>> accessToken(String appId,
                                                   String appSecret, String sign,
                                                   String token, String ifParam);

    Call<CztResponse<TokenBean>> accessTokenCall(String appId,
                                                 String appSecret, String sign,
                                                 String token, String ifParam);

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
    Observable<CztResponse<String>> updateUser(String token, String auth,
                                               String name, String account);

    /**
     * 分配用户租期
     *
     * @return json
     */
    Observable<CztResponse<String>> updateRent(String cardT, String token,
                                               String houseId, String startTimes,
                                               String endTimes, String idNo,
                                               String tradeNo, String account);

    /**
     * 发送锁的信息
     *
     * @return json
     */
    Observable<CztResponse<String>> appczt_applykeyble(String cardT, String token,
                                                       String houseId, String csOnlyKey,
                                                       String cszNo);

    /**
     * 智能锁已激活成功
     *
     * @param keyId keyId
     *
     * @return json
     */
    Observable<CztResponse<String>> keyActivateSuccess(String keyId);


    /**
     * 查询钥匙激活状态
     *
     * @param token token
     *
     * @return json
     */
    Observable<CztResponse<List<KeyActivateBean>>> keyActivate(String token);

}
