/*
 * Lets BiometricSetActivity be injected through Dagger Android. A class-keyed factory entry leads
 * to a subcomponent that applies CommonActivityModule bindings to the activity.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.settings.BiometricSetActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesBiometricSetActivityInjector.BiometricSetActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesBiometricSetActivityInjector {
  private AbstractAllActivityModule_ContributesBiometricSetActivityInjector() {}

  /**
   * The parameter type selects the nested Factory, and Dagger binds it as an
   * AndroidInjector.Factory value in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(BiometricSetActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BiometricSetActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface BiometricSetActivitySubcomponent extends AndroidInjector<BiometricSetActivity> {
    /**
     * create receives the activity, which makes it available to bindings inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BiometricSetActivity> {}
  }
}
