/*
 * Registers how LockSettingsActivity gets its dependencies. The factory of a nested subcomponent,
 * with ActivityScope and CommonActivityModule installed, goes into Dagger's class-keyed map of
 * injector factories. The dispatching injector finds that factory by the activity's class and uses
 * it to inject each new instance.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.lock.LockSettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesLockSettingsActivityInjector.LockSettingsActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesLockSettingsActivityInjector {
  private AbstractAllActivityModule_ContributesLockSettingsActivityInjector() {}

  /**
   * A second binding under the same class key in this map makes the Dagger build fail.
   */
  @Binds
  @IntoMap
  @ClassKey(LockSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LockSettingsActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface LockSettingsActivitySubcomponent extends AndroidInjector<LockSettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LockSettingsActivity> {}
  }
}
