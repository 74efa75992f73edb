/*
 * Connects MainActivity to dependency injection by binding the factory of its nested subcomponent
 * into the map of injector factories keyed by class. The subcomponent installs
 * CommonActivityModule and carries ActivityScope.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.main.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesMainActivityInjector.MainActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesMainActivityInjector {
  private AbstractAllActivityModule_ContributesMainActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * create receives the activity instance being injected and builds the subcomponent around it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
