/*
 * Assembles the data manager from three collaborators: get() pulls the HTTP, database and
 * preference helpers from their providers and passes all three to the module's provideDataManager.
 * The static provideDataManager holds the null check, so callers that already have the helpers can
 * use it and skip the providers.
 */
package com.landetia.home.di.module;

import com.landetia.home.core.DataManager;
import com.landetia.home.core.db.DbHelper;
import com.landetia.home.core.http.HttpHelper;
import com.landetia.home.core.prefs.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<DbHelper> dbhelperProvider;

  private final Provider<PreferenceHelper> preferencesHelperProvider;

  public AppModule_ProvideDataManagerFactory(AppModule module,
      Provider<HttpHelper> httpHelperProvider, Provider<DbHelper> dbhelperProvider,
      Provider<PreferenceHelper> preferencesHelperProvider) {
    this.module = module;
    this.httpHelperProvider = httpHelperProvider;
    this.dbhelperProvider = dbhelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DataManager get() {
    // The three providers are read in argument order, HTTP first, then database, then preferences,
    // so any work they do on creation happens in that sequence on each call.
    return provideDataManager(module, httpHelperProvider.get(), dbhelperProvider.get(), preferencesHelperProvider.get());
  }

  public static AppModule_ProvideDataManagerFactory create(AppModule module,
      Provider<HttpHelper> httpHelperProvider, Provider<DbHelper> dbhelperProvider,
      Provider<PreferenceHelper> preferencesHelperProvider) {
    return new AppModule_ProvideDataManagerFactory(module, httpHelperProvider, dbhelperProvider, preferencesHelperProvider);
  }

  public static DataManager provideDataManager(AppModule instance, HttpHelper httpHelper,
      DbHelper dbHelper, PreferenceHelper sharedPreferenceHelper) {
    // Throws NullPointerException with the given message if the module returns null, since the
    // binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideDataManager(httpHelper, dbHelper, sharedPreferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
