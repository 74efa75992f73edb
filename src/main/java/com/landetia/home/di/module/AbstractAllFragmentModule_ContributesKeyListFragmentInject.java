/*
 * Registers KeyListFragment's injector. The factory of a FragmentScope subcomponent that installs
 * CommonFragmentModule is added to the class-keyed factory map, and one subcomponent is made for
 * each fragment instance injected.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.FragmentScope;
import com.landetia.home.ui.main.fragment.KeyListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllFragmentModule_ContributesKeyListFragmentInject.KeyListFragmentSubcomponent.class)
public abstract class AbstractAllFragmentModule_ContributesKeyListFragmentInject {
  private AbstractAllFragmentModule_ContributesKeyListFragmentInject() {}

  @Binds
  @IntoMap
  @ClassKey(KeyListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KeyListFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = CommonFragmentModule.class)
  public interface KeyListFragmentSubcomponent extends AndroidInjector<KeyListFragment> {
    /**
     * create takes the KeyListFragment to inject, which the subcomponent can then supply as a
     * binding.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KeyListFragment> {}
  }
}
