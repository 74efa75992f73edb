/*
 * Places an AccountActivity's injected members from two providers: the fragment dispatching
 * injector and the CommonPresenter. The constructor and create only store the providers. Each
 * injectMembers call takes a value from each provider and hands it to the matching static setter
 * on BaseActivity_MembersInjector, with the fragment injector first.
 */
package com.landetia.home.ui.settings;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.base.mvp_common.CommonPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<DispatchingAndroidInjector<Object>>
      mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<CommonPresenter> mPresenterProvider;

  public AccountActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<CommonPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider =
        mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<CommonPresenter> mPresenterProvider) {
    return new AccountActivity_MembersInjector(
        mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  /**
   * Must run before the activity reads mPresenter, which it does in initEventAndData. Each call
   * asks both providers for a value again. Whether that value is new or shared depends on how the
   * provider is bound.
   */
  @Override
  public void injectMembers(AccountActivity instance) {
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(
        instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
  }
}
