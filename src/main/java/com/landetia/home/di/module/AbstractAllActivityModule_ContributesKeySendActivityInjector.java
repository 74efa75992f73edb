/*
 * Registers KeySendActivity for injection, contributing its subcomponent factory under the
 * activity class to the map that Dagger Android dispatches through.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.key.KeySendActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesKeySendActivityInjector.KeySendActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesKeySendActivityInjector {
  private AbstractAllActivityModule_ContributesKeySendActivityInjector() {}

  /**
   * A second binding for the same ClassKey in another installed module would fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(KeySendActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KeySendActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface KeySendActivitySubcomponent extends AndroidInjector<KeySendActivity> {
    /**
     * Dagger implements this, and its only input is the activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KeySendActivity> {}
  }
}
