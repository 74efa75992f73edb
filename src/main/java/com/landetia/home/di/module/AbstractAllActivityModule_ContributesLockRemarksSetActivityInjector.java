/*
 * Contributes LockRemarksSetActivity to dagger.android injection. The module names a subcomponent
 * for that activity and binds the subcomponent's factory into the class-keyed factory map. A
 * DispatchingAndroidInjector reads that map to inject each LockRemarksSetActivity.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.lock.LockRemarksSetActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesLockRemarksSetActivityInjector.LockRemarksSetActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesLockRemarksSetActivityInjector {
  /**
   * The private constructor means nothing outside can create the class. It serves only through its
   * annotations and abstract binding.
   */
  private AbstractAllActivityModule_ContributesLockRemarksSetActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(LockRemarksSetActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LockRemarksSetActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface LockRemarksSetActivitySubcomponent extends AndroidInjector<LockRemarksSetActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LockRemarksSetActivity> {}
  }
}
