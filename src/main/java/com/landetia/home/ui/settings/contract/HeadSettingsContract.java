/*
 * Pairs a presenter that submits a new head photo URL with a view that is told whether the
 * submission succeeded.
 */
package com.landetia.home.ui.settings.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;

public interface HeadSettingsContract {

    interface Presenter extends AbstractPresenter<View> {

        void submitHeadUrl(String url);

    }

    interface View extends AbstractView {

        void setSuccess(boolean isSuccess);
    }
}
