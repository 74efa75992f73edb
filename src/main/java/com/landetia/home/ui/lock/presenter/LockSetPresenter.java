/*
 * Runs single BLE lock operations (reset, read info, read or write passwords, read or set mute)
 * and passes the SDK's callbacks on to the view. Each operation turns the stored AiKeyData into an
 * AiKey, which also records its lock id, and then picks TmcKeyManager or AiKeyManager from that
 * id. The presenter registers itself as the callback, so onSuccess, onError and OnProgress arrive
 * here from whichever manager ran. disConnect targets the last operation's lock and does nothing
 * before the first operation.
 */
package com.landetia.home.ui.lock.presenter;

import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.ui.lock.contract.LockSetContract;
import com.landetia.home.utils.AiKeyUtils;
import com.landetia.qmkeysdk.AiKeyManager;
import com.landetia.qmkeysdk.TmcKeyManager;
import com.landetia.qmkeysdk.bean.AiKey;
import com.landetia.qmkeysdk.bean.AiKeyError;
import com.landetia.qmkeysdk.bean.AiKeyProgress;
import com.landetia.qmkeysdk.bean.AiLockStateType;
import com.landetia.qmkeysdk.callback.AiLockCallback;

import javax.inject.Inject;

/**
 * Runs one lock operation over BLE: TmcKeyManager for third-party locks, AiKeyManager otherwise.
 * The SDK makes its own server calls.
 */
public class LockSetPresenter extends BasePresenter<LockSetContract.View> implements LockSetContract.Presenter, AiLockCallback {
    /**
     * Action values set on the AiKey before the shared setPwd call: PWD_ADD for setPwd and
     * PWD_DELETE for deletePwd.
     */
    private static final int PWD_ADD = 1;
    private static final int PWD_DELETE = 3;

    AiKeyManager aiKeyManager = AiKeyManager.getInstance();
    TmcKeyManager tmcKeyManager = TmcKeyManager.getInstance();
    /**
     * Lock of the last operation, for disConnect.
     */
    String lockId;

    @Inject
    public LockSetPresenter(DataManager dataManager) {
        super(dataManager);
    }

    private AiKey toAiKey(AiKeyData aiKeyData) {
        // Every operation overwrites lockId, so isTmc and disConnect refer to the most recent
        // lock. For example, reading lock A and then resetting lock B leaves disConnect targeting
        // B.
        lockId = aiKeyData.getLockId();
        return AiKeyUtils.getAiKey(aiKeyData);
    }

    private boolean isTmc() {
        // Relies on toAiKey having run first in the same operation, because it reads the field
        // toAiKey sets.
        return AiKeyUtils.is3rdLock(lockId);
    }

    @Override
    public void reset(AiKeyData aiKeyData) {
        AiKey aiKey = toAiKey(aiKeyData);
        if (isTmc()) {
            tmcKeyManager.resetLock(aiKey, this);
        } else {
            aiKeyManager.resetLock(aiKey, this);
        }
    }

    @Override
    public void readInfo(AiKeyData aiKeyData) {
        AiKey aiKey = toAiKey(aiKeyData);
        if (isTmc()) {
            tmcKeyManager.readLock(aiKey, this);
        } else {
            aiKeyManager.readLock(aiKey, this);
        }
    }

    @Override
    public void readPwd(AiKeyData aiKeyData) {
        AiKey aiKey = toAiKey(aiKeyData);
        if (isTmc()) {
            tmcKeyManager.readPwd(aiKey, this);
        } else {
            aiKeyManager.readPwd(aiKey, this);
        }
    }

    @Override
    public void deletePwd(AiKeyData aiKeyData, int pwdNo) {
        AiKey aiKey = toAiKey(aiKeyData);
        // Delete reuses the password write path with only a slot number; no password or use limit
        // is set.
        aiKey.setAction(PWD_DELETE);
        aiKey.setPwdNo(pwdNo);
        writePwd(aiKey);
    }

    @Override
    public void setPwd(AiKeyData aiKeyData, int pwdNo, String pwd, int limit) {
        AiKey aiKey = toAiKey(aiKeyData);
        aiKey.setAction(PWD_ADD);
        aiKey.setPwdNo(pwdNo);
        aiKey.setPassword(pwd);
        aiKey.setUseCountLimit(limit);
        writePwd(aiKey);
    }

    /**
     * Both password actions go through here, and the AiKey's action value tells the manager
     * whether to add or delete.
     */
    private void writePwd(AiKey aiKey) {
        if (isTmc()) {
            tmcKeyManager.setPwd(aiKey, this);
        } else {
            aiKeyManager.setPwd(aiKey, this);
        }
    }

    @Override
    public void readMute(AiKeyData aiKeyData) {
        AiKey aiKey = toAiKey(aiKeyData);
        if (isTmc()) {
            tmcKeyManager.readLockState(aiKey, AiLockStateType.MUTE, this);
        } else {
            aiKeyManager.readLockState(aiKey, AiLockStateType.MUTE, this);
        }
    }

    @Override
    public void setMute(AiKeyData aiKeyData, boolean isMute) {
        AiKey aiKey = toAiKey(aiKeyData);
        if (isTmc()) {
            tmcKeyManager.setMute(aiKey, isMute, this);
        } else {
            aiKeyManager.setMute(aiKey, isMute, this);
        }
    }

    @Override
    public void disConnect() {
        // Before any operation sets lockId there is no lock to disconnect.
        if (lockId == null) {
            return;
        }
        if (isTmc()) {
            tmcKeyManager.disConnect(lockId);
        } else {
            aiKeyManager.disConnect(lockId);
        }
    }

    /**
     * SDK callbacks can arrive after the view is gone, so each checks mView first. None of the
     * three uses its lockId argument.
     */
    @Override
    public void onError(String lockId, AiKeyError aiKeyError) {
        // A dropped link is reported after a success too, so it is not a failure.
        if (mView != null && aiKeyError != AiKeyError.DISCONNECTED) {
            mView.onSetFail();
        }
    }

    @Override
    public void onSuccess(String lockId, Object object) {
        if (mView != null) {
            // The result object is passed on unchanged, whatever the operation produced.
            mView.onSetSuccess(object);
        }
    }

    @Override
    public void OnProgress(String lockId, AiKeyProgress aiKeyProgress) {
        // Only the connected event is forwarded, as onSetStart; all other progress steps are
        // dropped.
        if (mView != null && aiKeyProgress == AiKeyProgress.BLE_CONNECT_SUCCESS) {
            mView.onSetStart();
        }
    }
}
