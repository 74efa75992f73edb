/*
 * Makes KeyAssistantAddOneActivity injectable: this module declares its subcomponent and
 * contributes the subcomponent's factory to the map keyed by activity class.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.key.KeyAssistantAddOneActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesKeyAssistantAddOneActivityInjector.KeyAssistantAddOneActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesKeyAssistantAddOneActivityInjector {
  private AbstractAllActivityModule_ContributesKeyAssistantAddOneActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(KeyAssistantAddOneActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KeyAssistantAddOneActivitySubcomponent.Factory builder);

  /**
   * The inject(T) method inherited from AndroidInjector fills this activity's injectable members
   * from the subcomponent's graph.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface KeyAssistantAddOneActivitySubcomponent extends AndroidInjector<KeyAssistantAddOneActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KeyAssistantAddOneActivity> {}
  }
}
