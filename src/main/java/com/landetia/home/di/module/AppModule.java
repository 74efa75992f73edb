/*
 * Provides the application-wide objects: the UidtApp given to the constructor, and a DataManager
 * built from the HTTP, database and preference helpers. Each helper interface is bound to its
 * implementation class below. Singleton makes the component keep one instance of each.
 */
package com.landetia.home.di.module;

import com.landetia.home.app.UidtApp;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.db.DbHelper;
import com.landetia.home.core.db.DbHelperImpl;
import com.landetia.home.core.http.HttpHelper;
import com.landetia.home.core.http.HttpHelperImpl;
import com.landetia.home.core.prefs.PreferenceHelper;
import com.landetia.home.core.prefs.PreferenceHelperImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    private final UidtApp application;

    /**
     * Dagger cannot construct this module itself, so it must be created with the app instance and
     * passed in when the component is built.
     */
    public AppModule(UidtApp application) {
        this.application = application;
    }

    @Provides
    @Singleton
    UidtApp provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(HttpHelper httpHelper, DbHelper dbHelper, PreferenceHelper preferenceHelper) {
        return new DataManager(httpHelper, dbHelper, preferenceHelper);
    }

    @Provides
    @Singleton
    DbHelper provideDBHelper(DbHelperImpl dbHelper) {
        return dbHelper;
    }

    @Provides
    @Singleton
    HttpHelper provideHttpHelper(HttpHelperImpl httpHelper) {
        return httpHelper;
    }

    @Provides
    @Singleton
    PreferenceHelper providePreferencesHelper(PreferenceHelperImpl preferencesHelper) {
        return preferencesHelper;
    }

}
