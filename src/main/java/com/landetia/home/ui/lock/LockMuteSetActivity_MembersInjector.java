/*
 * Supplies a LockMuteSetActivity's injected members for Dagger: the fragment dispatching injector
 * and the CommonPresenter used by the activity's base class. Both providers are kept as given, and
 * injectMembers asks each one for a value on every call. The field writes themselves go through
 * BaseActivity_MembersInjector's static helpers.
 */
package com.landetia.home.ui.lock;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.base.mvp_common.CommonPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LockMuteSetActivity_MembersInjector implements MembersInjector<LockMuteSetActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<CommonPresenter> mPresenterProvider;

  public LockMuteSetActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<CommonPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LockMuteSetActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<CommonPresenter> mPresenterProvider) {
    return new LockMuteSetActivity_MembersInjector(mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LockMuteSetActivity instance) {
    // Whether get returns a new or a shared instance depends on how the provider is scoped, not on
    // this class.
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
