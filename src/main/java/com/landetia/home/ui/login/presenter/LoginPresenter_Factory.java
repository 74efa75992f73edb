/*
 * Supplies LoginPresenter instances through Dagger's Factory. get asks the provider for a
 * DataManager on each call and builds a new presenter from it. create wraps a provider, and
 * newInstance builds a presenter from a DataManager directly.
 */
package com.landetia.home.ui.login.presenter;

import com.landetia.home.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @Describe 登录界面
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public LoginPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public LoginPresenter get() {
        // No instance is cached, so each call returns a new presenter with its own empty
        // unregstates map.
        return newInstance(dataManagerProvider.get());
    }

    public static LoginPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new LoginPresenter_Factory(dataManagerProvider);
    }

    public static LoginPresenter newInstance(DataManager dataManager) {
        return new LoginPresenter(dataManager);
    }
}
