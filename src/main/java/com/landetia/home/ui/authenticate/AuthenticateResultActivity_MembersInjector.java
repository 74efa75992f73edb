/*
 * Dagger members injector that fills the two fields BaseActivity declares for
 * AuthenticateResultActivity: the fragment dispatching injector and the AuthenticatePresenter.
 * Both providers are held from construction and are only queried when injectMembers runs, so the
 * presenter instance is whatever its provider returns at that moment.
 */
package com.landetia.home.ui.authenticate;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.authenticate.presenter.AuthenticatePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthenticateResultActivity_MembersInjector implements MembersInjector<AuthenticateResultActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<AuthenticatePresenter> mPresenterProvider;

  public AuthenticateResultActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<AuthenticatePresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthenticateResultActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<AuthenticatePresenter> mPresenterProvider) {
    return new AuthenticateResultActivity_MembersInjector(mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthenticateResultActivity instance) {
    // Both writes go through BaseActivity_MembersInjector's static helpers because the fields
    // belong to the base class. Injection has to happen before onClick uses mPresenter, or that
    // call would hit a null field.
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
