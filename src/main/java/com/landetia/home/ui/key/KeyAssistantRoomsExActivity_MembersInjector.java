/*
 * Dagger members injector for KeyAssistantRoomsExActivity. It holds a provider for the fragment
 * dispatching injector and one for AssistantPresenter. When injectMembers runs, it takes one value
 * from each provider and passes it to the matching BaseActivity_MembersInjector setter, so the
 * activity's mPresenter is set before use.
 */
package com.landetia.home.ui.key;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.key.presenter.AssistantPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class KeyAssistantRoomsExActivity_MembersInjector implements MembersInjector<KeyAssistantRoomsExActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<AssistantPresenter> mPresenterProvider;

  public KeyAssistantRoomsExActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<AssistantPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<KeyAssistantRoomsExActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<AssistantPresenter> mPresenterProvider) {
    return new KeyAssistantRoomsExActivity_MembersInjector(mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(KeyAssistantRoomsExActivity instance) {
    // Each call asks the providers afresh; whether the same instance comes back depends on how the
    // binding is scoped.
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
