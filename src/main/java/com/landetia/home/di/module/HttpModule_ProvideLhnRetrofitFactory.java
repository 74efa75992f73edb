/*
 * Builds a Retrofit from an OkHttpClient supplied by its provider, via
 * HttpModule.provideLhnRetrofit, which fixes the base URL, call adapter and converter.
 */
package com.landetia.home.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideLhnRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  /**
   * Its type carries no qualifier; which client it supplies is settled where this factory is
   * created.
   */
  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideLhnRetrofitFactory(HttpModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is taken from the provider before the module runs, so a failure there stops get()
    // before any Retrofit is built.
    return provideLhnRetrofit(module, clientProvider.get());
  }

  public static HttpModule_ProvideLhnRetrofitFactory create(HttpModule module,
      Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideLhnRetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideLhnRetrofit(HttpModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideLhnRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
