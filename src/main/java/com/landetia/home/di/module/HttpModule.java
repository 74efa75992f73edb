/*
 * Provides four OkHttpClient and Retrofit pairs, each pair tied together by a qualifier, plus the
 * API interfaces created from them. A client method sets timeouts, DNS, the disk cache and, for
 * some clients, a token interceptor and cookie jar; the matching Retrofit method wraps that client
 * with a fixed base URL through createRetrofit; the API method calls Retrofit.create on that
 * Retrofit. All four clients share one Cache object held in clientCache and built lazily by
 * sharedCache.
 */
package com.landetia.home.di.module;

import com.landetia.home.app.Constants;
import com.landetia.home.core.http.HttpDns;
import com.landetia.home.core.http.TokenInterceptor;
import com.landetia.home.core.http.api.LHNApis;
import com.landetia.home.core.http.api.UidtApis;
import com.landetia.home.core.http.api.UidtCztApis;
import com.landetia.home.core.http.api.UidtSDKApis;
import com.landetia.home.core.http.cookie.CookiesManager;
import com.landetia.home.di.qualifier.LHNClient;
import com.landetia.home.di.qualifier.LHNUrl;
import com.landetia.home.di.qualifier.UidtClient;
import com.landetia.home.di.qualifier.UidtCztClient;
import com.landetia.home.di.qualifier.UidtCztUrl;
import com.landetia.home.di.qualifier.UidtSDKClient;
import com.landetia.home.di.qualifier.UidtSDKUrl;
import com.landetia.home.di.qualifier.UidtUrl;

import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class HttpModule {
    @Provides
    @Singleton
    UidtApis provideUidtApis(@UidtUrl Retrofit retrofit) {

        return retrofit.create(UidtApis.class);
    }

    @LHNUrl
    @Provides
    @Singleton
    Retrofit provideLhnRetrofit(@LHNClient OkHttpClient client) {

        return createRetrofit(new Retrofit.Builder(), client, "https://api-one.example:8103/");
    }

    @Provides
    @Singleton
    LHNApis provideLhnCztApis(@LHNUrl Retrofit retrofit) {

        return retrofit.create(LHNApis.class);
    }

    @UidtUrl
    @Provides
    @Singleton
    Retrofit provideUidtRetrofit(@UidtClient OkHttpClient client) {

        return createRetrofit(new Retrofit.Builder(), client, "https://api-two.example:8443/");
    }

    @Provides
    @Singleton
    UidtCztApis provideUidtCztApis(@UidtCztUrl Retrofit retrofit) {

        return retrofit.create(UidtCztApis.class);
    }

    @UidtCztUrl
    @Provides
    @Singleton
    Retrofit provideUidtCztRetrofit(@UidtCztClient OkHttpClient client) {

        return createRetrofit(new Retrofit.Builder(), client, "https://api-three.example:10080/api/");
    }

    @Provides
    @Singleton
    UidtSDKApis provideUidtSDKApis(@UidtSDKUrl Retrofit retrofit) {

        return retrofit.create(UidtSDKApis.class);
    }

    @UidtSDKUrl
    @Provides
    @Singleton
    Retrofit provideUidtSDKRetrofit(@UidtSDKClient OkHttpClient client) {

        return createRetrofit(new Retrofit.Builder(), client, "https://api-four.example:8444/");
    }

    @LHNClient
    @Provides
    @Singleton
    OkHttpClient LHNProvideClient() {
        // Unlike the other three clients, this one adds no TokenInterceptor.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        File file = new File(Constants.PATH_CACHE);
        Cache cache = sharedCache(file);

        builder.cache(cache);
        builder.dns(new HttpDns(5));

        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        // With retries off, a failed connection is reported to the caller instead of OkHttp
        // retrying it on its own.
        builder.retryOnConnectionFailure(false);

        // Takes its cookie jar from the same CookiesManager.getUidtCookieJar call as the
        // @UidtClient client.
        builder.cookieJar(CookiesManager.getUidtCookieJar());

        // lets the base URL be switched at runtime
        return RetrofitUrlManager.getInstance().with(builder).build();
    }

    @UidtClient
    @Provides
    @Singleton
    OkHttpClient provideClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        File file = new File(Constants.PATH_CACHE);
        Cache cache = sharedCache(file);

        TokenInterceptor tokeninterceptor = new TokenInterceptor();

        // Added before RetrofitUrlManager.with adds its own interceptor, so the token interceptor
        // runs first in the application interceptor chain.
        builder.addInterceptor(tokeninterceptor);
        builder.cache(cache);
        builder.dns(new HttpDns(5));

        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(false);

        builder.cookieJar(CookiesManager.getUidtCookieJar());

        // lets the base URL be switched at runtime
        return RetrofitUrlManager.getInstance().with(builder).build();
    }

    @UidtCztClient
    @Provides
    @Singleton
    OkHttpClient provideCztClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        File file = new File(Constants.PATH_CACHE);
        final Cache cache = sharedCache(file);

        TokenInterceptor tokeninterceptor = new TokenInterceptor();

        builder.addInterceptor(tokeninterceptor);
        builder.cache(cache);
        builder.dns(new HttpDns(5));

        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        // Write timeout is 30 seconds here against 10 for the @LHNClient and @UidtClient clients,
        // and this client sets no cookie jar.
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(false);

        // lets the base URL be switched at runtime
        return RetrofitUrlManager.getInstance().with(builder).build();
    }

    @UidtSDKClient
    @Provides
    @Singleton
    OkHttpClient provideSDKClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        File file = new File(Constants.PATH_CACHE);
        final Cache cache = sharedCache(file);

        TokenInterceptor tokeninterceptor = new TokenInterceptor();

        builder.addInterceptor(tokeninterceptor);
        builder.cache(cache);
        builder.dns(new HttpDns(5));

        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        // Same 30 second write timeout and absent cookie jar as the @UidtCztClient client; the two
        // differ only in their qualifier.
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(false);

        // lets the base URL be switched at runtime
        return RetrofitUrlManager.getInstance().with(builder).build();
    }

    /**
     * Builds every Retrofit the same way: the RxJava 2 call adapter lets API methods return RxJava
     * types and Gson converts bodies. Retrofit rejects a base URL that does not end in "/" with
     * IllegalArgumentException, so any new URL passed here needs that trailing slash.
     */
    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String baseUrl) {
        return builder
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * The one cache of this module's clients, which share its directory.
     */
    private Cache clientCache;

    /**
     * Creates the Cache on the first call and returns that same object afterwards, so only the
     * first caller's file is used and later ones are ignored. Being synchronized keeps two client
     * providers running at once from each creating a Cache over the same directory.
     */
    private synchronized Cache sharedCache(File file) {
        if (clientCache == null) {
            // 50 * 1024 * 1024 gives a limit of 52,428,800 bytes shared by all four clients.
            clientCache = new Cache(file, 50 * 1024 * 1024);
        }
        return clientCache;
    }
}
