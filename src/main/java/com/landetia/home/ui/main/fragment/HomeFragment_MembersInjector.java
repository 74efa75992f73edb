/*
 * Dagger members injector for HomeFragment. It holds a KeyPresenter provider, and on each
 * injectMembers call it takes a presenter from that provider and passes it to the base fragment's
 * mPresenter injection, so the fragment gets its presenter after it has been constructed.
 */
package com.landetia.home.ui.main.fragment;

import com.landetia.home.base.fragment.BaseFragment_MembersInjector;
import com.landetia.home.ui.main.presenter.KeyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<KeyPresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<KeyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<KeyPresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // get() is called once per injection; whether repeated calls return the same instance depends
    // on the provider's scoping.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
