package com.landetia.home.ui.key.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.core.bean.aikey.MyHouse;
import com.landetia.home.core.bean.aikey.TransferHouse;

import java.util.List;

public interface LockTransferContract{
    /**
     * manageHouse and updateManageKeyAccount have no default body, so every View must implement
     * them; only sendSuccess is optional.
     */
    interface View extends AbstractView{
        void manageHouse(List<MyHouse> houses);
        default void sendSuccess(boolean flag) {

        }
        void updateManageKeyAccount(boolean flag);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getManageHouse(String phone);
        void getSmsCode(String phone);
        void updateManageKeyAccount(String phone, String userid, String smsCode, List<TransferHouse.House> houses);
    }
}
