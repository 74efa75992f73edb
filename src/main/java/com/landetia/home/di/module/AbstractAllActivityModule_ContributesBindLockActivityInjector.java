/*
 * Registers BindLockActivity for injection by keying its subcomponent factory under the activity
 * class in Dagger's multibound injector map.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.bind.BindLockActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesBindLockActivityInjector.BindLockActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesBindLockActivityInjector {
  private AbstractAllActivityModule_ContributesBindLockActivityInjector() {}

  /**
   * If this entry is absent, injecting BindLockActivity finds no factory and dispatch fails at
   * runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(BindLockActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BindLockActivitySubcomponent.Factory builder);

  /**
   * Each BindLockActivity instance gets its own subcomponent, so ActivityScope objects are not
   * shared across instances.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface BindLockActivitySubcomponent extends AndroidInjector<BindLockActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BindLockActivity> {}
  }
}
