package com.landetia.home.ui.key.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.core.bean.aikey.AssistantHouse;
import com.landetia.home.core.bean.aikey.AssistantUser;
import com.landetia.home.core.bean.aikey.AssistantedHouse;

import java.util.List;

/**
 * Pairs the View callbacks for assistant houses and users with the Presenter requests that load or
 * change them.
 */
public interface AssistantContract {
    /**
     * Every callback has an empty default body, so a view overrides only the results it uses.
     */
    interface View extends AbstractView{
        default void assistantHouse(List<AssistantHouse> houses) {

        }
        default void assistantUser(List<AssistantUser> assistantUsers) {

        }
        default void assistantUserInfo(List<AssistantedHouse> assistantedHouses) {

        }

        default void bathInsertAssistant(boolean flag) {

        }

        default void bathDelAssistant(boolean flag) {

        }

        default void bathInsertOrUpdateAssistant(boolean flag) {

        }

        /**
         * delAssistant is the only result here that carries a message along with its success flag.
         */
        default void delAssistant(boolean flag, String msg) {

        }
    }

    interface Presenter extends AbstractPresenter<View> {

        void getAssistantHouse(String userId);

        void getAssistantUser(String userId);

        void getAssistantUserInfo(String userId);

        void bathInsertAssistant(String userId, String phone, List<AssistantedHouse.House> list);

        void bathDelAssistant(String userId, String phone, List<AssistantedHouse.House> list);

        void bathInsertOrUpdateAssistant(List<String> newAccounts, String userId, String phone, List<AssistantedHouse.House> list, String status);

        void delAssistant(String userId, String phone);
    }
}
