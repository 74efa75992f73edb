/*
 * Two tests run the SDK's addAndUnlock against a StandInLock installed on the Robolectric
 * Bluetooth adapter, each with an account and an admin key seeded on the server by key(). Each
 * then waits on the main looper until the callback has put a result in a shared list, and again
 * until the lock's open record has reached the server state. The first test then empties the
 * lock's users, gives it a different secret, and expects the same call to end in an AiKeyError.
 * The second test compares the lock's exchanged communication key with the one the server stores.
 */
package com.landetia.qmkeysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.landetia.home.testing.AppTest;
import device.StandInLock;
import com.landetia.qmkeysdk.bean.AiKey;
import com.landetia.qmkeysdk.bean.AiKeyError;
import com.landetia.qmkeysdk.bean.AiKeyProgress;
import com.landetia.qmkeysdk.callback.AiLockCallback;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import backend.State;

/** The SDK's own open path against the stand-in lock, the record reaching the server. */
public class SdkUnlockTest extends AppTest {

    private static final String PHONE = "13800000001";

    @Test
    public void addAndUnlockAilock() {
        // install makes the lock turn up in any later scan, under the address that BleUtil derives
        // from this id.
        StandInLock lock = new StandInLock("AILOCK_112233445566", server.state()).install(app);
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
                "android.permission.ACCESS_FINE_LOCATION");
        AiKey key = key("AILOCK_112233445566", "K1");
        List<Object> results = new ArrayList<>();
        // callback() adds whichever of onSuccess or onError fires, so the first entry is an AiKey
        // on success and an AiKeyError on failure.
        AiKeyManager.getInstance().addAndUnlock(key, callback(results));
        untilBle("unlock result", () -> !results.isEmpty());
        assertTrue(String.valueOf(results), results.get(0) instanceof AiKey);
        assertTrue(lock.users.containsKey(PHONE));
        assertEquals(1, lock.records.size());
        // The record reaches the server only after the unlock result, so a second wait is needed;
        // reads hold server.state()'s monitor, like every other access in these tests.
        untilBle("record upload", () -> {
            synchronized (server.state()) {
                return server.state().records.size() == 1;
            }
        });
        synchronized (server.state()) {
            State.Record r = server.state().records.get(0);
            assertEquals("AILOCK_112233445566", r.lockid);
            assertEquals(PHONE, r.userid);
            assertEquals("0", r.openresult);
            assertEquals("48", r.lockpower);
            assertEquals(2, server.state().keys.get("K1").enableflag);
        }
        // A lock that does not share the server's secret refuses the server's auth code.
        lock.users.clear();
        // With no users stored, the lock must add the user again, so this call has to pass the
        // auth step once more, now against a secret the server does not hold.
        lock.secret = new byte[16];
        // Cleared so that index 0 holds only this call's result.
        results.clear();
        AiKeyManager.getInstance().addAndUnlock(key, callback(results));
        untilBle("refusal", () -> !results.isEmpty());
        assertTrue(String.valueOf(results), results.get(0) instanceof AiKeyError && lock.users.isEmpty());
    }

    @Test
    public void addAndUnlockTmcWithKeyExchange() {
        StandInLock lock = new StandInLock("TMC_665544332211", server.state()).install(app);
        AiKey key = key("TMC_665544332211", "K2");
        List<Object> results = new ArrayList<>();
        TmcKeyManager.getInstance().addAndUnlock(key, callback(results));
        untilBle("unlock result", () -> !results.isEmpty());
        assertTrue(String.valueOf(results), results.get(0) instanceof AiKey);
        assertEquals(1, lock.records.size());
        untilBle("record upload", () -> {
            synchronized (server.state()) {
                return server.state().records.size() == 1;
            }
        });
        synchronized (server.state()) {
            // The lock's key bytes are turned into hex and compared, ignoring case, with the hex
            // string the server keeps.
            assertTrue(com.landetia.fastble.utils.HexUtil.encodeHexStr(lock.commKey)
                    .equalsIgnoreCase(server.state().locks.get("TMC_665544332211").commKey));
        }
    }

    /**
     * The server account and key, and the client's AiKey, share the lock id, key id, phone, role
     * and dates, so both sides describe the same admin key.
     */
    private AiKey key(String lockId, String keyId) {
        synchronized (server.state()) {
            State.Account a = new State.Account();
            a.phone = PHONE;
            a.password = "pw";
            server.state().accounts.put(PHONE, a);
            State.Key k = new State.Key();
            k.keyid = keyId;
            k.lockid = lockId;
            k.useraccount = k.keyholder = k.authaccount = PHONE;
            k.userrole = 255;
            k.startdate = "2020-01-01 00:00:00";
            k.expireddate = "2099-01-01 00:00:00";
            server.state().keys.put(keyId, k);
        }
        AiKey key = new AiKey();
        key.setLockid(lockId);
        key.setKeyid(keyId);
        key.setUseraccount(PHONE);
        key.setKeyholder(PHONE);
        key.setAuthaccount(PHONE);
        key.setUserrole(255);
        key.setKeysign("00");
        key.setStartdate("2020-01-01 00:00:00");
        key.setExpireddate("2099-01-01 00:00:00");
        key.setOpenmode(3);
        return key;
    }

    private static AiLockCallback callback(List<Object> results) {
        return new AiLockCallback() {
            @Override
            public void onError(String mac, AiKeyError e) {
                results.add(e);
            }

            @Override
            public void onSuccess(String mac, Object data) {
                results.add(data);
            }

            @Override
            public void OnProgress(String mac, AiKeyProgress p) {
            }
        };
    }

    /**
     * idleFor(60) advances the main looper's clock on each poll, so the lock's posted
     * notifications and the app's delayed writes run between checks.
     */
    private void untilBle(String what, java.util.function.BooleanSupplier c) {
        until(what, () -> {
            idleFor(60);
            return c.getAsBoolean();
        });
    }
}
