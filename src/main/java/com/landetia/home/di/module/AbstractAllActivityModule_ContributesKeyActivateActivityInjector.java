/*
 * Registers KeyActivateActivity with Dagger Android, binding a subcomponent factory under its
 * class in the injector map used at injection time.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.key.KeyActivateActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesKeyActivateActivityInjector.KeyActivateActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesKeyActivateActivityInjector {
  private AbstractAllActivityModule_ContributesKeyActivateActivityInjector() {}

  /**
   * Dispatching injection picks this entry by the instance's exact class. If there is no entry, it
   * throws an exception.
   */
  @Binds
  @IntoMap
  @ClassKey(KeyActivateActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KeyActivateActivitySubcomponent.Factory builder);

  /**
   * A per-activity subcomponent, in which objects scoped with ActivityScope are created at most
   * once.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface KeyActivateActivitySubcomponent extends AndroidInjector<KeyActivateActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KeyActivateActivity> {}
  }
}
