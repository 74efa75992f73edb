/*
 * Supplies PreferenceHelperImpl to Dagger: create() returns one shared factory held in a lazily
 * loaded holder class, and get() and newInstance() build a new PreferenceHelperImpl on every call.
 */
package com.landetia.home.core.prefs;

import dagger.internal.Factory;

public final class PreferenceHelperImpl_Factory implements Factory<PreferenceHelperImpl> {
  @Override
  public PreferenceHelperImpl get() {
    return newInstance();
  }

  public static PreferenceHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreferenceHelperImpl newInstance() {
    return new PreferenceHelperImpl();
  }

  private static final class InstanceHolder {
    private static final PreferenceHelperImpl_Factory INSTANCE = new PreferenceHelperImpl_Factory();
  }
}
