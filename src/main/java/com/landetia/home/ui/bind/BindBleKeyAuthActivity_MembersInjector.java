/*
 * Dagger members injector for BindBleKeyAuthActivity: it holds one provider for the fragment
 * dispatching injector and one for the AuthenticatePresenter. Each injectMembers call takes one
 * value from each and assigns them through BaseActivity's injection helpers.
 */
package com.landetia.home.ui.bind;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.authenticate.presenter.AuthenticatePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BindBleKeyAuthActivity_MembersInjector implements MembersInjector<BindBleKeyAuthActivity> {
  private final Provider<DispatchingAndroidInjector<Object>>
      mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<AuthenticatePresenter> mPresenterProvider;

  public BindBleKeyAuthActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<AuthenticatePresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, for callers that expect a MembersInjector.
   */
  public static MembersInjector<BindBleKeyAuthActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<AuthenticatePresenter> mPresenterProvider) {
    return new BindBleKeyAuthActivity_MembersInjector(
        mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  /**
   * get() is called on every injection, so sharing of the presenter depends on the provider's
   * scope. The fragment injector is assigned before the presenter.
   */
  @Override
  public void injectMembers(BindBleKeyAuthActivity instance) {
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(
        instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
