/*
 * Places an AuthenticationActivity's injected members from two providers: the fragment dispatching
 * injector and the CommonPresenter. The providers are stored when the injector is built. Each
 * injectMembers call pulls a value from each provider and passes it to the static setter on
 * BaseActivity_MembersInjector, with the fragment injector first.
 */
package com.landetia.home.ui.settings;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.base.mvp_common.CommonPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AuthenticationActivity_MembersInjector implements MembersInjector<AuthenticationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>>
      mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<CommonPresenter> mPresenterProvider;

  public AuthenticationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<CommonPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider =
        mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthenticationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<CommonPresenter> mPresenterProvider) {
    return new AuthenticationActivity_MembersInjector(
        mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  /**
   * Has to finish before initEventAndData uses mPresenter for the account and auth data. Calling
   * it again replaces both members with new values taken from the providers.
   */
  @Override
  public void injectMembers(AuthenticationActivity instance) {
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(
        instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
  }
}
