/*
 * Supplies a Retrofit to the Dagger graph by taking an OkHttpClient from the injected provider and
 * passing it to HttpModule.provideUidtSDKRetrofit.
 */
package com.landetia.home.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideUidtSDKRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideUidtSDKRetrofitFactory(
      HttpModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call takes a client from the provider and asks the module again, because this class
    // caches nothing; whether instances are shared depends on how the providers are scoped.
    return provideUidtSDKRetrofit(module, clientProvider.get());
  }

  public static HttpModule_ProvideUidtSDKRetrofitFactory create(
      HttpModule module, Provider<OkHttpClient> clientProvider) {
    // Static entry that does the same as the constructor, used when the factory is wired into a
    // component.
    return new HttpModule_ProvideUidtSDKRetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideUidtSDKRetrofit(HttpModule instance, OkHttpClient client) {
    // If the module method returns null, this throws a NullPointerException with the given message
    // instead of handing null to the consumer.
    return Preconditions.checkNotNull(
        instance.provideUidtSDKRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
