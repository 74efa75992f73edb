/*
 * Supplies KeySendActivity's dependencies. It holds providers for the fragment-dispatching
 * injector and the KeyPresenter, and injectMembers takes one instance from each and hands it to
 * BaseActivity_MembersInjector's static setters. create is a static factory that wraps the
 * constructor.
 */
package com.landetia.home.ui.key;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.key.presenter.KeyPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class KeySendActivity_MembersInjector implements MembersInjector<KeySendActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<KeyPresenter> mPresenterProvider;

  public KeySendActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<KeyPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KeySendActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<KeyPresenter> mPresenterProvider) {
    return new KeySendActivity_MembersInjector(
        mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(KeySendActivity instance) {
    // The injector is set before the presenter; each injectMembers call asks both providers again,
    // so whether instances are shared depends on how those providers are scoped.
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(
        instance,mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance,mPresenterProvider.get());
  }
}
