/*
 * Makes KeyDetailActivity injectable by keying its subcomponent factory on the activity class in
 * Dagger Android's injector map.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.key.KeyDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesKeyDetailActivityInjector.KeyDetailActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesKeyDetailActivityInjector {
  private AbstractAllActivityModule_ContributesKeyDetailActivityInjector() {}

  /**
   * Dispatching injection looks the activity up here by its runtime class and throws if no entry
   * exists.
   */
  @Binds
  @IntoMap
  @ClassKey(KeyDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KeyDetailActivitySubcomponent.Factory builder);

  /**
   * One subcomponent per activity instance, built with CommonActivityModule and scoped by
   * ActivityScope.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface KeyDetailActivitySubcomponent extends AndroidInjector<KeyDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KeyDetailActivity> {}
  }
}
