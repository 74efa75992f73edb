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

/**
 * Contract for key screens. It covers key history, lock config, assistant and lock users, card
 * types, and giving, returning, activating and updating keys.
 */
public interface KeyContract {

    /**
     * Every callback has an empty default body, so an implementing view overrides only what it
     * displays.
     */
    interface View extends AbstractView {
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

        default void giveKey(boolean flag) {

        }

        /**
         * giveBack and updateKey pass a message along with the flag; giveKey passes the flag
         * alone.
         */
        default void giveBack(boolean flag , String msg) {

        }

        default void keyActivateUsers(List<KeyActivateBean> users) {

        }

        default void updateKey(boolean flag, String msg) {

        }
    }

    /**
     * Parameters are passed through as given; this interface sets no range or format for the int
     * codes or the date strings.
     */
    interface Presenter extends AbstractPresenter<View> {
        void getHistoryKey(String lockId);

        void checkLockConfig(String IoT, String userId);

        void getAssistantUser(String userId, String IoT);

        void getLockUsers(String IoT, String userId, String userCode);

        void cardType();

        void giveKey(String IoT, String hotelPhone, String userCode, String start, int limitTime, int usertype, String keyuserCode);

        void deleteKey(String IoT, String hotelPhone, int usertype, int fromType);

        void getKeyActivateUsers(String keyId);

        void keyActivateSuccess(String keyId);

        void updateUser(String userid, String lockid, String newuserCode, String newRealCode);

        void updateRent(String keyId, String startDate, String endDate, String userId, String remark, String realCode, String userType, String lockId);

        void updateKey(String keyId, String keyName, String userCode, int type, String remark);
    }
}
