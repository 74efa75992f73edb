package com.landetia.home.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.landetia.home.R;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.testing.AppTest;
import com.landetia.home.testing.StandInLock;
import com.landetia.home.ui.main.fragment.UnlockFragment;
import com.landetia.home.ui.splash.SplashActivity;

import org.junit.Test;

import java.util.function.BooleanSupplier;

import backend.State;

/** Opening a lock from the home screen's key card (job 1). */
public class UnlockTest extends AppTest {

    static final String PHONE = "13800000001";
    static final String LOCK = "AILOCK_112233445566";

    @Test
    public void firstOpenAddsTheUserThenOpens() {
        StandInLock lock = new StandInLock(LOCK).install(app);
        MainActivity main = start(LOCK, 1);
        tapKey(main);
        UnlockFragment dialog = unlockDialog(main);
        assertNotNull(dialog);
        untilBle("the record on the server", () -> serverRecords() == 1);
        assertTrue(lock.users.containsKey(PHONE));
        assertEquals(1, lock.records.size());
        synchronized (server.state()) {
            State.Record r = server.state().records.get(0);
            assertEquals(PHONE, r.userid);
            assertEquals("48", r.lockpower);
            assertEquals(2, server.state().keys.get("K1").enableflag);
        }
        untilBle("the dialog to close", () -> unlockDialog(main) == null);
        AiKeyData stored = data().getAiKey(PHONE, LOCK);
        assertEquals(48, stored.getPower());
        assertEquals(2, stored.getEnableflag());
    }

    /** Seeds the account's key and starts the app logged in, Bluetooth on. */
    MainActivity start(String lockId, int enableflag) {
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        storedLogin(PHONE, "pw");
        synchronized (server.state()) {
            State.Key k = new State.Key();
            k.keyid = "K1";
            k.lockid = lockId;
            State.Lock l = server.state().locks.get(lockId);
            k.houseid = l.houseid;
            k.lockname = l.lockname;
            k.detailaddr = l.detailaddr;
            k.regionaddr = l.regionaddr;
            k.useraccount = k.keyholder = k.authaccount = PHONE;
            k.userrole = 255;
            k.enableflag = enableflag;
            k.keysign = "00";
            k.startdate = "2020-01-01 00:00:00";
            k.expireddate = "2046-01-01 00:00:00";
            k.applytime = k.authtime = "2020-01-01 00:00:00";
            server.state().keys.put(k.keyid, k);
        }
        SplashActivity splash = launch();
        MainActivity main = follow(splash, MainActivity.class);
        until("the key card", () -> keyCards(main).getAdapter() != null && keyCards(main).getAdapter().getItemCount() == 1);
        return main;
    }

    static RecyclerView keyCards(MainActivity main) {
        return main.findViewById(R.id.rv_key);
    }

    void tapKey(MainActivity main) {
        RecyclerView rv = keyCards(main);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 600);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
    }

    static UnlockFragment unlockDialog(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UnlockFragment) return (UnlockFragment) f;
        }
        return null;
    }

    int serverRecords() {
        synchronized (server.state()) {
            return server.state().records.size();
        }
    }

    void untilBle(String what, BooleanSupplier c) {
        until(what, () -> {
            idleFor(60);
            return c.getAsBoolean();
        });
    }
}
