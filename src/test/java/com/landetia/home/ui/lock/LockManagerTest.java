/*
 * Tests the lock manager screen and the settings and remarks screens reached from it, using
 * Robolectric and the in-process back-end. Each test seeds back-end keys with seedKey and logs in
 * through start. It then opens the manager from the key list and taps tiles, rows, buttons or
 * dialogs. Afterwards it checks which activity was started next, or what the back-end state and
 * the local store now hold. Reads of the back-end state sit inside a synchronized block on that
 * same state object, and waits on background work go through until with a named condition.
 */
package com.landetia.home.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landetia.home.R;
import com.landetia.home.ui.bind.BindBleKeyAuthActivity;
import com.landetia.home.ui.key.KeyRecoverActivity;
import com.landetia.home.ui.key.KeySendActivity;
import com.landetia.home.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/** The lock manager, its settings and remarks screens, reached from the logged-in start. */
public class LockManagerTest extends LockTestBase {

    @Test
    public void managerShowsUsersAndTilesAndOpensEachShortcut() {
        // The admin key gets role 255 and its holdkeynum set to 2 on the returned back-end object;
        // the tenant key gets role 2 with ADMIN as its authorizing account.
        seedKey(ADMIN, LOCK, 255, ADMIN).holdkeynum = 2;
        seedKey(TENANT, LOCK, 2, ADMIN);
        // The Bluetooth adapter shadow is switched on before the manager opens.
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LockManagerActivity manager = openManager(start(ADMIN));

        assertEquals(LOCK, ((TextView) manager.findViewById(R.id.tv_lockId)).getText().toString());
        assertEquals("幸福小区1栋", ((TextView) manager.findViewById(R.id.tv_lock_address)).getText().toString());
        RecyclerView users = manager.findViewById(R.id.rv_user);
        // The user list fills after the screen opens, so the test waits for two rows before
        // reading them: the own row reads 我 and the tenant shows as *00002, a star before the last
        // five digits of 13800000002.
        until("users", () -> users.getChildCount() >= 2);
        assertEquals("[我, *00002]", texts(users).subList(0, 2).toString());

        RecyclerView tiles = manager.findViewById(R.id.rv_shortcut);
        // For the admin all seven tiles appear in this order; the tenant test below expects a
        // different set.
        assertEquals("[入住办理, 临时授权, 钥匙回收, 密码设置, 静音设置, 蓝扣发放, 应急密码]", texts(tiles).toString());
        // Pairs of tile label and expected activity class name; 应急密码 is left out because it opens
        // a dialog instead of starting an activity.
        String[][] opens = {{"入住办理", KeySendActivity.class.getName()}, {"临时授权", KeySendActivity.class.getName()},
                {"钥匙回收", KeyRecoverActivity.class.getName()}, {"密码设置", LockPwdSetActivity.class.getName()},
                {"静音设置", LockMuteSetActivity.class.getName()}, {"蓝扣发放", BindBleKeyAuthActivity.class.getName()}};
        for (String[] o : opens) {
            tapRow(tiles, o[0]);
            // nextStarted takes the next recorded start from the shadow, so each tap is matched
            // with exactly one started activity; the label is the failure message.
            assertEquals(o[0], o[1], nextStarted(manager));
        }

        tapRow(tiles, "应急密码");
        // Waits until the latest dialog exists and already contains the first digit view, so the
        // six lookups below find their views.
        until("emergency password", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pwd_0) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        StringBuilder shown = new StringBuilder();
        // The six digit views read in order, joined, must equal the shown field of the first
        // emergency password the back-end holds.
        for (int id : new int[]{R.id.tv_pwd_0, R.id.tv_pwd_1, R.id.tv_pwd_2, R.id.tv_pwd_3, R.id.tv_pwd_4, R.id.tv_pwd_5}) {
            shown.append(((TextView) sheet.findViewById(id)).getText());
        }
        synchronized (server.state()) {
            assertEquals(server.state().emergencyPasswords.get(0).shown, shown.toString());
        }

        // The remark text and the more button each start their own screen.
        click(manager.findViewById(R.id.tv_lock_remark));
        assertEquals(LockRemarksSetActivity.class.getName(), nextStarted(manager));
        click(manager.findViewById(R.id.tv_lock_more));
        assertEquals(LockSettingsActivity.class.getName(), nextStarted(manager));
    }

    @Test
    public void tenantGivesKeyBackFromTheManager() {
        seedKey(ADMIN, LOCK, 255, ADMIN);
        State.Key own = seedKey(TENANT, LOCK, 2, ADMIN);
        LockManagerActivity manager = openManager(start(TENANT));
        RecyclerView tiles = manager.findViewById(R.id.rv_shortcut);
        // For the tenant the list starts with 钥匙退还 instead of 入住办理, and 蓝扣发放 and 应急密码 are absent.
        assertEquals("[钥匙退还, 临时授权, 钥匙回收, 密码设置, 静音设置]", texts(tiles).toString());

        tapRow(tiles, "钥匙退还");
        // Confirms in the dialog; the manager finishing is the sign that the give-back completed.
        clickPositive(ShadowDialog.getLatestDialog());
        until("manager closed", manager::isFinishing);
        synchronized (server.state()) {
            // The back-end copy of the tenant key now has keystate 1, and the local store no
            // longer has a key for tenant and lock.
            assertEquals(1, own.keystate);
        }
        assertNull(data().getAiKey(TENANT, LOCK));
    }

