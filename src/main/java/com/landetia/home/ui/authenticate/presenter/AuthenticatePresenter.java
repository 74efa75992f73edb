/*
 * Handles the network calls of the identity authentication screens: ID and face checks,
 * registration uploads, fetching the stored auth result and fetching a face verification token.
 * Each request is added through addSubscribe, switched with RxUtils.rxSchedulerHelper, unwrapped
 * by a result handler, and reported back through one AuthenticateContract.View callback.
 * getAuthResult also saves the result through DataManager and posts an AuthenticationEvent on
 * RxBus, so other listeners see the new auth state.
 */
package com.landetia.home.ui.authenticate.presenter;

import android.graphics.Bitmap;

import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.bean.main.login.AuthResult;
import com.landetia.home.core.dao.UserAuthData;
import com.landetia.home.core.event.AuthenticationEvent;
import com.landetia.home.ui.authenticate.contract.AuthenticateContract;
import com.landetia.home.utils.CommonUtils;
import com.landetia.home.utils.MD5;
import com.landetia.home.utils.RxUtils;
import com.landetia.home.utils.SimpleImageStore;
import com.landetia.home.widget.BaseObserver;

import javax.inject.Inject;

public class AuthenticatePresenter extends BasePresenter<AuthenticateContract.View> implements AuthenticateContract.Presenter {

    @Inject
    public AuthenticatePresenter(DataManager dataManager) {
        super(dataManager);
    }


    @Override
    public void authenticate(String userName, String idNumber, String phoneNumber, String pictureKey) {

        String account = getLoginAccount();
        mView.showLoading("提交中");
        Bitmap bitmap = SimpleImageStore.getInstance().get(pictureKey);
        // The timestamp is the current time in milliseconds, as a decimal string. It is
        // concatenated after the account and before the salt constant, and the MD5 digest is
        // upper-cased before it is sent along with the same timestamp.
        String timeStamp = System.currentTimeMillis() + "";
        String md5Str = account + timeStamp + "SIGN_SALT_PLACEHOLDER";
        String sign = MD5.getStringMD5(md5Str).toUpperCase();
        String packageName = UidtApp.getInstance().getApplicationInfo().packageName;

        addSubscribe(mDataManager.authIdentityAndReg("0x40", account, userName, idNumber,
                phoneNumber, packageName, timeStamp, sign, CommonUtils.bitmapToBase64(bitmap))
                .compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView) {
                    // onNext does not call stopLoading, unlike getAuthenticate.
                    @Override
                    public void onNext(String s) {
                        mView.authenticateSuccess(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.authenticateSuccess(false);
                    }
                }));
    }

    @Override
    public void register(int identityType, String userName, String idNumber, String phoneNumber,
                         String ifPhotoKey, String ofPhotoKey, String fPhotoKey, String hPhotoKey) {
        mView.showLoading("提交中");
        int authState;
        // Maps identityType to authState: 0 becomes 1, 1 or 2 become 0, and any other value
        // becomes 2. For example, identityType 3 is sent as 2.
        if (identityType == 0) {
            authState = 1;
        } else if (identityType == 1 || identityType == 2) {
            authState = 0;
        } else {
            authState = 2;
        }


        // Only the first photo key is looked up in SimpleImageStore and sent as Base64; the other
        // three keys are passed on as given.
        Bitmap bitmap = SimpleImageStore.getInstance().get(ifPhotoKey);

        addSubscribe(mDataManager.upAuthResult(authState, userName, idNumber,
                phoneNumber, CommonUtils.bitmapToBase64(bitmap), ofPhotoKey, fPhotoKey, hPhotoKey)
                .compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView) {
                    @Override
                    public void onNext(String s) {
                        // The original identityType, not authState, goes back to the view.
                        mView.registerSuccess(true, identityType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.registerSuccess(false, identityType);
                    }
                }));

    }

    @Override
    public void getAuthResult() {
        String account = getLoginAccount();
        // Unlike the other requests, this one gives BaseObserver the http_error string as its
        // message and shows no loading indicator first.
        addSubscribe(mDataManager.selectAuthResult(account).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleCztResult())
                .subscribeWith(new BaseObserver<AuthResult>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(AuthResult authResult) {
                        // Copies each field of the server AuthResult into a UserAuthData, storing
                        // userphone as the account. The data is saved before the event is posted
                        // and before the view closes.
                        UserAuthData data = new UserAuthData();
                        data.setIdNum(authResult.getIdnumber());
                        data.setAccount(authResult.getUserphone());
                        data.setAuthstate(authResult.getAuthstate());
                        data.setAuthtime(authResult.getAuthtime());
                        data.setHeadpicture(authResult.getHeadpicture());
                        data.setModifytime(authResult.getModifytime());
                        data.setUsername(authResult.getUsername());
                        mDataManager.saveAuthResult(data);
                        RxBus.getDefault().post(new AuthenticationEvent(true, account));
                        mView.refreshAuth();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.refreshAuth();
                    }
                }));
    }

    @Override
    public void getAliFaceToken() {
        mView.showLoading("加载中");
        addSubscribe(mDataManager.describeVerifyToken(getLoginAccount(), "").compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleCztResult())
                .subscribeWith(new BaseObserver<String>(mView) {
                    @Override
                    public void onNext(String authResult) {
                        mView.aliFaceToken(authResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is stopped before the base error handling runs.
                        mView.stopLoading();
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getAuthenticate(String account, String userName, String idNumber, String passed) {
        // No loading is shown here, yet both outcomes call stopLoading before authenticateSuccess.
        // This closes an indicator started earlier, such as the one in getAliFaceToken, once
        // verification finishes.
        addSubscribe(mDataManager.describeVerifyResult(account, passed, userName, idNumber).compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleCztResult())
                .subscribeWith(new BaseObserver<String>(mView,false) {
                    @Override
                    public void onNext(String authResult) {
                        mView.stopLoading();
                        mView.authenticateSuccess(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.stopLoading();
                        mView.authenticateSuccess(false);
                    }
                }));
    }


}
