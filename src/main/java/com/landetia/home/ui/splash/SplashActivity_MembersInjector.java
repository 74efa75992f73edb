/*
 * Fills a SplashActivity's injected fields by delegating to BaseActivity's static injectors.
 * injectMembers takes the fragment DispatchingAndroidInjector and then the SplashPresenter from
 * their providers and assigns them in that order. Providers rather than values are stored, so
 * every injection asks them again.
 */
package com.landetia.home.ui.splash;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.splash.presenter.SplashPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector
    implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Object>>
  mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<SplashPresenter> mPresenterProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<SplashPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider =
        mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A static entry point that only stores the providers; neither is queried until injectMembers.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<SplashPresenter> mPresenterProvider) {
    return new SplashActivity_MembersInjector(
        mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(
        instance, mFragmentDispatchingAndroidInjectorProvider.get());
    // The presenter comes from a SplashPresenter provider, matching BaseActivity's generic
    // presenter type for this activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
