/*
 * Sets a KeyAssistantAddActivity's inherited fields: the fragment injector and the
 * AssistantPresenter. Each injectMembers call pulls both from their providers and hands them to
 * BaseActivity's static setters, so the values reflect the providers' bindings at that moment.
 */
package com.landetia.home.ui.key;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.key.presenter.AssistantPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class KeyAssistantAddActivity_MembersInjector implements MembersInjector<KeyAssistantAddActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<AssistantPresenter> mPresenterProvider;

  public KeyAssistantAddActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<AssistantPresenter> mPresenterProvider) {
    // Providers are kept rather than objects, so each injection fetches new values from them.
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KeyAssistantAddActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<AssistantPresenter> mPresenterProvider) {
    return new KeyAssistantAddActivity_MembersInjector(mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(KeyAssistantAddActivity instance) {
    // The fragment injector is written before the presenter. Both setters come from BaseActivity's
    // injector, because the fields live in that base class.
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(
        instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
