/*
 * Shows a full-screen advert under transparent system bars, then closes itself. initEventAndData
 * reads the cached advert stored under key "0" through the presenter's DataManager and finishes at
 * once if there is none. Otherwise it loads the picture and lets the skip label close the screen.
 * If the link is a valid URL, tapping the picture opens it in a web screen. A per-second countdown
 * rewrites the label and finishes at zero, and it is registered through addRxBindingSubscribe.
 */
package com.landetia.home.ui.splash;

import android.content.Context;
import android.content.Intent;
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
import com.landetia.home.base.mvp_common.CommonContract;
import com.landetia.home.base.mvp_common.CommonPresenter;
import com.landetia.home.core.dao.AdData;
import com.landetia.home.utils.ImageLoader;
import com.landetia.home.utils.StatusBarUtil;
import com.landetia.home.web.AdWebActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AdActivity extends BaseActivity<CommonPresenter> implements CommonContract.View {

    /**
     * Uses a plain intent with no extras; the advert is read from storage, not passed in.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AdActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.cl_content)
    ConstraintLayout cl_content;

    @BindView(R.id.iv_ad)
    ImageView iv_ad;

    @BindView(R.id.tv_pass)
    TextView tv_pass;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void initStatusBar() {
        Window window = getWindow();
        // The translucent flags are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added so that
        // a status bar colour can take effect. The layout flags let content extend beneath the
        // bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        StatusBarUtil.setStatusBarColor(this, R.color.transparent);
    }

    @Override
    protected void initEventAndData() {
        AdData adData = mPresenter.getDataManager().getAd("0");
        if (adData == null) {
            finish();
            return;
        }
        // The content container only becomes visible once an advert exists, so the early finish
        // never flashes an empty layout.
        cl_content.setVisibility(View.VISIBLE);
        ImageLoader.load(this, adData.getPicUrl(), iv_ad);
        // A link that URLUtil rejects, including null, leaves the image without a click listener.
        if (URLUtil.isValidUrl(adData.getLinkUrl())) {
            iv_ad.setOnClickListener(v -> AdWebActivity.start(this, adData.getLinkUrl()));
        }
        tv_pass.setOnClickListener(v -> finish());
        // getSec must parse as an integer or valueOf throws. For sec = 3 the label starts at "3s",
        // ticks 0, 1, 2 map to 2, 1, 0, and the screen closes at 0. With sec = 0 a single 0 is
        // emitted, so it closes at once.
        mPresenter.addRxBindingSubscribe(Observable.just(Integer.valueOf(adData.getSec())).flatMap(sec -> {
            RxTextView.text(tv_pass).accept("跳过 " + String.valueOf(sec) + "s");
            if (sec == 0) {
                return Observable.just(0L);
            }
            // interval ticks on the io scheduler, so observeOn below moves each value to the main
            // thread before any view is updated.
            return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                    .take(sec)
                    .map(aLong -> (sec) - (aLong + 1));
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(time -> {
            if (time == 0) {
                RxTextView.text(tv_pass).accept("跳过");
                finish();
            } else {
                RxTextView.text(tv_pass).accept("跳过 " + String.valueOf(time) + "s");
            }
        }));
    }
}
