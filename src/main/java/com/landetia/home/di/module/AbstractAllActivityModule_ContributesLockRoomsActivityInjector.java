/*
 * Hooks LockRoomsActivity into dagger.android. A subcomponent is declared for that activity, and
 * its factory is bound under the activity's class in the multibound map of injector factories. A
 * DispatchingAndroidInjector uses that map to create the activity's injector.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.lock.LockRoomsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesLockRoomsActivityInjector.LockRoomsActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesLockRoomsActivityInjector {
  private AbstractAllActivityModule_ContributesLockRoomsActivityInjector() {}

  /**
   * ClassKey makes the concrete activity class the lookup key. An instance of a subclass would not
   * match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(LockRoomsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LockRoomsActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface LockRoomsActivitySubcomponent extends AndroidInjector<LockRoomsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LockRoomsActivity> {}
  }
}
