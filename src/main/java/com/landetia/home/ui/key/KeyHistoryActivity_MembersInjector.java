/*
 * Fills the two fields KeyHistoryActivity inherits from BaseActivity, the fragment dispatching
 * injector and the KeyPresenter, by calling the providers supplied at construction.
 */
package com.landetia.home.ui.key;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.key.presenter.KeyPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class KeyHistoryActivity_MembersInjector implements MembersInjector<KeyHistoryActivity> {
  private final Provider<DispatchingAndroidInjector<Object>>
      mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<KeyPresenter> mPresenterProvider;

  public KeyHistoryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<KeyPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider =
        mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<KeyHistoryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<KeyPresenter> mPresenterProvider) {
    return new KeyHistoryActivity_MembersInjector(
        mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(KeyHistoryActivity instance) {
    // Each injection asks its provider anew, so whether activities share a presenter depends on
    // that provider's scope.
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
