/*
 * Fills in an AuthenticateActivity's injectable fields once it exists. The fragment dispatching
 * injector and the AuthenticatePresenter are each taken from their provider. Both are written
 * through the static helpers of BaseActivity_MembersInjector, not set directly.
 */
package com.landetia.home.ui.authenticate;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.authenticate.presenter.AuthenticatePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AuthenticateActivity_MembersInjector
    implements MembersInjector<AuthenticateActivity> {
  private final Provider<DispatchingAndroidInjector<Object>>
      mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<AuthenticatePresenter> mPresenterProvider;

  public AuthenticateActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<AuthenticatePresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on the interface.
   */
  public static MembersInjector<AuthenticateActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<AuthenticatePresenter> mPresenterProvider) {
    return new AuthenticateActivity_MembersInjector(
        mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthenticateActivity instance) {
    // Each injection calls get() on both providers again, so whether the presenter instance is
    // shared depends on how its provider is scoped.
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(
        instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
