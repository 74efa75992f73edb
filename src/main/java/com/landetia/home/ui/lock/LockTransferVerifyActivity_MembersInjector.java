/*
 * Fills the two injected members of a LockTransferVerifyActivity, the DispatchingAndroidInjector
 * and the LockTransferPresenter, by passing each to the matching BaseActivity_MembersInjector
 * method. The providers are held from construction and asked for a value on each injectMembers
 * call, so whether an instance is shared depends on their scope.
 */
package com.landetia.home.ui.lock;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.key.presenter.LockTransferPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LockTransferVerifyActivity_MembersInjector
    implements MembersInjector<LockTransferVerifyActivity> {
  private final Provider<DispatchingAndroidInjector<Object>>
      mFragmentDispatchingAndroidInjectorProvider;

  /**
   * Yields the presenter that BaseActivity_MembersInjector assigns as the activity's mPresenter.
   */
  private final Provider<LockTransferPresenter> mPresenterProvider;

  public LockTransferVerifyActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>>
          mFragmentDispatchingAndroidInjectorProvider,
      Provider<LockTransferPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider =
        mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<LockTransferVerifyActivity> create(
      Provider<DispatchingAndroidInjector<Object>>
          mFragmentDispatchingAndroidInjectorProvider,
      Provider<LockTransferPresenter> mPresenterProvider) {
    return new LockTransferVerifyActivity_MembersInjector(
        mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LockTransferVerifyActivity instance) {
    // Calls get() on each provider per injection and assigns the injector before the presenter.
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance,
        mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
