/*
 * Dagger factory that builds a LockTransferPresenter on demand: get pulls a DataManager from the
 * stored provider on every call and passes it to newInstance, while create and newInstance let
 * other code build the factory or the presenter directly.
 */
package com.landetia.home.ui.key.presenter;

import com.landetia.home.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockTransferPresenter_Factory implements Factory<LockTransferPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public LockTransferPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LockTransferPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static LockTransferPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new LockTransferPresenter_Factory(dataManagerProvider);
  }

  public static LockTransferPresenter newInstance(DataManager dataManager) {
    return new LockTransferPresenter(dataManager);
  }
}
