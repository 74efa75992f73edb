/*
 * Wires KeyAssistantAddActivity into Dagger Android injection: its class keys a factory that
 * builds a subcomponent, which then injects the activity's members using CommonActivityModule.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.key.KeyAssistantAddActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesKeyAssistantAddActivityInjector.KeyAssistantAddActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesKeyAssistantAddActivityInjector {
  /**
   * Private constructor; the module is abstract and Dagger never creates an instance of it.
   */
  private AbstractAllActivityModule_ContributesKeyAssistantAddActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(KeyAssistantAddActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KeyAssistantAddActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface KeyAssistantAddActivitySubcomponent extends AndroidInjector<KeyAssistantAddActivity> {
    /**
     * A creator that Dagger implements; create binds the activity instance into the new
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KeyAssistantAddActivity> {}
  }
}
