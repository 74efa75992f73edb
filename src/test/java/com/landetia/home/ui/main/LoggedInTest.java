/*
 * Base for main-screen tests: it logs the test account in, seeds keys on the server state, starts
 * the main screen and destroys it after each test. seedKey builds a key from a lock already
 * present in the server state, startMain returns only after key sync finishes, and home digs the
 * home fragment out of the nested fragment managers.
 */
package com.landetia.home.ui.main;

import com.landetia.home.testing.AppTest;
import com.landetia.home.ui.main.fragment.HomeFragment;
import com.landetia.home.ui.main.fragment.MainFragment;

import org.junit.After;
import org.robolectric.shadows.ShadowInstrumentation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.State;

/** A logged-in start with keys seeded on the stand-in back-end. */
abstract class LoggedInTest extends AppTest {
    static final String PHONE = "13800000001";
    /** The main screen of the test, closed after it so its event handlers leave the shared bus. */
    MainActivity main;

    @After
    public void closeMain() {
        // Skipped when no screen was started or it is already destroyed, so destroy is never
        // called twice.
        if (main != null && !main.isDestroyed()) {
            ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(main);
        }
    }

    /** A key of the account on a seeded lock, valid from {@code startDays} to {@code endDays} from now. */
    State.Key seedKey(String lockid, int role, int keytype, int startDays, int endDays) {
        // Synchronized on the state object like the other readers of it; ids are K plus the key
        // count after adding, so the first seeded key is K1 and the second K2. The lock must
        // already exist in the state, or reading l fails.
        synchronized (server.state()) {
            State.Lock l = server.state().locks.get(lockid);
            State.Key k = new State.Key();
            k.keyid = "K" + (server.state().keys.size() + 1);
            k.lockid = lockid;
            k.houseid = l.houseid;
            k.lockname = l.lockname;
            k.detailaddr = l.detailaddr;
            k.regionaddr = l.regionaddr;
            k.useraccount = PHONE;
            k.keyholder = PHONE;
            // Role 255 makes the account its own authoriser; any other role gets a different
            // authorising account.
            k.authaccount = role == 255 ? PHONE : "13900000009";
            k.keytype = keytype;
            k.userrole = role;
            k.startdate = day(startDays);
            k.expireddate = day(endDays);
            k.applytime = k.startdate;
            k.authtime = k.startdate;
            server.state().keys.put(k.keyid, k);
            return k;
        }
    }

    /**
     * Offsets may be negative or fractional: day(-1.5) gives the moment 36 hours ago, since -1.5 ×
     * 24 × 3600 × 1000 is -129,600,000 ms, formatted to the second.
     */
    static String day(double days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() + (long) (days * 24 * 3600 * 1000)));
    }

    MainActivity startMain() {
        storedLogin(PHONE, "pw-1");
        realNameChecked(PHONE);
        // follow runs the launch screen on to the main screen; keys must finish syncing before
        // tests read cards or stored keys.
        main = follow(launch(), MainActivity.class);
        until("keys to load", () -> data().isSyncKeySuccess());
        idle();
        return main;
    }

    static HomeFragment home(MainActivity main) {
        // Fragments are looked up by their class names as tags, with the home page inside the main
        // fragment's child manager.
        MainFragment mf = (MainFragment) main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        return (HomeFragment) mf.getChildFragmentManager().findFragmentByTag(HomeFragment.class.getName());
    }
}
