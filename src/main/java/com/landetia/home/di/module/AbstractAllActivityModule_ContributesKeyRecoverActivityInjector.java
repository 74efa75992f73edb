/*
 * Hooks KeyRecoverActivity into Dagger Android by declaring its subcomponent and binding that
 * subcomponent's factory into the activity-class injector map.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.key.KeyRecoverActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Makes the subcomponent a child of the component that installs this module.
 */
@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesKeyRecoverActivityInjector.KeyRecoverActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesKeyRecoverActivityInjector {
  private AbstractAllActivityModule_ContributesKeyRecoverActivityInjector() {}

  /**
   * Without this entry, injecting the activity throws.
   */
  @Binds
  @IntoMap
  @ClassKey(KeyRecoverActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KeyRecoverActivitySubcomponent.Factory builder);

  /**
   * ActivityScope confines scoped bindings to this one activity's subcomponent.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface KeyRecoverActivitySubcomponent extends AndroidInjector<KeyRecoverActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KeyRecoverActivity> {}
  }
}
