/*
 * Lets SplashActivity receive its dependencies through class-keyed dispatch. The binding maps
 * SplashActivity's class to the nested subcomponent factory. That factory creates an ActivityScope
 * subcomponent with CommonActivityModule for the activity and injects it.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.splash.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesSplashActivityInjector.SplashActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesSplashActivityInjector {
  private AbstractAllActivityModule_ContributesSplashActivityInjector() {}

  /**
   * Dispatching injection throws if the activity's class has no key in this map; this entry
   * prevents that for SplashActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}
