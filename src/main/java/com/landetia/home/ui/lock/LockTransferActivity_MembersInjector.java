/*
 * Fills the two injected members of a LockTransferActivity, the DispatchingAndroidInjector and the
 * CommonPresenter, by passing each to the matching BaseActivity_MembersInjector method. The
 * providers are held from construction and asked for a value on each injectMembers call, so
 * whether an instance is shared depends on the provider's scope.
 */
package com.landetia.home.ui.lock;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.base.mvp_common.CommonPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LockTransferActivity_MembersInjector implements MembersInjector<LockTransferActivity> {
  private final Provider<DispatchingAndroidInjector<Object>>
      mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<CommonPresenter> mPresenterProvider;

  public LockTransferActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>>
          mFragmentDispatchingAndroidInjectorProvider,
      Provider<CommonPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider =
        mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<LockTransferActivity> create(
      Provider<DispatchingAndroidInjector<Object>>
          mFragmentDispatchingAndroidInjectorProvider,
      Provider<CommonPresenter> mPresenterProvider) {
    return new LockTransferActivity_MembersInjector(
        mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LockTransferActivity instance) {
    // Calls get() on each provider per injection and assigns the injector before the presenter.
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance,
        mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
