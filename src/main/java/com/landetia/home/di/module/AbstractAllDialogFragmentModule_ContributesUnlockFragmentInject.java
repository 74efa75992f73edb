/*
 * Makes UnlockFragment injectable by binding the factory of its FragmentScope subcomponent into
 * the class-keyed injector factory map that fragment injection consults. That subcomponent
 * installs CommonFragmentModule.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.FragmentScope;
import com.landetia.home.ui.main.fragment.UnlockFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllDialogFragmentModule_ContributesUnlockFragmentInject.UnlockFragmentSubcomponent.class)
public abstract class AbstractAllDialogFragmentModule_ContributesUnlockFragmentInject {
  private AbstractAllDialogFragmentModule_ContributesUnlockFragmentInject() {}

  /**
   * The key is the exact class, and a second binding with the UnlockFragment key in the same map
   * breaks the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(UnlockFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UnlockFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = CommonFragmentModule.class)
  public interface UnlockFragmentSubcomponent extends AndroidInjector<UnlockFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UnlockFragment> {}
  }
}
