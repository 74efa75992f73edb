/*
 * Declares the view and presenter pair for settings operations on one AiKeyData: reset, info,
 * password and mute reads or writes. The view is told when an operation starts, succeeds with a
 * result object, or fails, and disConnect is the teardown call.
 */
package com.landetia.home.ui.lock.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.core.dao.AiKeyData;

public interface LockSetContract {

    interface View extends AbstractView {
        void onSetStart();

        /**
         * The result is typed as Object, so its content depends on which operation ran.
         */
        void onSetSuccess(Object object);

        void onSetFail();
    }

    interface Presenter extends AbstractPresenter<LockSetContract.View> {
        void reset(AiKeyData aiKeyData);

        void readInfo(AiKeyData aiKeyData);

        void readPwd(AiKeyData aiKeyData);

        void deletePwd(AiKeyData aiKeyData,  int pwdNo);

        void setPwd(AiKeyData aiKeyData,int pwdNo, String pwd, int limit);

        void readMute(AiKeyData aiKeyData);

        void setMute(AiKeyData aiKeyData, boolean isMute);

        void disConnect();
    }

}
