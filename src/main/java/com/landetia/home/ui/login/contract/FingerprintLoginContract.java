/*
 * Defines the view and presenter pair for account-and-password login: the presenter's login call
 * answers the view through one success flag.
 */
package com.landetia.home.ui.login.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;

// 登录界面
public interface FingerprintLoginContract {

    interface View extends AbstractView {

        /**
         * 登录成功与否
         *
         * @param success 是否成功
         */
        void loginSuccess(boolean success);
    }

    interface Presenter extends AbstractPresenter<View> {
        void login(String account, String password);
    }

}
