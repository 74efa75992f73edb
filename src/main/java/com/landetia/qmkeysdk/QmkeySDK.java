/*
 * Static entry point for the SDK. The setters and addHeader/addCookie write shared static fields
 * of UidtUrlHttp, loginSDK and uploadRecord forward to UidtUrlHttp and BleTTHelper, and init
 * prepares the BLE stack and the native lock library. init stores the Application in AppInfo,
 * which BleKeyManager's constructor reads, so it should run before any BLE key call.
 */
package com.landetia.qmkeysdk;

import android.app.Application;

import com.landetia.fastble.BleManager;
import com.landetia.fastble.scan.BleScanRuleConfig;
import com.landetia.net.blesdk.QmrzLockSdk;
import com.landetia.qmkeysdk.bean.AiKey;
import com.landetia.qmkeysdk.bean.SdkCookie;
import com.landetia.qmkeysdk.helper.BleTTHelper;
import com.landetia.qmkeysdk.http.HttpCallBack;
import com.landetia.qmkeysdk.http.UidtUrlHttp;

import java.util.ArrayList;

public final class QmkeySDK {



    public static void setUserAccount(String account){
        UidtUrlHttp.USER_ACCOUNT = account;
    }

    public static void setBaseUrl(String baseUrl){
        UidtUrlHttp.BASE_URL = baseUrl;
    }

    public static void setNeedUploadRecord(boolean flag){
        UidtUrlHttp.NEED_UPLOAD_RECORD = flag;
    }

    /**
     * Upserts by exact, case-sensitive name: an existing entry gets the new value in place,
     * otherwise one is appended, so each name appears once. The list is created on first use.
     */
    public static void addHeader(String headerName,String headerValue){
        if(UidtUrlHttp.headers == null){
            UidtUrlHttp.headers = new ArrayList<>();
        }
        boolean isExist = false;
        for(SdkCookie cookie : UidtUrlHttp.headers){
            if(headerName.equals(cookie.name)){
                cookie.value = headerValue;
                isExist = true;
                break;
            }
        }
        if(!isExist){
            UidtUrlHttp.headers.add(new SdkCookie(headerName,headerValue));
        }
    }

    /**
     * Same upsert rule as addHeader, applied to the cookie list.
     */
    public static void addCookie(String cookieName,String value){
        if(UidtUrlHttp.cookies == null){
            UidtUrlHttp.cookies = new ArrayList<>();
        }
        boolean isExist = false;
        for(SdkCookie cookie : UidtUrlHttp.cookies){
            if(cookieName.equals(cookie.name)){
                cookie.value = value;
                isExist = true;
                break;
            }
        }
        if(!isExist){
            UidtUrlHttp.cookies.add(new SdkCookie(cookieName,value));
        }
    }

    public static void loginSDK(String userAccount, String userPwd, HttpCallBack callBack){
        UidtUrlHttp.loginApp(userAccount,userPwd,callBack);
    }

    public static void uploadRecord(AiKey key,String result){
        BleTTHelper.uploadRecord(key,result,"");
    }


    /**
     * Returns -1 without initialising the native library when the device lacks BLE support.
     * Otherwise it returns whatever QmrzLockSdk.init gives for the key. Scans stop after 5 s, and
     * a failed connection is retried once after 5 s.
     */
    public static int init(Application context,String key) {
        AppInfo.setAppContext(context);
        BleManager.getInstance().init(context);
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000L)
                .setOperateTimeout(5000);

        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)
                .setScanTimeOut(5000L)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        if(BleManager.getInstance().isSupportBle()) {
            return QmrzLockSdk.init(key);
        }else{
            return -1;
        }
    }
}
