/*
 * Runs the SMS-code login as a chain of server calls, each started from the previous call's
 * success. applogin trades the phone and code for a user, and accessToken gets a token and user
 * sign. validateSign confirms the sign, and loginUidt logs in with a signed token request.
 * loginObserver ends both this chain and the shortcut path through getLoginData, which loginApp
 * takes for phones recorded in unregstates. A failure in any login step reports
 * loginSuccess(false, false).
 */
package com.landetia.home.ui.login.presenter;

import com.google.gson.Gson;
import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.bean.UserInfo;
import com.landetia.home.core.bean.czt.CztUserBean;
import com.landetia.home.core.bean.czt.TokenBean;
import com.landetia.home.core.event.LoginEvent;
import com.landetia.home.ui.login.contract.LoginContract;
import com.landetia.home.utils.MD5;
import com.landetia.home.utils.RxUtils;
import com.landetia.home.widget.BaseObserver;

import java.util.HashMap;
import java.util.Random;

import javax.inject.Inject;

// 登录
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Maps a phone number to the state string passed to getLoginData. An entry with value "1" is
     * added only when a login returns 5, and no shown code removes it, so that phone keeps taking
     * the shortcut for as long as this presenter lives.
     */
    private final HashMap<String, String> unregstates = new HashMap<>();

    @Inject
    public LoginPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getSmsCode(String mobile) {
        String timestamp = "" + System.currentTimeMillis();
        // The nonce is always four digits: nextInt(9000) gives 0 to 8999, and adding 1000 gives
        // 1000 to 9999.
        String nonce = String.format("%d", new Random().nextInt(9000) + 1000);
        // Signs mobile, timestamp, the agent string and nonce in that order; the timestamp and
        // nonce are sent with the request alongside the digest.
        String signature = MD5.getStringMD5(mobile + timestamp + "AGENT_ID_PLACEHOLDER" + nonce);
        addSubscribe(mDataManager.smsverify(mobile, timestamp, signature, nonce)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleCztResult())
                .subscribeWith(new BaseObserver<String>(mView, UidtApp.getInstance().getString(R.string.activity_login_sendcode_fail)) {
                    @Override
                    public void onNext(String smscode) {
                        mView.showToast(UidtApp.getInstance().getString(R.string.activity_login_sendcode_success));
                        mView.sendSuccess(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void loginApp(String mobile, String smscode) {
        mView.showLoading("登录中");
        // Logging in again after the reconfirm dialog withdraws the account's closing.
        if (unregstates.containsKey(mobile)) {
            // The shortcut skips applogin, accessToken and validateSign, and sends the code just
            // entered straight to getLoginData; the return below keeps the normal chain from also
            // starting.
            addSubscribe(mDataManager.getLoginData(mobile, smscode, mDataManager.getDeviceId(), unregstates.get(mobile))
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleLoginResult())
                    .subscribeWith(loginObserver(mobile, true)));
            return;
        }
        addSubscribe(mDataManager.applogin(mobile, smscode)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleCztResult())
                .subscribeWith(new BaseObserver<CztUserBean>(mView) {
                    @Override
                    public void onNext(CztUserBean bean) {
                        // The phone and password from the response, not the typed values, carry on
                        // to accessToken.
                        accessToken(bean.getUserphone(), bean.getPassword());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.loginSuccess(false, false);
                    }
                })
        );
    }

    private void accessToken(String userphone, String password) {
        // Account and password are stored before the token request, so they stay saved even when a
        // later step fails.
        setLoginAccount(userphone);
        setLoginPassword(password);
        String timestamp = "" + System.currentTimeMillis();
        String nonce = String.format("%d", new Random().nextInt(9000) + 1000);
        String signature = MD5.getStringMD5(userphone + timestamp + "AGENT_ID_PLACEHOLDER" + nonce);
        addSubscribe(mDataManager.accessToken(userphone, password, timestamp, signature, nonce)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleCztResult())
                .subscribeWith(new BaseObserver<TokenBean>(mView) {
                    @Override
                    public void onNext(TokenBean bean) {
                        // Saves the token, then passes the user sign object from the same response
                        // to validateSign.
                        mDataManager.setCztToken(bean.getToken());
                        validateSign(bean.getUsersign());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.loginSuccess(false, false);
                    }
                })
        );
    }

    public void validateSign(UserInfo userInfo) {
        addSubscribe(mDataManager.validateSign(userInfo)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleCztResult())
                .subscribeWith(new BaseObserver<TokenBean>(mView) {
                    @Override
                    public void onNext(TokenBean bean) {
                        // The sign is stored in its JSON form only after the server accepts it.
                        // The token from this response, not the one saved in accessToken, goes on
                        // to loginUidt.
                        String usersign = new Gson().toJson(userInfo);
                        mDataManager.setUserSign(usersign);
                        loginUidt(userInfo.getPhone(), bean.getToken());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.loginSuccess(false, false);
                    }
                })
        );
    }

    private void loginUidt(String phone, String token) {
        String timestamp = "" + System.currentTimeMillis();
        // Unlike the other signatures, this one joins phone, agent string, timestamp, token and
        // then the salt string, and the salt is also sent as a parameter.
        String sign = MD5.getStringMD5(phone + "AGENT_ID_PLACEHOLDER" + timestamp + token + "SALT_PLACEHOLDER");
        addSubscribe(mDataManager.loginAppByToken(phone, "AGENT_ID_PLACEHOLDER", timestamp, token, sign, "SALT_PLACEHOLDER", mDataManager.getDeviceId())
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleLoginResult())
                .subscribeWith(loginObserver(phone, false))
        );
    }

    /**
     * Stores a login; state 5 (account closing) asks the user to reconfirm instead.
     */
    private BaseObserver<String> loginObserver(String phone, boolean withdrawn) {
        return new BaseObserver<String>(mView, false) {
            @Override
            public void onNext(String s) {
                // State 5 stops the flow here: no login status is set, and loading is cleared
                // before the reconfirm prompt. The stored "1" sends the next loginApp call for
                // this phone down the shortcut.
                if ("5".equals(s)) {
                    unregstates.put(phone, "1");
                    mView.stopLoading();
                    mView.loginReconfirm();
                    return;
                }
                // Any other string counts as success and is stored as the login data for this
                // phone.
                setLoginStatus(true);
                mDataManager.addLoginData(phone, s);
                //用户登陆成功,发送消息给首页更新UI
                RxBus.getDefault().post(new LoginEvent(true));
                mView.stopLoading();
                mView.loginSuccess(true, withdrawn);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.loginSuccess(false, false);
            }
        };
    }

}
