/*
 * Drives a Bluetooth key unlock and acts as the lock SDK's callback for it. unlock picks the SDK
 * manager by lock kind. It may first register the lock's public key or remove frozen keys, one per
 * pass. It then adds, updates or plainly uses the key according to its enable flag. onError and
 * onSuccess re-enter unlock for retries, release both managers on a final outcome, persist the key
 * state and an offline unlock record, and post an UnlockEvent on RxBus. The fields aiKeyData,
 * isRemoveFrozenKey, isOffline and uploaded carry state between unlock and these callbacks.
 */
package com.landetia.home.ui.main.presenter;

import android.os.Handler;

import com.landetia.home.app.UidtApp;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.bean.aikey.AiKeyBean;
import com.landetia.home.core.bean.main.ConfigBean;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.dao.FrozenKeyData;
import com.landetia.home.core.dao.UnlockRecordData;
import com.landetia.home.core.event.UnlockEvent;
import com.landetia.home.ui.main.contract.UnlockContract;
import com.landetia.home.utils.AiKeyUtils;
import com.landetia.home.utils.CommonUtils;
import com.landetia.home.utils.DateUtils;
import com.landetia.home.utils.RxUtils;
import com.landetia.home.widget.BaseObserver;
import com.landetia.qmkeysdk.AiKeyManager;
import com.landetia.qmkeysdk.TmcKeyManager;
import com.landetia.qmkeysdk.bean.AiKey;
import com.landetia.qmkeysdk.bean.AiKeyError;
import com.landetia.qmkeysdk.bean.AiKeyProgress;
import com.landetia.qmkeysdk.callback.AiLockCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class UnlockPresenter extends BasePresenter<UnlockContract.View> implements UnlockContract.Presenter,
        AiLockCallback {
    AiKeyData aiKeyData;
    /**
     * Set while a frozen-key removal is in flight, so the next callback resumes unlocking instead
     * of treating that result as the unlock's result.
     */
    boolean isRemoveFrozenKey = false;
    boolean isOffline = false;
    /**
     * Ten seconds, counted from the BLE connection during the public-key read.
     */
    long timeOutMillis = 10 * 1000;
    /**
     * Once true, the public-key step is skipped for later unlocks on this presenter.
     */
    boolean uploaded = false;
    AiKeyManager aiKeyManager = AiKeyManager.getInstance();
    TmcKeyManager tmcKeyManager = TmcKeyManager.getInstance();
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the presenter.
     */
    Handler mHandler = new Handler();

    @Inject
    UnlockPresenter(DataManager d) {
        super(d);
    }

    @Override
    public void checkLockConfig(String lockid, String userid) {
        addSubscribe(mDataManager.checkLockConfig(lockid, userid)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<ConfigBean>(mView, false) {
                    @Override
                    public void onNext(ConfigBean configBean) {
                        // Stores the lock's password count limit and use limit locally for this
                        // user. A failed check changes nothing.
                        mDataManager.updateConfigData(userid, lockid, configBean.getPwdcountlimit(), configBean
                                .getPwduselimit());
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }));
    }

    private void uploadPublicKey(AiKeyData aiKeyData) {
        TmcKeyManager tmcManager = TmcKeyManager.getInstance();
        AiKey aiKey = new AiKey();
        aiKey.setUseraccount(aiKeyData.getUseraccount());
        aiKey.setLockid(aiKeyData.getLockId());
        aiKey.setKeyid(aiKeyData.getKeyid());
        // On success this sets uploaded and calls unlock again, which now skips this step. An
        // error or a timeout reports failure instead.
        tmcManager.readLockCommonKey(aiKey, new AiLockCallback() {
            @Override
            public void onError(String action, AiKeyError e) {
                if (mHandler != null) {
                    // Passing null drops every pending callback on the handler, which cancels the
                    // timeout posted in OnProgress.
                    mHandler.removeCallbacksAndMessages(null);
                }
                // 断开时不上报
                if (e != AiKeyError.DISCONNECTED && mView != null) {
                    mView.onUnlockFail();
                }
            }

            @Override
            public void onSuccess(String action, Object data) {
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                uploaded = true;
                unlock(aiKeyData);
            }

            @Override
            public void OnProgress(String action, AiKeyProgress code) {
                if (code == AiKeyProgress.BLE_CONNECT_SUCCESS && mHandler != null) {
                    // The timer starts on connection, not on the request, so time spent connecting
                    // is not counted toward the timeout.
                    mHandler.postDelayed(() -> this.onTimeOut(), timeOutMillis);
                }
            }

            private void onTimeOut() {
                // 超时按开锁失败处理
                RxBus.getDefault().post(new UnlockEvent(aiKeyData.getLockId(), aiKeyData.getKeyid(), false, 0));
                if (mView != null) {
                    mView.onUnlockFail();
                }
            }

        });
    }

    @Override
    public void unlock(AiKeyData aiKeyData) {

        // 如果是三方锁并且锁没有公钥就上传公钥
        if (AiKeyUtils.is3rdLock(aiKeyData.getLockId()) && aiKeyData.getUserrole() == 255 &&
                aiKeyData.getEnableflag() == 1 && !uploaded) {
            uploadPublicKey(aiKeyData);
            return;
        }
        //锁不可用
        if (!AiKeyUtils.isAvailable(aiKeyData.getLockId())) {
            if (mView != null) {
                mView.onUnlockFail();
            }
            return;
        }

        //开锁
        this.aiKeyData = aiKeyData;
        aiKeyData.setUseDate(new Date());
        mDataManager.updateAiKey(this.aiKeyData);
        // 首先检查是否有冻结的密钥
        List<FrozenKeyData> frozenKeys = mDataManager.getFrozenKeys(aiKeyData.getLockId());
        // Each pass removes the first frozen key from both the store and the lock. The callback
        // then calls unlock again, so frozen keys are cleared one per round trip until none
        // remain.
        if (frozenKeys.size() > 0) {
            isRemoveFrozenKey = true;
            // 只取第一个冻结密钥进行删除
            AiKey aiKey = AiKeyUtils.getAiKey(frozenKeys.get(0));
            mDataManager.removeFrozenKeys(aiKey.getKeyid());
            if (AiKeyUtils.is3rdLock(aiKeyData.getLockId())) {
                tmcKeyManager.removeKey(aiKey, this);
            } else {
                aiKeyManager.removeKey(aiKey, this);
            }
            return;
        }

        // 如果有合法密钥直接开锁
        AiKey aiKey = AiKeyUtils.getAiKey(aiKeyData);
        // Open mode is 3 online, or 1 when there is no network or key sync failed. isOffline is
        // reset on each pass, so it reflects only the current unlock.
        aiKey.setOpenmode(3); // 联网模式
        isOffline = false;
        if (!CommonUtils.isNetworkConnected() || !UidtApp.getAppComponent().getDataManager().isSyncKeySuccess()) {
            isOffline = true;
            // 离线模式
            aiKey.setOpenmode(1);
        }
        // Flag 1 adds the key to the lock before unlocking, flag 4 updates an expired key first,
        // and any other flag unlocks directly.
        if (AiKeyUtils.is3rdLock(aiKeyData.getLockId())) {
            // 第一次开锁
            if (aiKeyData.getEnableflag() == 1) {
                tmcKeyManager.addAndUnlock(aiKey, this);
            } else if (aiKeyData.getEnableflag() == 4) { // 过期密钥回开锁
                tmcKeyManager.updateAndUnlock(aiKey, this);
            } else {
                tmcKeyManager.unlock(aiKey, this);
            }
        } else {
            // 第一次开锁
            if (aiKeyData.getEnableflag() == 1) {

                aiKeyManager.addAndUnlock(aiKey, this);
            } else if (aiKeyData.getEnableflag() == 4) { // 过期密钥回开锁
                aiKeyManager.updateAndUnlock(aiKey, this);
            } else {
                aiKeyManager.unlock(aiKey, this);
            }
        }

    }

    @Override
    public void disConnect() {
        // There is nothing to disconnect before an unlock has stored a key.
        if (aiKeyData == null) {
            return;
        }
        if (AiKeyUtils.is3rdLock(aiKeyData.getLockId())) {
            tmcKeyManager.disConnect(aiKeyData.getLockId());
        } else {
            aiKeyManager.disConnect(aiKeyData.getLockId());
        }
    }

    @Override
    public void onError(String action, AiKeyError e) {
        // Retry chain. A failed frozen-key removal still goes on to unlock. A failed update (flag
        // 4) becomes flag 2 and tries a plain unlock. ERROR_4 or ERROR_10 sets flag 1 and retries
        // with add, unless add-and-unlock itself failed.
        if (isRemoveFrozenKey) {
            isRemoveFrozenKey = false;
            if (mView != null) {
                mView.onUnlockStart();
            }
            unlock(aiKeyData);
            return;
        }
        if (aiKeyData.getEnableflag() == 4) {
            aiKeyData.setEnableflag(2);
            if (mView != null) {
                mView.onUnlockStart();
            }
            unlock(aiKeyData);
            return;
        }
        // The flag-1 guard ends the chain: once add-and-unlock itself fails, the error falls
        // through to the final failure below. Example: flag 4 fails and becomes 2; the plain
        // unlock then fails with ERROR_4 and the flag becomes 1; the add then fails, and that
        // failure is final.
        if ((e == AiKeyError.ERROR_4 || e == AiKeyError.ERROR_10) && aiKeyData.getEnableflag() != 1) {
            aiKeyData.setEnableflag(1);
            if (mView != null) {
                mView.onUnlockStart();
            }
            unlock(aiKeyData);
            return;
        }

        // This is the final failure. Both managers are released, and unless the link simply
        // dropped, a failed UnlockEvent is posted before the view shows the error.
        if (aiKeyManager != null) {
            aiKeyManager.release();
            tmcKeyManager.release();
        }
        if (mView != null) {
            if (aiKeyData != null && e != AiKeyError.DISCONNECTED) {
                RxBus.getDefault().post(new UnlockEvent(aiKeyData.getLockId(), aiKeyData.getKeyid(), false, 0));
            }
            mView.showToast(e.toString());
            mView.onUnlockFail();
        }
    }

    @Override
    public void onSuccess(String action, Object data) {
        // A finished frozen-key removal is not the unlock itself, so this goes back and continues
        // unlocking.
        if (isRemoveFrozenKey) {
            isRemoveFrozenKey = false;
            unlock(aiKeyData);
            return;
        }
        if (aiKeyManager != null) {
            aiKeyManager.release();
            tmcKeyManager.release();
        }

        // 成功后把钥匙状态改成合法
        // 成功后更新开锁记录
        UnlockRecordData unlockRecordData = new UnlockRecordData();
        unlockRecordData.setLockId(aiKeyData.getLockId());
        unlockRecordData.setUserId(getLoginAccount());
        unlockRecordData.setUploaded(0);
        unlockRecordData.setOpenDirection("0");
        unlockRecordData.setOpenResult("0");
        // Only an AiKey result carries lock power and open time. In that case the key is marked
        // valid with flag 2, saved, and announced with its power. Integer.parseInt throws
        // NumberFormatException if the power is not a whole number.
        if (data instanceof AiKey) {
            AiKey aiKey = (AiKey) data;
            unlockRecordData.setLockPower(aiKey.getLockpower());
            unlockRecordData.setOpenTime(DateUtils.strToDateLong(aiKey.getOpenTime()));
            aiKeyData.setPower(Integer.parseInt(aiKey.getLockpower()));
            aiKeyData.setEnableflag(2);
            mDataManager.updateAiKey(aiKeyData);
            // 通知钥匙变化
            RxBus.getDefault().post(new UnlockEvent(aiKeyData.getLockId(), aiKeyData.getKeyid(), true, aiKeyData
                    .getPower()));
        }
        // Only offline unlocks are recorded here, with the uploaded flag set to 0. Online unlocks
        // store no record in this method.
        if (isOffline) {
            // 离线模式下保存开锁记录
            unlockRecordData.setOpenMode("13");
            mDataManager.saveOrUpdateUnlockRecord(unlockRecordData);
        }
        if (mView != null) {
            mView.onUnlockSuccess();
        }
    }

    @Override
    public void OnProgress(String action, AiKeyProgress code) {
        // A BLE connection maps to onUnlockStart, and every other progress code maps to
        // onUnlockProgress.
        if (mView != null && code == AiKeyProgress.BLE_CONNECT_SUCCESS) {
            mView.onUnlockStart();
            return;
        }
        if (mView != null) {
            mView.onUnlockProgress();
        }
    }

    @Override
    public void getFrozenKeys(String userAccount, String keyId, String lockId) {
        // Local frozen keys for the lock are cleared before the query, so an empty reply or a
        // failed request leaves none.
        mDataManager.cleanFrozenKeys(lockId);
        addSubscribe(mDataManager.queryFrozenKey(userAccount, keyId, lockId)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<AiKeyBean>>(mView) {
                    @Override
                    public void onNext(List<AiKeyBean> aiKeyBeans) {
                        if (aiKeyBeans.size() == 0) {
                            return;
                        }
                        List<FrozenKeyData> frozenKeys = new ArrayList<>(aiKeyBeans.size());
                        for (AiKeyBean aiKeyBean : aiKeyBeans) {
                            // Keys held by the caller's own account are never recorded as frozen.
                            if (!userAccount.equals(aiKeyBean.getKeyholder())) {
                                frozenKeys.add(new FrozenKeyData(aiKeyBean));
                            }
                        }
                        mDataManager.addFrozenKeys(frozenKeys);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                }));
    }


}
