/*
 * Supplies MyFragment's presenter. injectMembers takes a MyFgPresenter from the provider stored at
 * construction and passes it, together with the instance, to
 * BaseFragment_MembersInjector.injectMPresenter. create is a static shortcut for the constructor.
 */
package com.landetia.home.ui.main.fragment;

import com.landetia.home.base.fragment.BaseFragment_MembersInjector;
import com.landetia.home.ui.main.presenter.MyFgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<MyFgPresenter> mPresenterProvider;

  public MyFragment_MembersInjector(Provider<MyFgPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<MyFgPresenter> mPresenterProvider) {
    return new MyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    // The provider is asked again on every call, so whether fragments share a presenter depends on
    // the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
