/*
 * Wires AdActivity into dagger.android: the nested subcomponent, scoped with ActivityScope and
 * installing CommonActivityModule, injects one AdActivity, and the @Binds method files its factory
 * under AdActivity.class.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.splash.AdActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declaring the sub-component.
 */
@dagger.Module(
    subcomponents = AbstractAllActivityModule_ContributesAdActivityInjector.AdActivitySubcomponent.class
)
public abstract
class AbstractAllActivityModule_ContributesAdActivityInjector {
    private AbstractAllActivityModule_ContributesAdActivityInjector() {}

    /**
     * Binds adds no code: it makes Dagger use the subcomponent's factory as the map entry for
     * AdActivity, and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(AdActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdActivitySubcomponent.Factory builder);

    /**
     * Generated stub for corresponding component.
     */
    @ActivityScope
    @Subcomponent(
        modules = CommonActivityModule.class
    )
    public interface AdActivitySubcomponent extends AndroidInjector<AdActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AdActivity> {
        }
    }
}
