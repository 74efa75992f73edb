/*
 * Base RxJava observer for requests that turns errors into a toast on the attached view.
 * Subclasses supply onNext, and onComplete does nothing. onError logs a non-null error. Then,
 * unless there is no view or toasts are switched off, it picks the message from the error's type.
 */
package com.landetia.home.widget;

import android.text.TextUtils;

import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.core.http.exception.ServerException;
import com.landetia.home.utils.logger.LogHelper;

import io.reactivex.observers.ResourceObserver;

import java.net.SocketException;

import retrofit2.HttpException;

/**
 * 描述: 基本返回RxSubscriber封装
 */
public abstract class BaseObserver<T> extends ResourceObserver<T> {

    /**
     * Receives the toasts; when it is null, errors are only logged.
     */
    private AbstractView mView;
    private String mErrorMsg;
    /**
     * Defaults to true, so only the constructors that take the flag can silence toasts.
     */
    private boolean isShowError = true;


    protected BaseObserver(AbstractView mView) {
        this.mView = mView;
    }


    protected BaseObserver(AbstractView mView, String errorMsg) {
        this.mView = mView;
        this.mErrorMsg = errorMsg;
    }

    protected BaseObserver(AbstractView mView, String errorMsg, boolean isShowError) {
        this.mView = mView;
        this.mErrorMsg = errorMsg;
        this.isShowError = isShowError;
    }

    protected BaseObserver(AbstractView mView, boolean isShowError) {
        this.mView = mView;
        this.isShowError = isShowError;
    }


    @Override
    public void onError(Throwable e) {
        if (e != null) {
            LogHelper.e(e.toString());
        }
        if (mView == null)
            return;
        if (!isShowError) {
            return;
        }
        // Server errors carry their own text, while socket and HTTP failures both get the generic
        // network message from the app's string resources.
        if (e instanceof ServerException) {
            mView.showToast(e.getMessage());
        } else if (e instanceof SocketException) {
            mView.showToast(UidtApp.getInstance().getString(R.string.http_error));
        } else if (e instanceof HttpException) {
            mView.showToast(UidtApp.getInstance().getString(R.string.http_error));
        } else {
            // Any other error uses the caller's message when one was given and is non-empty, and
            // the generic message otherwise.
            if (mErrorMsg == null || TextUtils.isEmpty(mErrorMsg)) {
                mView.showToast(UidtApp.getInstance().getString(R.string.http_error));
            } else {
                mView.showToast(mErrorMsg);
            }
        }
    }

    @Override
    public void onComplete() {

    }
}
