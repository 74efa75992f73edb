/*
 * Runs two server requests for the lock screens and reports each outcome to the view. Both send
 * the DataManager call through RxUtils' scheduler and result transformers, subscribe a
 * BaseObserver, and register it with addSubscribe. deleteKey shows a loading state and ends in
 * giveBack(true) or giveBack(false). checkLockConfig shows no progress and delivers either a
 * ConfigBean or null.
 */
package com.landetia.home.ui.lock.presenter;

import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.bean.main.ConfigBean;
import com.landetia.home.ui.lock.contract.LockManagerContract;
import com.landetia.home.utils.RxUtils;
import com.landetia.home.widget.BaseObserver;

import javax.inject.Inject;

/**
 * Gives a key back and reads a lock's password config for the lock settings screens.
 */
public class LockManagerPresenter extends BasePresenter<LockManagerContract.View> implements LockManagerContract.Presenter {

    @Inject
    public LockManagerPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void deleteKey(String keyId, String authAccount, int holdKeyNum, int freezeLabel) {
        // Loading is shown before subscribing. Each callback below replaces it with a normal or an
        // error state.
        mView.showLoading("退还中");
        addSubscribe(mDataManager.deleteKey(keyId, authAccount, holdKeyNum, freezeLabel)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(String s) {
                        mView.showNormal("退还完成");
                        mView.giveBack(true);
                    }

                    // Overridden without calling super, so a failure reaches the view only through
                    // showError and giveBack(false).
                    @Override
                    public void onError(Throwable e) {
                        mView.showError("退还失败");
                        mView.giveBack(false);
                    }
                })
        );
    }

    /**
     * A failed request reports configInfo(null), so the view falls back to the stored config.
     */
    @Override
    public void checkLockConfig(String lockId, String account) {
        addSubscribe(mDataManager.checkLockConfig(lockId, account)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<ConfigBean>(mView, false) {
                    @Override
                    public void onNext(ConfigBean configBean) {
                        mView.configInfo(configBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super is not called, so no error state appears; the view receives only
                        // null.
                        mView.configInfo(null);
                    }
                })
        );
    }
}
