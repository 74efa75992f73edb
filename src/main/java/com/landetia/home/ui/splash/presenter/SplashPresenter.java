/*
 * Runs a silent login when the app starts and routes the launch screen to either the login or the
 * main screen. A saved login flag, account and password are required before any request is made.
 * Three requests are chained: accesstoken yields a token and a user sign, validateSign checks that
 * sign and returns a new token, and loginAppByToken uses that token. On success the login state is
 * saved, a LoginEvent is posted on RxBus and goMain is called. Any error in the chain ends in
 * goLogin.
 */
package com.landetia.home.ui.splash.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.event.LoginEvent;
import com.landetia.home.ui.splash.contract.SplashContract;
import com.landetia.home.utils.MD5;
import com.landetia.home.utils.RxUtils;
import com.landetia.home.widget.BaseObserver;

import java.util.Random;

import javax.inject.Inject;

// 启动页
public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    @Inject
    public SplashPresenter(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * Renews the session with the stored account and password: accesstoken, validateSign, then
     * loginAppByToken. Any failure, including no network, goes to the login screen.
     */
    @Override
    public void autoLogin() {
        String account = getLoginAccount();
        String password = mDataManager.getLoginPassword();
        // TextUtils.isEmpty treats null and "" alike, so a missing or blank credential skips the
        // network entirely.
        if (!getLoginStatus() || TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            mView.goLogin();
            return;
        }
        String timestamp = "" + System.currentTimeMillis();
        // nextInt(9000) returns 0 to 8999, so the nonce is always four digits, 1000 to 9999; for
        // example, 0 gives "1000".
        String nonce = String.format("%d", new Random().nextInt(9000) + 1000);
        // The order of the fields changes the hash, so it must match what the accesstoken endpoint
        // expects.
        String signature = MD5.getStringMD5(account + timestamp + "AGENT_ID_PLACEHOLDER" + nonce);
        addSubscribe(mDataManager.accessToken(account, password, timestamp, signature, nonce)
                .compose(RxUtils.handleCztAutoLoginResult())
                .flatMap(tokenBean -> {
                    // The token is saved before validateSign runs, so it stays saved even if a
                    // later step fails.
                    mDataManager.setCztToken(tokenBean.getToken());
                    return mDataManager.validateSign(tokenBean.getUsersign())
                            .compose(RxUtils.handleCztAutoLoginResult())
                            .flatMap(bean -> {
                                // The user sign is saved as JSON only after validateSign has
                                // succeeded.
                                mDataManager.setUserSign(new Gson().toJson(tokenBean.getUsersign()));
                                String time = "" + System.currentTimeMillis();
                                // This second signature uses a fresh time and a different field
                                // order: account, agent constant, time, validated token, salt.
                                String sign = MD5.getStringMD5(account + "AGENT_ID_PLACEHOLDER" + time + bean.getToken() + "SALT_PLACEHOLDER");
                                return mDataManager.loginAppByToken(account, "AGENT_ID_PLACEHOLDER", time, bean.getToken(), sign, "SALT_PLACEHOLDER", mDataManager.getDeviceId());
                            });
                })
                .compose(RxUtils.handleAutoLoginResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(mView, false) {
                    @Override
                    public void onNext(String s) {
                        // The login flag is set before the event is posted, so listeners see the
                        // user as logged in.
                        setLoginStatus(true);
                        // "5" is a state, not login data: the stored data is kept.
                        if (!"5".equals(s)) {
                            mDataManager.addLoginData(account, s);
                        }
                        RxBus.getDefault().post(new LoginEvent(true));
                        mView.goMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // With no view attached, the error stops here and no navigation happens.
                        if (mView != null) {
                            mView.goLogin();
                        }
                    }
                })
        );
    }

}
