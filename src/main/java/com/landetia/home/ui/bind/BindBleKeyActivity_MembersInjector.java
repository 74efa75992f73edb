/*
 * Dagger members injector for BindBleKeyActivity: it holds one provider for the fragment
 * dispatching injector and one for the presenter. On each injectMembers it takes one value from
 * each provider and assigns it through BaseActivity's injection helpers.
 */
package com.landetia.home.ui.bind;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.bind.presenter.BindBleKeyPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BindBleKeyActivity_MembersInjector implements MembersInjector<BindBleKeyActivity> {
  private final Provider<DispatchingAndroidInjector<Object>>
      mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<BindBleKeyPresenter> mPresenterProvider;

  public BindBleKeyActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<BindBleKeyPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, for callers that expect a MembersInjector.
   */
  public static MembersInjector<BindBleKeyActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<BindBleKeyPresenter> mPresenterProvider) {
    return new BindBleKeyActivity_MembersInjector(
        mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  /**
   * Calls get() on each injection, so whether the presenter is shared or new depends on the
   * provider's scope. The fragment injector is set before the presenter.
   */
  @Override
  public void injectMembers(BindBleKeyActivity instance) {
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(
        instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
