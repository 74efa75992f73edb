/*
 * Creates LockManagerPresenter instances for the injection graph. get pulls a DataManager from its
 * provider on every call and builds a new presenter. newInstance does the same from a DataManager
 * passed in directly.
 */
package com.landetia.home.ui.lock.presenter;

import com.landetia.home.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockManagerPresenter_Factory implements Factory<LockManagerPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public LockManagerPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LockManagerPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static LockManagerPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new LockManagerPresenter_Factory(dataManagerProvider);
  }

  public static LockManagerPresenter newInstance(DataManager dataManager) {
    return new LockManagerPresenter(dataManager);
  }
}
