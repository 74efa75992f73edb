/*
 * Declares a FragmentScope injector with CommonFragmentModule for each of LockSetFragment and
 * UnlockFragment. Dagger turns each abstract method into a subcomponent plus a class-keyed factory
 * binding, and the methods themselves are never called.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.FragmentScope;
import com.landetia.home.ui.lock.fragment.LockSetFragment;
import com.landetia.home.ui.main.fragment.UnlockFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class AbstractAllDialogFragmentModule {
    @FragmentScope
    @ContributesAndroidInjector(modules = CommonFragmentModule.class)
    abstract LockSetFragment contributesLockSetFragmentInject();

    @FragmentScope
    @ContributesAndroidInjector(modules = CommonFragmentModule.class)
    abstract UnlockFragment contributesUnlockFragmentInject();
}
