/*
 * Makes SearchActivity injectable. Its subcomponent factory enters the class-keyed map through an
 * abstract binding. Each injection builds one subcomponent with CommonActivityModule, whose
 * ActivityScope objects belong to that activity instance.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.main.SearchActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AbstractAllActivityModule_ContributesSearchActivityInjector.SearchActivitySubcomponent.class)
public abstract class AbstractAllActivityModule_ContributesSearchActivityInjector {
  private AbstractAllActivityModule_ContributesSearchActivityInjector() {}

  /**
   * Dagger only reads this declaration; the method has no body and nothing calls it.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = CommonActivityModule.class)
  public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchActivity> {}
  }
}
