/*
 * Factory for the module's provideCztClient: get() calls through the static method, which builds a
 * new client on each call and fails with NullPointerException on null.
 */
package com.landetia.home.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideCztClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  public HttpModule_ProvideCztClientFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideCztClient(module);
  }

  public static HttpModule_ProvideCztClientFactory create(HttpModule module) {
    return new HttpModule_ProvideCztClientFactory(module);
  }

  public static OkHttpClient provideCztClient(HttpModule instance) {
    return Preconditions.checkNotNull(instance.provideCztClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
