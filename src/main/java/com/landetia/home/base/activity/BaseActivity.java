/*
 * Adds Dagger injection and presenter wiring to AbstractSimpleActivity, and implements
 * AbstractView with toasts and a single reusable YDialog. onCreate injects before calling the
 * parent onCreate, so mPresenter is set by the time the parent invokes onViewCreated, which
 * attaches this activity as the presenter's view. The showNormal, showError and showLoading calls
 * reconfigure one shared dialog instance rather than stacking dialogs. onDestroy detaches the
 * presenter and dismisses the dialog before the parent's own cleanup runs.
 */
package com.landetia.home.base.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.utils.StatusBarUtil;
import com.landetia.home.view.dialog.TipsView;
import com.landetia.home.view.dialog.YDialog;
import com.landetia.home.view.toast.YToast;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

/**
 * @description 基础Activity
 */
public abstract class BaseActivity<T extends AbstractPresenter> extends AbstractSimpleActivity implements HasAndroidInjector, AbstractView {

    @Inject
    protected T mPresenter;
    @Inject
    DispatchingAndroidInjector<Object> mFragmentDispatchingAndroidInjector;

    protected YDialog yDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: super.onCreate calls onViewCreated, which reads the injected presenter.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onViewCreated() {
        // The presenter is attached only when injection supplied one.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void initToolbar() {

    }

    /**
     * Overrides must call super to keep the light status bar and the white theme colour.
     */
    @CallSuper
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, R.color.app_color_theme_white);
    }

    @Override
    protected void onDestroy() {
       // The presenter is detached and released before the parent unregisters this activity and
       // unbinds its views.
       if(mPresenter != null) {
           mPresenter.detachView();
           mPresenter = null;
       }
        if (yDialog != null) {
            yDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Lets fragments hosted here obtain their injector from this activity.
        return mFragmentDispatchingAndroidInjector;
    }

    @Override
    public Context context() {
        return BaseActivity.this;
    }

    @Override
    public void reload() {

    }

    @Override
    public void showNormal(String content) {
        showNormal(content, null);
    }

    /**
     * Builds the dialog on first use; later calls reconfigure the same instance in the success
     * state with a 1500 ms auto-dismiss. The dismiss listener is replaced on every call, so
     * passing null clears one set earlier.
     */
    public void showNormal(String content, DialogInterface.OnDismissListener dismissListener) {
        if (yDialog == null) {
            yDialog = new YDialog.Builder(this)
                    .setTips(content)
                    .setState(TipsView.STATUS_SUCCESS)
                    .setDelayDismiss(1500)
                    .create();
        } else {
            yDialog.setTips(content);
            yDialog.setState(TipsView.STATUS_SUCCESS);
            yDialog.setDelayDismiss(1500L);
        }
        yDialog.setOnDismissListener(dismissListener);
        yDialog.show();
    }

    @Override
    public void showError(String content) {
        showError(content, null);
    }

    /**
     * Same flow as showNormal, but with the error state.
     */
    public void showError(String content, DialogInterface.OnDismissListener dismissListener) {
        if (yDialog == null) {
            yDialog = new YDialog.Builder(this)
                    .setTips(content)
                    .setState(TipsView.STATUS_ERROR)
                    .setDelayDismiss(1500)
                    .create();
        } else {
            yDialog.setTips(content);
            yDialog.setState(TipsView.STATUS_ERROR);
            yDialog.setDelayDismiss(1500L);
        }
        yDialog.setOnDismissListener(dismissListener);
        yDialog.show();
    }

    @Override
    public void showLoading(String content) {
        // No delay is set here: setState drops any pending dismiss. A reused dialog drops the
        // dismiss listener of its last showNormal or showError call.
        if (yDialog == null) {
            yDialog = new YDialog.Builder(this)
                    .setTips(content)
                    .setState(TipsView.STATUS_LOADING)
                    .create();
        } else {
            yDialog.setTips(content);
            yDialog.setState(TipsView.STATUS_LOADING);
            yDialog.setOnDismissListener(null);
        }
        yDialog.show();
    }

    @Override
    public void stopLoading() {
        // Does nothing if no dialog was ever shown.
        if (yDialog != null) {
            yDialog.dismiss();
        }
    }

    @Override
    public void showSnackBar(String content) {

    }

    @Override
    public void showToast(String content) {
        // Uses the application context from UidtApp rather than this activity.
        YToast.normal(UidtApp.getInstance().getApplicationContext(), content).show();
    }

    @Override
    public void showErrorMsg(String content) {
        YToast.error(UidtApp.getInstance().getApplicationContext(), content).show();

    }

    @Override
    public void showLoginView() {

    }

}
