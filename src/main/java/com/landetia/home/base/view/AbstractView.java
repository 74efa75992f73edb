/*
 * Declares the callbacks a screen must provide: loading, error, normal, toast and snackbar
 * display, reload, a login prompt, and its Android Context.
 */
package com.landetia.home.base.view;

import android.content.Context;

public interface AbstractView {

    void showLoading(String msg);

    void showError(String error);

    void showNormal(String msg);

    void showErrorMsg(String errorMsg);

    void showToast(String msg);

    void stopLoading();

    Context context();

    void showSnackBar(String msg);

    void reload();

    void showLoginView();
}
