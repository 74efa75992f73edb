/*
 * Supports handing lock management from one account to another. getManageHouse loads the houses
 * the given account manages. getSmsCode requests a signed SMS code. updateManageKeyAccount posts
 * the old and new accounts, the SMS content and the chosen keys as one JSON body. Every request is
 * registered with addSubscribe, and results go back through LockTransferContract.View callbacks.
 */
package com.landetia.home.ui.key.presenter;

import com.google.gson.Gson;
import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.bean.aikey.MyHouse;
import com.landetia.home.core.bean.aikey.TransferHouse;
import com.landetia.home.ui.key.contract.LockTransferContract;
import com.landetia.home.utils.MD5;
import com.landetia.home.utils.RxUtils;
import com.landetia.home.widget.BaseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LockTransferPresenter extends BasePresenter<LockTransferContract.View> implements LockTransferContract.Presenter {

    @Inject
    public LockTransferPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getManageHouse(String account) {
        mView.showLoading("");
        addSubscribe(mDataManager.getManageHouse(account)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<MyHouse>>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(List<MyHouse> list) {
                        mView.stopLoading();
                        mView.manageHouse(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // BaseObserver's handling runs first; then manageHouse(null) is called, so
                        // the view sees a failure as a null list and must guard against it.
                        super.onError(t);
                        mView.stopLoading();
                        mView.manageHouse(null);
                    }
                }));
    }

    @Override
    public void updateManageKeyAccount(String olduseraccount,
                                       String newuseraccount,
                                       String smscontent,
                                       List<TransferHouse.House> keylist) {
        mView.showLoading("");

        // For example, old "a", new "b", sms "123" and one key yield
        // {"olduseraccount":"a","newuseraccount":"b","smscontent":"123","keylist":[{...}]}. Each
        // TransferHouse.House is written by Gson from its fields.
        Map<String, Object> map = new HashMap<>();
        map.put("olduseraccount", olduseraccount);
        map.put("newuseraccount", newuseraccount);
        map.put("smscontent", smscontent);
        map.put("keylist", keylist);
        String jsonStr = new Gson().toJson(map);

        addSubscribe(mDataManager.updateManageKeyAccount(RequestBody.create(jsonStr, MediaType.parse("application/json")))
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(String s) {
                        // Both outcomes pass a flag to updateManageKeyAccount after a fixed
                        // Chinese toast text.
                        mView.showNormal("转让门锁管理权成功");
                        mView.updateManageKeyAccount(true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.showError("转让门锁管理权失败");
                        mView.updateManageKeyAccount(false);
                    }
                }));
    }

    @Override
    public void getSmsCode(String mobile) {
        // The sign is the upper-case MD5 hex of mobile, then the millisecond timestamp, then a
        // fixed suffix, joined with no separators. The same timestamp string is sent alongside the
        // sign, so both must come from this one value. For example, mobile 13800000000 at
        // 1700000000000 hashes "13800000000" + "1700000000000" + the suffix.
        String timestamp = System.currentTimeMillis() + "";
        String token = mobile + timestamp + "YOUR_SMS_SIGN_SALT";
        String sign = MD5.getStringMD5(token).toUpperCase();
        addSubscribe(mDataManager.sendSmsCodeSign(mobile, 4, timestamp, sign)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView, UidtApp.getInstance().getString(R.string.activity_login_sendcode_fail)) {
                    // Only onNext is overridden, so failures are left to BaseObserver with the
                    // send-code failure text. No loading state is shown for this request.
                    @Override
                    public void onNext(String s) {
                        mView.showToast(UidtApp.getInstance().getString(R.string.activity_login_sendcode_success));
                        mView.sendSuccess(true);
                    }
                }));
    }
}
