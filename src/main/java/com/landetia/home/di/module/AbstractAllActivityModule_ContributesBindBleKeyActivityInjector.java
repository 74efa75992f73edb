/*
 * Makes BindBleKeyActivity injectable: when it is injected, the class-keyed map yields the factory
 * below, which creates a subcomponent that fills the activity's fields.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.bind.BindBleKeyActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesBindBleKeyActivityInjector.BindBleKeyActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesBindBleKeyActivityInjector {
  private AbstractAllActivityModule_ContributesBindBleKeyActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(BindBleKeyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BindBleKeyActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface BindBleKeyActivitySubcomponent extends AndroidInjector<BindBleKeyActivity> {
    /**
     * Dagger uses this to build the subcomponent, with the activity instance as its input.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BindBleKeyActivity> {}
  }
}
