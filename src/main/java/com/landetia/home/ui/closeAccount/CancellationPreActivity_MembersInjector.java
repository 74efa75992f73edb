/*
 * Supplies a CancellationPreActivity with the fragment dispatching injector and its
 * CancellationPrePresenter, both kept on BaseActivity. The providers arrive through the
 * constructor or the static create factory and are held in final fields. injectMembers calls get()
 * on each provider and passes the results to the BaseActivity_MembersInjector setters, fragment
 * injector first and presenter second. The presenter has to be in place before initEventAndData
 * runs, because that method calls mPresenter.checkRegulation.
 */
package com.landetia.home.ui.closeAccount;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.closeAccount.presenter.CancellationPrePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CancellationPreActivity_MembersInjector implements MembersInjector<CancellationPreActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<CancellationPrePresenter> mPresenterProvider;

  public CancellationPreActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<CancellationPrePresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CancellationPreActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<CancellationPrePresenter> mPresenterProvider) {
    return new CancellationPreActivity_MembersInjector(mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CancellationPreActivity instance) {
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
