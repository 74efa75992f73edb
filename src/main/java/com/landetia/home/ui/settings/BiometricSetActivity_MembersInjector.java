/*
 * Places a BiometricSetActivity's injected members from two providers: the fragment dispatching
 * injector and the CommonPresenter. The providers are kept from construction. Each injectMembers
 * call takes one value from each and hands it to the static setter on
 * BaseActivity_MembersInjector, with the fragment injector first.
 */
package com.landetia.home.ui.settings;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.base.mvp_common.CommonPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BiometricSetActivity_MembersInjector implements MembersInjector<BiometricSetActivity> {
  private final Provider<DispatchingAndroidInjector<Object>>
      mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<CommonPresenter> mPresenterProvider;

  public BiometricSetActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<CommonPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider =
        mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BiometricSetActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<CommonPresenter> mPresenterProvider) {
    return new BiometricSetActivity_MembersInjector(
        mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  /**
   * Must complete before initEventAndData, because every flag read and write on that screen goes
   * through mPresenter.getDataManager().
   */
  @Override
  public void injectMembers(BiometricSetActivity instance) {
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(
        instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
  }
}
