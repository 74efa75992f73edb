/*
 * One request and one reply: authenticate is answered by authenticated. That call receives the
 * server response, or null on failure in AuthenticateFacePresenter, together with the picture key
 * that was sent.
 */
package com.landetia.home.ui.authenticate.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.core.bean.BaseResponse;

public interface AuthenticateFaceContract {

    interface View extends AbstractView {

        void authenticated(BaseResponse<String> response, String pictureKey1);
    }

    interface Presenter extends AbstractPresenter<View> {
        void authenticate(String userName, String idNumber, String pictureKey);
    }
}
