/*
 * Retrofit declarations for three form-encoded POST calls, each returning an RxJava Observable of
 * CztResponse: listing keys not yet activated for a mobile number and access code, reporting that
 * a key was activated, and adding a rental contract for a lock. Callers subscribe to get the
 * result, and each @Field name becomes the form key on the wire.
 */
package com.landetia.home.core.http.api;

import com.landetia.home.core.bean.CztResponse;
import com.landetia.home.core.bean.aikey.KeyActivateBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LHNApis {

    /**
     * 获取未激活的钥匙
     * mobile:用户手机号
     * accessCode:开门码
     */
    @FormUrlEncoded
    @POST("api/thirdTenant/getNotAccessed")
    Observable<CztResponse<List<KeyActivateBean>>> keyActivate(@Field("mobile") String mobile,
                                                               @Field("accessCode") String accessCode);

    /**
     * 激活成功之后调用接口
     * deviceId:钥匙ID
     * accessCode:开门码
     */
    @FormUrlEncoded
    @POST("api/thirdTenant/delAccessed")
    Observable<CztResponse<String>> keyActivateSuccess(@Field("deviceId") String deviceId,
                                                       @Field("accessCode") String accessCode);

    /**
     * 添加租房信息
     * deviceCode:锁编号
     * tenantName:租户名称
     * tenantMobile:租户电话号码
     * category:住房类型
     * tenantCard:租户证件号
     * leaseStartTime:租约开始时间
     * leaseEndTime：租约结束时间
     * rent:租金
     */
    @FormUrlEncoded
    @POST("api/contract/add")
    Observable<CztResponse<String>> updateRent(@Field("deviceCode") String deviceCode,
                                               @Field("tenantName") String tenantName,
                                               @Field("tenantMobile") String tenantMobile,
                                               @Field("category") String category,
                                               @Field("tenantCard") String tenantCard,
                                               @Field("leaseStarttime") String leaseStartTime,
                                               @Field("leaseEndtime") String leaseEndTime,
                                               @Field("rent") String rent
    );

}
