/*
 * Handles key-related requests for the key list view. These cover downloading the user's keys,
 * fetching other users of a lock, fetching frozen keys, returning a key, and creating an emergency
 * password. Each request goes through addSubscribe with the same rxSchedulerHelper and
 * handleResult chain and reports back through mView. A key download also updates the shared sync
 * flag that UnlockUtil reads and posts a RefreshKeyEvent on RxBus. The emergency password is two
 * locally made digits followed by the first four characters of a hex string from the server,
 * decrypted with CryptTools.
 */
package com.landetia.home.ui.main.presenter;

import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.bean.aikey.AiKeyBean;
import com.landetia.home.core.bean.aikey.LockUserBean;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.dao.FrozenKeyData;
import com.landetia.home.core.event.RefreshKeyEvent;
import com.landetia.home.ui.main.contract.KeyContract;
import com.landetia.home.utils.RxUtils;
import com.landetia.home.utils.logger.LogHelper;
import com.landetia.home.widget.BaseObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import lock.open.com.openlock.CryptTools;

public class KeyPresenter extends BasePresenter<KeyContract.View> implements KeyContract.Presenter {

    @Inject
    KeyPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void refreshKeys() {
        String userId = getLoginAccount();
        addSubscribe(mDataManager.downLoadKey(userId, 2, "", "", "0", "1")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<AiKeyBean>>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(List<AiKeyBean> list) {
                        // The sync flag is set before keys are stored. On failure it is cleared,
                        // which sends later unlocks in UnlockUtil to the offline dialog.
                        mDataManager.setSyncKeySuccess(true);
                        LogHelper.e("钥匙数量" + list.size());
                        refreshKeys(userId, list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mDataManager.setSyncKeySuccess(false);
                        // The failure is still announced as RefreshKeyEvent(false), and the view
                        // redraws from whatever keys are already stored.
                        RxBus.getDefault().post(new RefreshKeyEvent(false));
                        mView.refreshKeys();
                    }
                })
        );

    }

    /**
     * Keeps keys whose keystate is not 1 and whose expiry date is after now. The index passed to
     * AiKeyData is the position in the server list, counting skipped keys. With three keys where
     * the second has keystate 1, the stored keys get indexes 0 and 2.
     */
    private void refreshKeys(String userId, List<AiKeyBean> aiKeys) {
        Date nowDate = new Date();
        List<AiKeyData> datas = new ArrayList<>();
        for (int i = 0; i < aiKeys.size(); i++) {
            AiKeyBean aiKey = aiKeys.get(i);
            if (aiKey.getKeystate() == 1) {
                continue;
            }
            AiKeyData data = new AiKeyData(userId, i, nowDate, aiKey);
            if (data.getExpireDate().after(nowDate)) {
                datas.add(data);
            }
        }
        // Called even with an empty list, so the stored key set follows this download.
        mDataManager.addAiKeys(getLoginAccount(), datas);
        mView.refreshKeys();
        // Posted after the view refresh, and only on success.
        RxBus.getDefault().post(new RefreshKeyEvent(true));

    }


    @Override
    public void getLockUsers(String lockId, String userRole, String authAccount) {
        Map<String, String> map = new HashMap<>();
        map.put("lockid", lockId);
        map.put("userrole", userRole);
        map.put("authaccount", authAccount);

        String account = getLoginAccount();
        addSubscribe(mDataManager.msgForApp("2", map)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<LockUserBean>>(mView) {
                    @Override
                    public void onNext(List<LockUserBean> lockUserBeans) {
                        List<LockUserBean> list = new ArrayList<>(lockUserBeans.size());
                        for (LockUserBean bean : lockUserBeans) {
                            // Drops the logged-in account's own entry, entries with keystate "1"
                            // and entries with userrole "255".
                            if (!bean.getKeyholder().equals(account) && !"1".equals(bean.getKeystate()) && !bean.getUserrole().equals("255")) {
                                list.add(bean);
                            }
                        }
                        mView.lockUsers(lockId, list);
                    }

                    // Overridden without calling super, so a failed query leaves the view
                    // untouched.
                    @Override
                    public void onError(Throwable e) {

                    }
                })
        );
    }

    @Override
    public void getFrozenKeys(String userId, String keyId, String lockId) {
        // Local frozen keys for the lock are cleared before the query, so after a failed or empty
        // response none are stored for it.
        mDataManager.cleanFrozenKeys(lockId);
        addSubscribe(mDataManager.queryFrozenKey(userId, keyId, lockId)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<AiKeyBean>>(mView) {
                    @Override
                    public void onNext(List<AiKeyBean> aiKeyBeans) {
                        // An empty response stores nothing.
                        if (aiKeyBeans.size() == 0) {
                            return;
                        }
                        List<FrozenKeyData> frozenKeyDatas = new ArrayList<>(aiKeyBeans.size());
                        for (AiKeyBean bean : aiKeyBeans) {
                            FrozenKeyData frozenKeyData = new FrozenKeyData(bean);
                            frozenKeyDatas.add(frozenKeyData);
                        }
                        mDataManager.addFrozenKeys(frozenKeyDatas);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
        );

    }

    @Override
    public void deleteKey(String keyId, String authAccount, int holdKeyNum, int freezeLabel) {
        mView.showLoading("退还中");
        addSubscribe(mDataManager.deleteKey(keyId, authAccount, holdKeyNum, freezeLabel)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(String lockVersionResult) {
                        mView.showNormal("退还完成");
                        mView.giveBack(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("退还失败");
                    }
                })
        );
    }

    @Override
    public void createEmergencyPassword(String lockId, String keyId, String keyholder) {
        mView.showLoading("");
        // autoNum is always two digits: the last digit of the current second, then a random digit
        // from 0 to 9. Second 47 and random 3 give "73", and second 5 with random 0 gives "50".
        int second = Calendar.getInstance().get(Calendar.SECOND);
        int temp = (int) (Math.random() * 10);

        String autoNum = String.valueOf(second > 9 ? second % 10 : second) + String.valueOf(temp);
        addSubscribe(mDataManager.createEmergencyPassword(autoNum, lockId, keyId, keyholder, "")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(String password) {
                        // The server returns hex. It is converted to bytes, decrypted into a
                        // buffer of the same length and trimmed, and its first four characters
                        // follow autoNum: "73" and "1234…" give "731234". Decrypted text shorter
                        // than four characters makes substring throw.
                        byte[] data = stringToBytes(password);
                        byte[] decrypt = new byte[data.length];
                        CryptTools.getInstance().DecryptData(data, decrypt);
                        password = new String(decrypt).trim();
                        String pwd = autoNum + password.substring(0, 4);
                        mView.stopLoading();
                        mView.showEmergencyPassword(lockId, pwd);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError("获取失败");
                    }
                })
        );
    }

    /**
     * Parses hex two characters per byte. An odd length leaves one character for the last byte:
     * "a1f" gives two bytes, 0xA1 and 0x0F. The byte cast wraps values above 0x7F, so "ff" becomes
     * -1, and non-hex characters throw NumberFormatException.
     */
    public byte[] stringToBytes(String autoCryptograph) {
        int length = autoCryptograph.length();
        int size = (length + 1) / 2;
        int index;
        byte[] bytes = new byte[size];

        for (int i = 0; i < length; i += 2) {
            index = Math.min(2, length - i);
            String each = autoCryptograph.substring(i, i + index);
            bytes[i / 2] = (byte) Integer.parseInt(each, 16);
        }
        return bytes;
    }
}
