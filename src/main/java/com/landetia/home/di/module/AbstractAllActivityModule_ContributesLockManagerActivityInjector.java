/*
 * Wires LockManagerActivity into Dagger Android injection by binding its subcomponent factory into
 * the map keyed by activity class.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.lock.LockManagerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesLockManagerActivityInjector.LockManagerActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesLockManagerActivityInjector {
  private AbstractAllActivityModule_ContributesLockManagerActivityInjector() {}

  /**
   * The entry is looked up by the activity's exact runtime class, and with no entry, dispatching
   * injection throws.
   */
  @Binds
  @IntoMap
  @ClassKey(LockManagerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LockManagerActivitySubcomponent.Factory builder);

  /**
   * Built with CommonActivityModule, and ActivityScope bindings are created once per subcomponent.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface LockManagerActivitySubcomponent extends AndroidInjector<LockManagerActivity> {
    /**
     * create takes the activity being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LockManagerActivity> {}
  }
}
