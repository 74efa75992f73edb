/*
 * Makes HeadSettingsActivity injectable via Dagger Android by keying a subcomponent factory on its
 * class. Each injection builds a fresh subcomponent with CommonActivityModule.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.settings.HeadSettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute registers the child, which is what allows its Factory to be bound
 * below.
 */
@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesHeadSettingsActivityInjector.HeadSettingsActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesHeadSettingsActivityInjector {
  private AbstractAllActivityModule_ContributesHeadSettingsActivityInjector() {}

  /**
   * Duplicate ClassKey entries across installed modules fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(HeadSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HeadSettingsActivitySubcomponent.Factory builder);

  /**
   * ActivityScope here matches scoped bindings to this subcomponent's lifetime.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface HeadSettingsActivitySubcomponent extends AndroidInjector<HeadSettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HeadSettingsActivity> {}
  }
}
