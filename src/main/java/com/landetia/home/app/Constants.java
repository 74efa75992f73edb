/*
 * Holds app-wide constants: preference and storage key names, timing limits, database settings and
 * server addresses copied from BuildConfig. Most members are compile-time constants, but the cache
 * paths are computed when the class is first loaded, by asking the UidtApp instance for its cache
 * directory. That means this class must not be touched before UidtApp.onCreate has set the
 * instance. CANCELLATION_NOTICE_READ is the only mutable field.
 */
package com.landetia.home.app;

import com.landetia.home.BuildConfig;

import java.io.File;

public class Constants {

    public static final long CLICK_TIME_AREA = 1000;

    //编码key
    public static final String VAL_ENCODE_KEY = "YOUR_ENCODE_KEY";
    //编码key
    public static final String VAL_ENCODE_KEY_UIDT = "YOUR_ENCODE_KEY_PREFIX";

    public static final String SDK_SIGN = "sdk_sign";
    public static final String SHOW_GUIDE = "show_guide";

    public static final String MAX_OFFLINE_TIME = "maxofflinetime";
    public static final String OFFLINE_OPEN_COUNT = "offlineopencount";

    //app的包名
    public static final String APP_NAME = "com.gx.home";

    public static final String SYNC_KEY_SUCCESS = "sync_key_success";

    //数据库名
    public static final String DB_NAME = "home_android.db";
    public static final String DB_ENCRYPTE_PWD = "YOUR_DB_PASSWORD";

    // 超时时间
    public static final long MAX_COUNT_TIME = 120;

    public static final int MAX_PAGES = 5;

    // 接口版本
    public static final String API_VERSION = "1";

    //缓存路径
    public static final String PATH_DATA = UidtApp.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    /**
     * Built on PATH_DATA, so it resolves to the cache directory followed by data/NetCache; static
     * fields initialise in declaration order, so PATH_DATA must stay above this line.
     */
    public static final String PATH_CACHE = PATH_DATA + "/NetCache";

    /**
     * Copied from the generated BuildConfig, which is where the address is set; UidtApp appends a
     * path segment to it when setting the QmkeySDK base URL.
     */
    public static final String HOST = BuildConfig.BASE_URL;

    public static final String HOST_SDK = BuildConfig.BASE_URL_SDK;

    //公共账户
    public static final String ACCOUNT = "account";
    public static final String PASSWORD = "password";

    // token
    public static final String CZT_TOKEN = "czt_token";

    public static final String LOGIN_STATUS = "login_status";

    public static final String DEVICE_ID = "device_id";

    //用于保存网络缓存设置的key
    public static final String AUTO_CACHE_STATE = "auto_cache_state";
    public static final String OFFLINE_MODE = "offline_mode";
    public static final String NIGHT_MODE_STATE = "night_mode_state";
    public static final String NO_IMAGE_STATE = "no_image_state";
    public static final String AGREEMENT_STATE = "agreement_state";

    //指纹信息 保存的secretkey  fingerprint_secret_key
    public static final String BIOMETRIC = "Biometric";

    //是否开启协议
    public static final String BIOMETRIC_PROTOCOL = "Biometric_protocol";

    //指纹信息
    public static final String BIOMETRIC_SECRET_KEY_NAME = "biometric_secret_key_name";

    //生物信息认证状态key
    public static final String BIOMETRIC_STATUS = "biometric_status";

    // Bugly AppId
    public static final String BUGLY_ID = "YOUR_BUGLY_ID";

    //SharedPreferences存储的FILE_NAME
    public static final String MY_SHARED_PREFERENCE = "home_shared_preference";

    //客服热线
    public static final String HOT_LINE = "4000000000";

    //网络官网域名
    public static final String HOST_XXGJ = BuildConfig.BASE_URL_XXGJ;
    public static final String HOST_LHN = BuildConfig.BASE_URL_LHN;
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final String HELP_URL_DEFAULT = "https://site.vendor.example/helpTxt/helpTxt.html";//帮助手册访问的网址
    public static final String HOMEPAGE_URL = "apphomeurl";//首页
    public static final String HOMEPAGE_URL_DEFAULT = "http://mango.maker.example/m/p/204";//首页

    public static final String CANCELLATION_URL = "file:///android_asset/cancellation_tips.html";//注销申请state
    /**
     * Static and non-final, so a change holds only in memory and is lost when the process ends.
     */
    public static boolean CANCELLATION_NOTICE_READ = false;//注销申请注意事项，不再提示
    public static final String SHOW_PAYMENT_POINT = "show_payment_point";//显示在线停车服务

    public static final String SHOW_BIOMETRIC_GUIDE = "show_biometric_guide";//显示生物识别指纹引导身份验证

    /**
     * 2 * 1000 gives 2000, that is two seconds counted in milliseconds.
     */
    public static final long DOUBLE_INTERVAL_TIME = 2 * 1000;//防止双击的时间间隔

    public static final int MAX_LENGTH_REMARKS = 6;

    /**
     * Public constructor even though every member is static; an instance carries no state.
     */
    public Constants() {

    }
}
