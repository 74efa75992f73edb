/*
 * Enables dagger.android injection for LockRoomsSearchActivity. The module declares a subcomponent
 * for that activity and puts its factory into the map of injector factories keyed by activity
 * class. A DispatchingAndroidInjector draws on that map when injecting the activity.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.lock.LockRoomsSearchActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesLockRoomsSearchActivityInjector.LockRoomsSearchActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesLockRoomsSearchActivityInjector {
  private AbstractAllActivityModule_ContributesLockRoomsSearchActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(LockRoomsSearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LockRoomsSearchActivitySubcomponent.Factory builder);

  /**
   * ActivityScope plus a new subcomponent per injection gives each LockRoomsSearchActivity its own
   * copies of scoped bindings from CommonActivityModule.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface LockRoomsSearchActivitySubcomponent extends AndroidInjector<LockRoomsSearchActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LockRoomsSearchActivity> {}
  }
}
