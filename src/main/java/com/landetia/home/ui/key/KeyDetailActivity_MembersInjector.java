/*
 * Dagger members injector for KeyDetailActivity. It holds a provider for the fragment dispatching
 * injector and one for KeyPresenter. When injectMembers runs, it passes one value from each
 * provider to the BaseActivity_MembersInjector setters, which fills the activity's mPresenter
 * before its initEventAndData reads the login account.
 */
package com.landetia.home.ui.key;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.key.presenter.KeyPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class KeyDetailActivity_MembersInjector implements MembersInjector<KeyDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<KeyPresenter> mPresenterProvider;

  public KeyDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<KeyPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<KeyDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<KeyPresenter> mPresenterProvider) {
    return new KeyDetailActivity_MembersInjector(mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(KeyDetailActivity instance) {
    // Fetches from the providers on each call, so the scope of each binding decides whether
    // instances are shared.
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
