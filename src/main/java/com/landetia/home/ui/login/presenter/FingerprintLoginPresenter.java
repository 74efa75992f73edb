/*
 * Logs in with an account and password in two server steps. The public login first fetches a token
 * for the account and this device. The private overload then sends an MD5 of the token plus the
 * password. Only success in the second step stores the account, login status, returned login data
 * and password, posts a LoginEvent and tells the view true. A failure in either step shows an
 * error and tells the view false.
 */
package com.landetia.home.ui.login.presenter;

import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.bean.main.login.LoginTokenBean;
import com.landetia.home.core.event.LoginEvent;
import com.landetia.home.ui.login.contract.FingerprintLoginContract;
import com.landetia.home.utils.MD5;
import com.landetia.home.utils.RxUtils;
import com.landetia.home.widget.BaseObserver;

import javax.inject.Inject;

// 登录
public class FingerprintLoginPresenter extends BasePresenter<FingerprintLoginContract.View> implements FingerprintLoginContract.Presenter {

    @Inject
    public FingerprintLoginPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void login(String account, String password) {
        mView.showLoading("登录中");
        String deviceId = mDataManager.getDeviceId();
        addSubscribe(mDataManager.loginAppReturnToken(account, deviceId, "")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<LoginTokenBean>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(LoginTokenBean bean) {
                        // This calls the three-argument private overload, not this method again,
                        // and passes the server's token along.
                        login(account, password, bean.getToken());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError is overridden without calling super, so only this message and
                        // the false result reach the view.
                        mView.showError("登录失败");
                        mView.loginSuccess(false);
                    }
                })
        );
    }

    /**
     * 登录密码验证
     */
    private void login(String phone, String password, String token) {
        // The password itself is not sent: the digest covers the token text followed by the
        // password, so token "ab" with password "12" hashes "ab12".
        addSubscribe(mDataManager.loginAppReturnState(phone, MD5.getStringMD5(token + password), 1)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(String s) {
                        // All login state is saved before LoginEvent is posted and before the view
                        // hears of success.
                        setLoginAccount(phone);
                        setLoginStatus(true);
                        mDataManager.addLoginData(phone, s);
                        setLoginPassword(password);
                        mView.stopLoading();
                        //用户登陆成功,发送消息给首页更新UI
                        RxBus.getDefault().post(new LoginEvent(true));
                        mView.loginSuccess(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("登录失败");
                        mView.loginSuccess(false);
                    }
                })
        );
    }

}
