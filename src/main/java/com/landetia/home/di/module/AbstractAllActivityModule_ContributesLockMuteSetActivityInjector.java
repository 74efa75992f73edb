/*
 * Makes LockMuteSetActivity injectable through dagger.android. The module declares a subcomponent
 * typed to that activity and binds the subcomponent's factory into the map of injector factories
 * keyed by activity class. A DispatchingAndroidInjector looks in that map to find the factory for
 * the instance it is asked to inject.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.lock.LockMuteSetActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesLockMuteSetActivityInjector.LockMuteSetActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesLockMuteSetActivityInjector {
  private AbstractAllActivityModule_ContributesLockMuteSetActivityInjector() {}

  /**
   * Adds one map entry under LockMuteSetActivity.class. A second entry with the same class key
   * anywhere in the graph would make the graph build fail.
   */
  @Binds
  @IntoMap
  @ClassKey(LockMuteSetActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LockMuteSetActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface LockMuteSetActivitySubcomponent extends AndroidInjector<LockMuteSetActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LockMuteSetActivity> {}
  }
}
