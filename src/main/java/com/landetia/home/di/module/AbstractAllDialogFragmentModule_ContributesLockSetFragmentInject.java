/*
 * Registers LockSetFragment for injection. The nested FragmentScope subcomponent, with
 * CommonFragmentModule installed, exposes a factory that the binding below stores in the map of
 * injector factories keyed by class. Fragment injection then finds it by the fragment's runtime
 * class.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.FragmentScope;
import com.landetia.home.ui.lock.fragment.LockSetFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllDialogFragmentModule_ContributesLockSetFragmentInject.LockSetFragmentSubcomponent.class)
public abstract class AbstractAllDialogFragmentModule_ContributesLockSetFragmentInject {
  private AbstractAllDialogFragmentModule_ContributesLockSetFragmentInject() {}

  @Binds
  @IntoMap
  @ClassKey(LockSetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LockSetFragmentSubcomponent.Factory builder);

  /**
   * Each injected fragment gets a new subcomponent, so FragmentScope objects belong to one
   * fragment instance.
   */
  @FragmentScope
  @Subcomponent(modules = CommonFragmentModule.class)
  public interface LockSetFragmentSubcomponent extends AndroidInjector<LockSetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LockSetFragment> {}
  }
}
