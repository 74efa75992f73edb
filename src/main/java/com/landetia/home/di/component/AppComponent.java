package com.landetia.home.di.component;

import com.landetia.home.app.UidtApp;
import com.landetia.home.core.DataManager;
import com.landetia.home.di.module.AbstractAllActivityModule;
import com.landetia.home.di.module.AbstractAllDialogFragmentModule;
import com.landetia.home.di.module.AbstractAllFragmentModule;
import com.landetia.home.di.module.AppModule;
import com.landetia.home.di.module.HttpModule;

import javax.inject.Singleton;

import dagger.Component;
import dagger.android.AndroidInjectionModule;

/**
 * Application-wide component: one DataManager and one set of HTTP clients per instance.
 */
@Singleton
@Component(modules = {AndroidInjectionModule.class,
        AppModule.class,
        HttpModule.class,
        AbstractAllActivityModule.class,
        AbstractAllFragmentModule.class,
        AbstractAllDialogFragmentModule.class})
public interface AppComponent {

    /**
     * 注入UidtApp
     */
    void inject(UidtApp uidtApp);

    /**
     * 提供App的Context
     */
    UidtApp getContext();

    /**
     * 数据中心
     */
    DataManager getDataManager();
}
