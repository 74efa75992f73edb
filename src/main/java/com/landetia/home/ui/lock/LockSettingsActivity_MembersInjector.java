package com.landetia.home.ui.lock;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.lock.presenter.LockManagerPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the two fields LockSettingsActivity inherits from BaseActivity, the fragment dispatching
 * injector and the LockManagerPresenter, through BaseActivity_MembersInjector helpers. Each
 * injectMembers call asks both Providers for a value again, so whether instances are shared
 * depends on the Providers' bindings.
 */
public final class LockSettingsActivity_MembersInjector implements MembersInjector<LockSettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider;

  private final Provider<LockManagerPresenter> mPresenterProvider;

  public LockSettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<LockManagerPresenter> mPresenterProvider) {
    this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LockSettingsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
      Provider<LockManagerPresenter> mPresenterProvider) {
    // A static factory with the same effect as the constructor.
    return new LockSettingsActivity_MembersInjector(mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LockSettingsActivity instance) {
    // The fragment injector is set first and the presenter second; both are set before
    // injectMembers returns.
    BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, mFragmentDispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
