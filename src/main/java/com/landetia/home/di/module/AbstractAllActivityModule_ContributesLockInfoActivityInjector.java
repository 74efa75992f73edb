/*
 * Makes LockInfoActivity injectable through Dagger Android: injection finds its class in the
 * injector map and uses the bound factory to build a subcomponent.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.lock.LockInfoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesLockInfoActivityInjector.LockInfoActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesLockInfoActivityInjector {
  /**
   * Never instantiated; Dagger reads only the abstract binding.
   */
  private AbstractAllActivityModule_ContributesLockInfoActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(LockInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LockInfoActivitySubcomponent.Factory builder);

  /**
   * Each LockInfoActivity instance gets its own subcomponent, so ActivityScope objects are per
   * instance.
   */
  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface LockInfoActivitySubcomponent extends AndroidInjector<LockInfoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LockInfoActivity> {}
  }
}
