/*
 * Fills a rooms activity's injected members. The constructor keeps two providers. injectMembers
 * draws one value from each and writes it through the base activity's static injection helpers,
 * the fragment injector first and the presenter second. get is called once per injection, so each
 * activity receives whatever the providers return at that moment.
 */
package com.landetia.home.ui.key;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.key.presenter.AssistantPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class KeyAssistantRoomsActivity_MembersInjector implements MembersInjector<KeyAssistantRoomsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<AssistantPresenter> mPresenterProvider;

  public KeyAssistantRoomsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<AssistantPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<KeyAssistantRoomsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<AssistantPresenter> mPresenterProvider) {
    return new KeyAssistantRoomsActivity_MembersInjector(mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(KeyAssistantRoomsActivity instance) {
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
