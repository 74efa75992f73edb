/*
 * Dagger Factory that builds an AuthenticatePresenter from a Provider<DataManager>. Each get()
 * pulls a DataManager from the provider and passes it to newInstance, which calls the injectable
 * constructor. create wraps a provider into a new factory.
 */
package com.landetia.home.ui.bind.presenter;

import com.landetia.home.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatePresenter_Factory implements Factory<AuthenticatePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AuthenticatePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AuthenticatePresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static AuthenticatePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AuthenticatePresenter_Factory(dataManagerProvider);
  }

  public static AuthenticatePresenter newInstance(DataManager dataManager) {
    return new AuthenticatePresenter(dataManager);
  }
}
