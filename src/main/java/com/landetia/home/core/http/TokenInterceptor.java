/*
 * Decorates each request that passes through this OkHttp interceptor and recovers from an expired
 * token. intercept checks connectivity, adds the appid and appinfo headers while agree is true,
 * attaches a Bearer token from the static cztToken, and proceeds. A 998 status starts login, while
 * 999 makes getCztToken fetch a new access token, then validateSignAndLogin and login run as
 * further blocking Retrofit calls. cztToken and lastSyncTime are static, so every request and
 * thread shares them, and getCztToken is synchronized so refreshes run one at a time.
 */
package com.landetia.home.core.http;

import android.text.TextUtils;

import com.bumptech.glide.load.HttpException;
import com.google.gson.Gson;
import com.landetia.home.app.UidtApp;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.bean.BaseResponse;
import com.landetia.home.core.bean.CztResponse;
import com.landetia.home.core.bean.UserInfo;
import com.landetia.home.core.bean.czt.TokenBean;
import com.landetia.home.utils.CommonUtils;
import com.landetia.home.utils.DeviceUtils;
import com.landetia.home.utils.MD5;

import java.io.IOException;
import java.util.Random;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;

public class TokenInterceptor implements Interceptor {
    /**
     * When false, requests leave without the appid and appinfo headers; the Authorization header
     * is still added.
     */
    public static boolean agree = true;

    /**
     * Shared bearer token. A failed refresh sets it to null, so the next request reloads it from
     * DataManager before deciding whether to send Authorization.
     */
    public static String cztToken;
    /**
     * Set only when a refresh also passes sign validation and login; getCztToken reuses cztToken
     * for 100000 ms (100 s) after it.
     */
    private static long lastSyncTime;

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!CommonUtils.isNetworkConnected())
            throw new HttpException("",502);
        Request request = chain.request();

        if (agree) {
            request = request.newBuilder()
                    .addHeader("appid","HEADER_APP_ID_PLACEHOLDER")
                    .addHeader("appinfo", DeviceUtils.getAppInfo())
                    .build();
        }

        // Loaded from storage only while the static copy is empty; after that the static copy is
        // used until a refresh replaces it.
        if (TextUtils.isEmpty(cztToken))
            cztToken = UidtApp.getAppComponent().getDataManager().getCztToken();

        if (!TextUtils.isEmpty(cztToken)){
            request = request.newBuilder()
                    .addHeader("Authorization", "Bearer " + cztToken)
                    .build();
        }

        Response response = chain.proceed(request);

        // The 998 response is still returned to the caller after login is started.
        if (response.code() == 998){
            UidtApp.getInstance().goLogin();
        }

        // 令牌失效时刷新令牌 ---------------------------------------------------------
        if (response.code() == 999){
            try {
                cztToken = getCztToken();
            } catch (IOException e) {
                // Closes the 999 body so its connection is released before the refresh error
                // reaches the caller.
                response.close();
                throw e;
            }
            // Null means the refresh failed. Otherwise the retry is built from the request above,
            // which keeps the appid and appinfo headers, and it is sent only once.
            if (cztToken == null){
                UidtApp.getInstance().goLogin();
                return response;
            }

            // The 999 body is not passed on after a refresh, so it is closed before the same
            // chain proceeds again.
            response.close();

            // 重新请求
            return chain.proceed(request.newBuilder()
                    .header("Authorization", "Bearer " + cztToken)
                    .build());
        }

        return response;
    }

    /**
     * Parallel 999 responses queue here; a later one finds a fresh cztToken and returns it without
     * a request. Example: a validated refresh at t = 0 sets lastSyncTime, a call at t = 40000 ms
     * reuses the token, one at t = 120000 ms fetches again. If validation fails, lastSyncTime
     * stays old, so the next 999 fetches again even though the new token was saved.
     */
    private static synchronized String getCztToken() throws IOException {
        if (System.currentTimeMillis() - lastSyncTime < 100000 && !TextUtils.isEmpty(cztToken))
            return cztToken;

        DataManager dataManager = UidtApp.getAppComponent().getDataManager();
        String account = dataManager.getLoginAccount();
        String password = dataManager.getLoginPassword();
        String timestamp = System.currentTimeMillis() + "";
        // nextInt(9000) yields 0 to 8999, so random is always four digits, 1000 to 9999.
        String random = String.format("%d", (new Random().nextInt(9000)) + 1000);
        // The order account, timestamp, app id, random is part of the signature; reordering
        // changes the MD5.
        String signStr = account + timestamp + "APP_ID_PLACEHOLDER" + random;
        String sign = MD5.getStringMD5(signStr);
        Call<CztResponse<TokenBean>> tokenCall = dataManager.accessTokenCall(account, password, timestamp, sign, random);
        retrofit2.Response<CztResponse<TokenBean>> response = tokenCall.execute();

        // Success needs both HTTP 200 and a body status of 200; anything else returns null.
        if (response.code() == 200 && response.body() != null
                && response.body().getStatus() == 200){

            String token = response.body().getData().getToken();
            if (validateSignAndLogin(account, response.body().getData().getUsersign()))
                lastSyncTime = System.currentTimeMillis();
            dataManager.setCztToken(token);

            return token;
        }

        return null;
    }

    /**
     * 验证唯一身份信息
     */
    private static boolean validateSignAndLogin(String account, UserInfo userInfo) throws IOException {
        DataManager dataManager = UidtApp.getAppComponent().getDataManager();
        Gson gson = new Gson();
        String signJson = gson.toJson(userInfo);
        // The user sign is stored before the request, so it stays saved even when validation
        // fails.
        dataManager.setUserSign(signJson);
        Call<CztResponse<TokenBean>> tokenBeanCall = dataManager.validateSignCall(signJson);
        retrofit2.Response<CztResponse<TokenBean>> tokenResponse = tokenBeanCall.execute();

        if (tokenResponse.code() == 200 && tokenResponse.body() != null
                && tokenResponse.body().getStatus() == 200){
            // Login uses the token from this validation response, not the access token.
            return login(account, tokenResponse.body().getData().getToken());
        }
        return false;
    }

    /**
     * 登录
     */
    private static boolean login(String account, String token) throws IOException {
        String timestamp = System.currentTimeMillis() + "";
        // Signed over account, app id, timestamp, token and platform id, in that order.
        String sign = MD5.getStringMD5(account + "APP_ID_PLACEHOLDER" + timestamp + token + "PLATFORM_ID_PLACEHOLDER");

        DataManager dataManager = UidtApp.getAppComponent().getDataManager();
        Call<BaseResponse<String>> call = dataManager.loginAppByTokenCall(account, "APP_ID_PLACEHOLDER", timestamp, token, sign, "PLATFORM_ID_PLACEHOLDER", dataManager.getDeviceId());
        retrofit2.Response<BaseResponse<String>> response = call.execute();

        // This endpoint reports success as state 0, unlike the status 200 checked on the token
        // calls.
        if (response.code() == 200 && response.body() != null
                && response.body().getState() == 0){
            return dataManager.addLoginData(account, response.body().getData()) != null;
        }

        return false;
    }

}
