/*
 * Connects KeyAssistantRoomsFragment to class-keyed injection. The binding stores the nested
 * factory under the fragment's class, and the dispatching injector fetches it by the instance's
 * runtime class. Calling create returns a FragmentScope subcomponent with CommonFragmentModule
 * that injects the fragment.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.FragmentScope;
import com.landetia.home.ui.key.fragment.KeyAssistantRoomsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllFragmentModule_ContributesKeyAssistantRoomsFragmentInject.KeyAssistantRoomsFragmentSubcomponent.class)
public abstract class AbstractAllFragmentModule_ContributesKeyAssistantRoomsFragmentInject {
  /**
   * Private because this module holds only an abstract binding and is never instantiated.
   */
  private AbstractAllFragmentModule_ContributesKeyAssistantRoomsFragmentInject() {}

  @Binds
  @IntoMap
  @ClassKey(KeyAssistantRoomsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KeyAssistantRoomsFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = CommonFragmentModule.class)
  public interface KeyAssistantRoomsFragmentSubcomponent extends AndroidInjector<KeyAssistantRoomsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<KeyAssistantRoomsFragment> {}
  }
}
