/*
 * Dagger factory for AssistantPresenter. Each get() pulls a DataManager from the provider and
 * builds a fresh presenter through newInstance, so repeated calls yield separate instances. create
 * wraps a provider in a new factory.
 */
package com.landetia.home.ui.key.presenter;

import com.landetia.home.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantPresenter_Factory implements Factory<AssistantPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AssistantPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AssistantPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static AssistantPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AssistantPresenter_Factory(dataManagerProvider);
  }

  public static AssistantPresenter newInstance(DataManager dataManager) {
    return new AssistantPresenter(dataManager);
  }
}
