/*
 * Passes a Retrofit from its provider to HttpModule.provideUidtApis and returns the UidtApis
 * implementation created on it, throwing NullPointerException with the fixed message if that is
 * null.
 */
package com.landetia.home.di.module;

import com.landetia.home.core.http.api.UidtApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideUidtApisFactory implements Factory<UidtApis> {
  private final HttpModule module;

  /**
   * Its type carries no qualifier; which Retrofit it supplies is settled where this factory is
   * created.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideUidtApisFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UidtApis get() {
    // Each call yields a new API proxy, while the Retrofit behind it comes from the provider.
    return provideUidtApis(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideUidtApisFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideUidtApisFactory(module, retrofitProvider);
  }

  public static UidtApis provideUidtApis(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideUidtApis(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
