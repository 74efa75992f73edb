/*
 * Dagger Factory for BindBleKeyPresenter. Each get() fetches a DataManager from the provider and
 * builds a new presenter through newInstance. newInstance can reach the package-private
 * constructor because it sits in the same package.
 */
package com.landetia.home.ui.bind.presenter;

import com.landetia.home.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindBleKeyPresenter_Factory implements Factory<BindBleKeyPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public BindBleKeyPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BindBleKeyPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static BindBleKeyPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new BindBleKeyPresenter_Factory(dataManagerProvider);
  }

  public static BindBleKeyPresenter newInstance(DataManager dataManager) {
    return new BindBleKeyPresenter(dataManager);
  }
}
