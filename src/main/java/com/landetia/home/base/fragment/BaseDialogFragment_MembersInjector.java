/*
 * Dagger member injector that fills BaseDialogFragment.mPresenter from a presenter Provider.
 * injectMembers takes one value from the provider per call and writes it straight into the
 * protected field, which works because this class is in the same package.
 */
package com.landetia.home.base.fragment;

import com.landetia.home.base.presenter.AbstractPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector<T extends AbstractPresenter>
    implements MembersInjector<BaseDialogFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseDialogFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends AbstractPresenter> MembersInjector<BaseDialogFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseDialogFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment<T> instance) {
    // Whether each call yields a new presenter depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends AbstractPresenter> void injectMPresenter(
      BaseDialogFragment<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
