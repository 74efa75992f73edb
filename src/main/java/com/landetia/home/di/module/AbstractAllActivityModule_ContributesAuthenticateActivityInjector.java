/*
 * Dagger-android module for AuthenticateActivity. It puts the activity's injector factory into the
 * class-keyed map that AndroidInjection reads, so injecting the activity builds a subcomponent
 * using CommonActivityModule. Objects with ActivityScope are shared only within one such
 * injection.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.authenticate.AuthenticateActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesAuthenticateActivityInjector.AuthenticateActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesAuthenticateActivityInjector {
  /**
   * The private constructor blocks instantiation; Dagger only reads the annotations.
   */
  private AbstractAllActivityModule_ContributesAuthenticateActivityInjector() {}

  /**
   * Keyed by the activity class, so a second binding for AuthenticateActivity would make Dagger
   * report a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(AuthenticateActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthenticateActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is created for each injection, so objects scoped here are not shared
   * between activity instances.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface AuthenticateActivitySubcomponent extends AndroidInjector<AuthenticateActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthenticateActivity> {}
  }
}
