/*
 * Injects the presenter into KeyAssistantRoomsFragment: injectMembers asks the provider for an
 * AssistantPresenter and hands it, along with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.landetia.home.ui.key.fragment;

import com.landetia.home.base.fragment.BaseFragment_MembersInjector;
import com.landetia.home.ui.key.presenter.AssistantPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeyAssistantRoomsFragment_MembersInjector implements MembersInjector<KeyAssistantRoomsFragment> {
  private final Provider<AssistantPresenter> mPresenterProvider;

  public KeyAssistantRoomsFragment_MembersInjector(
      Provider<AssistantPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KeyAssistantRoomsFragment> create(
      Provider<AssistantPresenter> mPresenterProvider) {
    return new KeyAssistantRoomsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KeyAssistantRoomsFragment instance) {
    // The provider is asked on every call, so whether fragments share a presenter depends on how
    // the provider is bound.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
