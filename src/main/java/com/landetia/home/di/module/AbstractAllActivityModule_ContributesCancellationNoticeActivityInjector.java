/*
 * Registers CancellationNoticeActivity with Dagger Android: injecting it looks up this class in
 * the injector map, gets the factory, and builds a subcomponent that populates its fields.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.closeAccount.CancellationNoticeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesCancellationNoticeActivityInjector.CancellationNoticeActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesCancellationNoticeActivityInjector {
  private AbstractAllActivityModule_ContributesCancellationNoticeActivityInjector() {}

  /**
   * This is a multibinding contribution, so another module binding the same ClassKey would make
   * the build fail.
   */
  @Binds
  @IntoMap
  @ClassKey(CancellationNoticeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CancellationNoticeActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface CancellationNoticeActivitySubcomponent extends AndroidInjector<CancellationNoticeActivity> {
    /**
     * A factory-style subcomponent creator rather than a builder; the activity is its only input.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancellationNoticeActivity> {}
  }
}
