/*
 * Passes a Retrofit from its provider to HttpModule.provideUidtCztApis and returns the UidtCztApis
 * implementation created on it, throwing NullPointerException with the fixed message if that is
 * null.
 */
package com.landetia.home.di.module;

import com.landetia.home.core.http.api.UidtCztApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideUidtCztApisFactory implements Factory<UidtCztApis> {
  private final HttpModule module;

  /**
   * Its type carries no qualifier; which Retrofit it supplies is settled where this factory is
   * created.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideUidtCztApisFactory(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UidtCztApis get() {
    // Each call yields a new API proxy, while reuse of the Retrofit behind it is up to the
    // provider.
    return provideUidtCztApis(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideUidtCztApisFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideUidtCztApisFactory(module, retrofitProvider);
  }

  public static UidtCztApis provideUidtCztApis(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideUidtCztApis(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
