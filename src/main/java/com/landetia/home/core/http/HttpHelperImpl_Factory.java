/*
 * Dagger factory that builds HttpHelperImpl from four service providers. get() asks each provider
 * for a service and calls newInstance, so every call to get() builds a new HttpHelperImpl; any
 * single-instance behaviour comes from how the component wraps this factory. create() only stores
 * the providers without asking them for anything, so services are first fetched when get() runs.
 */
package com.landetia.home.core.http;

import com.landetia.home.core.http.api.LHNApis;
import com.landetia.home.core.http.api.UidtApis;
import com.landetia.home.core.http.api.UidtCztApis;
import com.landetia.home.core.http.api.UidtSDKApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpHelperImpl_Factory implements Factory<HttpHelperImpl> {
  private final Provider<LHNApis> lhnApisProvider;

  private final Provider<UidtApis> uidtApisProvider;

  private final Provider<UidtCztApis> uidtCztApisProvider;

  private final Provider<UidtSDKApis> uidtSDKApisProvider;

  public HttpHelperImpl_Factory(Provider<LHNApis> lhnApisProvider, Provider<UidtApis> uidtApisProvider,
      Provider<UidtCztApis> uidtCztApisProvider, Provider<UidtSDKApis> uidtSDKApisProvider) {
    this.lhnApisProvider = lhnApisProvider;
    this.uidtApisProvider = uidtApisProvider;
    this.uidtCztApisProvider = uidtCztApisProvider;
    this.uidtSDKApisProvider = uidtSDKApisProvider;
  }

  @Override
  public HttpHelperImpl get() {
    // Each provider is asked for its service here, in the same order as the constructor's
    // parameters.
    return newInstance(lhnApisProvider.get(), uidtApisProvider.get(), uidtCztApisProvider.get(), uidtSDKApisProvider.get());
  }

  public static HttpHelperImpl_Factory create(Provider<LHNApis> lhnApisProvider,
      Provider<UidtApis> uidtApisProvider, Provider<UidtCztApis> uidtCztApisProvider,
      Provider<UidtSDKApis> uidtSDKApisProvider) {
    return new HttpHelperImpl_Factory(lhnApisProvider, uidtApisProvider, uidtCztApisProvider, uidtSDKApisProvider);
  }

  /**
   * Lets generated code build the helper directly from services it already holds, without
   * providers.
   */
  public static HttpHelperImpl newInstance(LHNApis lhnApis, UidtApis uidtApis, UidtCztApis uidtCztApis,
      UidtSDKApis uidtSDKApis) {
    return new HttpHelperImpl(lhnApis, uidtApis, uidtCztApis, uidtSDKApis);
  }
}
