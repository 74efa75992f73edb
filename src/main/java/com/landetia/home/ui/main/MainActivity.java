/*
 * Hosts the home screen: two fragments under one FragmentManager, switched by three Lottie tab
 * buttons, plus the dialogs and background work that MainPresenter drives. initEventAndData adds
 * both fragments, reads the user id, queues a cancellation notice and subscribes to RxBus events.
 * onResume asks for the auth state on the first resume and calls refreshData on that resume and
 * again after a long enough gap. The presenter answers through the MainContract.View callbacks,
 * which queue the auth dialog, drive the upgrade dialog's download state and show the emergency
 * password sheet. Queued dialogs go through AdDialogManager, which is resumed and paused with this
 * activity.
 */
package com.landetia.home.ui.main;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.security.realidentity.RPVerify;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.landetia.home.R;
import com.landetia.home.app.Constants;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.ActivityCollector;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.core.bean.main.AppUpdateBean;
import com.landetia.home.core.ble.BleScanHelper;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.dao.UserAuthData;
import com.landetia.home.core.event.AuthenticationEvent;
import com.landetia.home.core.event.KeyChangeEvent;
import com.landetia.home.core.event.LoginEvent;
import com.landetia.home.core.event.UnlockEvent;
import com.landetia.home.core.http.HttpHelperEx;
import com.landetia.home.ui.main.contract.MainContract;
import com.landetia.home.ui.main.fragment.MainFragment;
import com.landetia.home.ui.main.fragment.MyFragment;
import com.landetia.home.ui.main.presenter.MainPresenter;
import com.landetia.home.utils.CommonUtils;
import com.landetia.home.utils.PermissionPageManagement;
import com.landetia.home.utils.StatusBarUtil;
import com.landetia.home.utils.logger.LogHelper;
import com.landetia.home.utils.update.BGAUpgradeDialog;
import com.landetia.home.view.adDialog.AdBaseDialog;
import com.landetia.home.view.adDialog.AdDialogHelper;
import com.landetia.home.view.adDialog.AdDialogManager;
import com.landetia.home.view.dialog.YAlertDialog;
import com.landetia.home.view.toast.YToast;
import com.landetia.net.blesdk.QmrzOpenDoorRec;
import com.landetia.qmkeysdk.QmkeySDK;
import com.landetia.qmkeysdk.event.UnlockRecordEvent;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    long                         clickTime;//上次按下返回键时间
    @BindView(R.id.lav_life)     LottieAnimationView lav_life;
    @BindView(R.id.lav_home)     LottieAnimationView lav_home;
    @BindView(R.id.lav_mine)     LottieAnimationView lav_mine; // 我的
    ValueAnimator        valueAnimatorLife;//特效动画
    ValueAnimator        valueAnimatorMain;//特效动画
    ValueAnimator        valueAnimatorMine;//特效动画
    MainFragment         mainFragment;//主页
    MyFragment           myFragment;//我的
    FragmentManager      fm;
    /**
     * Tab currently shown. onClick compares it by reference so that tapping the visible tab does
     * nothing, and hands the old value to showHideFragmentTransaction as the fragment to hide.
     */
    Fragment             currentFragment;
    /**
     * Created lazily in authResult and then reused. The AuthenticationEvent handler dismisses it,
     * so it must stay the same instance that was queued.
     */
    AdBaseDialog         authDialog;//认证窗
    /**
     * Time of the last refreshData run from onResume. It stays 0 until the first resume, which
     * both triggers the one-time auth check and makes the first gap large enough to force a
     * refresh.
     */
    long                 lastAutoLoginMillis;
    String               userId;//用户id
    BGAUpgradeDialog     bgaUpgradeDialog;//升级窗

    /**
     * The flag travels as the CANCELLATION_NOTICE extra. showAlert reads it with a default of
     * false, so launches that do not go through this method show no notice.
     */
    public static void start(Activity activity, boolean cancellationNotice) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("CANCELLATION_NOTICE", cancellationNotice);
        activity.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        lastAutoLoginMillis = 0;
        fm = getSupportFragmentManager();
        mainFragment = findOrCreateFragment(fm, MainFragment.class);
        myFragment = findOrCreateFragment(fm, MyFragment.class);
        // The index 0 passed to loadFragmentsTransaction below refers to this list order, so it
        // picks mainFragment, which matches currentFragment.
        List<Fragment> fragmentList = new ArrayList<>(2);
        fragmentList.add(mainFragment);
        fragmentList.add(myFragment);
        currentFragment = mainFragment;
        //默认选中主页标签
        lav_home.setProgress(1);
        loadFragmentsTransaction(R.id.fl_main, 0, fm, fragmentList);
        // userId is read before showAlert and registerEvent because the event handlers and
        // emergencyPassword read this field.
        userId = mPresenter.getLoginAccount();
        showAlert();
        registerEvent();
        RPVerify.init(this);
        QmkeySDK.setUserAccount(userId);
    }


    @Override
    protected void initStatusBar() {
        Window window = getWindow();
        // The translucent flags are cleared and the layout flags are set so content lays out
        // behind the status bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the transparent color set
        // below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        StatusBarUtil.setStatusBarColor(this, R.color.transparent);
    }

    @OnClick({R.id.lav_life, R.id.lav_home, R.id.lav_mine})
    public void onClick(View view) {
        // Each switch runs tabAnimation before the transaction and updates currentFragment, so the
        // old fragment is hidden and the new one is shown.
        if (view.getId() == R.id.lav_home) {
            if (currentFragment != mainFragment) {
                tabAnimation(1);
                Fragment hideFragment = currentFragment;
                currentFragment = mainFragment;
                showHideFragmentTransaction(fm, mainFragment, hideFragment);
            }
        } else if (view.getId() == R.id.lav_mine) {
            if (currentFragment != myFragment) {
                tabAnimation(2);
                Fragment hideFragment = currentFragment;
                currentFragment = myFragment;
                showHideFragmentTransaction(fm, myFragment, hideFragment);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with pause in onPause.
        AdDialogManager.getInstance().resume();
        showNetworkAvailable();
        if (lastAutoLoginMillis == 0) {
            // First display only: the real-name prompt for an unchecked account.
            mPresenter.getAuthResult();
        }
        long currentTimeMillis = System.currentTimeMillis();
        long intervalAutoLoginMillis = currentTimeMillis - lastAutoLoginMillis;
        // Refresh when more than one whole five-minute block has passed, or when key sync has not
        // succeeded. Integer division turns a 540000 ms gap into 1, which is skipped, and a 600000
        // ms gap into 2, which refreshes. On the first resume lastAutoLoginMillis is 0, so the gap
        // is the full epoch time and always refreshes.
        if (intervalAutoLoginMillis / (60 * 5 * 1000) > 1 || !UidtApp.getAppComponent().getDataManager().isSyncKeySuccess()) {
            // The timestamp is stored before refreshData, so the next gap is measured from the
            // start of this refresh.
            lastAutoLoginMillis = currentTimeMillis;
            refreshData();
        }
    }

    private void showNetworkAvailable(){
        if(!CommonUtils.isNetworkConnected()){
            YToast.normal(getApplicationContext(),"当前网络不可用!").show();
        }
    }

    /**
     * TabBar切换动画
     *
     * @param position 选中选项索引
     */
    private void tabAnimation(int position) {
        //先停止上一次的动画,再开始新的动画
        if (valueAnimatorLife != null) {
            // Only valueAnimatorLife is checked because all three animators are assigned together.
            // end jumps each one to its final value, so the new animators start from settled
            // progress.
            valueAnimatorLife.end();
            valueAnimatorMain.end();
            valueAnimatorMine.end();
        }
        // Position 0 drives lav_life to 1, position 1 drives lav_home to 1, and any other value
        // drives lav_mine to 1. The other two return to 0 from their current progress.
        if (position == 0) {
            valueAnimatorLife = ValueAnimator.ofFloat(lav_life.getProgress(), 1f).setDuration(400);
            valueAnimatorMain = ValueAnimator.ofFloat(lav_home.getProgress(), 0f).setDuration(400);
            valueAnimatorMine = ValueAnimator.ofFloat(lav_mine.getProgress(), 0f).setDuration(400);
        } else if (position == 1) {
            valueAnimatorLife = ValueAnimator.ofFloat(lav_life.getProgress(), 0f).setDuration(400);
            valueAnimatorMain = ValueAnimator.ofFloat(lav_home.getProgress(), 1f).setDuration(400);
            valueAnimatorMine = ValueAnimator.ofFloat(lav_mine.getProgress(), 0f).setDuration(400);
        } else {
            valueAnimatorLife = ValueAnimator.ofFloat(lav_life.getProgress(), 0f).setDuration(400);
            valueAnimatorMain = ValueAnimator.ofFloat(lav_home.getProgress(), 0f).setDuration(400);
            valueAnimatorMine = ValueAnimator.ofFloat(lav_mine.getProgress(), 1f).setDuration(400);
        }
        // Each listener copies the animated value into the Lottie progress. For example, lav_home
        // going from 1 to 0 over 400 ms passes through values such as 0.5 along the way.
        valueAnimatorLife.addUpdateListener(animation -> lav_life.setProgress((float) animation.getAnimatedValue()));
        valueAnimatorLife.start();
        valueAnimatorMain.addUpdateListener(animation -> lav_home.setProgress((float) animation.getAnimatedValue()));
        valueAnimatorMain.start();
        valueAnimatorMine.addUpdateListener(animation -> lav_mine.setProgress((float) animation.getAnimatedValue()));
        valueAnimatorMine.start();
    }

    private void registerEvent() {
        LogHelper.e(this.toString());
        // Clearing the presenter's disposables first drops any earlier subscriptions, so calling
        // this again does not leave duplicate handlers.
        CompositeDisposable compositeDisposable = mPresenter.getCompositeDisposable();
        if(compositeDisposable!=null){
            compositeDisposable.clear();
        }
        // Lock records reported by the key SDK are uploaded through HttpHelperEx.uploadRecord.
        UnlockRecordEvent.getDefault().addAiLockRecordGetEvent(HttpHelperEx::uploadRecord);
        //认证状态
        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(AuthenticationEvent.class)
                .subscribe(authenticationEvent -> {
                    // The dialog is dismissed only when the stored auth state for userId is "1" or
                    // "2", the same values authResult treats as authenticated. A null record or
                    // any other state leaves it showing.
                    if (authenticationEvent.isSuccess()) {
                        if (authDialog != null) {
                            UserAuthData userAuthData = mPresenter.getDataManager().getUserAuthData(userId);
                            if (userAuthData != null) {
                                if (userAuthData.getAuthstate().equals("1") || userAuthData.getAuthstate().equals("2")) {
                                    authDialog.dismiss();
                                }
                            }
                        }
                    }
                })
        );

        //钥匙权限变更通知
        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(KeyChangeEvent.class)
                .subscribe(keyChangeEvent -> {
                    // Keys are refetched when a key is given back or an update is flagged. Other
                    // change events are ignored.
                    if (keyChangeEvent.isGiveBack || keyChangeEvent.needUpdate) {
                        mPresenter.refreshKeys();
                    }
                })
        );

        //登录状态变化
        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(LoginEvent.class)
                .subscribe(loginEvent -> {
                    // Any logout marks the presenter as logged out, but only code 998 sends the
                    // user to the login screen.
                    if (!loginEvent.isLogin()) {
                        mPresenter.setLoginStatus(false);
                        int loginCode = loginEvent.getCode();
                        if (loginCode == 998) {
                            goLogin();
                        }
                    }
                })
        );

        //开锁状态
        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(UnlockEvent.class)
                .subscribe(unlockEvent -> {
                    // Both branches upload one record for userId with openMode 3 and openTime in
                    // Unix seconds. A failure sends power "0" and false, then requests an
                    // emergency password. A success sends the reported power as text and true.
                    if (!unlockEvent.isSuccess()) {
                        QmrzOpenDoorRec qmrzOpenDoorRec = new QmrzOpenDoorRec();
                        qmrzOpenDoorRec.openTime = (int) (System.currentTimeMillis() / 1000);
                        qmrzOpenDoorRec.openMode = 3;
                        qmrzOpenDoorRec.userId = userId;
                        HttpHelperEx.uploadRecord(unlockEvent.getLockId(), "0", Collections.singletonList(qmrzOpenDoorRec), false);
                        emergencyPassword(unlockEvent.getLockId());
                    } else {
                        QmrzOpenDoorRec qmrzOpenDoorRec = new QmrzOpenDoorRec();
                        qmrzOpenDoorRec.openTime = (int) (System.currentTimeMillis() / 1000);
                        qmrzOpenDoorRec.openMode = 3;
                        qmrzOpenDoorRec.userId = userId;
                        HttpHelperEx.uploadRecord(unlockEvent.getLockId(), String.valueOf(unlockEvent.getPower()), Collections.singletonList(qmrzOpenDoorRec), true);
                    }
                })
        );
    }

    private void startScanBle() {
        RxPermissions rxPermissions = new RxPermissions(this);
        boolean isGranted = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        if (isGranted) {
            BleScanHelper.getInstance().scan(1000);
        } else {
            YAlertDialog.Builder builder = new YAlertDialog.Builder(this);
            builder.setTitle("提示")
                    .setMessage("连接锁具需要定位权限,拒绝定位权限,可能导致开不了锁！")
                    .setPositive("申请", v -> {
                        mPresenter.addSubscribe(rxPermissions.request(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION)
                                .subscribe(granted -> {
                                    if (!granted) {
                                        YAlertDialog.Builder builderPermission = new YAlertDialog.Builder(this);
                                        builderPermission.setTitle("提示")
                                                .setMessage("拒绝定位权限,可能导致开不了锁！")
                                                .setPositive("去开启", v2 -> PermissionPageManagement.goToSetting(this))
                                                .setNegative("取消", null)
                                                .create()
                                                .show();
                                    }
                                    BleScanHelper.getInstance().scan(1000);
                                })
                        );
                    })
                    .setNegative("取消", v -> BleScanHelper.getInstance().scan(1000))
                    .create()
                    .show();
        }
    }

    private void showAlert() {
        boolean cancelAlert = getIntent().getBooleanExtra("CANCELLATION_NOTICE", false);
        if (cancelAlert) {
            //注销提醒
            YAlertDialog cancelCard = new YAlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您在申请注销" + getResources().getString(R.string.app_name) + "账号15天内重新登录了小兴管家，注销申请已撤销。如果需要重新注销，请再次提交申请，并保证15天内不再登录小兴管家账号。")
                    .setPositive("确定", null)
                    .create();
            // The notice is pushed to AdDialogManager's queue rather than shown directly.
            AdDialogManager.getInstance().pushToQueue(cancelCard);
        }
    }

    @Override
    public void refreshKeys() {

    }

    @Override
    public void authResult(String authState) {
        // A null state, or any state other than "1" or "2", counts as unauthenticated. Putting the
        // literal first in equals keeps a null state from throwing.
        if (!"1".equals(authState) && !"2".equals(authState)) {
            //未认证
            if (authDialog == null) {
                // Built once and reused, so the AuthenticationEvent handler dismisses the same
                // instance that was queued.
                authDialog = AdDialogHelper.AUTDialog(this);
            }
            AdDialogManager.getInstance().pushToQueue(authDialog);
        }
    }

    @Override
    public void appUpdate(AppUpdateBean appUpdate) {
        if (bgaUpgradeDialog == null) {
            //版本弹窗
            bgaUpgradeDialog = new BGAUpgradeDialog(this,appUpdate.getForceupdate()==0);
        }
        bgaUpgradeDialog.setInfo(appUpdate.getVerdesc(), appUpdate.getVersion());
        // The download waits for the storage permission. The onDownload callbacks below use
        // bgaUpgradeDialog without a null check, so they need this method to have run first.
        bgaUpgradeDialog.setDownloadClickListener(v -> new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        mPresenter.download(this, appUpdate.getDownloadurl(), appUpdate.getVersion());
                    } else {
                        YToast.normal(getApplicationContext(),"拒绝权限无法下载!").show();
                    }
                }));
        bgaUpgradeDialog.show();
    }

    @Override
    public void onDownloadStart() {
        bgaUpgradeDialog.setDownloadStart();
    }

    @Override
    public void onDownloadSuccess(File file) {
        bgaUpgradeDialog.setDownloadSuccess();
    }

    @Override
    public void onDownloading(long progress, long total) {
        bgaUpgradeDialog.setProgress(progress, total);
    }

    @Override
    public void onDownloadFail() {
        bgaUpgradeDialog.setDownloadFail();
    }

    //获取应急密码
    private void emergencyPassword(String lockId) {
        // If there is no key for this user and lock, no emergency password is requested.
        AiKeyData mainAiKey = mPresenter.getAiKey(userId, lockId);
        if (mainAiKey == null) {
            return;
        }
        mPresenter.createEmergencyPassword(mainAiKey.getLockId(), mainAiKey.getKeyid(), mainAiKey.getKeyholder());
    }

    @Override
    public void showEmergencyPassword(String lockId, String passWord) {
        // The sheet is built on the app's current activity rather than on this one. When there is
        // no current activity, nothing is shown.
        Activity activity = UidtApp.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        BottomSheetDialog openFailBottomSheetDialog = new BottomSheetDialog(activity);
        openFailBottomSheetDialog.setContentView(R.layout.dialog_emergency_pwd);
        openFailBottomSheetDialog.setCanceledOnTouchOutside(false);
        TextView pwd1 = openFailBottomSheetDialog.findViewById(R.id.tv_pwd_0);
        TextView pwd2 = openFailBottomSheetDialog.findViewById(R.id.tv_pwd_1);
        TextView pwd3 = openFailBottomSheetDialog.findViewById(R.id.tv_pwd_2);
        TextView pwd4 = openFailBottomSheetDialog.findViewById(R.id.tv_pwd_3);
        TextView pwd5 = openFailBottomSheetDialog.findViewById(R.id.tv_pwd_4);
        TextView pwd6 = openFailBottomSheetDialog.findViewById(R.id.tv_pwd_5);
        TextView close = openFailBottomSheetDialog.findViewById(R.id.iv_close);
        // Only pwd1 is null-checked, although the other views come from the same layout. passWord
        // needs at least six characters, one per box, because a shorter string makes charAt throw
        // StringIndexOutOfBoundsException.
        if (null != pwd1) {
            pwd1.setText(String.format("%s", passWord.charAt(0)));
            pwd2.setText(String.format("%s", passWord.charAt(1)));
            pwd3.setText(String.format("%s", passWord.charAt(2)));
            pwd4.setText(String.format("%s", passWord.charAt(3)));
            pwd5.setText(String.format("%s", passWord.charAt(4)));
            pwd6.setText(String.format("%s", passWord.charAt(5)));
            close.setOnClickListener(v -> openFailBottomSheetDialog.dismiss());
            openFailBottomSheetDialog.show();
        }
    }

    //去登陆
    @Override
    public void goLogin() {
        UidtApp.getInstance().goLogin();
    }

    //刷新数据
    @Override
    public void refreshData() {
        // Refetches keys, checks for an app update against the installed version name, and loads
        // home ads. onResume also calls this on its refresh interval.
        mPresenter.refreshKeys();
        mPresenter.getAppVersion(CommonUtils.getAppVersionName(this));
        mPresenter.getHomeAds();
    }

    @Override
    public void onBackPressed() {
        // The main fragment handles back first. If it consumes the press, clickTime is reset so
        // the next press starts a fresh exit sequence.
        if (mainFragment.onBackPressed()) {
            clickTime = 0L;
            return;
        }
        // A first press, or one after DOUBLE_INTERVAL_TIME, shows the hint and records the time. A
        // second press within the interval exits the app through ActivityCollector.
        if ((System.currentTimeMillis() - clickTime) > Constants.DOUBLE_INTERVAL_TIME) {
            YToast.normal(getApplicationContext(), getString(R.string.double_click_exit_tint)).show();
            clickTime = System.currentTimeMillis();
        } else {
            ActivityCollector.getInstance().exitApp();
        }
    }

    //设置View
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    //pause
    @Override
    protected void onPause() {
        super.onPause();
        AdDialogManager.getInstance().pause();
    }

    //stop
    @Override
    protected void onStop() {
        super.onStop();
    }

    //destroy
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
