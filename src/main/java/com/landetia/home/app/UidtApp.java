/*
 * Application subclass that starts the app. It records itself as a static singleton, starts
 * foreground-activity tracking, builds the Dagger component and injects itself. It then sets up
 * logging, the GreenDAO session, QmkeySDK, a Bluetooth broadcast receiver, a crash handler and the
 * big-image viewer, in that order. Other code reaches shared objects through the static
 * getInstance and getAppComponent accessors. goLogin uses the tracked activity to clear stored
 * credentials, the token and cookies and to return to the login screen.
 */
package com.landetia.home.app;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;

import androidx.multidex.MultiDex;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.landetia.home.R;
import com.landetia.home.base.component.ActivityCollector;
import com.landetia.home.core.dao.DaoMaster;
import com.landetia.home.core.dao.DaoSession;
import com.landetia.home.core.db.DbOpenHelper;
import com.landetia.home.core.http.TokenInterceptor;
import com.landetia.home.core.http.cookie.CookiesManager;
import com.landetia.home.receiver.BluetoothMonitorReceiver;
import com.landetia.home.di.component.AppComponent;
import com.landetia.home.di.component.DaggerAppComponent;
import com.landetia.home.di.module.AppModule;
import com.landetia.home.di.module.HttpModule;
import com.landetia.home.ui.login.LoginActivity;
import com.landetia.home.utils.GlideApp;
import com.landetia.home.utils.logger.CrashHandler;
import com.landetia.home.utils.logger.LogHelper;
import com.landetia.home.utils.logger.LogImpl;
import com.landetia.home.utils.logger.TxtFormatStrategy;
import com.landetia.home.view.adDialog.AdDialogManager;
import com.landetia.qmkeysdk.QmkeySDK;
import com.landetia.qmkeysdk.log.YLog;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import org.greenrobot.greendao.database.Database;

/**
 * 初始化工作
 */
public class UidtApp extends Application implements HasAndroidInjector {
    private static final String TAG = "UidtApp";
    public static boolean isFirstRun = true;
    /**
     * volatile together with the synchronized getter lets any thread read the component; onCreate
     * assigns it directly.
     */
    private static volatile AppComponent appComponent;
    @Inject
    DispatchingAndroidInjector<Object> mAndroidInjector;
    private DaoSession mDaoSession;
    private static UidtApp instance;

    /**
     * Returns null until onCreate runs, and Constants reads it while its class loads.
     */
    public static synchronized UidtApp getInstance() {
        return instance;
    }

    private ActivityLifecycle activityLifecycle;

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install needs the base context attached first, so it runs after the super call.
        super.attachBaseContext(base);
        // 分包
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first because AppModule, Constants and getAppComponent all read the static instance.
        instance = this;
        activityLifecycle = new ActivityLifecycle(this);


        appComponent = DaggerAppComponent
                .builder()
                .appModule(new AppModule(instance))
                .httpModule(new HttpModule())
                .build();
        // Injection fills mAndroidInjector, which androidInjector returns, so it has to happen
        // before any activity asks for injection.
        appComponent.inject(this);

        initLogger();
        initGreenDao();

        intiQmSDK();

        IntentFilter bluetoothFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        bluetoothFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        bluetoothFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(new BluetoothMonitorReceiver(), bluetoothFilter);

        //初始化异常捕获模块
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        // 大图初始化
        BigImageViewer.initialize(GlideImageLoader.with(this));
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // When the UI is hidden the whole Glide memory cache is dropped; trimMemory still runs for
        // every level.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            //UI 不再可见的时候 清除资源
            GlideApp.get(this).clearMemory();
        }
        GlideApp.get(this).trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        //low memory 的时候 清除资源
        GlideApp.get(this).clearMemory();
    }

    private void intiQmSDK() {
        int init = QmkeySDK.init(this, "");
        LogHelper.d("QmkeySDK.init == " + init);

        // Only a non-negative init result goes on to set the base URL.
        if (init >= 0) {
            String url = (Constants.HOST + "/alpub").replace("//", "/").replace(":/", "://");
            QmkeySDK.setBaseUrl(url);
        }
    }

    private void initGreenDao() {
        // 数据库
        DbOpenHelper helper = new DbOpenHelper(this, Constants.DB_NAME, null);
        // The writable database is opened once here, and the session built on it is shared through
        // getDaoSession, which returns null before onCreate.
        Database db = helper.getWritableDb();
        mDaoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }


    private void initLogger() {
        Logger.addLogAdapter(new DiskLogAdapter(
                TxtFormatStrategy.newBuilder()
                        .tag(getString(R.string.app_name))
                        .build(this, getString(R.string.app_name))
        ));

        YLog.getInstance().setLogInterface(new LogImpl());
    }

    public void goLogin() {
        goLogin(false);
    }

    /**
     * 重新登录
     */
    public void goLogin(boolean isKickExit) {
        // Without a tracked or reflectively found activity nothing is cleared and no login screen
        // opens.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        // 清空广告缓存
        AdDialogManager.getInstance().clear();
        // 清理数据
        getAppComponent().getDataManager().setLoginPassword("");
        getAppComponent().getDataManager().setLoginStatus(false);
        getAppComponent().getDataManager().setCztToken("");
        TokenInterceptor.cztToken = "";
        // 清理Cookie
        CookiesManager.clearAllCookies();
        // The login screen is started from the current activity before exitAccount runs.
        LoginActivity.start(activity,isKickExit);
        //关闭所有的activity
        ActivityCollector
                .getInstance()
                .exitAccount();
    }

    /**
     * 获取当前Activity
     */
    public Activity getCurrentActivity() {
        return activityLifecycle.getCurrentActivity();
    }

    public static synchronized AppComponent getAppComponent() {

        // Covers calls made before onCreate assigns the component; the build passes the static
        // instance, which may still be null at that point.
        if (appComponent == null) {
            appComponent = DaggerAppComponent
                    .builder()
                    .appModule(new AppModule(instance))
                    .httpModule(new HttpModule())
                    .build();
        }
        return appComponent;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return mAndroidInjector;
    }

}
