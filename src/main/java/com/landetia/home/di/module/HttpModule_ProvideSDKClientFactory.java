/*
 * Wraps HttpModule.provideSDKClient as a Factory; each get() builds a new client through the
 * module, sharing its one Cache, and a null client raises NullPointerException with the fixed
 * message.
 */
package com.landetia.home.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideSDKClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  public HttpModule_ProvideSDKClientFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideSDKClient(module);
  }

  public static HttpModule_ProvideSDKClientFactory create(HttpModule module) {
    return new HttpModule_ProvideSDKClientFactory(module);
  }

  public static OkHttpClient provideSDKClient(HttpModule instance) {
    return Preconditions.checkNotNull(instance.provideSDKClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
