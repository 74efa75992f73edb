/*
 * Dagger factory for KeyPresenter: get fetches a DataManager from the provider on each call and
 * returns a new presenter each time.
 */
package com.landetia.home.ui.main.presenter;

import com.landetia.home.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyPresenter_Factory implements Factory<KeyPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public KeyPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public KeyPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static KeyPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new KeyPresenter_Factory(dataManagerProvider);
  }

  /**
   * Reaches the package-private constructor, which works because this factory sits in the
   * presenter's package.
   */
  public static KeyPresenter newInstance(DataManager dataManager) {
    return new KeyPresenter(dataManager);
  }
}
