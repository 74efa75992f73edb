/*
 * Tests the lock settings screens that exchange data with a simulated BLE lock (StandInLock
 * installed on the app) under Robolectric. Each test opens the settings screen as the admin, taps
 * an entry, and watches the LockSetFragment dialog, found by its tag, whose tips view shows the
 * outcome. finished then checks that the dialog disappears and the link is dropped. untilLock
 * advances the main looper in small steps with short real sleeps, because the SDK also makes HTTP
 * calls on other threads. The cases cover reading info, the password list, the mute switch, reset,
 * and the Bluetooth-off, silent-lock and unreachable-lock paths.
 */
package com.landetia.home.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.landetia.home.R;
import device.StandInLock;
import com.landetia.home.ui.lock.fragment.LockSetFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.State;

/** The lock settings that talk to the lock over BLE, each through LockSetFragment, on the stand-in lock. */
public class LockBleSettingsTest extends LockTestBase {

    StandInLock lock;
    /**
     * Kept so the reset test can see the key taken back.
     */
    State.Key admin;

    @Before
    public void lockAndKey() {
        // Scan, connect and location permissions are granted up front so the screens go straight
        // to BLE.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        lock = new StandInLock(LOCK, server.state()).install(app);
        admin = seedKey(ADMIN, LOCK, 255, ADMIN);
    }

