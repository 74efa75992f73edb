/*
 * Registers SettingsActivity's injector. The factory of an ActivityScope subcomponent that
 * installs CommonActivityModule is bound into the class-keyed injector factory map. The
 * dispatching injector picks it from there when a SettingsActivity is injected.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.settings.SettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesSettingsActivityInjector.SettingsActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesSettingsActivityInjector {
  private AbstractAllActivityModule_ContributesSettingsActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Factory builder);

  /**
   * ActivityScope ties scoped objects to this subcomponent, so each injected SettingsActivity gets
   * its own set.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsActivity> {}
  }
}
