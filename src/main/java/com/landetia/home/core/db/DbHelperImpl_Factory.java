/*
 * Dagger factory that builds a new DbHelperImpl on every get call, while create always hands back
 * one shared factory made lazily by a holder class.
 */
package com.landetia.home.core.db;

import dagger.internal.Factory;

public final class DbHelperImpl_Factory implements Factory<DbHelperImpl> {
  @Override
  public DbHelperImpl get() {
    return newInstance();
  }

  public static DbHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbHelperImpl newInstance() {
    return new DbHelperImpl();
  }

  private static final class InstanceHolder {
    private static final DbHelperImpl_Factory INSTANCE = new DbHelperImpl_Factory();
  }
}
