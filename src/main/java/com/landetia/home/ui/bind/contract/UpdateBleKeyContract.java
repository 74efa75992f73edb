/*
 * Links UpdateBleKeyActivity to its presenter: the activity calls setBleKnotData first, then
 * updateBleKey with the expiry text or deleteBleKey, answered by writeAiLockSuccess or
 * deleteBleKeySuccess.
 */
package com.landetia.home.ui.bind.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.core.bean.bind.BleKnotApplyBean;

public interface UpdateBleKeyContract {
    interface View extends AbstractView{
        void writeAiLockSuccess();
        void deleteBleKeySuccess();
    }

    interface Presenter extends AbstractPresenter<View>{
        void setBleKnotData(BleKnotApplyBean bean);
        void updateBleKey(String expireData);
        void deleteBleKey();
    }
}
