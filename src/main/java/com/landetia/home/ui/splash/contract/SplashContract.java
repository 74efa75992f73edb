/*
 * Contract for the launch screen: the presenter tries an automatic login, then sends the view to
 * either the login or the main screen.
 */
package com.landetia.home.ui.splash.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;

// 启动页
public interface SplashContract {

    interface View extends AbstractView {

        /**
         * 未登录或自动登录失败，进入登录
         */
        void goLogin();

        /**
         * 自动登录成功，进入首页
         */
        void goMain();
    }

    interface Presenter extends AbstractPresenter<View> {

        /**
         * 用保存的账号密码自动登录
         */
        void autoLogin();
    }

}
