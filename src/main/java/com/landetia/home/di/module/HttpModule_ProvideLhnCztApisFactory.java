/*
 * Feeds a Retrofit from its provider into HttpModule.provideLhnCztApis and returns the LHNApis
 * implementation that Retrofit creates, rejecting a null result.
 */
package com.landetia.home.di.module;

import com.landetia.home.core.http.api.LHNApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideLhnCztApisFactory implements Factory<LHNApis> {
  private final HttpModule module;

  /**
   * Its type carries no qualifier; which Retrofit it supplies is settled where this factory is
   * created.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideLhnCztApisFactory(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LHNApis get() {
    // Retrofit.create makes a new API proxy per get() call; the provider decides whether the
    // Retrofit behind it is reused.
    return provideLhnCztApis(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideLhnCztApisFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideLhnCztApisFactory(module, retrofitProvider);
  }

  public static LHNApis provideLhnCztApis(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideLhnCztApis(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
