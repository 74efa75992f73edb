/*
 * Registers GuideActivity for injection by contributing its subcomponent factory to the
 * activity-class map that Dagger Android dispatches through.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.splash.GuideActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesHeadGuideActivityInjector.GuideActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesHeadGuideActivityInjector {
  private AbstractAllActivityModule_ContributesHeadGuideActivityInjector() {}

  /**
   * The map key is GuideActivity's class, and the value is the factory that creates its
   * subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(GuideActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GuideActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface GuideActivitySubcomponent extends AndroidInjector<GuideActivity> {
    /**
     * Its create method takes the GuideActivity being injected and returns the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GuideActivity> {}
  }
}
