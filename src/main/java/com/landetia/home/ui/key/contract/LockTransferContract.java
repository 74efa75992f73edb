/*
 * Declares the lock transfer contract: the Presenter lists houses an account manages, requests an
 * SMS code for a phone, and moves a list of houses from an old account to a new one using that
 * code.
 */
package com.landetia.home.ui.key.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.core.bean.aikey.MyHouse;
import com.landetia.home.core.bean.aikey.TransferHouse;

import java.util.List;

public interface LockTransferContract{
    interface View extends AbstractView{
        /**
         * Must be implemented, like updateManageKeyAccount, since only sendSuccess has a default
         * body.
         */
        void manageHouse(List<MyHouse> houses);
        default void sendSuccess(boolean success) {

        }
        void updateManageKeyAccount(boolean success);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getManageHouse(String account);
        void getSmsCode(String phone);
        void updateManageKeyAccount(String olduseraccount, String newuseraccount, String smscontent, List<TransferHouse.House> keylist);
    }
}
