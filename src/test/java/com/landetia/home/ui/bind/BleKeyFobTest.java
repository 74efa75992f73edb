/*
 * Covers the key fob life cycle against a StandInLock and the shared server state. Issuing walks
 * the identity form, the search screens, the expiry picker and a two-stage write: the fob first,
 * then the lock, retried after a failure. The second test changes a registered fob's expiry and
 * then revokes it from the key detail screen. Each test seeds the owner's key K1 on LOCK with
 * serverKey, and the checks read the server under a lock on server.state() and the StandInLock
 * users map. The static helpers at the end find text in dialogs and lists, walk view trees and
 * parse times.
 */
package com.landetia.home.ui.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.landetia.home.R;
import com.landetia.home.testing.LoggedInBleTest;
import device.StandInLock;
import com.landetia.home.ui.key.KeyDetailActivity;
import com.landetia.home.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import backend.State;

/** BLE key fobs: issuing one from the home screen, changing and taking one back. */
public class BleKeyFobTest extends LoggedInBleTest {

    /**
     * The lock both tests work on; the owner's K1 and every fob key are issued for it.
     */
    static final String LOCK = "AILOCK_112233445566";
    /**
     * The id the KeyFob carries. The bind and change screens show it as the fob number, and the
     * lock's users map is checked under it.
     */
    static final String FOB = "BLEKEY_0A0B0C0D0E0F";

    @Test
    public void issueAFobThenRetryTheLockWrite() {
        StandInLock.KeyFob fob = new StandInLock.KeyFob(FOB).install(app);
        serverKey("K1", LOCK, 2);
        MainActivity main = startLoggedIn();
        RecyclerView tiles = main.findViewById(R.id.rv_shortcut);
        // Seven shortcut tiles are expected for an owner; the fob tile is then picked out by its
        // label.
        until("the owner's tiles", () -> tiles.getAdapter().getItemCount() == 7);
        click(tile(tiles, "蓝扣发放"));

        BindBleKeyAuthActivity auth = follow(main, BindBleKeyAuthActivity.class);
        View go = auth.findViewById(R.id.btn_authenticate);
        ((EditText) auth.findViewById(R.id.edt_name)).setText("韩梅梅");
        ((EditText) auth.findViewById(R.id.edt_id_num)).setText("11010519491231002");
        // The 17-character ID number leaves the button disabled, and the 18-character one ending
        // in X enables it.
        assertFalse(go.isEnabled());
        ((EditText) auth.findViewById(R.id.edt_id_num)).setText("11010519491231002X");
        assertTrue(go.isEnabled());
        click(go);

        BindBleKeyActivity bind = follow(auth, BindBleKeyActivity.class);
        View add = bind.findViewById(R.id.btn_add);
        click(bind.findViewById(R.id.tv_ble_search));
        BindBleKeyTipsActivity tips = follow(bind, BindBleKeyTipsActivity.class);
        click(tips.findViewById(R.id.btn_next));
        BindBleKeySearchActivity search = follow(tips, BindBleKeySearchActivity.class);
        RecyclerView found = search.findViewById(R.id.rv_lock);
        // The installed fob is the only scan result. Binding it returns to the bind screen with
        // its number filled in, but issuing stays disabled until an expiry is chosen.
        untilBle("the scan result", () -> found.getAdapter().getItemCount() == 1);
        click(row(found, 0).findViewById(R.id.tv_bind));
        assertEquals(FOB, text(bind, R.id.tv_ble_num));
        assertFalse(add.isEnabled());

        // The expiry: from now up to the owner's own key's expiry.
        click(bind.findViewById(R.id.tv_expire_time));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker day = find(picker.getWindow().getDecorView(), DatePicker.class);
        assertEquals("2046-01-01", new SimpleDateFormat("yyyy-MM-dd").format(day.getMaxDate()));
        // Picks the day 30 days from now at 18:00. The screen appends seconds, so for example
        // 18:00 is shown as yyyy-MM-dd 18:00:00.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DATE, 30);
        day.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        find(picker.getWindow().getDecorView(), TimePicker.class).setHour(18);
        find(picker.getWindow().getDecorView(), TimePicker.class).setMinute(0);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        String expiry = new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()) + " 18:00:00";
        assertEquals(expiry, text(bind, R.id.tv_expire_time));
        assertTrue(add.isEnabled());

        // Read the fob, apply, write the fob; then the prompt to go to the lock.
        click(add);
        // Three conditions must hold together: the fob has a key id, a dialog exists, and its
        // texts include 温馨提示. The null check comes before shown(), which would throw with no
        // dialog.
        untilBle("the fob written", () -> fob.keyId != null && ShadowDialog.getLatestDialog() != null
                && shown().contains("温馨提示"));
        State.Key k;
        // The server key for this fob and lock carries the key id written to the fob, type 2, the
        // chosen expiry, and the ID number and name from the form.
        synchronized (server.state()) {
            k = server.state().keyOf(FOB, LOCK);
            assertEquals(k.keyid, fob.keyId);
            assertEquals(2, k.keytype);
            assertEquals(expiry, k.expireddate);
            assertEquals("11010519491231002X", k.certid);
            assertEquals("韩梅梅", k.username);
        }

