/*
 * Retrofit service for the app/v1 endpoints: card types, access tokens, login, Bluetooth key
 * requests, SMS and identity verification, account logoff and user updates. Each call returns
 * CztResponse, whose status field is checked for 200 on success.
 */
package com.landetia.home.core.http.api;

import com.landetia.home.core.bean.CardTypeBean;
import com.landetia.home.core.bean.CztResponse;
import com.landetia.home.core.bean.czt.CztUserBean;
import com.landetia.home.core.bean.czt.TokenBean;
import com.landetia.home.core.bean.main.login.AuthResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every method except cardType posts a prepared RequestBody, with no form encoding, so callers set
 * its content. accessToken and accessTokenCall share a path; the Call form runs synchronously with
 * execute.
 */
public interface UidtCztApis {

    /**
     * 获取card类型
     */
    @POST("app/v1/appcztappuseraccount/sysMenu/cardType")
    Observable<CztResponse<List<CardTypeBean>>> cardType();

    /**
     * 获取访问令牌
     */
    @POST("app/v1/accesstoken")
    Observable<CztResponse<TokenBean>> accessToken(@Body RequestBody body);

    /**
     * 获取访问令牌
     */
    @POST("app/v1/accesstoken")
    Call<CztResponse<TokenBean>> accessTokenCall(@Body RequestBody body);

    /**
     * 登录
     */
    @POST("app/v1/applogin")
    Observable<CztResponse<CztUserBean>> applogin(@Body RequestBody body);

    /**
     * 申请蓝牙钥匙
     */
    @POST("app/v1/applykeyble")
    Observable<CztResponse<String>> applykeyble(@Body RequestBody body);

    /**
     * 短信验证
     */
    @POST("app/v1/newSmsVerify")
    Observable<CztResponse<String>> smsverify(@Body RequestBody openTimes);

    /**
     * 描述身份验证状态
     */
    @POST("app/v1/describeverifyresult")
    Observable<CztResponse<String>> describeVerifyResult(@Body RequestBody isVerify);

    /**
     * 获取身份验证token
     */
    @POST("app/v1/describeverifytoken")
    Observable<CztResponse<String>> describeVerifyToken(@Body RequestBody openTimes);

    /**
     * 查询身份验证结果
     */
    @POST("app/v1/selectauthresult")
    Observable<CztResponse<AuthResult>> selectAuthResult(@Body RequestBody resultBean);


    /**
     * 注销账号
     */
    @POST("app/v1/appaccountlogoff")
    Observable<CztResponse<String>> appAccountLogoff(@Body RequestBody userVerificationBean);


    /**
     * 添加或者更新用户信息
     */
    @POST("app/v1/updateUser")
    Observable<CztResponse<String>> updateUser(@Body RequestBody userVerificationBean);

}
