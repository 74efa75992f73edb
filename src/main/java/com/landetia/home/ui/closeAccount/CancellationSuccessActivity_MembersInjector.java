/*
 * Dagger members injector for CancellationSuccessActivity. It holds providers for the fragment
 * DispatchingAndroidInjector and for CommonPresenter. injectMembers takes one value from each
 * provider and stores it through BaseActivity's static injection helpers. Every injected member is
 * inherited from BaseActivity. The static create method and the constructor produce the same
 * injector.
 */
package com.landetia.home.ui.closeAccount;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.base.mvp_common.CommonPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CancellationSuccessActivity_MembersInjector implements MembersInjector<CancellationSuccessActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<CommonPresenter> mPresenterProvider;

  public CancellationSuccessActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<CommonPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CancellationSuccessActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<CommonPresenter> mPresenterProvider) {
    // create only forwards both providers to the constructor.
    return new CancellationSuccessActivity_MembersInjector(mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CancellationSuccessActivity instance) {
    // Each call queries the providers again. Whether the activity gets a shared presenter or a
    // fresh one depends on the provider's scope, not on this class.
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
