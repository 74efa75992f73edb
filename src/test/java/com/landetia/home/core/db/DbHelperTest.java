/*
 * Exercises DataManager on the database the app sets up, storing each kind of record and reading
 * it back. A login's JSON fields, a key parsed from JSON with its dates, and an unlock record that
 * counts as offline until marked uploaded are each checked. Search history is kept per type and
 * read newest first. The second test runs DbOpenHelper's upgrade from version 4 on an empty
 * in-memory database and queries the key table it must create.
 */
package com.landetia.home.core.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.bean.aikey.AiKeyBean;
import com.landetia.home.core.dao.AiKeyDataDao;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.dao.HistoryData;
import com.landetia.home.core.dao.LoginData;
import com.landetia.home.core.dao.UnlockRecordData;
import com.landetia.home.testing.AppTest;
import com.landetia.home.utils.DateUtils;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The app's database as UidtApp builds it: what the app stores and reads back. */
public class DbHelperTest extends AppTest {

    private static final String USER = "13800009999";

    @Test
    public void loginKeyUnlockRecordAndHistoryAreStoredAndReadBack() {
        DataManager dm = data();
        // Fields of the login JSON are read back individually, and the apphomeurl entry of
        // sysparam is what getHomePageUrl returns for the account.
        LoginData login = dm.addLoginData(USER, "{\"pwduselimit\":10,\"createtime\":\"2026-01-01 00:00:00\","
                + "\"sysparam\":[{\"varname\":\"apphomeurl\",\"varvalue\":\"http://127.0.0.1/m/home\"}]}");
        assertEquals(USER, login.getAccount());
        assertEquals(10, dm.getLoginData(USER).getPwduselimit());
        assertEquals("2026-01-01 00:00:00", dm.getLoginData(USER).getCreatetime());
        assertEquals("http://127.0.0.1/m/home", dm.getHomePageUrl(USER));

        // applytime, startdate and expireddate of the bean come back from AiKeyData as its create,
        // start and expire dates, formatting to the same strings.
        AiKeyBean bean = new Gson().fromJson("{\"lockid\":\"AILOCK_112233445566\",\"keyid\":\"K1\",\"detailaddr\":\"幸福小区1栋\","
                + "\"lockname\":\"1单元101\",\"applytime\":\"2026-01-02 08:00:00\",\"startdate\":\"2026-01-02 09:00:00\","
                + "\"expireddate\":\"2027-01-02 09:00:00\",\"userrole\":255,\"keytype\":1,\"holdkeynum\":3}", AiKeyBean.class);
        Date used = DateUtils.strToDateLong("2026-02-03 10:11:12");
        // The use date is passed alongside the bean and must come back equal to the same Date.
        dm.addAiKeys(USER, Collections.singletonList(new AiKeyData(USER, 0, used, bean)));
        AiKeyData key = dm.getAiKey(USER, "AILOCK_112233445566");
        assertEquals("2026-01-02 08:00:00", DateUtils.dateToStrLong(key.getCreateDate()));
        assertEquals("2026-01-02 09:00:00", DateUtils.dateToStrLong(key.getStartDate()));
        assertEquals("2027-01-02 09:00:00", DateUtils.dateToStrLong(key.getExpireDate()));
        assertEquals(used, key.getUseDate());
        assertEquals("1单元101", key.getLockname());
        assertEquals(3, key.getHoldkeynum());
        assertEquals(1, dm.getUserKeys(USER).size());

        Date opened = DateUtils.strToDateLong("2026-02-04 07:00:00");
        // A record with a null id and uploaded flag 0 counts as one offline record for its lock.
        dm.saveOrUpdateUnlockRecord(new UnlockRecordData(null, USER, "AILOCK_112233445566", "13", opened, "0", "1", "80", 0));
        assertEquals(1, dm.getOfflineUnlockRecordCount(USER, "AILOCK_112233445566"));
        UnlockRecordData record = dm.getOfflineUnlockRecords(USER).get(0);
        assertEquals(opened, record.getOpenTime());
        assertEquals("80", record.getLockPower());
        record.setUploaded(1);
        // Saving the same object again with the flag at 1 updates the stored row: if a second row
        // were inserted, the first would still count and the result would be 1, not 0.
        dm.saveOrUpdateUnlockRecord(record);
        assertEquals(0, dm.getOfflineUnlockRecordCount(USER, "AILOCK_112233445566"));

        dm.saveHistory(USER, 1, "幸福小区");
        dm.saveHistory(USER, 1, "阳光花园");
        dm.saveHistory(USER, 2, "other type");
        List<String> history = new ArrayList<>();
        for (HistoryData h : dm.getHistory(USER, 1)) history.add(h.getContent());
        // Two entries of type 1 come back in the reverse of the order they were saved, and the
        // type 2 entry is left out.
        assertEquals(List.of("阳光花园", "幸福小区"), history);
        dm.cleanHistory(USER, 1);
        assertEquals(0, dm.getHistory(USER, 1).size());
        // An account with no stored login yields null rather than an empty record.
        assertNull(dm.getLoginData("13000000000"));
    }

    /** A database of version 4, which had no key table yet, upgrades to the current schema. */
    @Test
    public void versionFourUpgradesWithTheKeyTable() {
        // A nameless in-memory database with no tables, so the upgrade alone must create
        // everything queried below.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        new DbOpenHelper(app, null, null).onUpgrade(new StandardDatabase(db), 4, 7);
        // Selecting the Houseid column throws unless the upgrade created AI_KEY_DATA with that
        // column; the new table holds no rows.
        try (Cursor c = db.rawQuery("SELECT " + AiKeyDataDao.Properties.Houseid.columnName + " FROM AI_KEY_DATA", null)) {
            assertEquals(0, c.getCount());
        }
    }
}
