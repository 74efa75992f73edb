/*
 * Fragment base that adds a Dagger-injected presenter and one shared YDialog for status messages
 * to AbstractSimpleFragment. The presenter is injected in onAttach, attached in onViewCreated and
 * detached in onDestroyView, so it follows the view and is attached again when the view is
 * recreated. showNormal, showError and showLoading reuse a single YDialog, changing its state and
 * text instead of stacking dialogs. stopLoading and onDestroyView dismiss that dialog, and toast
 * messages use YToast with the application context.
 */
package com.landetia.home.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.landetia.home.app.UidtApp;
import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.view.dialog.TipsView;
import com.landetia.home.view.dialog.YDialog;
import com.landetia.home.view.toast.YToast;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * @Dscription Dagger基本对象封装类实现了AbstractView与Dagger相关操作，在AbstractView基础类进行拓展
 */

public abstract class BaseFragment<T extends AbstractPresenter> extends AbstractSimpleFragment implements AbstractView {

    @Inject
    protected T mPresenter;
	/**
	 * Built on the first status call and reused after that. It is set to null in onDestroyView, so
	 * the next view builds a new one with its own context.
	 */
	YDialog yDialog;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so mPresenter is already set while the superclass
        // handles attachment.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(mPresenter != null)
            mPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // The presenter is only detached here, not cleared, so onViewCreated can attach the same
        // presenter to a recreated view. The reference itself is dropped in onDetach.
        if(mPresenter != null)
            mPresenter.detachView();
        // The dialog is dismissed before the view goes so it does not outlive the view.
        if (null != yDialog) {
            if (yDialog.isShowing()) yDialog.dismiss();
            yDialog = null;
        }
        super.onDestroyView();
    }

	@Override
	public void reload() {

	}

	@Override
    public Context context() {
        return requireContext();
    }

	@Override
    public void showErrorMsg(String msg) {
        // The isAdded check skips toasts once the fragment is detached. The app-wide context means
        // no fragment context is needed.
        if (isAdded()) YToast.error(UidtApp.getInstance().getApplicationContext(),msg).show();
    }

	@Override
	public void showNormal(String msg) {
		if (null == yDialog) {
			// The success dialog closes itself after 1500 ms.
			yDialog = new YDialog.Builder(requireContext())
					.setState(TipsView.STATUS_SUCCESS)
					.setTips(msg)
					.setDelayDismiss(1500)
					.create();
		}else{
			// The delay is set again on reuse because the same dialog instance also serves error
			// and loading states.
			yDialog.setState(TipsView.STATUS_SUCCESS);
			yDialog.setTips(msg);
			yDialog.setDelayDismiss(1500);
		}
		yDialog.show();
	}

	@Override
	public void showError(String msg) {
		if (null == yDialog) {
			yDialog = new YDialog.Builder(requireContext())
					.setState(TipsView.STATUS_ERROR)
					.setTips(msg)
					.setDelayDismiss(1500)
					.create();
		}else{
			yDialog.setState(TipsView.STATUS_ERROR);
			yDialog.setTips(msg);
			yDialog.setDelayDismiss(1500);
		}
		yDialog.show();
	}

	@Override
	public void showLoading(String msg) {
		// No auto-dismiss delay is set when a loading dialog is first built. It stays up until
		// stopLoading or onDestroyView dismisses it.
		if (null == yDialog) {
			yDialog = new YDialog.Builder(requireContext())
					.setState(TipsView.STATUS_LOADING)
					.setTips(msg)
					.create();
		}else{
			yDialog.setState(TipsView.STATUS_LOADING);
			yDialog.setTips(msg);
		}
		yDialog.show();
	}

	@Override
	public void stopLoading() {
		// The dialog is only hidden, not released, so the next status call reuses it.
		if (null != yDialog && yDialog.isShowing()) {
			yDialog.dismiss();
		}
	}

	@Override
	public void showLoginView() {

	}

	@Override
    public void showToast(String msg) {
        if (isAdded()) YToast.normal(UidtApp.getInstance().getApplicationContext(),msg).show();
    }

    @Override
    public void showSnackBar(String msg) {
        // Snack bar requests are shown as a normal toast.
        if (isAdded()) YToast.normal(UidtApp.getInstance().getApplicationContext(),msg).show();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(mPresenter != null){
            mPresenter = null;
        }
    }

}
