/*
 * Fills the fragment injector and presenter fields declared on BaseActivity for a
 * LockRoomsActivity, using the two providers it is built with.
 */
package com.landetia.home.ui.lock;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.key.presenter.LockTransferPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LockRoomsActivity_MembersInjector
    implements MembersInjector<LockRoomsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>>
      mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<LockTransferPresenter> mPresenterProvider;

  public LockRoomsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<LockTransferPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider =
        mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<LockRoomsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<LockTransferPresenter> mPresenterProvider) {
    return new LockRoomsActivity_MembersInjector(
        mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LockRoomsActivity instance) {
    // Each provider is asked for a value on every injectMembers call, so repeated injection gets
    // whatever the binding returns at that time; both fields are set through BaseActivity's own
    // injector helpers.
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(
        instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
