/*
 * Declares the validateSign endpoint twice, as an Observable and as a synchronous Call, both
 * posting a prepared RequestBody and returning a TokenBean inside CztResponse.
 */
package com.landetia.home.core.http.api;

import com.landetia.home.core.bean.CztResponse;
import com.landetia.home.core.bean.czt.TokenBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UidtSDKApis {

    /**
     * SDK唯一id验证
     */
    @POST("app/v1/validateSign")
    Observable<CztResponse<TokenBean>> validateSign(@Body RequestBody body);

    /**
     * SDK唯一id验证
     */
    @POST("app/v1/validateSign")
    Call<CztResponse<TokenBean>> validateSignCall(@Body RequestBody body);

}