        // Away from the lock the write fails and stays on that step ...
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        // No StandInLock for LOCK has been installed yet at this point, and the bind screen must
        // not finish on the failure.
        untilBle("the failure", () -> shown().contains("写入失败"));
        assertFalse(bind.isFinishing());
        // ... and near it, 发放 again writes the lock and registers the fob.
        StandInLock lock = lockWithOwner();
        click(add);
        untilBle("the fob registered", bind::isFinishing);
        // The result reaches the form screen as the system hands it back; the form closes too.
        shadowOf(auth).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), null);
        assertTrue(auth.isFinishing());
        assertTrue(lock.users.containsKey(FOB));
        assertEquals(k.keyid, lock.users.get(FOB).keyId);
        // The lock holds the fob under its id with the server's key id and has no records yet, and
        // the fob opens it.
        assertTrue(lock.records.isEmpty());
        assertTrue(lock.openWithKeyFob(fob));
        synchronized (server.state()) {
            // After registration the server key's enableflag is 2 and confirmkeytime is filled.
            // One entry in bleKeyApplies records the fob id under keyid.
            assertEquals(2, k.enableflag);
            assertFalse(k.confirmkeytime.isEmpty());
            assertEquals(1, server.state().bleKeyApplies.size());
            assertEquals(FOB, server.state().bleKeyApplies.get(0).get("keyid").getAsString());
        }
    }

    @Test
    public void changeAFobsExpiryThenTakeItBack() {
        // Starts with the fob already on the lock as K2, and with K2 on the server held by the fob
        // id itself as holder, role 2 and type 2, named 王五.
        StandInLock lock = lockWithOwner();
        StandInLock.User u = new StandInLock.User();
        u.userId = FOB;
        u.keyId = "K2";
        lock.users.put(FOB, u);
        State.Key k = serverKey("K2", LOCK, 2);
        synchronized (server.state()) {
            k.useraccount = k.keyholder = FOB;
            k.userrole = 2;
            k.keytype = 2;
            k.username = "王五";
            k.expireddate = "2030-01-01 00:00:00";
        }
        serverKey("K1", LOCK, 2);
        MainActivity main = startLoggedIn();
        RecyclerView users = main.findViewById(R.id.rv_user);
        // The holder name 王五 is listed masked as *五, and tile finds the row by that exact text.
        until("the fob among the lock's users", () -> tile(users, "*五") != null);
        click(tile(users, "*五"));
        KeyDetailActivity detail = follow(main, KeyDetailActivity.class);
        // tv_remove opens UpdateBleKeyActivity for the fob; the change and the revoke each go
        // through it.
        click(detail.findViewById(R.id.tv_remove));

        // A later expiry: the server, then the lock; the detail screen shows it.
        UpdateBleKeyActivity change = follow(detail, UpdateBleKeyActivity.class);
        assertEquals(FOB, text(change, R.id.tv_ble_num));
        assertEquals("2030-01-01 00:00:00", text(change, R.id.tv_expire_time));
        click(change.findViewById(R.id.tv_expire_time));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(2031, Calendar.MARCH, 1);
        find(picker.getWindow().getDecorView(), TimePicker.class).setHour(8);
        find(picker.getWindow().getDecorView(), TimePicker.class).setMinute(30);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2031-03-01 08:30:00", text(change, R.id.tv_expire_time));
        click(change.findViewById(R.id.btn_save));
        assertTrue(shown().contains("你确定要修改此钥匙吗？"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        // The change is saved to the server with enableflag still 2. The lock stores the expiry as
        // epoch seconds, compared through seconds().
        untilBle("the change saved", change::isFinishing);
        synchronized (server.state()) {
            assertEquals("2031-03-01 08:30:00", k.expireddate);
            assertEquals(2, k.enableflag);
        }
        assertEquals(seconds("2031-03-01 08:30:00"), lock.users.get(FOB).expireDate);
        // The detail screen drops the seconds: 2031-03-01 08:30:00 is shown as 2031-03-01 08:30.
        assertEquals("2031-03-01 08:30", text(detail, R.id.tv_end_time));

        // Taking it back: off the lock, then the server; the detail screen closes.
        click(detail.findViewById(R.id.tv_remove));
        UpdateBleKeyActivity revoke = follow(detail, UpdateBleKeyActivity.class);
        click(revoke.findViewById(R.id.btn_recovery));
        assertTrue(shown().contains("你确定要收回此钥匙吗？"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        untilBle("the fob taken back", revoke::isFinishing);
        // Only the fob's entry leaves the lock, the owner's entry stays, and the server key's
        // keystate becomes 1.
        assertFalse(lock.users.containsKey(FOB));
        assertTrue(lock.users.containsKey(PHONE));
        synchronized (server.state()) {
            assertEquals(1, k.keystate);
        }
        // Handing the revoke screen's result back is what closes the detail screen.
        shadowOf(detail).receiveResult(revoke.getIntent(), shadowOf(revoke).getResultCode(), null);
        assertTrue(detail.isFinishing());
    }

    /** The lock with the owner already a user of it. */
    StandInLock lockWithOwner() {
        // Installs a fresh StandInLock for LOCK on the shared server state and registers PHONE
        // with K1, the owner key each test seeds with serverKey.
        StandInLock lock = new StandInLock(LOCK, server.state()).install(app);
        StandInLock.User me = new StandInLock.User();
        me.userId = PHONE;
        me.keyId = "K1";
        lock.users.put(PHONE, me);
        return lock;
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss in the default time zone to whole epoch seconds, the unit the
     * lock's expireDate holds. A bad string fails the test through AssertionError instead of a
     * checked exception.
     */
    static int seconds(String time) {
        try {
            return (int) (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000);
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }

    /** Texts of the latest dialog. */
    static java.util.List<String> shown() {
        // Throws when no dialog has been shown yet, so conditions that may run before one exists
        // check getLatestDialog first.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The row of a list showing the label, or null. */
    static View tile(RecyclerView tiles, String label) {
        // Walks rows in adapter order and returns the first whose texts list contains the label as
        // an exact entry, not as a substring.
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            View v = row(tiles, i);
            if (texts(v).contains(label)) return v;
        }
        return null;
    }

    static String text(android.app.Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView in that activity.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that tests the view itself, then each child in order, and returns the
     * first match or null.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
