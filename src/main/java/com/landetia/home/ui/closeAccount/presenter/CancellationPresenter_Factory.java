/*
 * Dagger factory for CancellationPresenter. get takes a DataManager from the provider and returns
 * a newly built presenter on every call. create wraps a provider, and newInstance builds one from
 * a DataManager you supply.
 */
package com.landetia.home.ui.closeAccount.presenter;

import com.landetia.home.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancellationPresenter_Factory implements Factory<CancellationPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CancellationPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CancellationPresenter get() {
    // The DataManager is pulled per call, so its lifetime follows the provider's scope.
    return newInstance(dataManagerProvider.get());
  }

  public static CancellationPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CancellationPresenter_Factory(dataManagerProvider);
  }

  public static CancellationPresenter newInstance(DataManager dataManager) {
    return new CancellationPresenter(dataManager);
  }
}
