/*
 * Makes MyFragment injectable through a class-keyed map entry that points at the factory of a
 * nested FragmentScope subcomponent with CommonFragmentModule installed.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.FragmentScope;
import com.landetia.home.ui.main.fragment.MyFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllFragmentModule_ContributesMyFragmentInject.MyFragmentSubcomponent.class)
public abstract class AbstractAllFragmentModule_ContributesMyFragmentInject {
  private AbstractAllFragmentModule_ContributesMyFragmentInject() {}

  /**
   * Without this entry, injecting a MyFragment throws because no factory is found for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(MyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyFragmentSubcomponent.Factory builder);

  /**
   * A new subcomponent per injection keeps FragmentScope objects tied to one MyFragment.
   */
  @FragmentScope
  @Subcomponent(modules = CommonFragmentModule.class)
  public interface MyFragmentSubcomponent extends AndroidInjector<MyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyFragment> {}
  }
}
