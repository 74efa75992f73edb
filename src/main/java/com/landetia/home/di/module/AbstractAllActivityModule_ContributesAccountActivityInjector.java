/*
 * Wires AccountActivity into dagger.android: an activity-scoped subcomponent installing
 * CommonActivityModule, plus a binding that places its factory in the injector map under
 * AccountActivity.class. The private constructor blocks instantiation; Dagger reads only the
 * annotations.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.settings.AccountActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declaring the sub-component.
 */
@dagger.Module(
    subcomponents = AbstractAllActivityModule_ContributesAccountActivityInjector.AccountActivitySubcomponent.class
)
public abstract
class AbstractAllActivityModule_ContributesAccountActivityInjector {
    private AbstractAllActivityModule_ContributesAccountActivityInjector() {}

    @Binds
    @IntoMap
    @ClassKey(AccountActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountActivitySubcomponent.Factory builder);

    /**
     * Generated stub for corresponding component.
     */
    @ActivityScope
    @Subcomponent(
        modules = CommonActivityModule.class
    )
    public interface AccountActivitySubcomponent extends AndroidInjector<AccountActivity> {
        /**
         * Dagger implements this interface; its inherited create method takes the activity
         * instance and returns a new subcomponent for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccountActivity> {
        }
    }
}
