/*
 * Registers KeyHistoryActivity for Dagger Android injection through a factory bound under its
 * class in the multibound injector map.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.key.KeyHistoryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesKeyHistoryActivityInjector.KeyHistoryActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesKeyHistoryActivityInjector {
  /**
   * Private, because Dagger uses the abstract binding and annotations without needing an instance.
   */
  private AbstractAllActivityModule_ContributesKeyHistoryActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(KeyHistoryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KeyHistoryActivitySubcomponent.Factory builder);

  /**
   * The inherited inject(T) populates the activity's injectable members, and ActivityScope objects
   * are shared only within this subcomponent.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface KeyHistoryActivitySubcomponent extends AndroidInjector<KeyHistoryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KeyHistoryActivity> {}
  }
}
