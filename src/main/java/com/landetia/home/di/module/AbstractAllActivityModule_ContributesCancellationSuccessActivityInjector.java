/*
 * Registers CancellationSuccessActivity for Dagger Android injection through a class-keyed factory
 * entry that leads to a per-instance subcomponent using CommonActivityModule.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.closeAccount.CancellationSuccessActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here attaches it under the component that includes this module.
 */
@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesCancellationSuccessActivityInjector.CancellationSuccessActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesCancellationSuccessActivityInjector {
  private AbstractAllActivityModule_ContributesCancellationSuccessActivityInjector() {}

  /**
   * The key is the exact activity class, so a subclass would need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(CancellationSuccessActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CancellationSuccessActivitySubcomponent.Factory builder);

  /**
   * Inherits inject(T) from AndroidInjector, which performs member injection on the activity
   * passed in.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface CancellationSuccessActivitySubcomponent extends AndroidInjector<CancellationSuccessActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancellationSuccessActivity> {}
  }
}
