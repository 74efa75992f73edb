/*
 * Fills the injected fields of a KeyAssistantAddOneActivity. It holds two providers, one for the
 * fragment dispatching injector and one for the AssistantPresenter. On each injectMembers call it
 * asks both providers for a value and hands each value to BaseActivity_MembersInjector, which sets
 * the matching field declared on BaseActivity.
 */
package com.landetia.home.ui.key;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.key.presenter.AssistantPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class KeyAssistantAddOneActivity_MembersInjector
    implements MembersInjector<KeyAssistantAddOneActivity> {
  private final Provider<DispatchingAndroidInjector<Object>>
      mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<AssistantPresenter> mPresenterProvider;

  public KeyAssistantAddOneActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<AssistantPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KeyAssistantAddOneActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<AssistantPresenter> mPresenterProvider) {
    return new KeyAssistantAddOneActivity_MembersInjector(
        mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  /**
   * Both fields must be set before the activity touches mPresenter, as initEventAndData does. The
   * dispatching injector is set first and the presenter second.
   */
  @Override
  public void injectMembers(KeyAssistantAddOneActivity instance) {
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(
        instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
