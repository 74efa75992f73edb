/*
 * Dagger factory for LockSetPresenter. Each get() takes a DataManager from the held provider and
 * builds a new presenter through newInstance, so nothing is cached here.
 */
package com.landetia.home.ui.lock.presenter;

import com.landetia.home.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockSetPresenter_Factory implements Factory<LockSetPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public LockSetPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LockSetPresenter get() {
    // A new presenter on every call, built with whatever DataManager the provider returns at that
    // moment.
    return newInstance(dataManagerProvider.get());
  }

  public static LockSetPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new LockSetPresenter_Factory(dataManagerProvider);
  }

  public static LockSetPresenter newInstance(DataManager dataManager) {
    return new LockSetPresenter(dataManager);
  }
}
