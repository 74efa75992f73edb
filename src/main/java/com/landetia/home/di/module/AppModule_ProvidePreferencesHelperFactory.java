/*
 * Produces the preference helper binding by taking a PreferenceHelperImpl from its provider and
 * handing it to the module's providePreferencesHelper, which chooses the PreferenceHelper
 * returned. create and the static providePreferencesHelper follow the same path without a factory
 * already in hand.
 */
package com.landetia.home.di.module;

import com.landetia.home.core.prefs.PreferenceHelper;
import com.landetia.home.core.prefs.PreferenceHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesHelperFactory implements Factory<PreferenceHelper> {
  private final AppModule module;

  /**
   * Source of the implementation object, queried once per get() call.
   */
  private final Provider<PreferenceHelperImpl> implPreferencesHelperProvider;

  public AppModule_ProvidePreferencesHelperFactory(AppModule module,
      Provider<PreferenceHelperImpl> implPreferencesHelperProvider) {
    this.module = module;
    this.implPreferencesHelperProvider = implPreferencesHelperProvider;
  }

  @Override
  public PreferenceHelper get() {
    return providePreferencesHelper(module, implPreferencesHelperProvider.get());
  }

  public static AppModule_ProvidePreferencesHelperFactory create(AppModule module,
      Provider<PreferenceHelperImpl> implPreferencesHelperProvider) {
    return new AppModule_ProvidePreferencesHelperFactory(module, implPreferencesHelperProvider);
  }

  public static PreferenceHelper providePreferencesHelper(AppModule instance,
      PreferenceHelperImpl implPreferencesHelper) {
    // Fails with NullPointerException and this message when the module yields null.
    return Preconditions.checkNotNull(instance.providePreferencesHelper(implPreferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
