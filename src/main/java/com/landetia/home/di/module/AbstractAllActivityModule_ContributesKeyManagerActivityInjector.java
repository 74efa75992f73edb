/*
 * Lets KeyManagerActivity be injected via Dagger Android: its class keys a map entry whose factory
 * builds a new subcomponent for each injection.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.key.KeyManagerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesKeyManagerActivityInjector.KeyManagerActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesKeyManagerActivityInjector {
  private AbstractAllActivityModule_ContributesKeyManagerActivityInjector() {}

  /**
   * Binds the concrete nested Factory to the map's wildcard factory type.
   */
  @Binds
  @IntoMap
  @ClassKey(KeyManagerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KeyManagerActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface KeyManagerActivitySubcomponent extends AndroidInjector<KeyManagerActivity> {
    /**
     * create receives the activity, which then becomes available as a binding within the
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KeyManagerActivity> {}
  }
}
