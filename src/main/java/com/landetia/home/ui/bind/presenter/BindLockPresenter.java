/*
 * Finds nearby locks over BLE and lets the user claim one. searchLock scans and keeps the names of
 * devices that BleUtil recognizes as either lock family. It passes those names to getBindLocks,
 * which asks the server about them and gives the view only locks that have a house but no key.
 * bindLock then claims the chosen lock for an account. An empty name list, a failed scan start or
 * a failed query all end in addLock with an empty list.
 */
package com.landetia.home.ui.bind.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.landetia.fastble.BleManager;
import com.landetia.fastble.callback.BleScanCallback;
import com.landetia.fastble.data.BleDevice;
import com.landetia.fastble.data.BleScanState;
import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.bean.bind.AILockBean;
import com.landetia.home.core.bean.bind.BindResultBean;
import com.landetia.home.ui.bind.contract.BindLockContract;
import com.landetia.home.utils.RxUtils;
import com.landetia.home.utils.logger.LogHelper;
import com.landetia.home.widget.BaseObserver;
import com.landetia.qmkeysdk.utils.BleUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BindLockPresenter extends BasePresenter<BindLockContract.View> implements BindLockContract.Presenter {

    @Inject
    BindLockPresenter(DataManager manager) {
        super(manager);
    }

    @Override
    public void searchLock() {
        // A scan that is already running is cancelled first so that this callback's scan can
        // start.
        if(BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING){
            BleManager.getInstance().cancelScan();
        }
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // The scan can finish after the view is detached; returning here skips the server
                // query.
                if(mView == null){
                    return ;
                }
                // Example: three devices, one unnamed, one recognized lock name and one other
                // name, leave only the lock name in strList.
                List<String> strList = new ArrayList<>(scanResultList.size());
                for(BleDevice bleDevice : scanResultList){
                    String deviceName = bleDevice.getName();
                    if(TextUtils.isEmpty(deviceName)){
                        continue;
                    }
                    if(BleUtil.isAilock(deviceName) || BleUtil.isTmc(deviceName)){
                        strList.add(deviceName);
                    }
                }
                getBindLocks(strList);
            }

            @Override
            public void onScanStarted(boolean success) {
                LogHelper.d("onScanStarted ---> " + success);
                // If the scan fails to start, an empty list is passed on so the view still
                // receives addLock with no locks.
                if (!success) {
                    getBindLocks(new ArrayList<>());
                }
            }

            @Override
            public void onScanning(BleDevice result) {
                LogHelper.d("onScanning bleDevice ---> " + result.getName() + " -- " + result.getMac());
            }
        });
    }

    @Override
    public void stopSearchLock() {
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
    }

    @Override
    public void getBindLocks(List<String> deviceNames) {
        // An empty list skips the network call entirely.
        if(deviceNames.size() == 0){
            mView.addLock(new ArrayList<>());
            return;
        }
        // The names are sent as a JSON array string, e.g. ["A","B"].
        String jsonName = new Gson().toJson(deviceNames);
        addSubscribe(mDataManager.queryAddNoOfLockList(jsonName)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<AILockBean>>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(List<AILockBean> lockBeanList) {
                        List<AILockBean> list = new ArrayList<>(lockBeanList.size());
                        for (AILockBean bean : lockBeanList) {
                            // Keeps entries with no key ID and a house ID longer than one
                            // character. For example, keyid "" with houseid "12" is kept, while
                            // houseid "0" or any non-empty keyid drops the entry.
                            if (TextUtils.isEmpty(bean.getKeyid()) && !TextUtils.isEmpty(bean.getHouseid())
                                    && bean.getHouseid().length() > 1) {
                                list.add(bean);
                            }
                        }
                        mView.addLock(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query is reported as an empty list, and BaseObserver's onError
                        // is not called.
                        mView.addLock(new ArrayList<>());
                    }
                }));
    }

    @Override
    public void bindLock(String lockId, String lockName, String houseId, String userAccount) {
        mView.showLoading("领取门锁中");
        addSubscribe(mDataManager.receiveLock(lockId, userAccount, houseId, lockName)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<BindResultBean>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(BindResultBean bindResultBean) {
                        mView.showNormal("领取完成");
                        // bindSuccess receives the lockId argument; the response body is not read.
                        mView.bindSuccess(lockId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's handling runs first, then the loading state becomes the
                        // failure message.
                        super.onError(e);
                        mView.showError("领取失败");
                    }
                }));
    }
}
