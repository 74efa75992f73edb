/*
 * Registers LockPwdSetAddActivity with dagger.android. It declares a per-activity subcomponent and
 * contributes that subcomponent's factory to the map of injector factories keyed by class. This
 * lets a DispatchingAndroidInjector build the right injector whenever a LockPwdSetAddActivity is
 * injected.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.lock.LockPwdSetAddActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesLockPwdSetAddActivityInjector.LockPwdSetAddActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesLockPwdSetAddActivityInjector {
  private AbstractAllActivityModule_ContributesLockPwdSetAddActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(LockPwdSetAddActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LockPwdSetAddActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface LockPwdSetAddActivitySubcomponent extends AndroidInjector<LockPwdSetAddActivity> {
    /**
     * create receives the activity being injected and returns an injector bound to that one
     * instance, which dagger.android then uses to inject the same object.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LockPwdSetAddActivity> {}
  }
}
