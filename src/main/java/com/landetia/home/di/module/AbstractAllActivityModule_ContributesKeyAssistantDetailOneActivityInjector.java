/*
 * Hooks KeyAssistantDetailOneActivity into Dagger Android by placing its subcomponent factory in
 * the injector map under the activity class. The map is consulted whenever that activity is
 * injected.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.key.KeyAssistantDetailOneActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesKeyAssistantDetailOneActivityInjector.KeyAssistantDetailOneActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesKeyAssistantDetailOneActivityInjector {
  private AbstractAllActivityModule_ContributesKeyAssistantDetailOneActivityInjector() {}

  /**
   * The wildcard return type lets factories for different activities share one map value type.
   */
  @Binds
  @IntoMap
  @ClassKey(KeyAssistantDetailOneActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KeyAssistantDetailOneActivitySubcomponent.Factory builder);

  /**
   * ActivityScope bindings are single within this subcomponent and not shared with other
   * activities.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface KeyAssistantDetailOneActivitySubcomponent extends AndroidInjector<KeyAssistantDetailOneActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KeyAssistantDetailOneActivity> {}
  }
}
