/*
 * Pairs the identity-authentication view and presenter: authenticate sends name, ID card, phone
 * and picture key, and the view gets the result as a boolean.
 */
package com.landetia.home.ui.bind.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;

public interface AuthenticateContract {
    interface View extends AbstractView{
        void authenticateSuccess(boolean success);
    }

    interface Presenter extends AbstractPresenter<View>{
        void authenticate(String name, String idCard, String tel, String pictureKey);
    }
}
