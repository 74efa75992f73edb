/*
 * Declares FragmentScope injectors, each with CommonFragmentModule, for HomeFragment,
 * KeyListFragment, KeyAssistantRoomsFragment, MainFragment and MyFragment. Dagger turns every
 * abstract method into a subcomponent and binds its factory under the fragment's class. The
 * methods only declare these injectors and are never called.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.FragmentScope;
import com.landetia.home.ui.key.fragment.KeyAssistantRoomsFragment;
import com.landetia.home.ui.main.fragment.HomeFragment;
import com.landetia.home.ui.main.fragment.KeyListFragment;
import com.landetia.home.ui.main.fragment.MainFragment;
import com.landetia.home.ui.main.fragment.MyFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class AbstractAllFragmentModule {

    /**
     * A fragment must be listed in a module like this before it can be injected by class. A
     * fragment listed in no module fails when it is injected, not at build time.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = CommonFragmentModule.class)
    abstract HomeFragment contributesHomeFragmentInject();

    @FragmentScope
    @ContributesAndroidInjector(modules = CommonFragmentModule.class)
    abstract KeyListFragment contributesKeyListFragmentInject();

    @FragmentScope
    @ContributesAndroidInjector(modules = CommonFragmentModule.class)
    abstract KeyAssistantRoomsFragment contributesKeyAssistantRoomsFragmentInject();

    @FragmentScope
    @ContributesAndroidInjector(modules = CommonFragmentModule.class)
    abstract MainFragment contributesMainFragmentInject();

    @FragmentScope
    @ContributesAndroidInjector(modules = CommonFragmentModule.class)
    abstract MyFragment contributesMyFragmentInject();

}
