/*
 * Dagger members injector for LockSetFragment: it holds a provider of LockSetPresenter and, in
 * injectMembers, fetches an instance and hands it to the base dialog fragment's presenter
 * injection.
 */
package com.landetia.home.ui.lock.fragment;

import com.landetia.home.base.fragment.BaseDialogFragment_MembersInjector;
import com.landetia.home.ui.lock.presenter.LockSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LockSetFragment_MembersInjector implements MembersInjector<LockSetFragment> {
  private final Provider<LockSetPresenter> mPresenterProvider;

  public LockSetFragment_MembersInjector(Provider<LockSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LockSetFragment> create(
      Provider<LockSetPresenter> mPresenterProvider) {
    return new LockSetFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LockSetFragment instance) {
    // Each call asks the provider again, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseDialogFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
