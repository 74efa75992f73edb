/*
 * Registers AuthenticateResultActivity for Dagger Android injection: its class keys a map entry
 * whose factory builds a new subcomponent, with CommonActivityModule bindings, for each instance
 * injected.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.authenticate.AuthenticateResultActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesAuthenticateResultActivityInjector.AuthenticateResultActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesAuthenticateResultActivityInjector {
  private AbstractAllActivityModule_ContributesAuthenticateResultActivityInjector() {}

  /**
   * This entry lands in the class-keyed multibound map that dispatching injection searches. A
   * duplicate key in another installed module would fail the graph build.
   */
  @Binds
  @IntoMap
  @ClassKey(AuthenticateResultActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthenticateResultActivitySubcomponent.Factory builder);

  /**
   * ActivityScope ties scoped bindings to this one subcomponent's lifetime.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface AuthenticateResultActivitySubcomponent extends AndroidInjector<AuthenticateResultActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthenticateResultActivity> {}
  }
}
