/*
 * Links lock scanning and binding: searchLock and stopSearchLock control discovery, addLock
 * receives found locks as a list, and bindLock reports through bindSuccess with the bound lock id.
 */
package com.landetia.home.ui.bind.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.core.bean.bind.AILockBean;

import java.util.List;

public interface BindLockContract {
    interface View extends AbstractView {
        void addLock(List<AILockBean> beans);

        void bindSuccess(String lockId);
    }

    interface Presenter extends AbstractPresenter<View> {
        void searchLock();

        void stopSearchLock();

        void bindLock(String lockId, String lockName, String houseId, String userAccount);

        void getBindLocks(List<String> deviceNames);
    }

}
