/*
 * Empty Dagger module with no bindings, so including it in a component adds nothing.
 */
package com.landetia.home.di.module;

@dagger.Module
public abstract class CommonActivityModule {

}
