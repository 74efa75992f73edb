/*
 * Dagger factory for CommonPresenter. get takes a DataManager from its provider and passes it
 * through newInstance to the package-private constructor, so each get call builds a new presenter.
 */
package com.landetia.home.base.mvp_common;

import com.landetia.home.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonPresenter_Factory implements Factory<CommonPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CommonPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CommonPresenter get() {
    // Nothing is cached here; any scoping comes from whatever wraps this factory.
    return newInstance(dataManagerProvider.get());
  }

  public static CommonPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CommonPresenter_Factory(dataManagerProvider);
  }

  public static CommonPresenter newInstance(DataManager dataManager) {
    return new CommonPresenter(dataManager);
  }
}
