package com.landetia.home.ui.bind.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.core.bean.bind.BleKnotApplyBean;
import com.landetia.home.core.dao.AiKeyData;

/**
 * View/presenter pair for reading, writing and applying for a Bluetooth key; each action reports
 * through the matching View callback.
 */
public interface BindBleKeyContract {
    interface View extends AbstractView{
        void readBleKeyId(String id);
        void uploaded();
        void writeBleKeyResult(boolean success);
        void writeAiLockResult(boolean success);
        void applyBleKey(boolean success,BleKnotApplyBean bean);
        void applyCztKeyBle();
    }

    interface Presenter extends AbstractPresenter<View>{
        void readBleKeyId(String mac);
        void applyKeyUpPic(String filePath,String originalName);
        void writeBleKey();
        void writeAiLock();
        void applyBleKey(String userId,String lockId,String accredit,String serialNumber,String remark);
        void applyCztKeyBle(String userId,String lockId,String accredit,String serialNumber,String remark);
        void setAiKeyData(AiKeyData bean);
    }
}
