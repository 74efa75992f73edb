/*
 * Makes CancellationActivity injectable via Dagger Android by contributing a subcomponent factory,
 * keyed on its class, to the shared injector map.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.closeAccount.CancellationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the child subcomponent so the installing parent component can create it.
 */
@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesCancellationActivityInjector.CancellationActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesCancellationActivityInjector {
  private AbstractAllActivityModule_ContributesCancellationActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(CancellationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CancellationActivitySubcomponent.Factory builder);

  /**
   * Bindings scoped with ActivityScope can only be used in a subcomponent that carries this
   * annotation.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface CancellationActivitySubcomponent extends AndroidInjector<CancellationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancellationActivity> {}
  }
}
