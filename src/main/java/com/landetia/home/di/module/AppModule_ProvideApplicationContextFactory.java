/*
 * Hands the application object to the injection graph through the module, with get() delegating to
 * the static provideApplicationContext on every call.
 */
package com.landetia.home.di.module;

import com.landetia.home.app.UidtApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<UidtApp> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UidtApp get() {
    return provideApplicationContext(module);
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  public static UidtApp provideApplicationContext(AppModule instance) {
    // Dagger's checkNotNull throws a NullPointerException carrying this message when the module
    // returns null, so a missing application object fails here instead of at its first use.
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
