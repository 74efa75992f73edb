/*
 * Wires KeyAssistantRoomsExActivity into Dagger Android injection. When the activity is injected,
 * its class selects this module's factory, which builds a subcomponent to fill its fields.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.key.KeyAssistantRoomsExActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesKeyAssistantRoomsExActivityInjector.KeyAssistantRoomsExActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesKeyAssistantRoomsExActivityInjector {
  private AbstractAllActivityModule_ContributesKeyAssistantRoomsExActivityInjector() {}

  /**
   * Contributes one map entry, and duplicating this ClassKey in any other installed module fails
   * the build.
   */
  @Binds
  @IntoMap
  @ClassKey(KeyAssistantRoomsExActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KeyAssistantRoomsExActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface KeyAssistantRoomsExActivitySubcomponent extends AndroidInjector<KeyAssistantRoomsExActivity> {
    /**
     * Takes the activity as its sole input.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KeyAssistantRoomsExActivity> {}
  }
}
