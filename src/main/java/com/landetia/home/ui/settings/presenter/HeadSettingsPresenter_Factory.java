/*
 * Builds HeadSettingsPresenter instances for dependency injection. get pulls a DataManager from
 * the stored provider on each call and hands it to newInstance, so every get returns a new
 * presenter.
 */
package com.landetia.home.ui.settings.presenter;

import com.landetia.home.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeadSettingsPresenter_Factory
    implements Factory<HeadSettingsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public HeadSettingsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HeadSettingsPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  /**
   * create only wraps the provider; no DataManager is requested until get runs.
   */
  public static HeadSettingsPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new HeadSettingsPresenter_Factory(dataManagerProvider);
  }

  public static HeadSettingsPresenter newInstance(DataManager dataManager) {
    return new HeadSettingsPresenter(dataManager);
  }
}
