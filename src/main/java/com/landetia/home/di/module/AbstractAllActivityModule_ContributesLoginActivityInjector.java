/*
 * Supplies the injector for LoginActivity: an ActivityScope subcomponent with
 * CommonActivityModule. Its factory is bound into the class-keyed factory map so that dispatching
 * injection finds it by LoginActivity's class.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.login.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesLoginActivityInjector.LoginActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesLoginActivityInjector {
  private AbstractAllActivityModule_ContributesLoginActivityInjector() {}

  /**
   * Lookup uses the exact runtime class, so a subclass of LoginActivity would need its own key.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
