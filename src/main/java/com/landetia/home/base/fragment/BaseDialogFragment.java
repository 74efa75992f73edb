/*
 * Dialog fragment that adds a Dagger-injected presenter and the AbstractView callbacks to the base
 * dialog. The presenter is injected in onAttach, attached to this view in onCreate, and detached
 * and dropped in onDestroyView, so it is usable only between those calls. Error and plain messages
 * appear as YToast toasts, and the other view callbacks do nothing.
 */
package com.landetia.home.base.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.view.toast.YToast;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * @Dscription Dagger基本对象封装类实现了AbstractView与Dagger相关操作，在AbstractView基础类进行拓展
 */

public abstract class BaseDialogFragment<T extends AbstractPresenter> extends AbstractSimpleDialogFragment implements AbstractView {

    /**
     * Filled by AndroidSupportInjection in onAttach; null again after onDestroyView or onDetach.
     */
    @Inject
    protected T mPresenter;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs after super.onAttach but before onCreate, so the presenter exists when
        // onCreate attaches it.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(mPresenter != null)
            mPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        if(mPresenter != null){
            mPresenter.detachView();
            // Once cleared here, mPresenter stays null until injection runs again in a later
            // onAttach.
            mPresenter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void reload() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
        // The toast is skipped when no activity is attached, since requireActivity would throw.
        // The application context keeps the toast from holding the activity.
        if (getActivity() == null) return;
        YToast.error(requireActivity().getApplicationContext(),msg).show();
    }

    @Override
    public void showNormal(String msg) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoginView() {

    }

    @Override
    public Context context() {
        // Throws IllegalStateException when the fragment is not attached.
        return requireContext();
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() == null) return;
        YToast.normal(requireActivity().getApplicationContext(),msg).show();
    }

    @Override
    public void showSnackBar(String msg) {
        if (getActivity() == null) return;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        if(mPresenter != null){
            mPresenter = null;
        }
    }

}
