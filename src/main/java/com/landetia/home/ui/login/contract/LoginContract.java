/*
 * Defines the view and presenter pair for SMS-code login: the presenter sends a code with
 * getSmsCode, then loginApp runs the login and answers the view through sendSuccess, loginSuccess
 * or loginReconfirm.
 */
package com.landetia.home.ui.login.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;

// 登录界面
public interface LoginContract {

    interface View extends AbstractView {

        /**
         * 发送验证码
         *
         * @param success 是否成功
         */
        void sendSuccess(boolean success);

        /**
         * 登录成功与否
         *
         * @param success 是否成功
         * @param withdrawn 已撤回注销申请
         */
        void loginSuccess(boolean success, boolean withdrawn);

        /**
         * 登录信息需要再次确认
         */
        void loginReconfirm();
    }

    interface Presenter extends AbstractPresenter<View> {

        void getSmsCode(String phone);

        void loginApp(String mobile, String smscode);
    }

}
