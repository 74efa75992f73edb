/*
 * Supplies HomeFragment's injector. An abstract binding places the nested subcomponent's factory
 * in the map keyed by fragment class. That factory builds a FragmentScope subcomponent with
 * CommonFragmentModule around the HomeFragment being injected.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.FragmentScope;
import com.landetia.home.ui.main.fragment.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllFragmentModule_ContributesHomeFragmentInject.HomeFragmentSubcomponent.class)
public abstract class AbstractAllFragmentModule_ContributesHomeFragmentInject {
  private AbstractAllFragmentModule_ContributesHomeFragmentInject() {}

  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope objects are shared only inside one HomeFragment's subcomponent, never across
   * fragments.
   */
  @FragmentScope
  @Subcomponent(modules = CommonFragmentModule.class)
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}
