/*
 * Supplies a CancellationActivity with the two dependencies held by BaseActivity: the fragment
 * dispatching injector and the CancellationPresenter. The providers come in through the
 * constructor or the static create factory and are stored. injectMembers then asks each provider
 * for a value and hands it to the matching BaseActivity_MembersInjector setter, the fragment
 * injector first and then the presenter. Each injectMembers call invokes get() again, so whether a
 * fresh instance comes back depends on how the providers are bound.
 */
package com.landetia.home.ui.closeAccount;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.closeAccount.presenter.CancellationPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CancellationActivity_MembersInjector implements MembersInjector<CancellationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<CancellationPresenter> mPresenterProvider;

  public CancellationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<CancellationPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CancellationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<CancellationPresenter> mPresenterProvider) {
    return new CancellationActivity_MembersInjector(mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CancellationActivity instance) {
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