    @Test
    public void tenantGivesBackInSettingsAndTheManagerCloses() {
        seedKey(ADMIN, LOCK, 255, ADMIN);
        State.Key own = seedKey(TENANT, LOCK, 2, ADMIN);
        LockManagerActivity manager = openManager(start(TENANT));
        click(manager.findViewById(R.id.tv_lock_more));
        LockSettingsActivity settings = follow(manager, LockSettingsActivity.class);
        // For a tenant the reset entry is titled 退还钥匙.
        assertEquals("退还钥匙", ((TextView) settings.findViewById(R.id.tv_lock_reset_title)).getText().toString());

        click(settings.findViewById(R.id.tv_lock_reset));
        clickPositive(ShadowDialog.getLatestDialog());
        // The manager closes first; the settings screen is checked only after a further 1000 ms of
        // idling.
        until("manager closed", manager::isFinishing);
        synchronized (server.state()) {
            assertEquals(1, own.keystate);
        }
        idleFor(1000);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsOpenEachEntryAndRefuseResetWithoutRights() {
        State.Key own = seedKey(ADMIN, LOCK, 255, ADMIN);
        synchronized (server.state()) {
            // The holder of the admin key is set to TENANT while its account stays ADMIN; with
            // this setup the reset entry is refused.
            own.keyholder = TENANT;
        }
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LockManagerActivity manager = openManager(start(ADMIN));
        click(manager.findViewById(R.id.tv_lock_more));
        LockSettingsActivity settings = follow(manager, LockSettingsActivity.class);
        assertEquals(LOCK, ((TextView) settings.findViewById(R.id.tv_lockId)).getText().toString());
        // Pairs of a settings view id and the activity class it must start.
        Object[][] entries = {{R.id.tv_lock_pwd, LockPwdSetActivity.class}, {R.id.tv_lock_mute, LockMuteSetActivity.class},
                {R.id.tv_lock_read, LockInfoActivity.class}, {R.id.tv_remarks, LockRemarksSetActivity.class}};
        for (Object[] e : entries) {
            click(settings.findViewById((Integer) e[0]));
            assertEquals(((Class<?>) e[1]).getName(), nextStarted(settings));
        }
        click(settings.findViewById(R.id.tv_lock_reset));
        // The refusal is only a toast, and the settings screen stays open.
        assertEquals("没有权限!", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void remarkIsStoredAndShownOnHomeAndManager() {
        seedKey(ADMIN, LOCK, 255, ADMIN);
        MainActivity main = start(ADMIN);
        TextView homeRemark = main.findViewById(R.id.tv_lock_remark);
        // Waits until home shows the lock id before tapping its remark.
        until("home shows the lock", () -> LOCK.equals(((TextView) main.findViewById(R.id.tv_lockId)).getText().toString()));
        click(homeRemark);
        LockRemarksSetActivity remarks = follow(main, LockRemarksSetActivity.class);
        View save = remarks.findViewById(R.id.navigation_bar_view_right);
        // Save is disabled while the remark field is empty.
        assertFalse(save.isEnabled());
        ((EditText) remarks.findViewById(R.id.edt_remarks)).setText("我的家门口的锁");
        // Seven characters are typed, yet the counter reads 6/6 and the stored remark is the first
        // six, so the field keeps at most six characters.
        assertEquals("6/6", ((TextView) remarks.findViewById(R.id.tv_tips)).getText().toString());
        click(save);
        // Saving finishes the screen at once, and both the local store and the home remark already
        // hold the new text without a wait.
        assertTrue(remarks.isFinishing());
        assertEquals("我的家门口的", data().getAiKey(ADMIN, LOCK).getRemarks());
        assertEquals("我的家门口的", homeRemark.getText().toString());

        LockManagerActivity manager = openManager(main);
        assertEquals("我的家门口的", ((TextView) manager.findViewById(R.id.tv_lock_remark)).getText().toString());
        click(manager.findViewById(R.id.tv_lock_remark));
        remarks = follow(manager, LockRemarksSetActivity.class);
        ((EditText) remarks.findViewById(R.id.edt_remarks)).setText("客厅");
        click(remarks.findViewById(R.id.navigation_bar_view_right));
        // After saving from the manager, the manager's remark row and its title bar both show 客厅.
        assertEquals("客厅", ((TextView) manager.findViewById(R.id.tv_lock_remark)).getText().toString());
        assertEquals("客厅", ((TextView) manager.findViewById(R.id.navigation_bar_tv_title)).getText().toString());
        assertEquals("客厅", data().getAiKey(ADMIN, LOCK).getRemarks());
    }
}
