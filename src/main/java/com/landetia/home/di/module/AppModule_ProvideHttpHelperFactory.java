/*
 * Exposes HttpHelper to the injection graph: get() takes an HttpHelperImpl from its provider and
 * lets the module turn it into the HttpHelper binding, checking that the result is not null.
 */
package com.landetia.home.di.module;

import com.landetia.home.core.http.HttpHelper;
import com.landetia.home.core.http.HttpHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHttpHelperFactory implements Factory<HttpHelper> {
  private final AppModule module;

  private final Provider<HttpHelperImpl> httpHelperImplProvider;

  public AppModule_ProvideHttpHelperFactory(AppModule module,
      Provider<HttpHelperImpl> httpHelperImplProvider) {
    this.module = module;
    this.httpHelperImplProvider = httpHelperImplProvider;
  }

  @Override
  public HttpHelper get() {
    // Each call fetches from the provider again; reuse of one implementation object is up to that
    // provider.
    return provideHttpHelper(module, httpHelperImplProvider.get());
  }

  public static AppModule_ProvideHttpHelperFactory create(AppModule module,
      Provider<HttpHelperImpl> httpHelperImplProvider) {
    return new AppModule_ProvideHttpHelperFactory(module, httpHelperImplProvider);
  }

  public static HttpHelper provideHttpHelper(AppModule instance, HttpHelperImpl httpHelperImpl) {
    // A null here raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHttpHelper(httpHelperImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
