/*
 * Supplies MyFgPresenter instances for Dagger. get pulls a DataManager from the held provider on
 * every call and passes it to newInstance, so each get returns a new presenter. create wraps a
 * provider in a new factory.
 */
package com.landetia.home.ui.main.presenter;

import com.landetia.home.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFgPresenter_Factory implements Factory<MyFgPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public MyFgPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MyFgPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static MyFgPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MyFgPresenter_Factory(dataManagerProvider);
  }

  public static MyFgPresenter newInstance(DataManager dataManager) {
    return new MyFgPresenter(dataManager);
  }
}
