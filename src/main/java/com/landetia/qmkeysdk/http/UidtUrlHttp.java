/*
 * Builds HTTP requests for a lock-management server and hands each one to UidtRequest.execute(),
 * together with a caller callback that gets the outcome. Shared static state shapes every request.
 * BASE_URL prefixes each endpoint path, the cookies list becomes a Cookie header through
 * getCookiesStr, and the headers list is merged into every form POST and JSON POST, but not into
 * GET or upload requests. Endpoint methods such as uploadPublicKey, resetLock and verifyLock fill
 * a parameter map, add Cookie and Content-Type headers, and pass through the post overloads.
 * Nothing in this class assigns cookies or headers; both are public lists that callers fill.
 */
package com.landetia.qmkeysdk.http;

import android.text.TextUtils;

import com.landetia.net.blesdk.QmrzOpenDoorRec;
import com.landetia.qmkeysdk.bean.SdkCookie;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求工具, 封装Get/Post请求、文件上传下载及门锁服务器接口
 */

public class UidtUrlHttp {

    public static String USER_ACCOUNT = "";
    /**
     * Session cookies for the endpoint methods. getCookiesStr joins them into one header value,
     * and a null or empty list means no Cookie header is added.
     */
    public static List<SdkCookie> cookies;
    /**
     * Extra headers added to every form POST and JSON POST. Each name/value pair is put after the
     * caller's headers, so if a name matches, these values replace the caller's.
     */
    public static List<SdkCookie> headers;
    /**
     * Shared formatter for record timestamps in uploadUnlockRecords. No time zone is set on it, so
     * it formats in the JVM default zone.
     */
    public static SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
            java.util.Locale.CHINA);
    public static boolean NEED_UPLOAD_RECORD = true;    //是否需要上传开锁记录
    /**
     * Prefix for every endpoint URL built below. It is read at each call, so changing it redirects
     * later requests without touching the path constants.
     */
    public static String BASE_URL = "https://lockserver.example:8081/alemp";

    /**
     * Each path constant is appended to BASE_URL by exactly one endpoint method. The one exception
     * is the pair of reset paths, between which resetLock chooses.
     */
    public static final String URL_LOGIN = "/bsystem/login/loginAction!userloginValidation.do"; //登陆
    public static final String URL_UPLOAD_LOCK_DATA =
            "/lock/interfaceforapp/appinterfaceAction!uploadLockData.do";   //上传公钥
    public static final String URL_UPLOAD_LOCK_PRIVATE_DATA =
            "/lock/interfaceforapp/appinterfaceAction!uploadLockPrivateData.do";   //上传密匙
    public static final String URL_UPLAOD_RECORD =
            "/lock/interfaceforapp/appinterfaceAction!insert_openLockRecord.do";        //上传单条记录
    public static final String URL_UPLAOD_RECORDS =
            "/lock/interfaceforapp/appinterfaceAction!insert_openLockRecords.do";       //上传多条记录
    public static final String URL_RESETLOCK =
            "/lock/interfaceforapp/appinterfaceAction!resetLockAuth.do";                //重置门锁(用于管理员)
    public static final String URL_RESETLOCK_INSTALL =
            "/lock/interfaceforapp/appinterfaceAction!resetLockAuth_installApp.do";     //重置门锁(用于安装人员)
    public static final String URL_VERIFYLOCK =
            "/lock/interfaceforapp/appinterfaceAction!verifyLock.do";                   //验证门锁
    public static final String URL_RESET_LOCK_USER =
            "/lock/interfaceforapp/appinterfaceAction!resetLockUser.do";                //重置门锁用户
    public static final String URL_FROZEN_KEY =
            "/lock/interfaceforapp/appinterfaceAction!queryFrozenKey.do";               //未用的冻结key
    public static final String URL_KEYSTATERETURN =
            "/lock/interfaceforapp/appinterfaceAction!keyStateReturn.do";               //key状态返回接口
    public static final String URL_NBWLAN =
            "/lock/interfaceforapp/appinterfaceAction!nbRegUrl.do";               //NB注册地址


    public static final String FILE_TYPE_FILE = "file/*";
    public static final String FILE_TYPE_AUDIO = "audio/*";
    public static final String FILE_TYPE_IMAGE = "image/*";
    public static final String FILE_TYPE_VIDEO = "video/*";

    /**
     * Only the get and post paths pass an explicit method name. The JSON and upload constructors
     * of UidtRequest are called without one.
     */
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";


    /**
     * Get请求获取指定接口的数据（String）
     */
    public static void get(String url, HttpCallBack callBack) {
        get(url, null, callBack);
    }

    /**
     * Get请求获取指定接口的数据（String）
     */
    public static void get(String url, Map<String, String> params, HttpCallBack callBack) {
        get(url, params, null, callBack);
    }

    /**
     * Get请求获取指定接口的数据（String）
     */
    public static void get(String url, Map<String, String> params, Map<String, String> headers, HttpCallBack
            callBack) {
        // GET requests carry only the caller's headers. Unlike post, neither the static headers
        // list nor the cookies are merged here.
        new UidtRequest(METHOD_GET, url, params, headers, callBack).execute();
    }

    /**
     * Post请求将参数字段post到指定接口并返回数据（String）
     */
    public static void post(String url, HttpCallBack callBack) {
        // Chains to the overload that copies the static headers, so even a post with no parameters
        // carries them.
        post(url, null, callBack);
    }

    /**
     * Post请求将参数字段post到指定接口并返回数据（String）
     */
    public static void post(String url, Map<String, String> params, HttpCallBack callBack) {
        // A fresh map lets the static headers be added when the caller supplies none. The
        // four-argument overload then puts the same entries again, which leaves the map unchanged.
        Map<String, String> header = new HashMap<>();
        if (headers != null && headers.size() > 0) {
            for (SdkCookie sdkHeader : headers) {
                header.put(sdkHeader.name, sdkHeader.value);
            }
        }
        post(url, params, header, callBack);
    }

    /**
     * 接口重载
     */
    public static void post(String url, Map<String, String> params, Map<String, String> headers, HttpCallBack
            callBack) {
        // A null map is replaced so the static headers can still be merged. A non-null caller map
        // is changed in place and keeps the added entries after the call returns.
        if (headers == null)
            headers = new HashMap<>();

        // Static entries are put after the caller's entries. A static header named Cookie or
        // Content-Type therefore replaces the value an endpoint method set.
        if (UidtUrlHttp.headers != null && UidtUrlHttp.headers.size() > 0) {
            for (SdkCookie sdkHeader : UidtUrlHttp.headers) {
                headers.put(sdkHeader.name, sdkHeader.value);
            }
        }

        new UidtRequest(METHOD_POST, url, params, headers, callBack).execute();
    }

    /**
     * post json(特殊)
     */
    public static void postJson(String url, String json, HttpCallBack callBack) {
        // Same pre-copy as the form post. The overload merges the static headers a second time,
        // with no net effect.
        Map<String, String> header = new HashMap<>();
        if (headers != null && headers.size() > 0) {
            for (SdkCookie sdkHeader : headers) {
                header.put(sdkHeader.name, sdkHeader.value);
            }
        }
        postJson(url, json, header, callBack);
    }

    /**
     * 接口重载
     */
    public static void postJson(String url, String json, Map<String, String> headers, HttpCallBack callBack) {
        // As in post, a null map is replaced, and a caller's map gains the static entries in
        // place.
        if (headers == null)
            headers = new HashMap<>();
        if (UidtUrlHttp.headers != null && UidtUrlHttp.headers.size() > 0) {
            for (SdkCookie sdkHeader : UidtUrlHttp.headers) {
                headers.put(sdkHeader.name, sdkHeader.value);
            }
        }
        // The body is the raw json string. This constructor takes neither a method name nor a
        // params map, unlike the form post.
        new UidtRequest(url, json, headers, callBack).execute();
    }

    /**
     * 常规下载文件
     */
    public static void downloadFile(String url, HttpCallBack.HttpCallBackFile callBack) {
        // Downloads and bitmap fetches reuse the same GET path as string requests. They differ
        // only in the callback object passed down.
        downloadFile(url, null, callBack);
    }

    /**
     * 常规下载文件
     */
    public static void downloadFile(String url, Map<String, String> params, HttpCallBack.HttpCallBackFile callBack) {
        downloadFile(url, params, null, callBack);
    }

    /**
     * 常规下载文件
     */
    public static void downloadFile(String url, Map<String, String> params, Map<String, String> headers, HttpCallBack
            .HttpCallBackFile callBack) {
        get(url, params, headers, callBack);
    }

    /**
     * 常规获取Bitmap
     */
    public static void getBitmap(String url, HttpCallBack.HttpCallBackBitmap callBack) {
        getBitmap(url, null, callBack);
    }

    /**
     * 常规获取Bitmap
     */
    public static void getBitmap(String url, Map<String, String> params, HttpCallBack.HttpCallBackBitmap callBack) {
        get(url, params, null, callBack);
    }

    /**
     * 常规上传文件（单张图片， 文件， 音频， 视频等）
     */
    public static void uploadFile(String url, File file,
                                  String fileKey, String fileType, HttpCallBack callBack) {
        uploadFile(url, file, fileKey, fileType, null, callBack);
    }

    /**
     * 常规上传文件（单张图片， 文件， 音频， 视频等）
     */
    public static void uploadFile(String url, File file,
                                  String fileKey, String fileType, Map<String, String> params, HttpCallBack callBack) {
        uploadFile(url, file, fileKey, fileType, params, null, callBack);
    }

    /**
     * 常规上传文件（单张图片， 文件， 音频， 视频等）
     */
    public static void uploadFile(String url, File file, String fileKey, String fileType,
                                  Map<String, String> params, Map<String, String> headers, HttpCallBack callBack) {
        // Single-file upload fills only the first file slot of UidtRequest; the list and map slots
        // stay null. No static headers or cookies are merged, so any session headers must come in
        // the headers argument.
        new UidtRequest(url, file, null,
                null, fileKey, fileType, params, headers, callBack).execute();
    }

    /**
     * 常规上传文件（多张图片，文件，音频，视频等）
     */
    public static void uploadListFile(String url, List<File> files,
                                      String fileKey, String fileType, HttpCallBack callBack) {
        uploadListFile(url, files, fileKey, fileType, null, callBack);
    }

    /**
     * 常规上传文件（多张图片，文件，音频，视频等）
     */
    public static void uploadListFile(String url, List<File> files, String fileKey,
                                      String fileType, Map<String, String> params, HttpCallBack callBack) {
        uploadListFile(url, files, fileKey, fileType, params, null, callBack);
    }

    /**
     * 常规上传文件（多张图片，文件，音频，视频等）
     */
    public static void uploadListFile(String url, List<File> files, String fileKey,
                                      String fileType, Map<String, String> params, Map<String, String> headers,
                                      HttpCallBack callBack) {
        // List upload fills the second file slot and uses one fileKey and one fileType for every
        // file in the list.
        new UidtRequest(url, null, files,
                null, fileKey, fileType, params, headers, callBack).execute();
    }

    /**
     * 常规上传文件（多张图片，文件，音频，视频等）
     */
    public static void uploadMapFile(String url, Map<String, File> files, String fileTypeKey, HttpCallBack callBack) {
        uploadMapFile(url, files, fileTypeKey, null, callBack);
    }

    /**
     * 常规上传文件（多张图片，文件，音频，视频等）
     */
    public static void uploadMapFile(String url, Map<String, File> files,
                                     String fileTypeKey, Map<String, String> params, HttpCallBack callBack) {
        uploadMapFile(url, files, fileTypeKey, params, null, callBack);
    }

    /**
     * 常规上传文件（多张图片，文件，音频，视频等）
     */
    public static void uploadMapFile(String url, Map<String, File> files,
                                     String fileTypeKey, Map<String, String> params, Map<String, String> headers, HttpCallBack callBack) {
        // Map upload fills the third file slot. fileKey is null, and fileTypeKey goes where the
        // other uploads pass fileType.
        new UidtRequest(url, null, null, files,
                null, fileTypeKey, params, headers, callBack).execute();
    }

    /**
     * 登陆
     */
    public static void loginApp(String account, String password, HttpCallBack callBack) {
        // Replaces the JVM-wide default CookieHandler with an empty CookieManager. Cookies held by
        // the previous default are no longer seen by code that consults
        // CookieHandler.getDefault().
        CookieHandler.setDefault(new CookieManager());
        String url = BASE_URL + URL_LOGIN;
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", account);
        params.put("password", password);
        // Unlike the session calls below, login builds no Cookie header from the cookies list.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        post(url, params, headers, callBack);
    }

    /**
     * 上传公匙
     */
    public static void uploadPublicKey(String useraccount, String keyid, String data, HttpCallBack callBack) {
        String url = BASE_URL + URL_UPLOAD_LOCK_DATA;
        Map<String, String> params = new HashMap<String, String>();
        params.put("account", useraccount);
        params.put("keyid", keyid);
        params.put("data", data);
        // coadmintype is sent as an empty string here, but as "1" in queryFrozenKey.
        params.put("coadmintype", "");
        Map<String, String> headers = new HashMap<>();
        // The Cookie header is added only when at least one cookie exists. getCookiesStr returns
        // "" for a null or empty list, and TextUtils.isEmpty catches that; every endpoint method
        // below repeats this step.
        String cookiesStr = getCookiesStr();
        if (!TextUtils.isEmpty(cookiesStr))
            headers.put("Cookie", cookiesStr);
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        post(url, params, headers, callBack);
    }

    /**
     * 获取NB注册地址
     * imsi nbsim卡imsi
     * imei nb模块机身码
     */
    public static void getNbWlan(String imsi, String imei, HttpCallBack callBack) {
        String url = BASE_URL + URL_NBWLAN;
        Map<String, String> params = new HashMap<String, String>();
        // Both identifiers go as form fields. The reply reaches the caller only through callBack.
        params.put("imsi", imsi);
        params.put("imei", imei);
        Map<String, String> headers = new HashMap<>();
        String cookiesStr = getCookiesStr();
        if (!TextUtils.isEmpty(cookiesStr))
            headers.put("Cookie", cookiesStr);
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        post(url, params, headers, callBack);
    }

    /**
     * 上传密匙
     */
    public static void uploadPrivateKey(String lockid, String commKey, String signKey) {
        String url = BASE_URL + URL_UPLOAD_LOCK_PRIVATE_DATA;
        Map<String, String> params = new HashMap<String, String>();
        params.put("lockid", lockid);
        params.put("commkey", commKey);
        params.put("signkey", signKey);
        Map<String, String> headers = new HashMap<>();
        String cookiesStr = getCookiesStr();
        if (!TextUtils.isEmpty(cookiesStr))
            headers.put("Cookie", cookiesStr);
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        // No callback is passed, so the caller gets no notice of success or failure for this
        // upload.
        post(url, params, headers, null);
    }

    /**
     * 上传单条记录
     */
    public static void uploadUnlockRecord(String lockid, String userid, String openmode,
                                          String opentime, String openresult, String opendirection,
                                          String lockpower, HttpCallBack callBack) {
        String url = BASE_URL + URL_UPLAOD_RECORD;
        Map<String, String> params = new HashMap<>();
        // All values arrive as strings and are sent unchanged. The caller formats opentime itself,
        // unlike uploadUnlockRecords, which formats it from seconds.
        params.put("lockid", lockid);
        params.put("userid", userid);
        params.put("openmode", openmode);
        params.put("opentime", opentime);
        params.put("openresult", openresult);
        params.put("opendirection", opendirection);
        params.put("lockpower", lockpower);
        Map<String, String> headers = new HashMap<>();
        String cookiesStr = getCookiesStr();
        if (!TextUtils.isEmpty(cookiesStr))
            headers.put("Cookie", cookiesStr);
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        post(url, params, headers, callBack);
    }

    /**
     * 上传多条记录(json格式)
     */
    public static void uploadUnlockRecords(String lockid, QmrzOpenDoorRec[] records, int size, String lockpower, HttpCallBack callBack) {
        String url = BASE_URL + URL_UPLAOD_RECORDS;
        // Stays empty if building the JSON fails.
        String json = "";
        try {
            JSONArray array = new JSONArray();
            // Only the first size entries are read, so records must hold at least that many or
            // indexing throws ArrayIndexOutOfBoundsException. A size of 0 produces
            // {"unlockRecords":[]}.
            for (int i = 0; i < size; i++) {
                JSONObject record = new JSONObject();
                record.put("lockid", lockid);
                record.put("userid", records[i].userId);
                // Concatenating with "" turns openMode into text whatever its declared type.
                record.put("openmode", records[i].openMode + "");
                // openTime is treated as seconds. Multiplying by 1000L gives milliseconds in long
                // arithmetic, so 90 becomes 90000 ms before formatting, and large int values do
                // not overflow.
                record.put("opentime", FORMAT.format(new Date(records[i].openTime * 1000L)));
                // Result and direction are fixed at "0" for every record in the batch, and all
                // records share the same lockid and lockpower.
                record.put("openresult", "0");
                record.put("opendirection", "0");
                record.put("lockpower", lockpower);
                array.put(record);
            }
            JSONObject root = new JSONObject();
            root.put("unlockRecords", array);
            json = root.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            callBack.onFailure(-1, "数据转化出错");
        }
        Map<String, String> headers = new HashMap<>();
        String cookiesStr = getCookiesStr();
        if (!TextUtils.isEmpty(cookiesStr))
            headers.put("Cookie", cookiesStr);
        // This endpoint takes a JSON body; all the other endpoint methods use form encoding.
        headers.put("Content-Type", "application/json");
        postJson(url, json, headers, callBack);
    }

    /**
     * 重置门锁用户
     */
    public static void resetLockUser(String lockid, String useraccount, HttpCallBack callBack) {
        String url = BASE_URL + URL_RESET_LOCK_USER;
        Map<String, String> params = new HashMap<>();
        params.put("lockid", lockid);
        params.put("useraccount", useraccount);
        Map<String, String> headers = new HashMap<>();
        String cookiesStr = getCookiesStr();
        if (!TextUtils.isEmpty(cookiesStr))
            headers.put("Cookie", cookiesStr);
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        post(url, params, headers, callBack);
    }

    /**
     * 未用的冻结keyid列表
     */
    public static void queryFrozenKey(String lockid, String useraccount, String keyid, HttpCallBack callBack) {
        String url = BASE_URL + URL_FROZEN_KEY;
        Map<String, String> params = new HashMap<>();
        params.put("lockid", lockid);
        params.put("useraccount", useraccount);
        params.put("keyid", keyid);
        // Sends the same three identifiers as other calls, plus a fixed coadmintype of "1".
        params.put("coadmintype", "1");
        Map<String, String> headers = new HashMap<>();
        String cookiesStr = getCookiesStr();
        if (!TextUtils.isEmpty(cookiesStr))
            headers.put("Cookie", cookiesStr);
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        post(url, params, headers, callBack);
    }

    /**
     * 重置门锁, lkid不为空时使用安装人员接口
     */
    public static void resetLock(String lockid, String lkid, int token, String account, HttpCallBack callBack) {
        String url = BASE_URL + URL_RESETLOCK;
        Map<String, String> params = new HashMap<>();
        // A non-empty lkid switches to the installer endpoint and adds lkid. With lkid "" or null,
        // lockid, token and account go to URL_RESETLOCK; with lkid "A1", all four fields go to
        // URL_RESETLOCK_INSTALL.
        if (!TextUtils.isEmpty(lkid)) {
            url = BASE_URL + URL_RESETLOCK_INSTALL;
            params.put("lkid", lkid);
        }
        params.put("lockid", lockid);
        // token is sent as decimal text, so 4711 becomes "4711" and negative values keep their
        // minus sign.
        params.put("token", String.valueOf(token));
        params.put("account", account);
        Map<String, String> headers = new HashMap<>();
        String cookiesStr = getCookiesStr();
        if (!TextUtils.isEmpty(cookiesStr)) headers.put("Cookie", cookiesStr);
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        post(url, params, headers, callBack);
    }

    /**
     * 验证门锁
     */
    public static void verifyLock(String keyid, String lkid, int token, String account, int cmdtype,
                                  HttpCallBack callBack) {
        String url = BASE_URL + URL_VERIFYLOCK;
        Map<String, String> params = new HashMap<>();
        // Unlike resetLock, a non-empty lkid here only adds a field and does not change the
        // endpoint.
        if (!TextUtils.isEmpty(lkid)) params.put("lkid", lkid);
        params.put("keyid", keyid);
        params.put("token", String.valueOf(token));
        params.put("account", account);
        // cmdtype arrives as an int here and is sent as its decimal text. keyStateReturn takes it
        // as a string already.
        params.put("cmdtype", String.valueOf(cmdtype));
        Map<String, String> headers = new HashMap<>();
        String cookiesStr = getCookiesStr();
        if (!TextUtils.isEmpty(cookiesStr)) headers.put("Cookie", cookiesStr);
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        post(url, params, headers, callBack);
    }

    /**
     * 返回某一key的状态
     */
    public static void keyStateReturn(String keyId, String cmdtype, HttpCallBack callBack) {
        String url = BASE_URL + URL_KEYSTATERETURN;
        Map<String, String> params = new HashMap<String, String>();
        // Only keyid and cmdtype are sent, without an account or token field, but with the session
        // Cookie when one exists.
        params.put("keyid", keyId);
        params.put("cmdtype", cmdtype);
        Map<String, String> headers = new HashMap<>();
        String cookiesStr = getCookiesStr();
        if (!TextUtils.isEmpty(cookiesStr))
            headers.put("Cookie", cookiesStr);
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        post(url, params, headers, callBack);
    }


    /**
     * 获取cookie字符串
     *
     * @return 返回"name=value;name=value"
     */
    public static String getCookiesStr() {
        // Null and empty lists both give "", which the endpoint methods treat as "no Cookie
        // header".
        if (cookies == null || cookies.size() == 0)
            return "";
        StringBuilder s = new StringBuilder();
        for (SdkCookie cookie : cookies) {
            s.append(cookie.name).append("=").append(cookie.value).append(";");
        }
        // Drops the trailing semicolon: cookies a=1 and b=2 build "a=1;b=2;" and return "a=1;b=2".
        // The list is non-empty at this point, so the builder holds at least one character and the
        // substring is in range.
        return s.substring(0, s.length() - 1);
    }

}
