/*
 * Registers KeyAssistantDetailActivity for Dagger Android injection, so injecting it resolves
 * through a class-keyed factory to a new subcomponent built with CommonActivityModule.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.key.KeyAssistantDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent attaches it to whatever parent component installs this module.
 */
@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesKeyAssistantDetailActivityInjector.KeyAssistantDetailActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesKeyAssistantDetailActivityInjector {
  private AbstractAllActivityModule_ContributesKeyAssistantDetailActivityInjector() {}

  /**
   * Without this entry, the activity has no injector factory and injection throws.
   */
  @Binds
  @IntoMap
  @ClassKey(KeyAssistantDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KeyAssistantDetailActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface KeyAssistantDetailActivitySubcomponent extends AndroidInjector<KeyAssistantDetailActivity> {
    /**
     * Dagger supplies the implementation, and its only input is the activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KeyAssistantDetailActivity> {}
  }
}
