/*
 * Fills a KeyActivateActivity's inherited fields: the fragment injector and the KeyPresenter. Both
 * are taken from their providers on each injectMembers call and written through BaseActivity's
 * static setters. The activity therefore receives whatever instances the providers yield for that
 * injection.
 */
package com.landetia.home.ui.key;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.key.presenter.KeyPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class KeyActivateActivity_MembersInjector implements MembersInjector<KeyActivateActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<KeyPresenter> mPresenterProvider;

  public KeyActivateActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<KeyPresenter> mPresenterProvider) {
    // Only the providers are stored, not instances, so every injectMembers call asks them afresh.
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KeyActivateActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<KeyPresenter> mPresenterProvider) {
    return new KeyActivateActivity_MembersInjector(mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(KeyActivateActivity instance) {
    // The fragment injector is set first, then the presenter. Whether each get returns a shared or
    // a new object depends on how the binding is scoped.
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(
        instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
