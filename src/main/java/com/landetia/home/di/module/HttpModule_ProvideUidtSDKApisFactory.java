/*
 * Supplies the UidtSDKApis interface to the Dagger graph by taking a Retrofit from the injected
 * provider and passing it to HttpModule.provideUidtSDKApis, which builds the API object from that
 * Retrofit.
 */
package com.landetia.home.di.module;

import com.landetia.home.core.http.api.UidtSDKApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideUidtSDKApisFactory implements Factory<UidtSDKApis> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideUidtSDKApisFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UidtSDKApis get() {
    // Each call takes a Retrofit from the provider and asks the module again, because this class
    // caches nothing; whether instances are shared depends on how the providers are scoped.
    return provideUidtSDKApis(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideUidtSDKApisFactory create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    // Static entry that does the same as the constructor, used when the factory is wired into a
    // component.
    return new HttpModule_ProvideUidtSDKApisFactory(module, retrofitProvider);
  }

  public static UidtSDKApis provideUidtSDKApis(HttpModule instance, Retrofit retrofit) {
    // If the module method returns null, this throws a NullPointerException with the given message
    // instead of handing null to the consumer.
    return Preconditions.checkNotNull(
        instance.provideUidtSDKApis(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
