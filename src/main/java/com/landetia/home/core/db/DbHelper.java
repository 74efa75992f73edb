/*
 * Declares the local storage operations the app needs: login data and its per-user extra settings,
 * head pictures, stored keys per user and device, per-device config limits, auth results, typed
 * history, frozen keys, ads, and unlock records. DbHelperImpl implements each operation through
 * greenDAO queries on a shared DaoSession. Lookups named get return a single row or null, or a
 * list that may be empty. The save and add methods insert new rows or replace existing ones.
 */
package com.landetia.home.core.db;

import com.landetia.home.core.dao.AdData;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.dao.ConfigData;
import com.landetia.home.core.dao.FrozenKeyData;
import com.landetia.home.core.dao.HistoryData;
import com.landetia.home.core.dao.LoginData;
import com.landetia.home.core.dao.UnlockRecordData;
import com.landetia.home.core.dao.UserAuthData;
import com.landetia.home.core.dao.UserAuthExData;
import com.landetia.home.core.dao.UserExData;

import java.util.List;

public interface DbHelper {

    /**
     * Takes the login response as raw JSON and returns the parsed, stored object.
     */
    LoginData addLoginData(String account, String jsonData);

    LoginData getLoginData(String account);

    String getHomePageUrl(String userId);

    List<UserExData> getUserExData(String userId);

    String getHeadPicUrl(String account);

    void saveHeadPicUrl(String account, String headPicUrl);

    List<String> getHeadPictures(String userId);

    void addAiKeys(String userId, List<AiKeyData> list);

    void updateAiKey(AiKeyData key);

    ConfigData getConfigData(String account, String deviceCode);

    void updateConfigData(String account, String deviceCode, int pwdCountLimit, int pwdUseLimit);

    void removeAiKey(AiKeyData key);

    long getUserKeyCount(String userId);

    List<AiKeyData> getUserKeys(String userId);

    /**
     * count limits how many keys are returned, most recently used first.
     */
    List<AiKeyData> getUserKeysRecently(String userId, int count);

    AiKeyData getAiKey(String userId, String deviceCode);

    /**
     * position is a zero-based index into the user's keys ordered by last use; a value past the
     * end yields null.
     */
    AiKeyData getAiKey(String userId, int position);

    void saveAuthResult(UserAuthData data);

    UserAuthData getUserAuthData(String account);

    void saveAuthExData(UserAuthExData data);

    UserAuthExData getUserAuthExData(String userId, String deviceCode);

    void saveHistory(String account, int type, String content);

    List<HistoryData> getHistory(String account, int type);

    void cleanHistory(String account, int type);

    void addFrozenKeys(List<FrozenKeyData> list);

    List<FrozenKeyData> getFrozenKeys(String deviceCode);

    void removeFrozenKeys(String keyId);

    void cleanFrozenKeys(String deviceCode);

    void saveOrUpdateAd(String adId, String imgPath, int time, String linkUrl);

    AdData getAd(String adId);

    void saveOrUpdateUnlockRecord(UnlockRecordData record);

    void saveOrUpdateUnlockRecords(List<UnlockRecordData> list);

    int getOfflineUnlockRecordCount(String userId, String deviceCode);

    List<UnlockRecordData> getOfflineUnlockRecords(String userId);

    /**
     * Differs from getOfflineUnlockRecords in how the upload flag is tested.
     */
    List<UnlockRecordData> getNeedUploadOfflineUnlockRecords(String userId);
}
