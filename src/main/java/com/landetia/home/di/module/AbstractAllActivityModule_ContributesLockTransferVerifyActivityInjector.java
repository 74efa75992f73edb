/*
 * Wires LockTransferVerifyActivity into class-keyed injection. The abstract binding publishes the
 * nested subcomponent's factory under the activity's class, and the dispatching injector looks it
 * up by the runtime class of the instance. Calling create on that factory yields an injector with
 * CommonActivityModule and ActivityScope.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.lock.LockTransferVerifyActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesLockTransferVerifyActivityInjector.LockTransferVerifyActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesLockTransferVerifyActivityInjector {
  private AbstractAllActivityModule_ContributesLockTransferVerifyActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(LockTransferVerifyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LockTransferVerifyActivitySubcomponent.Factory builder);

  /**
   * Each injection builds a fresh subcomponent, so ActivityScope objects are kept apart between
   * activities.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface LockTransferVerifyActivitySubcomponent extends AndroidInjector<LockTransferVerifyActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LockTransferVerifyActivity> {}
  }
}
