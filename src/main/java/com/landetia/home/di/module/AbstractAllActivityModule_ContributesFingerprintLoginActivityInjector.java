/*
 * Hooks FingerprintLoginActivity into Dagger Android: its subcomponent factory is stored in the
 * injector map under the activity class and used whenever that activity is injected.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.login.FingerprintLoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesFingerprintLoginActivityInjector.FingerprintLoginActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesFingerprintLoginActivityInjector {
  /**
   * Never instantiated; Dagger only reads the abstract binding.
   */
  private AbstractAllActivityModule_ContributesFingerprintLoginActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(FingerprintLoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FingerprintLoginActivitySubcomponent.Factory builder);

  /**
   * Activity-scoped bindings resolve once per subcomponent, so each injected instance gets its own
   * copies.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface FingerprintLoginActivitySubcomponent extends AndroidInjector<FingerprintLoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FingerprintLoginActivity> {}
  }
}
