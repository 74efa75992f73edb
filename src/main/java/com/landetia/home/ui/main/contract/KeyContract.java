package com.landetia.home.ui.main.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.core.bean.aikey.LockUserBean;

import java.util.List;

/**
 * View/Presenter pair for the key screen. Views get empty defaults for the emergency-password and
 * give-back callbacks.
 */
public interface KeyContract {
    interface View extends AbstractView {

        /**
         * Empty by default, so views that never show emergency passwords need not implement it.
         */
        default void showEmergencyPassword(String password, String endDate){

        }

        default void giveBack(boolean ifbluetooth){

        }

        void refreshKeys();

        /**
         * Delivers the users of lockId, answering getLockUsers.
         */
        void lockUsers(String lockId, List<LockUserBean> users);
    }

    interface Presenter extends AbstractPresenter<View> {
        void refreshKeys();

        void createEmergencyPassword(String lockId, String lockName, String align);

        void getLockUsers(String lockId, String userId, String token);

        void deleteKey(String lockId, String userId, int startType, int keyType);

        void getFrozenKeys(String lockId, String userId, String token);
    }
}
