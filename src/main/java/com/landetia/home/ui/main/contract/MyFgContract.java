/*
 * The presenter uploads a log, and the view learns through uploaded whether that upload succeeded.
 */
package com.landetia.home.ui.main.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;

public interface MyFgContract {
    interface View extends AbstractView {
        void uploaded(boolean isSuccess);
    }

    interface Presenter extends AbstractPresenter<View> {
        void uploadLog();
    }
}
