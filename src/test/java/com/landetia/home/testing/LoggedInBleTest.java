package com.landetia.home.testing;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landetia.home.core.http.TokenInterceptor;
import com.landetia.home.ui.main.MainActivity;

import org.junit.Before;

import java.util.function.BooleanSupplier;

import backend.State;

/**
 * Base of the BLE tests: an account the server knows, its keys seeded on the server, the app
 * started logged in with Bluetooth and its permissions granted.
 */
public abstract class LoggedInBleTest extends AppTest {

    protected static final String PHONE = "13800000001";

    /** Process-wide state an earlier test left: its session token (unknown to this server). */
    @Before
    public void forgetEarlierSession() {
        TokenInterceptor.cztToken = null;
    }

    /** Seeds a key of the account on the server (role 255 admin unless changed). */
    protected State.Key serverKey(String keyId, String lockId, int enableflag) {
        synchronized (server.state()) {
            State.Lock l = server.state().locks.get(lockId);
            State.Key k = new State.Key();
            k.keyid = keyId;
            k.lockid = lockId;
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
            return k;
        }
    }

    /** Starts the app logged in and waits for the main screen. */
    protected MainActivity startLoggedIn() {
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        storedLogin(PHONE, "pw");
        return follow(launch(), MainActivity.class);
    }

    /** Lays a list out (the test window has no size of its own) and returns a row. */
    protected static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Like until, but lets the main looper's clock run (split writes are 50 ms apart). */
    protected void untilBle(String what, BooleanSupplier c) {
        until(what, () -> {
            idleFor(60);
            return c.getAsBoolean();
        });
    }

    /** Waits out UnlockUtil's 500 ms double-tap guard (it reads the wall clock). */
    protected static void pastDebounce() {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected int serverRecords() {
        synchronized (server.state()) {
            return server.state().records.size();
        }
    }
}
