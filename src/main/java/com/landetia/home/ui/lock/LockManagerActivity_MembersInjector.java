/*
 * Fills LockManagerActivity's inherited BaseActivity fields: the fragment injector and the
 * KeyPresenter used as mPresenter. It takes one value from each provider and delegates the writes
 * to BaseActivity_MembersInjector. It must run before initEventAndData, which calls the presenter
 * straight away.
 */
package com.landetia.home.ui.lock;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.main.presenter.KeyPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LockManagerActivity_MembersInjector
    implements MembersInjector<LockManagerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider;

  /**
   * Typed as KeyPresenter so the activity can call key operations such as getLockUsers and
   * deleteKey on mPresenter; the provider is queried each time injectMembers runs.
   */
  private final Provider<KeyPresenter> mPresenterProvider;

  public LockManagerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<KeyPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LockManagerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<KeyPresenter> mPresenterProvider) {
    return new LockManagerActivity_MembersInjector(
        mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LockManagerActivity instance) {
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(
        instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
