/*
 * Implements DbHelper on top of the single greenDAO DaoSession held by the application object, so
 * every method reads and writes the same SQLite database and the same per-DAO entity caches. Most
 * methods are one query-builder call filtered by account or user id and, where relevant, by device
 * code. A few combine steps: login data is parsed from JSON and stored together with its extra
 * settings, and incoming key lists are merged with stored local fields before they replace the old
 * rows. Some reads first clear the DAO cache so callers get freshly loaded objects.
 */
package com.landetia.home.core.db;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.landetia.home.app.UidtApp;
import com.landetia.home.core.dao.AdData;
import com.landetia.home.core.dao.AdDataDao;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.dao.AiKeyDataDao;
import com.landetia.home.core.dao.ConfigData;
import com.landetia.home.core.dao.ConfigDataDao;
import com.landetia.home.core.dao.DaoSession;
import com.landetia.home.core.dao.FrozenKeyData;
import com.landetia.home.core.dao.FrozenKeyDataDao;
import com.landetia.home.core.dao.HistoryData;
import com.landetia.home.core.dao.HistoryDataDao;
import com.landetia.home.core.dao.LoginData;
import com.landetia.home.core.dao.LoginDataDao;
import com.landetia.home.core.dao.UnlockRecordData;
import com.landetia.home.core.dao.UnlockRecordDataDao;
import com.landetia.home.core.dao.UserAuthData;
import com.landetia.home.core.dao.UserAuthDataDao;
import com.landetia.home.core.dao.UserAuthExData;
import com.landetia.home.core.dao.UserAuthExDataDao;
import com.landetia.home.core.dao.UserExData;
import com.landetia.home.core.dao.UserExDataDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class DbHelperImpl implements DbHelper {
    /**
     * Taken from the application singleton at construction, so the app's session must exist before
     * this helper is injected.
     */
    private DaoSession daoSession;

    @Inject
    DbHelperImpl() {

        daoSession = UidtApp.getInstance().getDaoSession();
    }

    @Override
    public LoginData addLoginData(String account, String jsonData) {
        // Gson fills LoginData, including its sysparam list, straight from the JSON field names;
        // the account is not read from the JSON but set from the argument.
        Gson gson = new Gson();
        LoginData loginData = gson.fromJson(jsonData, LoginData.class);
        loginData.setAccount(account);
        daoSession.getLoginDataDao().insertOrReplace(loginData);
        if (loginData.getSysparam() != null) {
            // Each extra-setting row is stamped with the account as its USER_ID, which is the
            // value the userId-based lookups below match on.
            for (UserExData userExData : loginData.getSysparam()) {
                userExData.setUserId(account);
            }
            // Written in one transaction; because (USER_ID, VARNAME) is a unique index, an
            // incoming setting with the same account and name replaces the stored row rather than
            // adding a duplicate.
            daoSession.getUserExDataDao().insertOrReplaceInTx(loginData.getSysparam());
        }
        return loginData;
    }

    @Override
    public LoginData getLoginData(String account) {
        return daoSession.getLoginDataDao()
                .queryBuilder()
                .where(LoginDataDao.Properties.Account.eq(account))
                .unique();
    }

    @Override
    public String getHomePageUrl(String userId) {
        UserExData exData = daoSession.getUserExDataDao()
                .queryBuilder()
                .where(UserExDataDao.Properties.Varname.eq("apphomeurl"),
                        UserExDataDao.Properties.UserId.eq(userId))
                .unique();
        // unique() relies on the (USER_ID, VARNAME) index to match at most one row; when no row
        // exists, a built-in default address is returned instead of null.
        return exData != null ? exData.getVarvalue() : "http://app.example/m/p/204";
    }

    @Override
    public List<UserExData> getUserExData(String userId) {
        return daoSession.getUserExDataDao()
                .queryBuilder()
                .where(UserExDataDao.Properties.UserId.eq(userId))
                .list();
    }

    @Override
    public List<String> getHeadPictures(String userId) {
        UserExData exData = daoSession.getUserExDataDao()
                .queryBuilder()
                .where(UserExDataDao.Properties.Varname.eq("defaultHeadPicture"),
                        UserExDataDao.Properties.UserId.eq(userId))
                .unique();
        if (exData != null && !TextUtils.isEmpty(exData.getVarvalue())) {
            // The stored value is a comma-separated list, so "a.png,b.png" yields ["a.png",
            // "b.png"]; the list from Arrays.asList cannot grow, while the empty fallback is a new
            // ArrayList.
            return Arrays.asList(exData.getVarvalue().split(","));
        }
        return new ArrayList<>();
    }

    @Override
    public void saveHeadPicUrl(String account, String headPicUrl) {
        LoginData loginData = daoSession.getLoginDataDao()
                .queryBuilder()
                .where(LoginDataDao.Properties.Account.eq(account))
                .unique();
        loginData.setHeadphoto(headPicUrl);
        daoSession.getLoginDataDao()
                .update(loginData);
    }

    @Override
    public String getHeadPicUrl(String account) {
        LoginData loginData = daoSession.getLoginDataDao()
                .queryBuilder()
                .where(LoginDataDao.Properties.Account.eq(account))
                .unique();
        // Returns an empty string rather than null when the account has no stored login row.
        return loginData != null ? loginData.getHeadphoto() : "";
    }

    @Override
    public void addAiKeys(String userId, List<AiKeyData> list) {
        List<AiKeyData> allData = daoSession.getAiKeyDataDao()
                .queryBuilder()
                .where(AiKeyDataDao.Properties.UserId.eq(userId))
                .list();
        // Carries locally kept fields (power, use date, position, remarks) from stored keys onto
        // incoming keys with the same lock id, so a refresh from outside does not lose them. For
        // example, stored lock A at position 2 makes incoming A position 2; incoming B with no
        // match keeps its own values.
        for (AiKeyData key1 : allData) {
            for (AiKeyData key2 : list) {
                if (key1.getLockId()
                        .equals(key2.getLockId())) {
                    key2.setPower(key1.getPower());
                    key2.setUseDate(key1.getUseDate());
                    key2.setPosition(key1.getPosition());
                    key2.setRemarks(key1.getRemarks());
                    break;
                }
            }
        }
        // Deletes every stored key for the user before the insert, so stored keys absent from the
        // new list are removed; entities already cached in memory are not detached by this bulk
        // delete.
        daoSession.getAiKeyDataDao()
                .queryBuilder()
                .where(AiKeyDataDao.Properties.UserId.eq(userId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        // The merged list becomes the user's complete key set, written in one transaction.
        daoSession.getAiKeyDataDao()
                .insertOrReplaceInTx(list);
    }

    @Override
    public void updateAiKey(AiKeyData key) {
        daoSession.getAiKeyDataDao()
                .update(key);
    }

    @Override
    public ConfigData getConfigData(String account, String deviceCode) {
        return daoSession.getConfigDataDao()
                .queryBuilder()
                .where(ConfigDataDao.Properties.Account.eq(account),
                        ConfigDataDao.Properties.LockId.eq(deviceCode))
                .unique();
    }

    @Override
    public void updateConfigData(String account,
                                 String deviceCode,
                                 int pwdCountLimit,
                                 int pwdUseLimit) {
        // Clearing the identity cache makes the query build a new object from the database rather
        // than returning a cached instance that may hold stale values.
        daoSession.getConfigDataDao()
                .detachAll();
        ConfigData temp = daoSession.getConfigDataDao()
                .queryBuilder()
                .where(ConfigDataDao.Properties.Account.eq(account),
                        ConfigDataDao.Properties.LockId.eq(deviceCode))
                .unique();
        // No row yet for this account and device, so a new one is created with both limits; save()
        // inserts it because it has no key yet.
        if (temp == null) {
            temp = new ConfigData();
            temp.setAccount(account);
            temp.setLockId(deviceCode);
            temp.setPwdcountlimit(pwdCountLimit);
            temp.setPwduselimit(pwdUseLimit);
            daoSession.getConfigDataDao()
                    .save(temp);
        } else {
            temp.setPwdcountlimit(pwdCountLimit);
            temp.setPwduselimit(pwdUseLimit);
            daoSession.getConfigDataDao()
                    .update(temp);
        }
    }

    @Override
    public void removeAiKey(AiKeyData key) {
        daoSession.getAiKeyDataDao()
                .delete(key);
    }

    @Override
    public long getUserKeyCount(String userId) {
        // Counts only keys whose Keystate is not 1; keys in that state are left out of the total.
        return daoSession.getAiKeyDataDao()
                .queryBuilder()
                .where(AiKeyDataDao.Properties.UserId.eq(userId),
                        AiKeyDataDao.Properties.Keystate.notEq(1))
                .count();

    }

    @Override
    public List<AiKeyData> getUserKeys(String userId) {
        return daoSession.getAiKeyDataDao()
                .queryBuilder()
                .where(AiKeyDataDao.Properties.UserId.eq(userId))
                .orderAsc(AiKeyDataDao.Properties.Address, AiKeyDataDao.Properties.HouseNum)
                .list();
    }

    @Override
    public List<AiKeyData> getUserKeysRecently(String userId, int count) {
        // Most recently used keys come first, ties are broken by ascending position, and at most
        // count rows are returned.
        return daoSession.getAiKeyDataDao()
                .queryBuilder()
                .where(AiKeyDataDao.Properties.UserId.eq(userId))
                .orderDesc(AiKeyDataDao.Properties.UseDate)
                .orderAsc(AiKeyDataDao.Properties.Position)
                .limit(count)
                .list();
    }

    @Override
    public AiKeyData getAiKey(String userId, String deviceCode) {
        // Detaching first means the returned key is loaded fresh from the table, not a cached copy
        // changed elsewhere.
        daoSession.getAiKeyDataDao()
                .detachAll();
        return daoSession.getAiKeyDataDao()
                .queryBuilder()
                .where(AiKeyDataDao.Properties.UserId.eq(userId),
                        AiKeyDataDao.Properties.LockId.eq(deviceCode))
                .unique();
    }

    @Override
    public AiKeyData getAiKey(String userId, int position) {
        daoSession.getAiKeyDataDao()
                .detachAll();
        List<AiKeyData> list = daoSession.getAiKeyDataDao()
                .queryBuilder()
                .where(AiKeyDataDao.Properties.UserId.eq(userId))
                .orderDesc(AiKeyDataDao.Properties.UseDate)
                .orderAsc(AiKeyDataDao.Properties.Position)
                .list();
        // Uses the same ordering as getUserKeysRecently; with three keys, positions 0 to 2 return
        // a key and position 3 returns null.
        return list.size() <= position ? null : list.get(position);
    }

    @Override
    public void saveAuthResult(UserAuthData data) {
        daoSession.getUserAuthDataDao()
                .insertOrReplace(data);
    }

    @Override
    public UserAuthData getUserAuthData(String account) {
        return daoSession.getUserAuthDataDao()
                .queryBuilder()
                .where(UserAuthDataDao.Properties.Account.eq(account))
                .unique();
    }

    @Override
    public void saveAuthExData(UserAuthExData data) {
        daoSession.getUserAuthExDataDao()
                .insertOrReplace(data);
    }

    @Override
    public UserAuthExData getUserAuthExData(String userId, String deviceCode) {
        return daoSession.getUserAuthExDataDao()
                .queryBuilder()
                .where(UserAuthExDataDao.Properties.UserId.eq(userId),
                        UserAuthExDataDao.Properties.LockId.eq(deviceCode))
                .unique();
    }

    @Override
    public void saveHistory(String account, int type, String content) {
        // A new HistoryData is built with no id assigned, and each call stores the content under
        // the given account and type.
        HistoryData historyData = new HistoryData();
        historyData.setContent(content);
        historyData.setType(type);
        historyData.setUserId(account);
        daoSession.getHistoryDataDao()
                .insertOrReplace(historyData);
    }

    @Override
    public List<HistoryData> getHistory(String account, int type) {
        // Ordered by descending Id, so entries with the highest id are listed first.
        return daoSession.getHistoryDataDao()
                .queryBuilder()
                .where(HistoryDataDao.Properties.UserId.eq(account),
                        HistoryDataDao.Properties.Type.eq(type))
                .orderDesc(HistoryDataDao.Properties.Id)
                .list();
    }

    @Override
    public void cleanHistory(String account, int type) {
        // Bulk delete of all history for this account and type, without loading rows first.
        daoSession.getHistoryDataDao()
                .queryBuilder()
                .where(HistoryDataDao.Properties.UserId.eq(account),
                        HistoryDataDao.Properties.Type.eq(type))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void addFrozenKeys(List<FrozenKeyData> list) {
        // saveInTx inserts entries without a key and updates those that already have one, all in
        // one transaction.
        daoSession.getFrozenKeyDataDao()
                .saveInTx(list);
    }

    @Override
    public List<FrozenKeyData> getFrozenKeys(String deviceCode) {
        return daoSession.getFrozenKeyDataDao()
                .queryBuilder()
                .where(FrozenKeyDataDao.Properties.LockId.eq(deviceCode))
                .orderDesc(FrozenKeyDataDao.Properties.Id)
                .list();
    }

    @Override
    public void removeFrozenKeys(String keyId) {
        daoSession.getFrozenKeyDataDao()
                .queryBuilder()
                .where(FrozenKeyDataDao.Properties.Keyid.eq(keyId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void cleanFrozenKeys(String deviceCode) {
        daoSession.getFrozenKeyDataDao()
                .queryBuilder()
                .where(FrozenKeyDataDao.Properties.LockId.eq(deviceCode))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void saveOrUpdateAd(String adId, String imgPath, int time, String linkUrl){
        AdData data = new AdData();
        data.setAdId(adId);
        // The last-shown time is reset to 0 on every save, so a refreshed ad is treated as never
        // shown.
        data.setLastShowTime(0L);
        data.setLinkUrl(linkUrl);
        data.setPicUrl(imgPath);
        data.setSec(time);
        // insertOrReplace overwrites any stored row this entity conflicts with on its key or a
        // unique column, instead of failing.
        daoSession.getAdDataDao().insertOrReplace(data);
    }

    @Override
    public AdData getAd(String adId){
        return daoSession.getAdDataDao().queryBuilder().where(AdDataDao.Properties.AdId.eq(adId)).unique();
    }

    /**
     * 保存或更新开锁记录
     * @param record 记录
     */
    @Override
    public void saveOrUpdateUnlockRecord(UnlockRecordData record){
        daoSession.getUnlockRecordDataDao().insertOrReplace(record);
    }

    /**
     * 保存或更新开锁记录
     * @param list 记录
     */
    @Override
    public void saveOrUpdateUnlockRecords(List<UnlockRecordData> list){
        daoSession.getUnlockRecordDataDao().insertOrReplaceInTx(list);
    }

    @Override
    public int getOfflineUnlockRecordCount(String userId, String deviceCode){
        // Filters on user, device, a fixed OpenMode value and Uploaded equal to 0; the long count
        // is cast to int for the interface.
        return (int)daoSession.getUnlockRecordDataDao()
                .queryBuilder()
                .where(UnlockRecordDataDao.Properties.UserId.eq(userId), UnlockRecordDataDao.Properties.LockId.eq(deviceCode), UnlockRecordDataDao.Properties.OpenMode.eq("13"), UnlockRecordDataDao.Properties.Uploaded.eq(0))
                .count();
    }

    /**
     * 获取离线开锁记录
     */
    @Override
    public List<UnlockRecordData> getOfflineUnlockRecords(String userId){
        return daoSession.getUnlockRecordDataDao()
                .queryBuilder()
                .where(UnlockRecordDataDao.Properties.UserId.eq(userId), UnlockRecordDataDao.Properties.OpenMode.eq("13"),
                        UnlockRecordDataDao.Properties.Uploaded.eq(0))
                .list();
    }

    /**
     * 获取需要上传离线开锁记录
     */
    @Override
    public List<UnlockRecordData> getNeedUploadOfflineUnlockRecords(String userId){
        // Uses Uploaded not equal to 1, so rows whose flag holds any value other than 0 or 1 are
        // also returned, unlike getOfflineUnlockRecords, which requires exactly 0.
        return daoSession.getUnlockRecordDataDao()
                .queryBuilder()
                .where(UnlockRecordDataDao.Properties.UserId.eq(userId), UnlockRecordDataDao.Properties.OpenMode.eq("13"),
                        UnlockRecordDataDao.Properties.Uploaded.notEq(1))
                .list();

    }
}
