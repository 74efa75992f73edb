package com.landetia.home.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landetia.home.testing.LoggedInBleTest;
import device.StandInLock;
import com.landetia.qmkeysdk.QmkeySDK;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import backend.State;

/** What an opening carries besides the opening: a changed key, the lock's records, uploads. */
public class UnlockRecordsTest extends LoggedInBleTest {

    /**
     * A key taken back but still on the lock is removed from it first, a changed key (enableflag 4)
     * is rewritten, then the lock opens; records the lock kept reach the server.
     */
    @Test
    public void frozenKeyRemovedChangedKeyRewrittenRecordsUploaded() throws Exception {
        StandInLock lock = lockWithMe();
        StandInLock.User gone = new StandInLock.User();
        gone.userId = "13900000003";
        gone.keyId = "K5";
        // This user exists only on the lock; the frozen server key set up next points at it, which
        // gives the app a key to remove before it opens.
        lock.users.put(gone.userId, gone);
        State.Key frozen = serverKey("K5", UnlockTest.LOCK, 2);
        synchronized (server.state()) {
            frozen.useraccount = frozen.keyholder = gone.userId;
            frozen.userrole = 2;
            frozen.keystate = 1;
        }
        StandInLock.Password p = new StandInLock.Password();
        p.pwdNo = 1;
        p.pwd = "135790";
        p.useCountLimit = 5;
        p.userId = "13900000002";
        lock.passwords.put(1, p);
        // Opening with the password makes the lock keep one record of its own, not yet uploaded,
        // which has to reach the server along with the app's opening.
        assertTrue(lock.openWithPassword("135790"));
        State.Key k = serverKey("K1", UnlockTest.LOCK, 4);
        MainActivity main = startLoggedIn();
        until("the key card", () -> UnlockTest.keyCards(main).getAdapter().getItemCount() == 1);
        // The tap waits for the frozen key list as well as the key card, so the removal step has
        // its data when the opening starts.
        until("the frozen key fetched", () -> !data().getFrozenKeys(UnlockTest.LOCK).isEmpty());
        click(row(UnlockTest.keyCards(main), 0));

        untilBle("both records on the server", () -> serverRecords() == 2);
        // The lock keeps expiry in seconds: the key's expireddate string is parsed in local time,
        // its milliseconds divided by 1000 and narrowed to int.
        assertEquals((int) (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(k.expireddate).getTime() / 1000),
                lock.users.get(PHONE).expireDate);
        assertEquals(2, lock.records.size());
        assertTrue(lock.notUploaded.isEmpty());
        assertFalse(lock.users.containsKey(gone.userId));
        // Only the order of the first six logged commands is fixed, two of each code; anything the
        // lock logs after them is left free.
        assertEquals(List.of(3, 3, 2, 2, 4, 4), lock.commands.subList(0, 6));
        synchronized (server.state()) {
            assertTrue(frozen.removedFromLock);
            // The server's enableflag goes from 4 to 2 once the rewritten key is reported.
            assertEquals(2, k.enableflag);
            List<String> got = new ArrayList<>();
            for (State.Record r : server.state().records) got.add(r.userid + "/" + r.openmode);
            // The whole list is the failure message, so a miss shows every uploaded record; both
            // openings are expected with openmode 3.
            assertTrue(got.toString(), got.contains("13900000002/3"));
            assertTrue(got.toString(), got.contains(PHONE + "/3"));
        }
    }

    /** An opening whose record cannot be sent keeps it, and the next sent record brings it along. */
    @Test
    public void recordNotSentIsKeptAndSentLater() {
        StandInLock lock = lockWithMe();
        serverKey("K1", UnlockTest.LOCK, 2);
        MainActivity main = startLoggedIn();
        until("the key card", () -> UnlockTest.keyCards(main).getAdapter().getItemCount() == 1);
        // Nothing listens on port 1 of the loopback address, so uploading this opening fails while
        // the lock still records it.
        QmkeySDK.setBaseUrl("http://127.0.0.1:1/alpub");
        click(row(UnlockTest.keyCards(main), 0));
        untilBle("the opening", () -> lock.records.size() == 1 && UnlockTest.unlockDialog(main) == null);
        // Two idle seconds give the failed upload time to finish failing before the server count
        // is checked as zero.
        idleFor(2000);
        assertEquals(0, serverRecords());

        QmkeySDK.setBaseUrl(server.url() + "/alpub");
        pastDebounce();
        click(row(UnlockTest.keyCards(main), 0));
        // The server ends with two records while the lock also holds two, so the kept record went
        // up together with the second opening.
        untilBle("both openings on the server", () -> serverRecords() == 2);
        assertEquals(2, lock.records.size());
    }

    /**
     * Each lock made here already knows PHONE under key K1, so openings with K1 skip the add-user
     * step that a first opening takes.
     */
    private StandInLock lockWithMe() {
        StandInLock lock = new StandInLock(UnlockTest.LOCK, server.state()).install(app);
        StandInLock.User u = new StandInLock.User();
        u.userId = PHONE;
        u.keyId = "K1";
        lock.users.put(PHONE, u);
        return lock;
    }
}
