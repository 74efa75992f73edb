/*
 * Fills the presenter and fragment injector fields of a SearchActivity from the two providers it
 * was built with. create and the constructor only store the providers, and nothing is fetched
 * until injectMembers runs. Each call to injectMembers asks both providers again and writes the
 * values through BaseActivity's static injector helpers.
 */
package com.landetia.home.ui.main;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.main.presenter.SearchPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<DispatchingAndroidInjector<Object>>
      mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<SearchPresenter> mPresenterProvider;

  public SearchActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<SearchPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider =
        mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<SearchPresenter> mPresenterProvider) {
    return new SearchActivity_MembersInjector(
        mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Both fields belong to BaseActivity, so they are set through its helpers; the fragment
    // injector is set first, then the presenter.
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
