/*
 * Dagger members injector for KeyListFragment. injectMembers takes one KeyPresenter from the
 * provider and sets it as the fragment's mPresenter through BaseFragment_MembersInjector.
 * initEventAndData reads mPresenter first, so injection has to come before it.
 */
package com.landetia.home.ui.main.fragment;

import com.landetia.home.base.fragment.BaseFragment_MembersInjector;
import com.landetia.home.ui.main.presenter.KeyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeyListFragment_MembersInjector implements MembersInjector<KeyListFragment> {
  private final Provider<KeyPresenter> mPresenterProvider;

  public KeyListFragment_MembersInjector(Provider<KeyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KeyListFragment> create(Provider<KeyPresenter> mPresenterProvider) {
    return new KeyListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KeyListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
