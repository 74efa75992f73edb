/*
 * Fills an UpdateBleKeyActivity's injected fields from two providers, one for the fragment
 * dispatching injector and one for the presenter. The actual field assignment is delegated to
 * BaseActivity_MembersInjector, because both fields belong to the base class.
 */
package com.landetia.home.ui.bind;

import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.ui.bind.presenter.UpdateBleKeyPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UpdateBleKeyActivity_MembersInjector implements MembersInjector<UpdateBleKeyActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider;

    private final Provider<UpdateBleKeyPresenter> mPresenterProvider;

    public UpdateBleKeyActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
            Provider<UpdateBleKeyPresenter> mPresenterProvider) {
        this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Factory that stores the two providers; it does not call get() yet.
     */
    public static MembersInjector<UpdateBleKeyActivity> create(
            Provider<DispatchingAndroidInjector<Object>> mFragmentDispatchingAndroidInjectorProvider,
            Provider<UpdateBleKeyPresenter> mPresenterProvider) {
        return new UpdateBleKeyActivity_MembersInjector(
                mFragmentDispatchingAndroidInjectorProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(UpdateBleKeyActivity instance) {
        // Calls get() on each provider every time this runs, so whether the same presenter is
        // shared depends on the provider's scope.
        BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(
                instance, mFragmentDispatchingAndroidInjectorProvider.get());
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
