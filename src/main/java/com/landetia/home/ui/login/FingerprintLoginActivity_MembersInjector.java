/*
 * Dagger members injector for FingerprintLoginActivity. It keeps providers for the fragment
 * dispatching injector and the presenter. injectMembers hands one value from each to
 * BaseActivity_MembersInjector, which sets the fields the activity inherits. The activity reads
 * mPresenter in initEventAndData, so injection has to happen first.
 */
package com.landetia.home.ui.login;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.login.presenter.FingerprintLoginPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FingerprintLoginActivity_MembersInjector implements MembersInjector<FingerprintLoginActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<FingerprintLoginPresenter> mPresenterProvider;

  public FingerprintLoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<FingerprintLoginPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FingerprintLoginActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<FingerprintLoginPresenter> mPresenterProvider) {
    return new FingerprintLoginActivity_MembersInjector(mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FingerprintLoginActivity instance) {
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(
        instance, mFragmentDispatchingAndroidInjectorProvider.get());
    // A fresh get() per injection; whether that yields a new or a shared presenter depends on the
    // provider's binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
