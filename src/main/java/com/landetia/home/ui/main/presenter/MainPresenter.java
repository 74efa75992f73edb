/*
 * Handles requests for the main screen. It syncs the user's keys and then uploads unlock records
 * made offline, checks for an app update, downloads and installs the APK, stores the splash ad,
 * and reports the account's real-name state. Emergency passwords are fetched ahead of need and
 * kept per lock in three maps. createEmergencyPassword hands a cached password to the view only on
 * a later call. Key sync writes the sync and offline-mode flags in DataManager that UnlockUtil
 * reads.
 */
package com.landetia.home.ui.main.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.bean.aikey.AiKeyBean;
import com.landetia.home.core.bean.contract.HouseInfo;
import com.landetia.home.core.bean.main.AppUpdateBean;
import com.landetia.home.core.bean.main.login.AuthResult;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.dao.UnlockRecordData;
import com.landetia.home.core.event.RefreshKeyEvent;
import com.landetia.home.ui.main.contract.MainContract;
import com.landetia.home.utils.DateUtils;
import com.landetia.home.utils.DeviceUtils;
import com.landetia.home.utils.RxUtils;
import com.landetia.home.utils.logger.LogHelper;
import com.landetia.home.utils.update.BGAUpgradeUtil;
import com.landetia.home.widget.BaseObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import lock.open.com.openlock.CryptTools;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    /**
     * Number of createEmergencyPassword calls per lock id since a password was last handed out.
     */
    HashMap<String, Integer> unlockFailCountMap = new HashMap<>();
    /**
     * Ready password per lock id, where "" or a missing entry means none is cached.
     */
    HashMap<String, String> emergencyPasswordMap = new HashMap<>();
    /**
     * Two-digit prefix made for the most recent request per lock, read back when the response
     * arrives.
     */
    HashMap<String, String> emergencyPasswordRandomMap = new HashMap<>();

    @Inject
    MainPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void refreshKeys() {
        String userId = getLoginAccount();
        addSubscribe(mDataManager.downLoadKey(userId, 2, "", "", "0", "1")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<AiKeyBean>>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(List<AiKeyBean> list) {
                        // Keys are stored first. Then sync is marked successful, offline mode is
                        // turned off and pending offline records are uploaded.
                        refreshKeys(userId, list);
                        mDataManager.setSyncKeySuccess(true);
                        mDataManager.setOpenOfflineMode(false);
                        uploadUnlockRecord();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDataManager.setSyncKeySuccess(false);
                        RxBus.getDefault().post(new RefreshKeyEvent(false));
                        mView.refreshKeys();
                    }
                })
        );

    }

    /**
     * Marks every offline record for the account with uploaded state 2 and saves them, then sends
     * each record returned as needing upload in its own request. Only a successful request sets
     * state 1 and saves that record again, so a failed one keeps its earlier state.
     */
    private void uploadUnlockRecord() {
        String account = getLoginAccount();
        List<UnlockRecordData> list = mDataManager.getOfflineUnlockRecords(account);
        for (UnlockRecordData data : list) {
            data.setUploaded(2);
        }
        mDataManager.saveOrUpdateUnlockRecords(list);
        list = mDataManager.getNeedUploadOfflineUnlockRecords(account);
        for (final UnlockRecordData data : list) {
            addSubscribe(mDataManager.insert_openLockRecord(data.getUserId(), data.getLockId(), data.getOpenMode(),
                    DateUtils.dateToStrLong(data.getOpenTime()), data.getOpenResult(), data.getOpenDirection(), data.getLockPower())
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResult())
                    .subscribeWith(new BaseObserver<String>(mView, false) {
                        @Override
                        public void onNext(String s) {
                            data.setUploaded(1);
                            mDataManager.saveOrUpdateUnlockRecord(data);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }));

        }
    }

    @Override
    public void getAppVersion(String version) {
        String userId = getLoginAccount();
        addSubscribe(mDataManager.upVersion("com.gx.home", version, DeviceUtils.getAppInfo(), userId)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<AppUpdateBean>(mView) {
                    @Override
                    public void onNext(AppUpdateBean appUpdateBean) {
                        mView.appUpdate(appUpdateBean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
        );
    }

    /**
     * Stores the splash ad (type "0") that the next start shows.
     */
    public void getHomeAds() {
        addSubscribe(mDataManager.getHomeAds("0")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView, false) {
                    @Override
                    public void onNext(String ads) {
                        // Expects a JSON array of objects with picurl, sec and linkurl and saves
                        // each under type "0". An object without one of these fields makes Gson's
                        // get return null and the chained call throw.
                        for (JsonElement element : JsonParser.parseString(ads).getAsJsonArray()) {
                            JsonObject ad = element.getAsJsonObject();
                            mDataManager.saveOrUpdateAd("0", ad.get("picurl").getAsString(), ad.get("sec").getAsInt(), ad.get("linkurl").getAsString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
        );
    }

    /**
     * Hands the login account's real-name state to the view; a failed query shows nothing.
     */
    public void getAuthResult() {
        addSubscribe(mDataManager.selectAuthResult(getLoginAccount())
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleCztResult())
                .subscribeWith(new BaseObserver<AuthResult>(mView, false) {
                    @Override
                    public void onNext(AuthResult authResult) {
                        mView.authResult(authResult.getAuthstate());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
        );
    }

    /**
     * Skips keys with keystate 1 and expired keys of keytype 0. Other keys are kept if they
     * expired less than three days ago or are still valid. A keytype 1 key that expired two days
     * ago is kept, and one that expired four days ago is dropped.
     */
    private void refreshKeys(String userId, List<AiKeyBean> aiKeys) {
        Date nowDate = new Date();
        // Three days is 259,200,000 ms, which still fits in an int.
        Date before3Date = new Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 3);
        List<AiKeyData> datas = new ArrayList<>();
        List<HouseInfo> houses = new ArrayList<>();

        for (int i = 0; i < aiKeys.size(); i++) {
            AiKeyBean aiKey = aiKeys.get(i);
            if (aiKey.getKeystate() != 1) {
                AiKeyData data = new AiKeyData(userId, i, nowDate, aiKey);
                if (aiKey.getKeytype() == 0 && data.getExpireDate().before(nowDate)) {
                    continue;
                }
                if (data.getExpireDate().after(before3Date)) {
                    HouseInfo houseInfo = new HouseInfo();
                    houseInfo.setHouseId(data.getHouseid());
                    houseInfo.setHouseNum(data.getHouseNum());
                    houseInfo.setAddress(data.getAddress());
                    houseInfo.setLockId(data.getLockId());
                    houses.add(houseInfo);
                    datas.add(data);
                }
            }
        }

        mDataManager.addAiKeys(getLoginAccount(), datas);

        mView.refreshKeys();

        RxBus.getDefault().post(new RefreshKeyEvent(true));

    }

    @Override
    public void download(Context context, String url, String fileName) {
        // A file already downloaded under this name ends the call with no view callbacks.
        if (BGAUpgradeUtil.isApkFileDownloaded(context, fileName)) {
            return;
        }

        mView.onDownloadStart();

        BGAUpgradeUtil.deleteOldApk(context);

        // The progress subscription is registered through addSubscribe, so it is released with the
        // presenter's other subscriptions.
        addSubscribe(BGAUpgradeUtil.getDownloadProgressEventObservable()
                .subscribe(progressEvent ->
                        mView.onDownloading(progressEvent.getProgress(), progressEvent.getTotal())));

        BGAUpgradeUtil.downloadApkFile(context, url, fileName).subscribe(new Observer<File>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(File file) {
                // The view may have detached before the download finished, so it is checked for
                // null.
                if (mView != null) {
                    mView.onDownloadSuccess(file);
                }
                // Installation starts even when no view is attached.
                BGAUpgradeUtil.installApk(context, file);
            }

            @Override
            public void onError(Throwable e) {
                LogHelper.e(e.getMessage());
                if (mView != null) {
                    mView.onDownloadFail();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Each call raises the count for the lock. A call that finds a cached password and a count
     * above 1 hands it out and resets all three entries. A call with nothing cached starts a new
     * request, whose result is only stored. So the first call fetches and a second call after the
     * response shows the password. A call made while a request is pending starts another request
     * with a new prefix.
     */
    @Override
    public void createEmergencyPassword(String lockId, String keyId, String keyholder) {
        Integer times = unlockFailCountMap.get(lockId);
        if (times == null) {
            times = 0;
        }
        times += 1;

        unlockFailCountMap.put(lockId, times);

        String password = emergencyPasswordMap.get(lockId);

        if (times > 1 && !TextUtils.isEmpty(password)) {
            unlockFailCountMap.put(lockId, 0);
            emergencyPasswordMap.put(lockId, "");
            emergencyPasswordRandomMap.put(lockId, "");
            mView.showEmergencyPassword(lockId, password);
            return;
        }

        // A cached password with a count of 1 is kept for a later call, and no request is made.
        if (!TextUtils.isEmpty(password)) {
            return;
        }


        int second = Calendar.getInstance().get(Calendar.SECOND);
        int temp = (int) (Math.random() * 10);
        String autoNum = String.valueOf(second > 9 ? second % 10 : second) + String.valueOf(temp);
        emergencyPasswordRandomMap.put(lockId, autoNum);

        addSubscribe(mDataManager.createEmergencyPassword(autoNum, lockId, keyId, keyholder, "")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<String>(mView, UidtApp.getInstance().getString(R.string.http_error)) {
                    @Override
                    public void onNext(String password) {
                        // Uses the prefix now stored for the lock, which is the one from the
                        // latest request.
                        String random = emergencyPasswordRandomMap.get(lockId);
                        byte[] data = stringToBytes(password);
                        byte[] decrypt = new byte[data.length];
                        CryptTools.getInstance().DecryptData(data, decrypt);
                        password = new String(decrypt).trim();
                        String pwd = random + password.substring(0, 4);
                        emergencyPasswordMap.put(lockId, pwd);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stores "" so the next call fetches again.
                        emergencyPasswordMap.put(lockId, "");

                    }
                })
        );
    }

    /**
     * Hex to bytes, two characters per byte, with a single character for an odd tail: "a1f" gives
     * 0xA1 and 0x0F. Non-hex text throws NumberFormatException.
     */
    public byte[] stringToBytes(String autoCryptograph) {
        int length = autoCryptograph.length();
        int size = (length + 1) / 2;
        int index;
        byte[] bytes = new byte[size];

        for (int i = 0; i < length; i += 2) {
            index = Math.min(2, length - i);
            String each = autoCryptograph.substring(i, i + index);
            bytes[i / 2] = (byte) Integer.parseInt(each, 16);
        }
        return bytes;
    }

}
