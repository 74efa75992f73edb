/*
 * Fills a HeadSettingsActivity's injected fields. It holds two providers, one for the fragment
 * dispatching injector and one for HeadSettingsPresenter. injectMembers takes a value from each
 * provider and hands it to BaseActivity_MembersInjector's setters, and create is a static factory
 * that simply calls the constructor.
 */
package com.landetia.home.ui.settings;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.settings.presenter.HeadSettingsPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HeadSettingsActivity_MembersInjector implements MembersInjector<HeadSettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<HeadSettingsPresenter> mPresenterProvider;

  public HeadSettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<HeadSettingsPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HeadSettingsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<HeadSettingsPresenter> mPresenterProvider) {
    return new HeadSettingsActivity_MembersInjector(
        mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(HeadSettingsActivity instance) {
    // Both providers are queried on every injectMembers call. Whether the activity gets a shared
    // presenter or a new one therefore depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
