/*
 * Fills the injected fields of a KeyAssistantDetailOneActivity. The two stored providers yield the
 * fragment dispatching injector and the AssistantPresenter. Each injectMembers call asks both
 * providers for a value and passes each value to BaseActivity_MembersInjector, which assigns the
 * fields declared on BaseActivity.
 */
package com.landetia.home.ui.key;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.key.presenter.AssistantPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class KeyAssistantDetailOneActivity_MembersInjector
    implements MembersInjector<KeyAssistantDetailOneActivity> {
  private final Provider<DispatchingAndroidInjector<Object>>
      mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<AssistantPresenter> mPresenterProvider;

  public KeyAssistantDetailOneActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<AssistantPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KeyAssistantDetailOneActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<AssistantPresenter> mPresenterProvider) {
    return new KeyAssistantDetailOneActivity_MembersInjector(
        mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  /**
   * Must complete before initEventAndData calls mPresenter to resolve the lock's key data. The
   * dispatching injector is assigned first, then the presenter.
   */
  @Override
  public void injectMembers(KeyAssistantDetailOneActivity instance) {
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(
        instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
