/*
 * Dagger-generated injector that copies a DispatchingAndroidInjector from its provider into
 * UidtApp's mAndroidInjector field; injectMembers reads the provider each time it is called.
 */
package com.landetia.home.app;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UidtApp_MembersInjector implements MembersInjector<UidtApp> {
  private final Provider<DispatchingAndroidInjector<Object>> mAndroidInjectorProvider;

  public UidtApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mAndroidInjectorProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
  }

  public static MembersInjector<UidtApp> create(
      Provider<DispatchingAndroidInjector<Object>> mAndroidInjectorProvider) {
    return new UidtApp_MembersInjector(mAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(UidtApp instance) {
    injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
  }

  /**
   * Static so a component can set the field directly; this works because the field is not private
   * and both classes share a package.
   */
  public static void injectMAndroidInjector(UidtApp instance,
      DispatchingAndroidInjector<Object> mAndroidInjector) {
    instance.mAndroidInjector = mAndroidInjector;
  }
}
