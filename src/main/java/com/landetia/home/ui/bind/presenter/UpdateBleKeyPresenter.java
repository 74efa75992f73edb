/*
 * Edits and deletes one Bluetooth key on a lock, keeping the server and the lock in step.
 * setBleKnotData must run first, because the other methods read the aiKeyData and aiBleKey it
 * fills. updateBleKey sends the new end date to the server, and its reply feeds writeAiLock, which
 * pushes the key to the lock. deleteBleKey removes the key from the lock. Each lock success calls
 * enableKey, which reports the result to the server (0 after a write, 2 after a delete) and then
 * notifies the view. A shared Handler posts a 10-second failure message once the Bluetooth link
 * connects; any lock callback or detachView clears it.
 */
package com.landetia.home.ui.bind.presenter;

import android.os.Handler;

import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.bean.bind.BleKnotApplyBean;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.ui.bind.contract.UpdateBleKeyContract;
import com.landetia.home.utils.AiKeyUtils;
import com.landetia.home.utils.RxUtils;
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

public class UpdateBleKeyPresenter extends BasePresenter<UpdateBleKeyContract.View> implements
        UpdateBleKeyContract.Presenter {

    /**
     * Stored lock record for the logged-in account, set by setBleKnotData. It supplies the lock id
     * and lock key id, plus the state, type and role that writeAiLock sends.
     */
    AiKeyData aiKeyData;
    BleKeyManager bleKeyManager;
    AiKeyManager aiKeyManager;

    TmcKeyManager tmcKeyManager;

    /**
     * A single mutable key shared across calls: setBleKnotData fills it, updateBleKey and its
     * reply overwrite the dates, sign and id, and writeAiLock and deleteBleKey read from it.
     */
    AiBleKey aiBleKey;

    /**
     * Counted from BLE_CONNECT_SUCCESS, not from the start of the operation: 10000 ms is 10
     * seconds after the link is up.
     */
    long timeOutMillis = 10000;

    /**
     * Set to null in detachView, which is why every callback checks it before use.
     * removeCallbacksAndMessages(null) drops all pending timeouts, whichever operation posted
     * them.
     */
    Handler mHandler;

    @Inject
    UpdateBleKeyPresenter(DataManager dataManager) {
        super(dataManager);
        // detachView later releases aiKeyManager and tmcKeyManager.
        this.bleKeyManager = BleKeyManager.getInstance();
        this.aiKeyManager = AiKeyManager.getInstance();
        this.tmcKeyManager = TmcKeyManager.getInstance();
        this.aiBleKey = new AiBleKey();
        // The no-argument Handler binds to the Looper of the constructing thread, so timeouts run
        // on that thread, and that thread must have a Looper.
        mHandler = new Handler();
    }

    @Override
    public void setBleKnotData(BleKnotApplyBean bleKnotApplyBean) {
        // The record is looked up by login account and the bean's lock id. Its key id, not the
        // bean's, becomes the lockKeyId below.
        aiKeyData = getAiKey(getLoginAccount(), bleKnotApplyBean.getLockid());
        aiBleKey.setBleKeyId(bleKnotApplyBean.getKeyid());//蓝牙钥匙编号
        aiBleKey.setSignKey(bleKnotApplyBean.getKeySign());//蓝牙钥匙签名
        aiBleKey.setUseraccount(bleKnotApplyBean.getUseraccount());//人员账号
        aiBleKey.setKeyid(bleKnotApplyBean.getKeyid());//钥匙编号
        aiBleKey.setStartdate(bleKnotApplyBean.getStartdate());//生效时间
        aiBleKey.setAuthtime(bleKnotApplyBean.getAuthtime());//授权时间
        aiBleKey.setApplytime(bleKnotApplyBean.getApplytime());//申请时间
        aiBleKey.setAuthaccount(bleKnotApplyBean.getAuthaccount());//授权人账号
        aiBleKey.setExpireddate(bleKnotApplyBean.getExpireddate());//失效时间
        // The holder is the same user account as set above, not a separate field of the bean.
        aiBleKey.setKeyholder(bleKnotApplyBean.getUseraccount());//钥匙持有人
        aiBleKey.setLockKeyId(aiKeyData.getKeyid());
        // State, type and role are kept on aiKeyData, not on aiBleKey, and writeAiLock reads them
        // from there.
        aiKeyData.setKeystate(bleKnotApplyBean.getKeystate());//钥匙状态
        aiKeyData.setKeytype(bleKnotApplyBean.getKeytype());//钥匙类型
        aiKeyData.setUserrole(bleKnotApplyBean.getUserrole());//用户角色
    }

    @Override
    public void deleteBleKey() {
        mView.showLoading("删除蓝扣中...");
        AiKey aiKey = new AiKey();
        aiKey.setAuthaccount(aiBleKey.getAuthaccount());
        aiKey.setKeyholder(aiBleKey.getKeyholder());
        // Deletion identifies the key by bleKeyId, which updateBleKey never changes. writeAiLock
        // sends keyid instead, which the server reply may replace.
        aiKey.setKeyid(aiBleKey.getBleKeyId());
        aiKey.setLockid(aiKeyData.getLockId());
        aiKey.setUseraccount(aiBleKey.getUseraccount());

        AiLockCallback aiLockCallback = new AiLockCallback() {
            @Override
            public void onError(String s, AiKeyError aiKeyError) {
                if(mHandler != null){
                    mHandler.removeCallbacksAndMessages(null);
                }
                // A DISCONNECTED error shows no message; the pending timeout has already been
                // cleared above.
                if (aiKeyError == AiKeyError.DISCONNECTED) {
                } else {
                    if (mView == null) return;
                    mView.showError("删除失败");
                }
            }

            @Override
            public void onSuccess(String s, Object o) {
                if(mHandler != null){
                    mHandler.removeCallbacksAndMessages(null);
                }
                mView.showNormal("删除成功");
                // The view learns of the deletion only through enableKey(2), after the server
                // report ends.
                enableKey(2);
            }

            @Override
            public void OnProgress(String msg, AiKeyProgress aiKeyProgress) {
                // The timeout is armed only once the link is up, so a connection that never
                // reaches BLE_CONNECT_SUCCESS posts none.
                if (aiKeyProgress == AiKeyProgress.BLE_CONNECT_SUCCESS && mHandler != null) {
                    mHandler.postDelayed(() -> onTimeOut(), timeOutMillis);
                }
            }

            // Only shows the failure. It calls nothing on the key manager, so a later onSuccess
            // can still report success.
            private void onTimeOut(){
                if (mView == null) return;
                mView.showError("删除失败");
            }

        };
        // The lock id decides which manager handles the removal. The same split appears in
        // writeAiLock.
        if (AiKeyUtils.is3rdLock(aiKeyData.getLockId())){
            tmcKeyManager.removeKey(aiKey, aiLockCallback);
        }else {
            aiKeyManager.removeKey(aiKey, aiLockCallback);
        }
    }

    @Override
    public void updateBleKey(String endDate) {
        // The new end date is stored before the request, so aiBleKey keeps it even when the server
        // call fails.
        aiBleKey.setExpireddate(endDate);
        mView.showLoading("更新蓝扣中...");
        addSubscribe(
                mDataManager.updateKey_blue_billrecord(aiBleKey.getBleKeyId(), aiBleKey.getStartdate(),
                        endDate, 1, aiKeyData.getLockId(), "")
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new BaseObserver<BleKnotApplyBean>(mView,
                                UidtApp.getInstance().getString(R.string.http_error)) {
                            @Override
                            public void onNext(BleKnotApplyBean bleKnotApplyBean) {

                                // The server's sign, id and dates replace the local values, so
                                // writeAiLock sends exactly what the server returned.
                                aiBleKey.setSignKey(bleKnotApplyBean.getKeySign());//蓝牙钥匙签名
                                aiBleKey.setKeyid(bleKnotApplyBean.getKeyid());//钥匙编号
                                aiBleKey.setStartdate(bleKnotApplyBean.getStartdate());//生效时间
                                aiBleKey.setExpireddate(bleKnotApplyBean.getExpireddate());//失效时间
                                writeAiLock();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // After BaseObserver's own error handling, the view leaves the
                                // loading state with a failure message, and no lock write happens.
                                mView.showNormal("更新蓝扣失败");
                            }
                        })
        );
    }


    /**
     * Writes the key to the lock. Holder, account, dates and the sign refreshed by updateBleKey come
     * from aiBleKey, while state, type and role come from the stored lock record.
     */
    public void writeAiLock() {
        mView.showLoading("写入锁中...");
        AiKey aiKey = new AiKey();
        aiKey.setAuthaccount(aiBleKey.getAuthaccount());//	授权人账号
        aiKey.setEnableflag(5);
        aiKey.setKeyholder(aiBleKey.getKeyholder());//	钥匙持有人
        aiKey.setKeyid(aiBleKey.getKeyid());//	钥匙编号
        aiKey.setKeysign(aiBleKey.getSignKey());//	钥匙签名
        aiKey.setKeystate(aiKeyData.getKeystate());//	钥匙状态
        aiKey.setKeytype(aiKeyData.getKeytype());//	钥匙类型
        aiKey.setLockid(aiKeyData.getLockId());//设备id
        aiKey.setOpenmode(4);//开锁方式
        aiKey.setUseraccount(aiBleKey.getUseraccount());//人员账号
        aiKey.setUserrole(aiKeyData.getUserrole());//用户角色
        aiKey.setStartdate(aiBleKey.getStartdate());//生效时间
        aiKey.setExpireddate(aiBleKey.getExpireddate());//失效时间
        aiKey.setUnlockImmediately("0");//不立即开锁

        // Both branches build identical callbacks, so a change to one must be mirrored in the
        // other.
        if (AiKeyUtils.is3rdLock(aiKeyData.getLockId())){
            tmcKeyManager.updateAndUnlock(aiKey, new AiLockCallback() {
                @Override
                public void onError(String s, AiKeyError aiKeyError) {
                    if(mHandler != null){
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    if (aiKeyError == AiKeyError.DISCONNECTED) {
                    } else {
                        if (mView == null) return;
                        mView.showError("写入失败");
                    }
                }

                @Override
                public void onSuccess(String s, Object o) {
                    if(mHandler != null){
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    mView.showNormal("写入成功");
                    // 0 reports a successful write to the server. deleteBleKey uses 2 for the same
                    // report.
                    enableKey(0);
                }

                @Override
                public void OnProgress(String msg, AiKeyProgress aiKeyProgress) {
                    if (aiKeyProgress == AiKeyProgress.BLE_CONNECT_SUCCESS && mHandler != null) {
                        mHandler.postDelayed(() -> onTimeOut(), timeOutMillis);
                    }
                }

                private void onTimeOut(){
                    if (mView == null) return;
                    mView.showError("写入失败");
                }
            });
        }else {
            aiKeyManager.updateAndUnlock(aiKey, new AiLockCallback() {
                @Override
                public void onError(String s, AiKeyError aiKeyError) {
                    if(mHandler != null){
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    if (aiKeyError == AiKeyError.DISCONNECTED) {
                    } else {
                        if (mView == null) return;
                        mView.showError("写入失败");
                    }
                }

                @Override
                public void onSuccess(String s, Object o) {
                    if(mHandler != null){
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    mView.showNormal("写入成功");
                    enableKey(0);
                }

                @Override
                public void OnProgress(String msg, AiKeyProgress aiKeyProgress) {
                    if (aiKeyProgress == AiKeyProgress.BLE_CONNECT_SUCCESS && mHandler != null) {
                        mHandler.postDelayed(() -> onTimeOut(), timeOutMillis);
                    }
                }

                private void onTimeOut(){
                    if (mView == null) return;
                    mView.showError("写入失败");
                }
            });
        }
    }

    /**
     * cmdType selects the view callback: 2 calls deleteBleKeySuccess, and any other value calls
     * writeAiLockSuccess. For example, enableKey(0) after a write ends in writeAiLockSuccess.
     */
    private void enableKey(int cmdType) {
        addSubscribe(
                mDataManager
                        .keyStateReturn(aiBleKey.getKeyid(), cmdType)
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new BaseObserver<String>(mView, false) {
                            @Override
                            public void onNext(String bleKnotApplyBean) {
                                if (cmdType == 2) {//删除回调
                                    mView.deleteBleKeySuccess();
                                } else mView.writeAiLockSuccess();
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (cmdType == 2) {//删除回调
                                    mView.deleteBleKeySuccess();
                                } else mView.writeAiLockSuccess();
                            }
                        })
        );
    }


    @Override
    public void detachView() {
        // The base detach runs first. The managers are then released, and the handler is cleared
        // and set to null so that late lock callbacks skip their timeout handling.
        super.detachView();
        aiKeyManager.release();
        tmcKeyManager.release();
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
