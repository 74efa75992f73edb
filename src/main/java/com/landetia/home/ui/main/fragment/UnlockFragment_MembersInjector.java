/*
 * Supplies an UnlockFragment's presenter. injectMembers takes an UnlockPresenter from the provider
 * stored at construction and passes it, with the instance, to
 * BaseDialogFragment_MembersInjector.injectMPresenter. create is a static shortcut for the
 * constructor.
 */
package com.landetia.home.ui.main.fragment;

import com.landetia.home.base.fragment.BaseDialogFragment_MembersInjector;
import com.landetia.home.ui.main.presenter.UnlockPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnlockFragment_MembersInjector implements MembersInjector<UnlockFragment> {
  private final Provider<UnlockPresenter> mPresenterProvider;

  public UnlockFragment_MembersInjector(Provider<UnlockPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnlockFragment> create(Provider<UnlockPresenter> mPresenterProvider) {
    return new UnlockFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnlockFragment instance) {
    // The provider is asked again on every call, so whether fragments share a presenter depends on
    // the provider.
    BaseDialogFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
