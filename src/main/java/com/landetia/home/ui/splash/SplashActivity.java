/*
 * Launch screen that gates entry on the user agreement, asks the presenter to auto-login, then
 * routes onward after an optional advert. checkAgreement subscribes to AgreementEvent on RxBus
 * before deciding, so the dialog's answer is caught: agreeing triggers autoLogin and refusing
 * finishes. The view callbacks goLogin and goMain both pass goNextActivity a listener that opens
 * the guide when its flag is set, otherwise login or main, and then finishes. goNextActivity runs
 * that listener at once without a cached advert, or shows the advert with a countdown.
 */
package com.landetia.home.ui.splash;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.core.dao.AdData;
import com.landetia.home.core.event.AgreementEvent;
import com.landetia.home.ui.login.LoginActivity;
import com.landetia.home.ui.login.fragment.AgreementFragment;
import com.landetia.home.ui.main.MainActivity;
import com.landetia.home.ui.splash.contract.SplashContract;
import com.landetia.home.ui.splash.presenter.SplashPresenter;
import com.landetia.home.utils.ImageLoader;
import com.landetia.home.utils.StatusBarUtil;
import com.landetia.home.web.AdWebActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    @BindView(R.id.cl_content)
    ConstraintLayout cl_content;

    @BindView(R.id.iv_ad)
    ImageView iv_ad;

    @BindView(R.id.tv_pass)
    TextView tv_pass;

    /**
     * Set to false once the advert image is tapped, so the countdown reaching zero no longer
     * navigates while the web page is open. Nothing here sets it back to true.
     */
    private boolean autoStart = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initEventAndData() {
        checkAgreement();
    }

    @Override
    protected void initStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        StatusBarUtil.setStatusBarColor(this, R.color.transparent);
    }

    private void checkAgreement() {
        // Subscribing before the dialog is shown means an AgreementEvent posted from it is not
        // missed. addSubscribe ties the subscription to the presenter.
        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(AgreementEvent.class).subscribe(agreementEvent -> {
            if (agreementEvent.isAgree()) {
                mPresenter.autoLogin();
            } else {
                finish();
            }
        }));
        // Users who already accepted skip the dialog and go straight to autoLogin.
        if (!mPresenter.getDataManager().isAcceptedAgreement()) {
            showAgreement();
        } else {
            mPresenter.autoLogin();
        }
    }

    private void showAgreement() {
        AgreementFragment fragment = new AgreementFragment();
        fragment.show(getSupportFragmentManager(), "1");
    }

    @Override
    public void goLogin() {
        goNextActivity(view -> {
            // Both callbacks check the guide flag first, so the guide takes precedence on either
            // path until it is dismissed.
            if (mPresenter.getDataManager().isShowGuideView()) {
                GuideActivity.start(this);
            } else {
                LoginActivity.start(this);
            }
            finish();
        });
    }

    @Override
    public void goMain() {
        goNextActivity(view -> {
            if(mPresenter.getDataManager().isShowGuideView()) {
                GuideActivity.start(this);
            } else {
                MainActivity.start(this, false);
            }
            finish();
        });
    }

    private void goNextActivity(View.OnClickListener listener) {
        AdData adData = mPresenter.getDataManager().getAd("0");
        if (adData != null) {
            cl_content.setVisibility(View.VISIBLE);
            ImageLoader.load(this, adData.getPicUrl(), iv_ad);
            if (URLUtil.isValidUrl(adData.getLinkUrl())) {
                iv_ad.setOnClickListener(v -> {
                    autoStart = false;
                    AdWebActivity.start(this, adData.getLinkUrl());
                });
            }
            // The skip tap and the countdown's end share this listener, so both run identical
            // navigation.
            tv_pass.setOnClickListener(listener);
            // Same countdown as AdActivity: for sec = 3 the label reads 3s, 2s, 1s, then at 0
            // becomes the bare skip text. A getSec that is not an integer makes valueOf throw.
            mPresenter.addRxBindingSubscribe(Observable.just(Integer.valueOf(adData.getSec())).flatMap(sec -> {
                RxTextView.text(tv_pass).accept("跳过 " + String.valueOf(sec) + "s");
                if (sec == 0) {
                    return Observable.just(0L);
                }
                return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                        .take(sec)
                        .map(aLong -> (sec) - (aLong + 1));
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(time -> {
                if (time == 0) {
                    RxTextView.text(tv_pass).accept("跳过");
                    if (autoStart) {
                        // callOnClick invokes the skip listener directly, so navigation happens
                        // only while autoStart is still true.
                        tv_pass.callOnClick();
                    }
                } else {
                    RxTextView.text(tv_pass).accept("跳过 " + String.valueOf(time) + "s");
                }
            }));
        } else {
            // Without an advert the listener runs immediately with a null view; both listeners
            // here ignore their view argument.
            listener.onClick(null);
        }
    }
}
