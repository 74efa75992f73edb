/*
 * The presenter unlocks with an AiKeyData key, can check a lock's configuration for an account,
 * disconnects, and fetches frozen keys. The view is told of the unlock's start, progress, success
 * or failure, and configInfo reports the configuration check, which defaults to a no-op.
 */
package com.landetia.home.ui.main.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.core.dao.AiKeyData;

public interface UnlockContract {
    interface View extends AbstractView {
        void onUnlockStart();

        default void configInfo(boolean isInit){

        }

        void onUnlockProgress();

        void onUnlockSuccess();

        void onUnlockFail();

    }

    interface Presenter extends AbstractPresenter<View> {
        void unlock(AiKeyData key);

        default void checkLockConfig(String lockId, String account){

        }

        void disConnect();

        void getFrozenKeys(String userAccount, String keyId, String lockId);
    }
}
