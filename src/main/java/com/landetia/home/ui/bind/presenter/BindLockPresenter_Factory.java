/*
 * Supplies BindLockPresenter objects to Dagger. Each get() call takes a fresh DataManager from the
 * stored provider and builds a new presenter through newInstance.
 */
package com.landetia.home.ui.bind.presenter;

import com.landetia.home.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindLockPresenter_Factory implements Factory<BindLockPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public BindLockPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BindLockPresenter get() {
    // The provider is read on every call, so each presenter receives whatever DataManager the
    // provider returns at that moment.
    return newInstance(dataManagerProvider.get());
  }

  public static BindLockPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new BindLockPresenter_Factory(dataManagerProvider);
  }

  public static BindLockPresenter newInstance(DataManager dataManager) {
    return new BindLockPresenter(dataManager);
  }
}
