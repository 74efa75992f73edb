/*
 * Supplies a Retrofit to the Dagger graph by taking an OkHttpClient from the injected provider and
 * passing it to HttpModule.provideUidtCztRetrofit.
 */
package com.landetia.home.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideUidtCztRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideUidtCztRetrofitFactory(
      HttpModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call takes a client from the provider and asks the module again, because this class
    // caches nothing; whether instances are shared depends on how the providers are scoped.
    return provideUidtCztRetrofit(module, clientProvider.get());
  }

  public static HttpModule_ProvideUidtCztRetrofitFactory create(
      HttpModule module, Provider<OkHttpClient> clientProvider) {
    // Static entry that does the same as the constructor, used when the factory is wired into a
    // component.
    return new HttpModule_ProvideUidtCztRetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideUidtCztRetrofit(HttpModule instance, OkHttpClient client) {
    // If the module method returns null, this throws a NullPointerException with the given message
    // instead of handing null to the consumer.
    return Preconditions.checkNotNull(
        instance.provideUidtCztRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
