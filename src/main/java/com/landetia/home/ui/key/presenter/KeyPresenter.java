/*
 * Backs the key-management screen. It loads lock users, history keys, lock config, assistants,
 * card types and activation users, and sends key grant, update and delete requests. Each request
 * is one DataManager call composed with RxUtils and registered with addSubscribe. Most calls show
 * a loading text first and end in stopLoading, showNormal or showError before handing the result
 * to a KeyContract.View callback. The card type, user, rent and activation calls use
 * RxUtils.handleCztResult instead of handleResult. updateUser, keyActivateSuccess and updateRent
 * ignore both result and error. No fields are kept, so every request stands alone.
 */
package com.landetia.home.ui.key.presenter;

import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.bean.CardTypeBean;
import com.landetia.home.core.bean.aikey.AiKeyBean;
import com.landetia.home.core.bean.aikey.AssistantUser;
import com.landetia.home.core.bean.aikey.KeyActivateBean;
import com.landetia.home.core.bean.aikey.LockUserBean;
import com.landetia.home.core.bean.main.ConfigBean;
import com.landetia.home.ui.key.contract.KeyContract;
import com.landetia.home.utils.RxUtils;
import com.landetia.home.widget.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class KeyPresenter extends BasePresenter<KeyContract.View> implements KeyContract.Presenter {

    @Inject
    KeyPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getLockUsers(String lockId, String userRole, String authAccount) {
        mView.showLoading("");

        // msgForApp is called with message type "2" and this three-entry map.
        Map<String, String> map = new HashMap<>();
        map.put("lockid", lockId);
        map.put("userrole", userRole);
        map.put("authaccount", authAccount);
        // The login account is read once, before subscribing, so the filter below compares against
        // the account as it was when the request started.
        final String userId = getLoginAccount();
        addSubscribe(mDataManager.msgForApp("2", map)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<LockUserBean>>(mView) {
                    @Override
                    public void onNext(List<LockUserBean> list) {
                        // Keeps only users who are not the logged-in account and whose keystate is
                        // not "1". For example, (keyholder=me, state 0), (other, state 1) and
                        // (other, state 0) yield a one-item list holding the last entry.
                        // getKeyholder() must not be null, since equals is called on it; keystate
                        // may be null because the literal sits on the left. The new list is sized
                        // to the input as an upper bound.
                        List<LockUserBean> lockUserBeans = new ArrayList<>(list.size());
                        for (LockUserBean bean : list) {
                            if (!bean.getKeyholder().equals(userId)) {
                                if (!"1".equals(bean.getKeystate())) {
                                    lockUserBeans.add(bean);
                                }
                            }
                        }

                        mView.stopLoading();
                        mView.lockUsers(lockUserBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.stopLoading();
                        mView.showError("加载失败");
                    }
                }));
    }

    @Override
    public void updateKey(String keyId, String startDate, final String expiredDate, int holdKeyNum, String lockId) {
        mView.showLoading("更新中");
        addSubscribe(mDataManager.updateKey(keyId, startDate, expiredDate, holdKeyNum, lockId)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(String s) {
                        mView.showNormal("更新完成");
                        mView.updateKey(true, expiredDate);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.showError("更新失败");
                    }
                }));
    }

    @Override
    public void deleteKey(final String keyId, String authAccount, int holdKeyNum, int freezeLabel) {
        mView.showLoading("提交中");
        addSubscribe(mDataManager.deleteKey(keyId, authAccount, holdKeyNum, freezeLabel)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(String s) {
                        mView.showNormal("完成");
                        mView.giveBack(true, keyId);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.showError("失败");
                    }
                }));
    }

    @Override
    public void giveKey(String lockId, String userAccount, String startDate, String expiredDate, int holdKeyNum, int keyType, String authAccount) {
        mView.showLoading("添加中");
        // The last three DataManager arguments are always sent as empty strings.
        addSubscribe(mDataManager.giveKey(lockId, userAccount, startDate, expiredDate, holdKeyNum, keyType, authAccount, "", "", "")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(String s) {
                        mView.showNormal("添加完成");
                        mView.giveKey(true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.showError("添加失败");
                    }
                }));
    }

    @Override
    public void checkLockConfig(String lockId, String account) {
        mView.showLoading("加载中");
        addSubscribe(mDataManager.checkLockConfig(lockId, account)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<ConfigBean>(mView, false) {
                    @Override
                    public void onNext(ConfigBean bean) {
                        mView.stopLoading();
                        mView.configInfo(bean);
                    }

                    // Errors deliver configInfo(null) without showError, so the view's configInfo
                    // must treat null as "no config".
                    @Override
                    public void onError(Throwable t) {
                        mView.stopLoading();
                        mView.configInfo(null);
                    }
                }));
    }

    @Override
    public void getAssistantUser(String grantAccount, String lockId) {
        mView.showLoading("");
        // Same request as AssistantPresenter.getAssistantUser, but with lockId filled into the
        // second slot.
        addSubscribe(mDataManager.getAssistantUser("", lockId, grantAccount)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<AssistantUser>>(mView, false) {
                    @Override
                    public void onNext(List<AssistantUser> list) {
                        mView.stopLoading();
                        mView.assistantUser(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.stopLoading();
                    }
                }));
    }

    @Override
    public void getHistoryKey(String lockId) {
        mView.showLoading("");
        addSubscribe(mDataManager.getHistoryKeyinfo(lockId)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<AiKeyBean>>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(List<AiKeyBean> list) {
                        mView.stopLoading();
                        mView.historyKeyList(list);
                    }

                    // Failure reports historyKeyList(null) instead of showing an error, so the
                    // view must handle a null list.
                    @Override
                    public void onError(Throwable t) {
                        mView.stopLoading();
                        mView.historyKeyList(null);
                    }
                }));
    }

    @Override
    public void updateUser(String userPhone, String userName, String idNumber, String cardType) {
        // No loading state is shown and both callbacks are empty, so the view learns nothing about
        // success or failure.
        addSubscribe(mDataManager.updateUser(userPhone, userName, idNumber, cardType)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleCztResult())
                .subscribeWith(new BaseObserver<String>(mView, false) {
                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                }));
    }

    @Override
    public void cardType() {
        // Runs without a loading indicator; on error the view is not called and keeps its current
        // card type list.
        addSubscribe(mDataManager.cardType()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleCztResult())
                .subscribeWith(new BaseObserver<List<CardTypeBean>>(mView, false) {
                    @Override
                    public void onNext(List<CardTypeBean> list) {
                        mView.cardTypeList(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                }));
    }

    @Override
    public void getKeyActivateUsers(String mobile) {
        mView.showLoading("");
        // From here on, requests use handleCztResult in place of handleResult.
        addSubscribe(mDataManager.keyActivate(mobile)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleCztResult())
                .subscribeWith(new BaseObserver<List<KeyActivateBean>>(mView, false) {
                    @Override
                    public void onNext(List<KeyActivateBean> list) {
                        mView.stopLoading();
                        mView.keyActivateUsers(list);
                    }

                    // Only the spinner is dismissed on failure; keyActivateUsers is not called.
                    @Override
                    public void onError(Throwable t) {
                        mView.stopLoading();
                    }
                }));
    }

    @Override
    public void keyActivateSuccess(String deviceId) {
        // Sent without a loading state, and both outcomes are ignored.
        addSubscribe(mDataManager.keyActivateSuccess(deviceId)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleCztResult())
                .subscribeWith(new BaseObserver<String>(mView, false) {
                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                }));
    }

    @Override
    public void updateRent(String deviceCode, String tenantName, String tenantMobile, String category, String tenantCard, String leaseStartTime, String leaseEndTime, String rent) {
        // All eight values are forwarded unchanged: dates and rent stay strings and are not parsed
        // here. Both outcomes are ignored.
        addSubscribe(mDataManager.updateRent(deviceCode, tenantName, tenantMobile, category, tenantCard, leaseStartTime, leaseEndTime, rent)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleCztResult())
                .subscribeWith(new BaseObserver<String>(mView, false) {
                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                }));
    }
}
