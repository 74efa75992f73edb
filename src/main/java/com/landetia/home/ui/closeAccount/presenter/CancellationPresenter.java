/*
 * Drives the cancellation form. getSmsCode requests a signed verification SMS for the phone.
 * cancellation submits the phone and code to the log-off endpoint. On success it starts a second
 * log-off request through postToCzt, whose result is ignored, and then tells the view it
 * succeeded; on failure the view gets false. Every request is registered through addSubscribe.
 */
package com.landetia.home.ui.closeAccount.presenter;

import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.bean.BaseResponse;
import com.landetia.home.ui.closeAccount.contract.CancellationContract;
import com.landetia.home.utils.MD5;
import com.landetia.home.utils.RxUtils;
import com.landetia.home.widget.BaseObserver;

import javax.inject.Inject;

public class CancellationPresenter extends BasePresenter<CancellationContract.View> implements CancellationContract.Presenter {
    @Inject
    public CancellationPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getSmsCode(String phone) {
        // The current epoch milliseconds are turned into a decimal string once and used for both
        // the signature and the request, so the two always match.
        String timestamp = System.currentTimeMillis() + "";
        int smsType = 3;
        // The sign is the MD5 of phone, timestamp and the fixed salt joined in that order,
        // upper-cased. For phone P and timestamp T, the input is P followed by T followed by the
        // salt.
        String sign = MD5.getStringMD5(phone + timestamp + "SMS_SIGN_SALT_PLACEHOLDER").toUpperCase();

        addSubscribe(mDataManager.sendSmsCodeSign(phone, smsType, timestamp, sign)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView, UidtApp.getInstance().getString(R.string.activity_login_sendcode_fail)) {
                    @Override
                    public void onNext(String data) {
                        // Success shows a toast and then calls sendSuccess(true). No false call is
                        // made from this method.
                        mView.showToast(UidtApp.getInstance().getString(R.string.activity_login_sendcode_success));
                        mView.sendSuccess(true);
                    }
                }));
    }

    @Override
    public void cancellation(String phone, String code) {
        mView.showLoading("提交中");
        addSubscribe(mDataManager.appAccountLogOff(phone, code)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleExResult())
                .subscribeWith(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // The sync request starts before the view hears of success, and its
                        // outcome does not change what the user sees.
                        postToCzt(phone);
                        mView.showNormal("提交成功");
                        mView.cancellation(true);
                    }
                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called, so BaseObserver's default handling is
                        // skipped. The view gets its own message and then cancellation(false).
                        mView.showError("提交失败");
                        mView.cancellation(false);

                    }
                }));
    }

    /**
     * 注销数据同步，结果不做处理
     */
    private void postToCzt(String phone) {
        // This call uses appAccountLogoff with only the phone and the handleCztResult transformer,
        // which differ from the main request. The empty onNext and onError absorb any result, so a
        // failed sync makes no sound.
        addSubscribe(mDataManager.appAccountLogoff(phone)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleCztResult())
                .subscribeWith(new BaseObserver<String>(mView) {
                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }
}
