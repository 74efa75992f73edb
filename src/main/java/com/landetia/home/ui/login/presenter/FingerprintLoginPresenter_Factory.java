/*
 * Supplies FingerprintLoginPresenter instances through Dagger's Factory. get asks the provider for
 * a DataManager on each call and builds a new presenter from it. create wraps a provider, and
 * newInstance builds a presenter from a DataManager directly.
 */
package com.landetia.home.ui.login.presenter;

import com.landetia.home.core.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintLoginPresenter_Factory implements Factory<FingerprintLoginPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public FingerprintLoginPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public FingerprintLoginPresenter get() {
        // Each call yields a new presenter; no instance is cached here.
        return newInstance(dataManagerProvider.get());
    }

    public static FingerprintLoginPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new FingerprintLoginPresenter_Factory(dataManagerProvider);
    }

    public static FingerprintLoginPresenter newInstance(DataManager dataManager) {
        return new FingerprintLoginPresenter(dataManager);
    }
}
