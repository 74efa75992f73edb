/*
 * Wires AuthenticationActivity into Dagger Android injection by binding its subcomponent factory
 * into the map keyed by activity class, so injecting that activity resolves here.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.settings.AuthenticationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesAuthenticationActivityInjector.AuthenticationActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesAuthenticationActivityInjector {
  /**
   * Private so the module is never instantiated; Dagger only reads its abstract binding and
   * annotations.
   */
  private AbstractAllActivityModule_ContributesAuthenticationActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(AuthenticationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthenticationActivitySubcomponent.Factory builder);

  /**
   * ActivityScope bindings exist once per subcomponent, which means once per injected activity.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface AuthenticationActivitySubcomponent extends AndroidInjector<AuthenticationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthenticationActivity> {}
  }
}
