/*
 * Builds the database helper binding: get() first pulls a DbHelperImpl from its provider, then
 * passes it to the module, which decides the DbHelper that is returned.
 */
package com.landetia.home.di.module;

import com.landetia.home.core.db.DbHelper;
import com.landetia.home.core.db.DbHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDBHelperFactory implements Factory<DbHelper> {
  private final AppModule module;

  private final Provider<DbHelperImpl> realmHelperProvider;

  public AppModule_ProvideDBHelperFactory(AppModule module, Provider<DbHelperImpl> realmHelperProvider) {
    this.module = module;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public DbHelper get() {
    // The provider is asked again on every get(), so whether the same DbHelperImpl is reused
    // depends on that provider, not on this class.
    return provideDBHelper(module, realmHelperProvider.get());
  }

  public static AppModule_ProvideDBHelperFactory create(AppModule module, Provider<DbHelperImpl> realmHelperProvider) {
    return new AppModule_ProvideDBHelperFactory(module, realmHelperProvider);
  }

  public static DbHelper provideDBHelper(AppModule instance, DbHelperImpl realmHelper) {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // binding.
    return Preconditions.checkNotNull(instance.provideDBHelper(realmHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
