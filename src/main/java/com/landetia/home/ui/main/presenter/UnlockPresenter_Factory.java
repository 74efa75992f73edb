/*
 * Supplies UnlockPresenter instances for Dagger. get pulls a DataManager from the held provider on
 * every call and passes it to newInstance, so each get returns a new presenter. create wraps a
 * provider in a new factory.
 */
package com.landetia.home.ui.main.presenter;

import com.landetia.home.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnlockPresenter_Factory implements Factory<UnlockPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public UnlockPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UnlockPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static UnlockPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new UnlockPresenter_Factory(dataManagerProvider);
  }

  public static UnlockPresenter newInstance(DataManager dataManager) {
    return new UnlockPresenter(dataManager);
  }
}
