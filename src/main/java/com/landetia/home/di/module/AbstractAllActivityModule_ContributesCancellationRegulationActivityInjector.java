/*
 * Makes CancellationRegulationActivity injectable by binding its subcomponent factory into
 * Dagger's map keyed by activity class. The lookup happens when the activity requests injection.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.closeAccount.CancellationRegulationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesCancellationRegulationActivityInjector.CancellationRegulationActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesCancellationRegulationActivityInjector {
  private AbstractAllActivityModule_ContributesCancellationRegulationActivityInjector() {}

  /**
   * Without this map entry, dispatching injection for this activity finds no factory and throws.
   */
  @Binds
  @IntoMap
  @ClassKey(CancellationRegulationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CancellationRegulationActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface CancellationRegulationActivitySubcomponent extends AndroidInjector<CancellationRegulationActivity> {
    /**
     * Dagger implements this creator; its create method takes the activity and returns the
     * injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancellationRegulationActivity> {}
  }
}
