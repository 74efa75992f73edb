/*
 * Dagger members injector for MainFragment. injectMembers takes one CommonPresenter from the
 * provider and sets it as the fragment's mPresenter through BaseFragment_MembersInjector. The
 * constructor and create() only keep the provider, and nothing is fetched until injection.
 */
package com.landetia.home.ui.main.fragment;

import com.landetia.home.base.fragment.BaseFragment_MembersInjector;
import com.landetia.home.base.mvp_common.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public MainFragment_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<CommonPresenter> mPresenterProvider) {
    return new MainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
