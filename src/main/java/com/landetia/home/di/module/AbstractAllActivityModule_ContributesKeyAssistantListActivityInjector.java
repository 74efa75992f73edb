/*
 * Makes KeyAssistantListActivity injectable through Dagger Android: a map entry keyed by its class
 * supplies the factory for a per-instance subcomponent with CommonActivityModule.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.key.KeyAssistantListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesKeyAssistantListActivityInjector.KeyAssistantListActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesKeyAssistantListActivityInjector {
  /**
   * Prevents instantiation; only the abstract binding matters to Dagger.
   */
  private AbstractAllActivityModule_ContributesKeyAssistantListActivityInjector() {}

  /**
   * The key is the exact class, so a subclass of this activity would not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(KeyAssistantListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KeyAssistantListActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface KeyAssistantListActivitySubcomponent extends AndroidInjector<KeyAssistantListActivity> {
    /**
     * create takes the activity and returns the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KeyAssistantListActivity> {}
  }
}
