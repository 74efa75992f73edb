/*
 * Binds a BLE key tag to a lock in several steps: read the tag's ID, request a key for it from the
 * server, write that key to the tag, write it to the lock, then report the key state to the
 * server. The fields aiBleKey and aiKeyData carry state between the steps. setAiKeyData must run
 * before applyBleKey or writeAiLock, and readBleKeyId stores the tag ID that applyBleKey sends. A
 * successful applyBleKey fills aiBleKey and starts writeBleKey itself, and a successful lock write
 * calls enableKey. Each Bluetooth operation arms a timeout on mHandler once connected, which is
 * cancelled when the SDK reports success or error.
 */
package com.landetia.home.ui.bind.presenter;

import android.graphics.Bitmap;
import android.os.Handler;

import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.bean.bind.BleKnotApplyBean;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.ui.bind.contract.BindBleKeyContract;
import com.landetia.home.utils.AiKeyUtils;
import com.landetia.home.utils.CommonUtils;
import com.landetia.home.utils.RxUtils;
import com.landetia.home.utils.SimpleImageStore;
import com.landetia.home.widget.BaseObserver;
import com.landetia.qmkeysdk.AiKeyManager;
import com.landetia.qmkeysdk.BleKeyManager;
import com.landetia.qmkeysdk.TmcKeyManager;
import com.landetia.qmkeysdk.bean.AiBleKey;
import com.landetia.qmkeysdk.bean.AiKey;
import com.landetia.qmkeysdk.bean.AiKeyError;
import com.landetia.qmkeysdk.bean.AiKeyProgress;
import com.landetia.qmkeysdk.callback.AiLockCallback;

import javax.inject.Inject;

public class BindBleKeyPresenter extends BasePresenter<BindBleKeyContract.View> implements BindBleKeyContract.Presenter {
    /**
     * Set by setAiKeyData. It supplies the lock ID, key ID, authorizing account and key sign, and
     * it receives state, type and role from the apply response.
     */
    AiKeyData aiKeyData;
    /**
     * 10 000 ms, counted from the BLE_CONNECT_SUCCESS progress event rather than from the start of
     * the operation.
     */
    long timeOutMillis = 10 * 1000;
    BleKeyManager bleKeyManager = BleKeyManager.getInstance();
    AiKeyManager aiKeyManager = AiKeyManager.getInstance();
    TmcKeyManager tmcKeyManager = TmcKeyManager.getInstance();
    /**
     * Accumulates the key being bound. Lock and lock-key IDs come from setAiKeyData, the tag ID
     * from readBleKeyId, and the account, dates and key ID from the applyBleKey response.
     */
    AiBleKey aiBleKey = new AiBleKey();
    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that constructs
     * the presenter. Timeout runnables from every operation share it, and
     * removeCallbacksAndMessages(null) cancels all of them together. detachView sets it to null,
     * which is why every use checks for null.
     */
    Handler mHandler = new Handler();

    @Inject
    BindBleKeyPresenter(DataManager manager) {
        super(manager);
    }

    @Override
    public void setAiKeyData(AiKeyData key) {
        // key must be non-null, since it is dereferenced immediately below.
        this.aiKeyData = key;
        aiBleKey.setLockid(aiKeyData.getLockId());
        aiBleKey.setLockKeyId(aiKeyData.getKeyid());
    }

