/*
 * Dagger factory for SplashPresenter. Each get call takes a DataManager from the provider and
 * builds a new presenter. newInstance does the same from a DataManager that is passed in directly.
 */
package com.landetia.home.ui.splash.presenter;

import com.landetia.home.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SplashPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SplashPresenter_Factory(dataManagerProvider);
  }

  public static SplashPresenter newInstance(DataManager dataManager) {
    return new SplashPresenter(dataManager);
  }
}
