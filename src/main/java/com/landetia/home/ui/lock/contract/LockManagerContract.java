/*
 * Declares the view and presenter pair for lock management, where the presenter takes key-deletion
 * and lock-config requests and the view receives their results.
 */
package com.landetia.home.ui.lock.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.core.bean.main.ConfigBean;

public interface LockManagerContract {

    interface View extends AbstractView {
        /**
         * Both view callbacks have empty defaults, so an implementing screen overrides only the
         * results it needs.
         */
        default void giveBack(boolean success) {

        }

        default void configInfo(ConfigBean configBean) {

        }
    }

    interface Presenter extends AbstractPresenter<LockManagerContract.View> {
        void deleteKey(String keyId, String authAccount, int holdKeyNum, int freezeLabel);

        void checkLockConfig(String lockId, String account);
    }

}