    @Override
    public void applyBleKey(String startDate, String expiredDate, String certId, String keyholder, String pictureKey) {
        mView.showLoading("获取蓝扣中...");
        Bitmap bitmap = SimpleImageStore.getInstance().get(pictureKey);
        // Sends the lock ID and tag ID from aiBleKey, so readBleKeyId must already have stored the
        // tag ID. It also sends the authorizing account from aiKeyData and the Base64 photo from
        // SimpleImageStore.
        addSubscribe(mDataManager.applyKeyBleKnot(aiBleKey.getLockid(), aiBleKey.getBleKeyId(), aiKeyData.getAuthaccount(), startDate, expiredDate,
                1, 4, 2, 0, certId,
                CommonUtils.bitmapToBase64(bitmap),
                "", keyholder)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<BleKnotApplyBean>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(BleKnotApplyBean bleKnotApplyBean) {
                        // Copies the server's key fields into aiBleKey for writeBleKey and
                        // writeAiLock. The key holder is taken from the response's user account.
                        aiBleKey.setUseraccount(bleKnotApplyBean.getUseraccount());
                        aiBleKey.setKeyid(bleKnotApplyBean.getKeyid());
                        aiBleKey.setStartdate(bleKnotApplyBean.getStartdate());
                        aiBleKey.setAuthtime(bleKnotApplyBean.getAuthtime());
                        aiBleKey.setApplytime(bleKnotApplyBean.getApplytime());
                        aiBleKey.setAuthaccount(bleKnotApplyBean.getAuthaccount());
                        aiBleKey.setExpireddate(bleKnotApplyBean.getExpireddate());
                        aiBleKey.setKeyholder(bleKnotApplyBean.getUseraccount());
                        // State, type and role go onto aiKeyData instead, where writeAiLock reads
                        // them.
                        aiKeyData.setKeystate(bleKnotApplyBean.getKeystate());
                        aiKeyData.setKeytype(bleKnotApplyBean.getKeytype());
                        aiKeyData.setUserrole(bleKnotApplyBean.getUserrole());
                        // The view hears of success before the tag write begins. writeBleKey then
                        // shows its own loading state and reports through writeBleKeyResult.
                        mView.applyBleKey(true, bleKnotApplyBean);
                        writeBleKey();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After BaseObserver's handling, only a failure message is shown; the view
                        // gets no applyBleKey(false, ...) call.
                        super.onError(e);
                        mView.showNormal("获取蓝扣失败");
                    }
                })
        );
    }

    @Override
    public void applyKeyUpPic(String pictureKey, String userName) {
        Bitmap bitmap = SimpleImageStore.getInstance().get(pictureKey);
        // Uploads a photo for the key already issued, using the tag ID and the user account that
        // applyBleKey stored in aiBleKey.
        addSubscribe(mDataManager.applyKeyUpPic(aiBleKey.getBleKeyId(), aiBleKey.getUseraccount(),
                CommonUtils.bitmapToBase64(bitmap),
                "", getLoginAccount(), userName,
                "", "")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(String s) {
                        mView.uploaded();
                    }

                    // Success and failure both call uploaded(), so the view continues either way;
                    // BaseObserver's onError is not invoked here.
                    @Override
                    public void onError(Throwable e) {
                        mView.uploaded();
                    }
                })
        );
    }

    @Override
    public void applyCztKeyBle(String bleKeyId, String account, String lockId, String userName, String idNumber) {
        // The response is unwrapped by handleCztResult rather than handleResult. As with the
        // upload, both outcomes end in applyCztKeyBle() on the view.
        addSubscribe(mDataManager.appczt_applykeyble(bleKeyId, account, lockId,userName,idNumber)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleCztResult())
                .subscribeWith(new BaseObserver<String>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(String s) {
                        mView.applyCztKeyBle();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.applyCztKeyBle();
                    }
                })
        );
    }

    @Override
    public void readBleKeyId(String bleKeyId) {
        mView.showLoading("读取蓝扣中...");
        // Stored before the read so that both the SDK call and the later applyBleKey use this ID.
        aiBleKey.setBleKeyId(bleKeyId);
        bleKeyManager.readBleKeyId(aiBleKey, new AiLockCallback() {
            @Override
            public void onError(String lockid, AiKeyError error) {
                // Cancels the pending timeout so it cannot report a second result after this
                // error.
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                // This error gets its own prompt asking the user to open the door first; as with
                // other failures, the view receives null.
                if (error == AiKeyError.ERROR_NO_PRIVATE_KEY) {
                    mView.showError("请先开门");
                    mView.readBleKeyId(null);
                    return;
                }
                // DISCONNECTED returns with the timeout already cancelled and nothing passed to
                // the view.
                if (error == AiKeyError.DISCONNECTED) {
                    return;
                }
                mView.showError("读取失败");
                mView.readBleKeyId(null);
            }

            @Override
            public void onSuccess(String lockid, Object object) {
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                // The SDK hands back the tag ID as the success object, cast here to String.
                String bleKnotId = (String) object;
                mView.showNormal("读取成功");
                mView.readBleKeyId(bleKnotId);
            }

            @Override
            public void OnProgress(String lockid, AiKeyProgress process) {
                // The timeout is armed only after the BLE connection succeeds. Each repeated
                // BLE_CONNECT_SUCCESS event would post another runnable.
                if (process == AiKeyProgress.BLE_CONNECT_SUCCESS && mHandler != null) {
                    mHandler.postDelayed(() -> onTimeOut(), timeOutMillis);
                }
            }

            // Runs on mHandler if neither onSuccess nor onError arrived within timeOutMillis, and
            // reports failure exactly as a read error does.
            private void onTimeOut() {
                mView.showError("读取失败");
                mView.readBleKeyId(null);
            }
        });
    }

    @Override
    public void writeBleKey() {
        // Writes the key held in aiBleKey to the tag. It uses the same connect-then-timeout
        // pattern as readBleKeyId and reports through writeBleKeyResult.
        mView.showLoading("写入蓝扣中...");
        bleKeyManager.bindBleKey(aiBleKey, new AiLockCallback() {
            @Override
            public void onError(String lockid, AiKeyError error) {
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                if (error == AiKeyError.DISCONNECTED) {
                    return;
                }
                mView.showError("写入失败");
                mView.writeBleKeyResult(false);
            }

            @Override
            public void onSuccess(String lockid, Object object) {
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                mView.showNormal("写入成功");
                mView.writeBleKeyResult(true);
            }

            @Override
            public void OnProgress(String lockid, AiKeyProgress process) {
                if (process == AiKeyProgress.BLE_CONNECT_SUCCESS && mHandler != null) {
                    mHandler.postDelayed(() -> onTimeOut(), timeOutMillis);
                }
            }

            private void onTimeOut() {
                mView.showError("写入失败");
                mView.writeBleKeyResult(false);
            }
        });
    }

    @Override
    public void writeAiLock() {
        mView.showLoading("写入锁中...");
        // Builds the lock key from both state objects. IDs, accounts, holder and dates come from
        // aiBleKey; key sign, state, type, role and lock ID come from aiKeyData. For this reason
        // applyBleKey must have succeeded first.
        AiKey key = new AiKey();
        key.setAuthaccount(aiBleKey.getAuthaccount());
        key.setEnableflag(2);
        key.setKeyholder(aiBleKey.getKeyholder());
        key.setKeyid(aiBleKey.getKeyid());
        key.setKeysign(aiKeyData.getKeysign());
        key.setKeystate(aiKeyData.getKeystate());
        key.setKeytype(aiKeyData.getKeytype());
        key.setLockid(aiKeyData.getLockId());
        key.setOpenmode(4);
        key.setUseraccount(aiBleKey.getUseraccount());
        key.setUserrole(aiKeyData.getUserrole());
        key.setStartdate(aiBleKey.getStartdate());
        key.setExpireddate(aiBleKey.getExpireddate());
        key.setUnlockImmediately("0");
        // Lock IDs accepted by AiKeyUtils.is3rdLock go through TmcKeyManager and all others
        // through AiKeyManager; both callbacks behave the same.
        if (AiKeyUtils.is3rdLock(aiBleKey.getLockid())) {
            tmcKeyManager.addAndUnlock(key, new AiLockCallback() {
                @Override
                public void onError(String lockid, AiKeyError error) {
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    if (error == AiKeyError.DISCONNECTED) {
                        return;
                    }
                    mView.showError("写入失败");
                    mView.writeAiLockResult(false);
                }

                @Override
                public void onSuccess(String lockid, Object object) {
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    mView.showNormal("写入成功");
                    // enableKey is started before the view hears of success, and it is not
                    // awaited; its outcome never reaches the view.
                    enableKey();
                    mView.writeAiLockResult(true);
                }

                @Override
                public void OnProgress(String lockid, AiKeyProgress process) {
                    if (process == AiKeyProgress.BLE_CONNECT_SUCCESS && mHandler != null) {
                        mHandler.postDelayed(() -> onTimeOut(), timeOutMillis);
                    }
                }

                private void onTimeOut() {
                    mView.showError("写入失败");
                    mView.writeAiLockResult(false);
                }
            });
        } else {
            aiKeyManager.addAndUnlock(key, new AiLockCallback() {
                @Override
                public void onError(String lockid, AiKeyError error) {
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    if (error == AiKeyError.DISCONNECTED) {
                        return;
                    }
                    mView.showError("写入失败");
                    mView.writeAiLockResult(false);
                }

                @Override
                public void onSuccess(String lockid, Object object) {
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    mView.showNormal("写入成功");
                    enableKey();
                    mView.writeAiLockResult(true);
                }

                @Override
                public void OnProgress(String lockid, AiKeyProgress process) {
                    if (process == AiKeyProgress.BLE_CONNECT_SUCCESS && mHandler != null) {
                        mHandler.postDelayed(() -> onTimeOut(), timeOutMillis);
                    }
                }

                private void onTimeOut() {
                    mView.showError("写入失败");
                    mView.writeAiLockResult(false);
                }
            });
        }
    }

    /**
     * Sends the key ID with state 0 to the server after the lock write. BaseObserver gets false
     * and both handlers are empty, so the result is ignored.
     */
    private void enableKey() {
        addSubscribe(mDataManager.keyStateReturn(aiBleKey.getKeyid(),0)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView, false) {
                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    @Override
    public void detachView() {
        // Releases both key managers and clears bleKeyManager's callback map. It then cancels
        // pending timeouts and drops the handler, which the null checks in each callback rely on.
        super.detachView();
        aiKeyManager.release();
        tmcKeyManager.release();
        bleKeyManager.mCallbackMap.clear();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
