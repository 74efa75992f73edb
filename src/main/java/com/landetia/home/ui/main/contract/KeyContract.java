/*
 * Pairs the key screen's view with its presenter. The presenter refreshes keys, creates emergency
 * passwords, loads a lock's users, deletes keys and fetches frozen keys. Results come back through
 * refreshKeys and lockUsers, and through the showEmergencyPassword and giveBack callbacks, whose
 * defaults do nothing.
 */
package com.landetia.home.ui.main.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.core.bean.aikey.LockUserBean;

import java.util.List;

public interface KeyContract {
    interface View extends AbstractView {

        default void showEmergencyPassword(String lockId, String password){

        }

        default void giveBack(boolean success){

        }

        void refreshKeys();

        void lockUsers(String lockId, List<LockUserBean> users);
    }

    interface Presenter extends AbstractPresenter<View> {
        void refreshKeys();

        void createEmergencyPassword(String lockId, String keyId, String keyholder);

        void getLockUsers(String lockId, String userRole, String authAccount);

        void deleteKey(String keyId, String authAccount, int holdKeyNum, int freezeLabel);

        void getFrozenKeys(String userId, String keyId, String lockId);
    }
}
