/*
 * Supplies UpdateBleKeyPresenter objects to Dagger. get() pulls a DataManager from the stored
 * provider and hands it to newInstance, which calls the package-private constructor.
 */
package com.landetia.home.ui.bind.presenter;

import com.landetia.home.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateBleKeyPresenter_Factory implements Factory<UpdateBleKeyPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public UpdateBleKeyPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UpdateBleKeyPresenter get() {
    // Each call builds a separate presenter, with its own Handler and its own aiBleKey.
    return newInstance(dataManagerProvider.get());
  }

  public static UpdateBleKeyPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new UpdateBleKeyPresenter_Factory(dataManagerProvider);
  }

  public static UpdateBleKeyPresenter newInstance(DataManager dataManager) {
    return new UpdateBleKeyPresenter(dataManager);
  }
}