    /** Runs the clock in small steps (split writes are 50 ms apart) while the SDK's HTTP calls run. */
    void untilLock(String what, BooleanSupplier condition) {
        // A real-time deadline of 20 s, since progress depends on other threads as well as the
        // looper.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Each step advances the looper clock 20 ms, then checks the condition.
            idleFor(20);
            if (condition.getAsBoolean()) return;
            try {
                // The short real sleep lets background threads (the HTTP calls) move forward
                // between steps.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    LockSettingsActivity openSettings() {
        // Opens the lock manager as the admin, then its "more" entry leads to the settings screen.
        LockManagerActivity manager = openManager(start(ADMIN));
        click(manager.findViewById(R.id.tv_lock_more));
        return follow(manager, LockSettingsActivity.class);
    }

    static LockSetFragment setFragment(FragmentActivity a, String tag) {
        return (LockSetFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The tips view's texts as a list string, for example "[超时]" or "[]" while nothing is shown.
     */
    static String tips(LockSetFragment f) {
        return texts(f.requireDialog().findViewById(R.id.tips_view)).toString();
    }

    static String text(FragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the operation's result, then for the dialog to close and the link to be dropped. */
    void finished(FragmentActivity a, String tag, String result) {
        // The fragment must exist and show the result; checking for null first avoids reading a
        // dialog that is not there yet.
        untilLock(tag + " " + result, () -> setFragment(a, tag) != null && tips(setFragment(a, tag)).contains(result));
        // Within 1600 ms the dialog dismisses itself, so its fragment is gone by the next line.
        idleFor(1600);
        assertNull(setFragment(a, tag));
        untilLock("link dropped", () -> !lock.isConnected());
    }

    @Test
    public void lockInfoShowsWhatTheLockReports() {
        // One user on the lock: the screen then shows 1 user and 99 remaining, 100 in all.
        StandInLock.User u = new StandInLock.User();
        u.userId = ADMIN;
        lock.users.put(u.userId, u);
        lock.power = 73;
        lock.softVer = 0x03020001;
        LockSettingsActivity settings = openSettings();
        click(settings.findViewById(R.id.tv_lock_read));
        LockInfoActivity info = follow(settings, LockInfoActivity.class);
        finished(info, LockSetFragment.READ_INFO, "成功");
        assertEquals("01.0.2.3", text(info, R.id.tv_lock_no));
        assertEquals("73", text(info, R.id.tv_lock_power));
        assertEquals("1", text(info, R.id.tv_lock_user_count));
        assertEquals("99", text(info, R.id.tv_lock_user_remainder_count));
        assertEquals("0", text(info, R.id.tv_lock_pwd_count));
        // The NB status shows offline.
        assertEquals("离线", text(info, R.id.tv_lock_nb_status));
        // A successful read leaves the info screen open.
        assertFalse(info.isFinishing());
    }

    @Test
    public void passwordsAreReadAddedAndDeletedOnTheLock() {
        // A password in slot 1 with a use limit of 4, shown as its remaining count.
        StandInLock.Password p = new StandInLock.Password();
        p.pwdNo = 1;
        p.pwd = "654321";
        p.useCountLimit = 4;
        lock.passwords.put(1, p);
        LockSettingsActivity settings = openSettings();
        click(settings.findViewById(R.id.tv_lock_pwd));
        LockPwdSetActivity pwds = follow(settings, LockPwdSetActivity.class);
        // On opening, the screen first toasts the most passwords the lock takes, 5.
        untilLock("limit", () -> "最大可设置个数：5".equals(ShadowToast.getTextOfLatestToast()));
        finished(pwds, LockSetFragment.READ_PWD, "成功");
        RecyclerView list = pwds.findViewById(R.id.rv_pwd);
        assertEquals("[密码1, 剩余次数：, 4, 删除]", texts(list).toString());

        click(pwds.findViewById(R.id.btn_pwd_add));
        LockPwdSetAddActivity add = follow(pwds, LockPwdSetAddActivity.class);
        EditText num = add.findViewById(R.id.edt_num);
        ((EditText) add.findViewById(R.id.edt_pwd)).setText("135790");
        // A use count of 11 keeps the add button disabled, and 3 enables it.
        num.setText("11");
        assertFalse(add.findViewById(R.id.btn_pwd_add).isEnabled());
        num.setText("3");
        assertTrue(add.findViewById(R.id.btn_pwd_add).isEnabled());
        click(add.findViewById(R.id.btn_pwd_add));
        // The success dialog's tag carries the new password.
        untilLock("password set", () -> add.getSupportFragmentManager().findFragmentByTag("LockPwdSetSuccessFragment135790") != null);
        // Slot 1 is taken, so the new password lands in slot 2.
        assertEquals("135790", lock.passwords.get(2).pwd);
        assertEquals(3, lock.passwords.get(2).useCountLimit);
        TextView shown = ((androidx.fragment.app.DialogFragment) add.getSupportFragmentManager().findFragmentByTag("LockPwdSetSuccessFragment135790")).requireDialog().findViewById(R.id.tv_num);
        assertEquals("剩余次数：3次", shown.getText().toString());
        click(shown.getRootView().findViewById(R.id.tv_finish));
        assertTrue(add.isFinishing());
        // Robolectric does not deliver the finished screen's result by itself, so it is handed
        // back to the list screen by hand.
        shadowOf(pwds).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        idle();
        // The new password is listed first.
        assertEquals("[密码2, 剩余次数：, 3, 删除, 密码1, 剩余次数：, 4, 删除]", texts(list).toString());
        assertTrue(lock.openWithPassword("135790"));

        // Child 1 is the second row, which is password 1 in the order just asserted.
        click(list.getChildAt(1).findViewById(R.id.tv_lock_pwd_delete));
        // After deleting, the screen reads the passwords again, so the read fragment shows up once
        // more.
        untilLock("deleted and read again", () -> !lock.passwords.containsKey(1)
                && pwds.getSupportFragmentManager().findFragmentByTag(LockSetFragment.READ_PWD) != null);
        idleFor(1600);
        assertEquals(List.of(2), new ArrayList<>(lock.passwords.keySet()));
        // The limit of 3 less the one opening above leaves 2, read back from the lock.
        assertEquals("[密码2, 剩余次数：, 2, 删除]", texts(list).toString());
        assertTrue(lock.openWithPassword("135790"));
        untilLock("link dropped", () -> !lock.isConnected());
    }

    @Test
    public void muteSwitchShowsAndChangesTheLock() {
        // Mute on the lock must show as a checked switch after the first read.
        lock.mute = true;
        LockSettingsActivity settings = openSettings();
        click(settings.findViewById(R.id.tv_lock_mute));
        LockMuteSetActivity mute = follow(settings, LockMuteSetActivity.class);
        SwitchCompat sc = mute.findViewById(R.id.sc_mute);
        finished(mute, LockSetFragment.READ_STATUS_MUTE, "成功");
        assertTrue(sc.isChecked());

        // The switch is pressed as a finger would press it, so the screen acts on the change.
        sc.setPressed(true);
        sc.performClick();
        sc.setPressed(false);
        // The screen writes mute off to the lock and then shows what it reads back.
        untilLock("mute off read back", () -> !lock.mute && !sc.isChecked());
        idleFor(1600);
        // After the write, every fragment, the result dialog included, is gone.
        assertTrue(mute.getSupportFragmentManager().getFragments().isEmpty());
        untilLock("link dropped", () -> !lock.isConnected());
    }

    @Test
    public void resetClearsTheLockAndTheServerKeys() {
        // A user on the lock, so the reset can be seen emptying it.
        StandInLock.User u = new StandInLock.User();
        u.userId = ADMIN;
        lock.users.put(u.userId, u);
        LockSettingsActivity settings = openSettings();
        click(settings.findViewById(R.id.tv_lock_reset));
        clickPositive(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        // The reset clears the lock's users and closes the settings screen.
        untilLock("lock reset", () -> lock.users.isEmpty() && settings.isFinishing());
        synchronized (server.state()) {
            // On the server the admin key is taken back (keystate 1) and the lock has no admin key
            // left.
            assertEquals(1, admin.keystate);
            assertEquals(null, server.state().adminKey(LOCK));
        }
    }

    @Test
    public void bluetoothOffLinkLostAndNoLock() {
        LockSettingsActivity settings = openSettings();
        // Bluetooth off: the password and mute screens are not opened.
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        click(settings.findViewById(R.id.tv_lock_mute));
        // No screen is started while Bluetooth is off; a dialog reports it instead.
        assertEquals(null, shadowOf(settings).getNextStartedActivity());
        assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("蓝牙未开启"));
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        // A lock that takes the link but never answers: the 10 s timeout shows 超时.
        silentLock();
        click(settings.findViewById(R.id.tv_lock_read));
        LockInfoActivity info = follow(settings, LockInfoActivity.class);
        // The wait ends once the dialog exists and a GATT connection has been made, so the timeout
        // is measured from there.
        untilLock("connected", () -> setFragment(info, LockSetFragment.READ_INFO) != null && !bluetoothGatts().isEmpty());
        LockSetFragment f = setFragment(info, LockSetFragment.READ_INFO);
        // After 9 s nothing is shown yet; after 1.1 s more (10.1 s in all) the timeout text
        // appears.
        idleFor(9000);
        assertEquals("[]", tips(f));
        idleFor(1100);
        assertEquals("[超时]", tips(f));
        // The timeout dialog closes itself, but the info screen stays open, unlike on a failed
        // connection.
        idleFor(1600);
        assertNull(setFragment(info, LockSetFragment.READ_INFO));
        assertFalse(info.isFinishing());

        // No lock in reach: the connection fails, 失败 is shown and the info screen closes.
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(lock.address)).setGattConnectionInterceptor(g -> { });
        click(settings.findViewById(R.id.tv_lock_read));
        LockInfoActivity none = follow(settings, LockInfoActivity.class);
        LockSetFragment failed = setFragment(none, LockSetFragment.READ_INFO);
        untilLock("failure", () -> failed.getDialog() != null && tips(failed).contains("失败"));
        // A failed connection also closes the info screen.
        assertTrue(none.isFinishing());
    }

    java.util.List<android.bluetooth.BluetoothGatt> bluetoothGatts() {
        return shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(lock.address)).getBluetoothGatts();
    }

    /** Replaces the stand-in's answers by a peripheral with the lock's service that answers nothing. */
    void silentLock() {
        android.bluetooth.BluetoothDevice d = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(lock.address);
        shadowOf(d).setGattConnectionInterceptor(g -> {
            // The service and read characteristic use the SDK's UUIDs, so the app finds what it
            // looks for.
            android.bluetooth.BluetoothGattService svc = new android.bluetooth.BluetoothGattService(
                    java.util.UUID.fromString(com.landetia.qmkeysdk.BuildConfig.SERVICE_UUID), 0);
            android.bluetooth.BluetoothGattCharacteristic c = new android.bluetooth.BluetoothGattCharacteristic(
                    java.util.UUID.fromString(com.landetia.qmkeysdk.BuildConfig.READ_CHARACTER_UUID), 0x08 | 0x10, 0x10);
            // 00002902 is the standard Client Characteristic Configuration descriptor, which a
            // client writes to turn notifications on; 0x01 | 0x10 gives read and write permission.
            c.addDescriptor(new android.bluetooth.BluetoothGattDescriptor(
                    java.util.UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0x01 | 0x10));
            svc.addCharacteristic(c);
            // Allows the app's notification request to succeed, so it waits on a characteristic
            // that never notifies.
            shadowOf(g).allowCharacteristicNotification(c);
            shadowOf(g).addDiscoverableService(svc);
            // Posting the connection report to the main looper makes it arrive after the
            // interceptor has returned, as a real callback would.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> shadowOf(g).notifyConnection(lock.address));
        });
    }
}
