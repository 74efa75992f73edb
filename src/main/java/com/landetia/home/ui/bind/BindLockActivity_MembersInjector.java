/*
 * Dagger members injector for BindLockActivity. It holds one provider for the fragment
 * DispatchingAndroidInjector and one for BindLockPresenter. injectMembers takes a value from each
 * provider and sets it on the activity through BaseActivity_MembersInjector's static setters.
 */
package com.landetia.home.ui.bind;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.bind.presenter.BindLockPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BindLockActivity_MembersInjector implements MembersInjector<BindLockActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<BindLockPresenter> mPresenterProvider;

  public BindLockActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<BindLockPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindLockActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<BindLockPresenter> mPresenterProvider) {
    return new BindLockActivity_MembersInjector(mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BindLockActivity instance) {
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, mFragmentDispatchingAndroidInjectorProvider.get());
    // Each injectMembers call asks the provider again, so whether activities share a presenter
    // depends on how that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
