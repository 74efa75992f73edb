/*
 * Wires CancellationPreActivity into the activity injector map, so its injection runs through a
 * new subcomponent built with CommonActivityModule.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.closeAccount.CancellationPreActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesCancellationPreActivityInjector.CancellationPreActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesCancellationPreActivityInjector {
  /**
   * Blocks instantiation, since the module holds only an abstract binding that Dagger implements
   * itself.
   */
  private AbstractAllActivityModule_ContributesCancellationPreActivityInjector() {}

  /**
   * Binds the concrete Factory to the wildcard map value type.
   */
  @Binds
  @IntoMap
  @ClassKey(CancellationPreActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CancellationPreActivitySubcomponent.Factory builder);

  /**
   * There is one subcomponent instance per activity instance, and ActivityScope objects live as
   * long as that subcomponent does.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface CancellationPreActivitySubcomponent extends AndroidInjector<CancellationPreActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancellationPreActivity> {}
  }
}
