/*
 * Declares the key screen contract: a Presenter of requests keyed mostly by lock id and account,
 * and a View of result callbacks. The callbacks have default empty bodies, so an implementer
 * handles only what it needs. Several requests have a callback of matching name, such as
 * getHistoryKey with historyKeyList, cardType with cardTypeList, getLockUsers with lockUsers and
 * getKeyActivateUsers with keyActivateUsers. Others, such as keyActivateSuccess, updateUser and
 * updateRent, have no callback here.
 */
package com.landetia.home.ui.key.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.core.bean.CardTypeBean;
import com.landetia.home.core.bean.aikey.AiKeyBean;
import com.landetia.home.core.bean.aikey.AssistantUser;
import com.landetia.home.core.bean.aikey.KeyActivateBean;
import com.landetia.home.core.bean.aikey.LockUserBean;
import com.landetia.home.core.bean.main.ConfigBean;

import java.util.List;

public interface KeyContract {

    interface View extends AbstractView {
        /**
         * Delivers the key history for the lock id passed to getHistoryKey.
         */
        default void historyKeyList(List<AiKeyBean> keyBeans) {

        }

        default void configInfo(ConfigBean configBean) {

        }

        default void assistantUser(List<AssistantUser> assistantUsers) {

        }

        default void lockUsers(List<LockUserBean> lockUserBeans) {

        }

        default void cardTypeList(List<CardTypeBean> cardTypeList) {

        }

        default void giveKey(boolean success) {

        }

        /**
         * giveBack passes the key id and updateKey the new expiry date along with the success
         * flag; giveKey passes the flag alone.
         */
        default void giveBack(boolean success, String keyId) {

        }

        default void keyActivateUsers(List<KeyActivateBean> users) {

        }

        default void updateKey(boolean success, String expiredDate) {

        }
    }

    interface Presenter extends AbstractPresenter<View> {
        /**
         * The lock id selects which lock's key history is listed.
         */
        void getHistoryKey(String lockId);

        void checkLockConfig(String lockId, String account);

        void getAssistantUser(String grantAccount, String lockId);

        void getLockUsers(String lockId, String userRole, String authAccount);

        void cardType();

        /**
         * Dates travel as strings; holdKeyNum and keyType are plain ints, and authAccount names
         * the account that grants the key.
         */
        void giveKey(String lockId, String userAccount, String startDate, String expiredDate, int holdKeyNum, int keyType, String authAccount);

        /**
         * freezeLabel and holdKeyNum are forwarded as ints along with the key id and the granting
         * account.
         */
        void deleteKey(String keyId, String authAccount, int holdKeyNum, int freezeLabel);

        void getKeyActivateUsers(String mobile);

        void keyActivateSuccess(String deviceId);

        void updateUser(String userPhone, String userName, String idNumber, String cardType);

        void updateRent(String deviceCode, String tenantName, String tenantMobile, String category, String tenantCard, String leaseStartTime, String leaseEndTime, String rent);

        /**
         * Pairs with the View's updateKey, which reports success along with an expiry date.
         */
        void updateKey(String keyId, String startDate, String expiredDate, int holdKeyNum, String lockId);
    }
}
