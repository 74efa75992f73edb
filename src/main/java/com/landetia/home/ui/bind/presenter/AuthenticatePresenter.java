/*
 * Submits a personal identity check for the logged-in account and reports the outcome to the view.
 * The photo is fetched from SimpleImageStore by its key and Base64-encoded. It is sent with the
 * name, ID number, phone, app package name, a millisecond timestamp and a signature. RxUtils
 * applies its schedulers and unwraps the server result, and the observer moves the view from
 * loading to a success or error state.
 */
package com.landetia.home.ui.bind.presenter;

import android.graphics.Bitmap;

import com.landetia.home.app.UidtApp;
import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.ui.bind.contract.AuthenticateContract;
import com.landetia.home.utils.CommonUtils;
import com.landetia.home.utils.MD5;
import com.landetia.home.utils.RxUtils;
import com.landetia.home.utils.SimpleImageStore;
import com.landetia.home.widget.BaseObserver;

import javax.inject.Inject;

/**
 * 个人审核
 */
public class AuthenticatePresenter extends BasePresenter<AuthenticateContract.View> implements AuthenticateContract.Presenter {

    @Inject
    public AuthenticatePresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void authenticate(String name, String idCard, String tel, String pictureKey) {
        String account = getLoginAccount();
        mView.showLoading("认证中");
        Bitmap bitmap = SimpleImageStore.getInstance().get(pictureKey);
        // One timestamp string is both sent and hashed into the signature, so the two stay
        // consistent only because they come from this single value.
        String finalTime = System.currentTimeMillis() + "";
        // request signature: MD5(account + timestamp + salt), upper case
        String sign = MD5.getStringMD5(account + finalTime + "YOUR_SIGN_SALT").toUpperCase();
        String packageName = UidtApp.getInstance().getApplicationInfo().packageName;
        addSubscribe(mDataManager.authIdentityAndReg("0x40",
                account,
                name,
                idCard,
                tel,
                packageName,
                finalTime,
                sign,
                CommonUtils.bitmapToBase64(bitmap))
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView) {
                    @Override
                    public void onNext(String s) {
                        // On success the loading state is replaced by a success message and the
                        // view receives true.
                        mView.showNormal("认证成功");
                        mView.authenticateSuccess(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's own error handling runs first; then the failure text is
                        // shown and the view receives false, so both paths end in
                        // authenticateSuccess.
                        super.onError(e);
                        mView.showError("认证失败");
                        mView.authenticateSuccess(false);
                    }
                }));
    }
}
