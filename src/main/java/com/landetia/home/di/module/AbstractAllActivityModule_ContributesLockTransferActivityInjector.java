/*
 * Lets LockTransferActivity be injected. The binding below adds this subcomponent's factory to the
 * map keyed by activity class. At injection time the factory creates one subcomponent per activity
 * instance, so ActivityScope objects from CommonActivityModule last as long as that instance.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.lock.LockTransferActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesLockTransferActivityInjector.LockTransferActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesLockTransferActivityInjector {
  /**
   * Private because the module holds only an abstract binding and is never instantiated.
   */
  private AbstractAllActivityModule_ContributesLockTransferActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(LockTransferActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LockTransferActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface LockTransferActivitySubcomponent extends AndroidInjector<LockTransferActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LockTransferActivity> {}
  }
}
