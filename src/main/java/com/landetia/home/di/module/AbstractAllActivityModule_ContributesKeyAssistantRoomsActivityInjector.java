/*
 * Registers KeyAssistantRoomsActivity with Dagger Android, contributing its subcomponent factory
 * to the activity-class map that injection dispatches through.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.key.KeyAssistantRoomsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute is required before the nested Factory can be bound below.
 */
@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesKeyAssistantRoomsActivityInjector.KeyAssistantRoomsActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesKeyAssistantRoomsActivityInjector {
  private AbstractAllActivityModule_ContributesKeyAssistantRoomsActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(KeyAssistantRoomsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KeyAssistantRoomsActivitySubcomponent.Factory builder);

  /**
   * Each subcomponent holds one activity's ActivityScope objects and CommonActivityModule
   * bindings.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface KeyAssistantRoomsActivitySubcomponent extends AndroidInjector<KeyAssistantRoomsActivity> {
    /**
     * Dagger implements create, which accepts the activity to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KeyAssistantRoomsActivity> {}
  }
}
