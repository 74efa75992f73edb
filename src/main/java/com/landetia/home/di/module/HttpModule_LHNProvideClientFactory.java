/*
 * Wraps HttpModule.LHNProvideClient as a Factory, returning its OkHttpClient and throwing
 * NullPointerException with the fixed message if it is null. Every get() builds a new client
 * through the module, though all of them draw on the module's one shared Cache.
 */
package com.landetia.home.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpModule_LHNProvideClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  public HttpModule_LHNProvideClientFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return LHNProvideClient(module);
  }

  public static HttpModule_LHNProvideClientFactory create(HttpModule module) {
    return new HttpModule_LHNProvideClientFactory(module);
  }

  public static OkHttpClient LHNProvideClient(HttpModule instance) {
    return Preconditions.checkNotNull(instance.LHNProvideClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
