/*
 * Declares the screen contract for assistant house authorization: a View of result callbacks and a
 * Presenter of requests taking account ids and house lists. Every View callback has a default
 * empty body, so an implementer overrides only the results it shows. Each Presenter request has a
 * View callback of the same name: list queries pair with list callbacks, and batch or single
 * changes pair with boolean success callbacks.
 */
package com.landetia.home.ui.key.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.core.bean.aikey.AssistantHouse;
import com.landetia.home.core.bean.aikey.AssistantUser;
import com.landetia.home.core.bean.aikey.AssistantedHouse;

import java.util.List;

public interface AssistantContract {
    interface View extends AbstractView{
        default void assistantHouse(List<AssistantHouse> houses) {

        }
        default void assistantUser(List<AssistantUser> assistantUsers) {

        }
        default void assistantUserInfo(List<AssistantedHouse> assistantedHouses) {

        }

        default void bathInsertAssistant(boolean success) {

        }

        default void bathDelAssistant(boolean success) {

        }

        default void bathInsertOrUpdateAssistant(boolean success) {

        }

        /**
         * delAssistant is the only result here that carries the manager account along with its
         * success flag.
         */
        default void delAssistant(boolean success, String managerAccount) {

        }
    }

    interface Presenter extends AbstractPresenter<View> {

        void getAssistantHouse(String account);

        void getAssistantUser(String grantAccount);

        void getAssistantUserInfo(String account);

        void bathInsertAssistant(String managerAccount, String authKeyHolder, List<AssistantedHouse.House> assistantList);

        void bathDelAssistant(String managerAccount, String authKeyHolder, List<AssistantedHouse.House> assistantList);

        /**
         * Takes a list of manager accounts plus a name and a type string, where
         * bathInsertAssistant and bathDelAssistant take a single manager account.
         */
        void bathInsertOrUpdateAssistant(List<String> managerAccountList, String managerName, String authKeyHolder, List<AssistantedHouse.House> assistantList, String type);

        /**
         * Works on one house id instead of a list of AssistantedHouse.House entries.
         */
        void delAssistant(String managerAccount, String houseId);
    }
}
