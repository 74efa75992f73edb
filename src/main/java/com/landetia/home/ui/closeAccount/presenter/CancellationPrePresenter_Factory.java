/*
 * Dagger factory for CancellationPrePresenter. get takes a DataManager from the provider and
 * builds a presenter with it, so each call returns a new instance. create wraps a provider, and
 * newInstance builds directly from a DataManager.
 */
package com.landetia.home.ui.closeAccount.presenter;

import com.landetia.home.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancellationPrePresenter_Factory implements Factory<CancellationPrePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CancellationPrePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CancellationPrePresenter get() {
    // The provider is read on every get, not cached here.
    return newInstance(dataManagerProvider.get());
  }

  public static CancellationPrePresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new CancellationPrePresenter_Factory(dataManagerProvider);
  }

  public static CancellationPrePresenter newInstance(DataManager dataManager) {
    return new CancellationPrePresenter(dataManager);
  }
}
