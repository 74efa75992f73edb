/*
 * Wires LockPwdSetActivity into dagger.android. A subcomponent typed to that activity is declared
 * here, and its factory is placed in the class-keyed map of injector factories. A
 * DispatchingAndroidInjector consults that map when such an activity is injected.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.lock.LockPwdSetActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesLockPwdSetActivityInjector.LockPwdSetActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesLockPwdSetActivityInjector {
  private AbstractAllActivityModule_ContributesLockPwdSetActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(LockPwdSetActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LockPwdSetActivitySubcomponent.Factory builder);

  /**
   * dagger.android creates a fresh subcomponent for each injected activity. Anything bound with
   * ActivityScope in CommonActivityModule is therefore shared only within one LockPwdSetActivity
   * instance.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface LockPwdSetActivitySubcomponent extends AndroidInjector<LockPwdSetActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LockPwdSetActivity> {}
  }
}
