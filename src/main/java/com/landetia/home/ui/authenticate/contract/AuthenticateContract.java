/*
 * Pairs the view callbacks and presenter requests for the identity authentication flow. Each
 * presenter request answers through one of the View methods, and the presenter attaches to a View
 * through AbstractPresenter.
 */
package com.landetia.home.ui.authenticate.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;

public interface AuthenticateContract {

    interface View extends AbstractView {
        void authenticateSuccess(boolean success);

        void registerSuccess(boolean success, int state);

        void refreshAuth();

        void aliFaceToken(String amToken);
    }

    interface Presenter extends AbstractPresenter<View> {
        void authenticate(String userName, String idNumber, String phoneNumber, String pictureKey);

        /**
         * The implementation maps the first int to an auth state and echoes it back unchanged in
         * registerSuccess.
         */
        void register(int state, String name, String number, String phone, String pictureKey1, String pictureKey2, String pictureKey3, String pictureKey4);

        void getAuthResult();

        void getAliFaceToken();

        void getAuthenticate(String account, String userName, String idNumber, String passed);

    }
}
