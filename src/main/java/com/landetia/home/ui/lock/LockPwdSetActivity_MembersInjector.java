/*
 * Fills a LockPwdSetActivity's injected members for Dagger: the fragment dispatching injector and
 * a LockManagerPresenter. Both are written through BaseActivity_MembersInjector's static helpers,
 * and the two providers are stored unchanged.
 */
package com.landetia.home.ui.lock;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.lock.presenter.LockManagerPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LockPwdSetActivity_MembersInjector implements MembersInjector<LockPwdSetActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<LockManagerPresenter> mPresenterProvider;

  public LockPwdSetActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<LockManagerPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LockPwdSetActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<LockManagerPresenter> mPresenterProvider) {
    return new LockPwdSetActivity_MembersInjector(mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  /**
   * Each call asks both providers again, so injecting the same instance twice replaces its
   * presenter with whatever the provider returns at that time.
   */
  @Override
  public void injectMembers(LockPwdSetActivity instance) {
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
