/*
 * Registers the injector for UpdateBleKeyActivity. Its nested subcomponent factory is bound into
 * the map keyed by activity class. For each injected activity, that factory builds a subcomponent
 * carrying ActivityScope and the bindings of CommonActivityModule.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.bind.UpdateBleKeyActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesUpdateBleKeyActivityInjector.UpdateBleKeyActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesUpdateBleKeyActivityInjector {
  /**
   * Never instantiated; the module only declares an abstract binding.
   */
  private AbstractAllActivityModule_ContributesUpdateBleKeyActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(UpdateBleKeyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateBleKeyActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface UpdateBleKeyActivitySubcomponent extends AndroidInjector<UpdateBleKeyActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateBleKeyActivity> {}
  }
}
