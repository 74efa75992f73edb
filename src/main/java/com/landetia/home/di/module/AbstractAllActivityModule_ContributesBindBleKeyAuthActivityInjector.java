/*
 * Hooks BindBleKeyAuthActivity into Dagger Android: the module declares a subcomponent and puts
 * its factory into the activity-class map consulted at injection time.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.bind.BindBleKeyAuthActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module.
 */
@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesBindBleKeyAuthActivityInjector.BindBleKeyAuthActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesBindBleKeyAuthActivityInjector {
  private AbstractAllActivityModule_ContributesBindBleKeyAuthActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(BindBleKeyAuthActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BindBleKeyAuthActivitySubcomponent.Factory builder);

  /**
   * Shares CommonActivityModule with the sibling activity subcomponents, and ActivityScope gives
   * each instance its own scoped objects.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface BindBleKeyAuthActivitySubcomponent extends AndroidInjector<BindBleKeyAuthActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BindBleKeyAuthActivity> {}
  }
}
