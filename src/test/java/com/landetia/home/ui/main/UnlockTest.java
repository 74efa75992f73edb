/*
 * Taps the home screen's key card and checks each path an opening can take: a first opening that
 * enrols the user, checks that stop before any command reaches the lock, and a lock that refuses.
 * Each test installs a StandInLock on LOCK, puts a key on the test server through start or
 * serverKey, then taps through tapKey. lock.commands and lock.records show what reached the lock,
 * serverRecords what reached the server. The static helpers keyCards and unlockDialog are also
 * used by UnlockRecordsTest.
 */
package com.landetia.home.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.landetia.home.R;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.testing.LoggedInBleTest;
import device.StandInLock;
import com.landetia.home.ui.main.fragment.UnlockFragment;
import com.landetia.home.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import java.util.function.BooleanSupplier;

import backend.State;

/** Opening a lock from the home screen's key card. */
public class UnlockTest extends LoggedInBleTest {

    static final String LOCK = "AILOCK_112233445566";

    @Test
    public void firstOpenAddsTheUserThenOpens() {
        StandInLock lock = new StandInLock(LOCK, server.state()).install(app);
        // Server key with enableflag 1 and a lock with no users, so the opening has to enrol PHONE
        // before it opens.
        MainActivity main = start(LOCK, 1);
        tapKey(main);
        UnlockFragment dialog = unlockDialog(main);
        // The unlock dialog is up right after the tap, before the Bluetooth work is done.
        assertNotNull(dialog);
        untilBle("the record on the server", () -> serverRecords() == 1);
        assertTrue(lock.users.containsKey(PHONE));
        assertEquals(1, lock.records.size());
        synchronized (server.state()) {
            State.Record r = server.state().records.get(0);
            assertEquals(PHONE, r.userid);
            // The power the lock reports reaches the server as the string 48, the stored key as
            // the int 48, and the card as the text 48%.
            assertEquals("48", r.lockpower);
            // enableflag goes from 1 to 2 once the user has been written to the lock.
            assertEquals(2, server.state().keys.get("K1").enableflag);
        }
        untilBle("the dialog to close", () -> unlockDialog(main) == null);
        AiKeyData stored = data().getAiKey(PHONE, LOCK);
        assertEquals(48, stored.getPower());
        assertEquals(2, stored.getEnableflag());
        assertTrue(texts(row(keyCards(main), 0)).contains("48%"));
    }

    @Test
    public void notYetValidKeyStopsBeforeTheLock() {
        StandInLock lock = new StandInLock(LOCK, server.state()).install(app);
        State.Key k = serverKey("K1", LOCK, 1);
        synchronized (server.state()) {
            // A start date far ahead makes the key not yet valid; the write is synchronized
            // because the app reads this key from the shared server state.
            k.startdate = "2045-01-01 08:00:00";
        }
        MainActivity main = startLoggedIn();
        until("the key card", () -> keyCards(main).getAdapter().getItemCount() == 1);
        tapKey(main);
        List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(String.valueOf(shown), shown.contains("开门提醒"));
        // The reminder quotes the start date only down to the minute, without its seconds.
        assertTrue(String.valueOf(shown), String.join("", shown).contains("2045-01-01 08:00"));

        assertNull(unlockDialog(main));
        // An empty command log shows the check runs before anything is sent to the lock.
        assertTrue(lock.commands.isEmpty());
    }

    @Test
    public void bluetoothOffStopsBeforeTheLock() {
        StandInLock lock = new StandInLock(LOCK, server.state()).install(app);
        MainActivity main = start(LOCK, 1);
        // Bluetooth is switched off only after the key card is shown, so it is the tap itself that
        // has to notice.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        tapKey(main);
        List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(String.valueOf(shown), shown.contains("蓝牙未开启"));
        assertNull(unlockDialog(main));
        assertTrue(lock.commands.isEmpty());
    }

    @Test
    public void failedOpensShowTheLocksErrorThenTheEmergencyPassword() {
        StandInLock lock = new StandInLock(LOCK, server.state()).install(app);
        StandInLock.User u = new StandInLock.User();
        u.userId = PHONE;
        // A lock-side expiry 1000 seconds after the epoch is long past, so the lock refuses this
        // user and the toast below carries its error, containing 11.
        u.expireDate = 1000;
        lock.users.put(PHONE, u);
        MainActivity main = start(LOCK, 2);
        tapKey(main);
        untilBle("the error toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("11"));
        untilBle("the dialog to close", () -> unlockDialog(main) == null);
        assertTrue(lock.records.isEmpty());
        // The first failure fetches an emergency password; the second (and only it) shows it.
        until("the emergency password fetched", () -> emergencyPasswords() == 1);
        pastDebounce();
        // Eleven idle seconds pass with no sheet, showing nothing delayed after the first failure
        // puts it up.
        idleFor(11000);
        assertNull(emergencyDigits());

        tapKey(main);
        untilBle("the emergency password shown", () -> emergencyDigits() != null);
        synchronized (server.state()) {
            assertEquals(1, server.state().emergencyPasswords.size());
            // The digits shown equal the single password the server issued, so the second failure
            // showed the fetched one instead of asking again.
            assertEquals(server.state().emergencyPasswords.get(0).shown, emergencyDigits());
        }
        assertTrue(lock.records.isEmpty());
    }

    /**
     * Count of emergency passwords the server has issued, read under the state lock so it can be
     * polled from until.
     */
    int emergencyPasswords() {
        synchronized (server.state()) {
            return server.state().emergencyPasswords.size();
        }
    }

    /** The six digits of the emergency-password sheet showing, or null. */
    static String emergencyDigits() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null unless the latest dialog is showing and is the password sheet, recognised by its
        // first digit view; any other dialog counts as no sheet.
        if (d == null || !d.isShowing() || d.findViewById(R.id.tv_pwd_0) == null) return null;
        StringBuilder sb = new StringBuilder();
        // The six digit views are read in order, tv_pwd_0 to tv_pwd_5, and joined into one string.
        for (int id : new int[]{R.id.tv_pwd_0, R.id.tv_pwd_1, R.id.tv_pwd_2, R.id.tv_pwd_3, R.id.tv_pwd_4, R.id.tv_pwd_5}) {
            sb.append(((TextView) d.findViewById(id)).getText());
        }
        return sb.toString();
    }

    /** The account's key on the server, then the app started logged in, the key card shown. */
    MainActivity start(String lockId, int enableflag) {
        serverKey("K1", lockId, enableflag);
        MainActivity main = startLoggedIn();
        // The adapter is null until the list is first bound, so it is checked before its item
        // count.
        until("the key card", () -> keyCards(main).getAdapter() != null && keyCards(main).getAdapter().getItemCount() == 1);
        return main;
    }

    static RecyclerView keyCards(MainActivity main) {
        return main.findViewById(R.id.rv_key);
    }

    void tapKey(MainActivity main) {
        click(row(keyCards(main), 0));
    }

    /**
     * Returns the first UnlockFragment among the activity's fragments; null means the unlock
     * dialog is closed or never opened.
     */
    static UnlockFragment unlockDialog(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UnlockFragment) return (UnlockFragment) f;
        }
        return null;
    }

}
