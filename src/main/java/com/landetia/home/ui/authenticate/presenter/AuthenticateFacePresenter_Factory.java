/*
 * Dagger factory for AuthenticateFacePresenter. get() asks the provider for a DataManager on every
 * call and builds a new presenter through newInstance, so no instance is cached here. create wraps
 * a provider, and newInstance builds a presenter directly from a DataManager without one.
 */
package com.landetia.home.ui.authenticate.presenter;

import com.landetia.home.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthenticateFacePresenter_Factory implements Factory<AuthenticateFacePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AuthenticateFacePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AuthenticateFacePresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static AuthenticateFacePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AuthenticateFacePresenter_Factory(dataManagerProvider);
  }

  public static AuthenticateFacePresenter newInstance(DataManager dataManager) {
    return new AuthenticateFacePresenter(dataManager);
  }
}
