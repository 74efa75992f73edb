/*
 * Lets MainFragment receive its dependencies. Its subcomponent factory is bound into the injector
 * factory map under MainFragment's class, and the subcomponent it builds carries FragmentScope and
 * the bindings of CommonFragmentModule.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.FragmentScope;
import com.landetia.home.ui.main.fragment.MainFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllFragmentModule_ContributesMainFragmentInject.MainFragmentSubcomponent.class)
public abstract class AbstractAllFragmentModule_ContributesMainFragmentInject {
  private AbstractAllFragmentModule_ContributesMainFragmentInject() {}

  /**
   * Lookup is by exact runtime class, so a subclass of MainFragment would need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(MainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = CommonFragmentModule.class)
  public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainFragment> {}
  }
}
