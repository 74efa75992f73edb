/*
 * Declares the view and presenter for binding a key. The presenter reads a key id, uploads a
 * picture, writes the key and lock, and files applications. The view gets each outcome through a
 * callback, mostly as a success flag.
 */
package com.landetia.home.ui.bind.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.core.bean.bind.BleKnotApplyBean;
import com.landetia.home.core.dao.AiKeyData;

public interface BindBleKeyContract {
    interface View extends AbstractView{
        void readBleKeyId(String id);
        void uploaded();
        void writeBleKeyResult(boolean success);
        void writeAiLockResult(boolean success);
        /**
         * Gives the resulting bean along with the success flag.
         */
        void applyBleKey(boolean success,BleKnotApplyBean bean);
        void applyCztKeyBle();
    }

    interface Presenter extends AbstractPresenter<View>{
        void readBleKeyId(String bleKeyId);
        void applyKeyUpPic(String pictureKey,String userName);
        void writeBleKey();
        void writeAiLock();
        void applyBleKey(String startDate,String expiredDate,String certId,String keyholder,String pictureKey);
        void applyCztKeyBle(String bleKeyId,String account,String lockId,String userName,String idNumber);
        void setAiKeyData(AiKeyData bean);
    }
}
