/*
 * MVP contract for cancellation. The presenter sends an SMS code and submits phone plus code, and
 * the view receives a success flag for each.
 */
package com.landetia.home.ui.closeAccount.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;

public interface CancellationContract {
    interface Presenter extends AbstractPresenter<View> {
        void getSmsCode(String phone);

        void cancellation(String phone, String code);
    }

    interface View extends AbstractView {
        void sendSuccess(boolean success);

        void cancellation(boolean success);
    }
}
