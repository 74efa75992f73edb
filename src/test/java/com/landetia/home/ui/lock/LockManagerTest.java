package com.landetia.home.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landetia.home.R;
import com.landetia.home.testing.AppTest;
import com.landetia.home.ui.bind.BindBleKeyAuthActivity;
import com.landetia.home.ui.key.KeyRecoverActivity;
import com.landetia.home.ui.key.KeySendActivity;
import com.landetia.home.ui.main.MainActivity;
import com.landetia.home.ui.main.fragment.KeyListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/** The lock manager, its settings and remarks screens, reached from the logged-in start. */
public class LockManagerTest extends AppTest {

    static final String ADMIN = "13800000001";
    static final String TENANT = "13800000002";
    static final String LOCK = "AILOCK_112233445566";

    /** A key of the back-end as if given earlier (in the lock already: enableflag 2). */
    State.Key seedKey(String phone, String lockid, int role, String authaccount) {
        synchronized (server.state()) {
            State.Lock l = server.state().locks.get(lockid);
            State.Key k = new State.Key();
            k.keyid = "K" + phone.substring(7) + lockid.hashCode();
            k.lockid = lockid;
            k.houseid = l.houseid;
            k.lockname = l.lockname;
            k.detailaddr = l.detailaddr;
            k.regionaddr = l.regionaddr;
            k.useraccount = k.keyholder = phone;
            k.authaccount = authaccount;
            k.userrole = role;
            k.startdate = k.applytime = k.authtime = "2024-01-01 00:00:00";
            k.expireddate = "2036-12-31 00:00:00";
            k.keysign = "0123456789abcdef";
            k.enableflag = 2;
            server.state().keys.put(k.keyid, k);
            if (state(phone) == null) {
                State.Account a = new State.Account();
                a.phone = phone;
                a.password = "pw";
                a.createtime = "2024-01-01 00:00:00";
                server.state().accounts.put(phone, a);
            }
            return k;
        }
    }

    private State.Account state(String phone) {
        return server.state().accounts.get(phone);
    }

    /** Logged-in start; the main screen once the keys of the account are stored. */
    MainActivity start(String phone) {
        storedLogin(phone, "pw");
        MainActivity main = follow(launch(), MainActivity.class);
        until("keys stored", () -> data().getAiKey(phone, LOCK) != null);
        return main;
    }

    /** The lock manager as the key list opens it (long press on the key). */
    LockManagerActivity openManager(MainActivity main) {
        click(main.findViewById(R.id.iv_category));
        KeyListFragment list = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof KeyListFragment) list = (KeyListFragment) c;
            }
        }
        RecyclerView rows = list.requireView().findViewById(R.id.rv_key_list);
        until("key row", () -> rows.getChildCount() > 0);
        rows.getChildAt(0).performLongClick();
        idle();
        return follow(main, LockManagerActivity.class);
    }

    static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    void tapRow(RecyclerView rv, String text) {
        click(row(rv, text));
    }

    String nextStarted(Activity from) {
        android.content.Intent i = shadowOf(from).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    static void clickPositive(Dialog dialog) {
        dialog.findViewById(R.id.tv_positive).performClick();
    }

    @Test
    public void managerShowsUsersAndTilesAndOpensEachShortcut() {
        seedKey(ADMIN, LOCK, 255, ADMIN).holdkeynum = 2;
        seedKey(TENANT, LOCK, 2, ADMIN);
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LockManagerActivity manager = openManager(start(ADMIN));

        assertEquals(LOCK, ((TextView) manager.findViewById(R.id.tv_lockId)).getText().toString());
        assertEquals("幸福小区1栋", ((TextView) manager.findViewById(R.id.tv_lock_address)).getText().toString());
        RecyclerView users = manager.findViewById(R.id.rv_user);
        until("users", () -> users.getChildCount() >= 2);
        assertEquals("[我, *00002]", texts(users).subList(0, 2).toString());

        RecyclerView tiles = manager.findViewById(R.id.rv_shortcut);
        assertEquals("[入住办理, 临时授权, 钥匙回收, 密码设置, 静音设置, 蓝扣发放, 应急密码]", texts(tiles).toString());
        String[][] opens = {{"入住办理", KeySendActivity.class.getName()}, {"临时授权", KeySendActivity.class.getName()},
                {"钥匙回收", KeyRecoverActivity.class.getName()}, {"密码设置", LockPwdSetActivity.class.getName()},
                {"静音设置", LockMuteSetActivity.class.getName()}, {"蓝扣发放", BindBleKeyAuthActivity.class.getName()}};
        for (String[] o : opens) {
            tapRow(tiles, o[0]);
            assertEquals(o[0], o[1], nextStarted(manager));
        }

        tapRow(tiles, "应急密码");
        until("emergency password", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pwd_0) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.tv_pwd_0, R.id.tv_pwd_1, R.id.tv_pwd_2, R.id.tv_pwd_3, R.id.tv_pwd_4, R.id.tv_pwd_5}) {
            shown.append(((TextView) sheet.findViewById(id)).getText());
        }
        synchronized (server.state()) {
            assertEquals(server.state().emergencyPasswords.get(0).shown, shown.toString());
        }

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
        assertEquals("[钥匙退还, 临时授权, 钥匙回收, 密码设置, 静音设置]", texts(tiles).toString());

        tapRow(tiles, "钥匙退还");
        clickPositive(ShadowDialog.getLatestDialog());
        until("manager closed", manager::isFinishing);
        synchronized (server.state()) {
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
        assertEquals("退还钥匙", ((TextView) settings.findViewById(R.id.tv_lock_reset_title)).getText().toString());

        click(settings.findViewById(R.id.tv_lock_reset));
        clickPositive(ShadowDialog.getLatestDialog());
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
            own.keyholder = TENANT;
        }
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LockManagerActivity manager = openManager(start(ADMIN));
        click(manager.findViewById(R.id.tv_lock_more));
        LockSettingsActivity settings = follow(manager, LockSettingsActivity.class);
        assertEquals(LOCK, ((TextView) settings.findViewById(R.id.tv_lockId)).getText().toString());
        Object[][] entries = {{R.id.tv_lock_pwd, LockPwdSetActivity.class}, {R.id.tv_lock_mute, LockMuteSetActivity.class},
                {R.id.tv_lock_read, LockInfoActivity.class}, {R.id.tv_remarks, LockRemarksSetActivity.class}};
        for (Object[] e : entries) {
            click(settings.findViewById((Integer) e[0]));
            assertEquals(((Class<?>) e[1]).getName(), nextStarted(settings));
        }
        click(settings.findViewById(R.id.tv_lock_reset));
        assertEquals("没有权限!", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void remarkIsStoredAndShownOnHomeAndManager() {
        seedKey(ADMIN, LOCK, 255, ADMIN);
        MainActivity main = start(ADMIN);
        TextView homeRemark = main.findViewById(R.id.tv_lock_remark);
        until("home shows the lock", () -> LOCK.equals(((TextView) main.findViewById(R.id.tv_lockId)).getText().toString()));
        click(homeRemark);
        LockRemarksSetActivity remarks = follow(main, LockRemarksSetActivity.class);
        View save = remarks.findViewById(R.id.navigation_bar_view_right);
        assertFalse(save.isEnabled());
        ((EditText) remarks.findViewById(R.id.edt_remarks)).setText("我的家门口的锁");
        assertEquals("6/6", ((TextView) remarks.findViewById(R.id.tv_tips)).getText().toString());
        click(save);
        assertTrue(remarks.isFinishing());
        assertEquals("我的家门口的", data().getAiKey(ADMIN, LOCK).getRemarks());
        assertEquals("我的家门口的", homeRemark.getText().toString());

        LockManagerActivity manager = openManager(main);
        assertEquals("我的家门口的", ((TextView) manager.findViewById(R.id.tv_lock_remark)).getText().toString());
        click(manager.findViewById(R.id.tv_lock_remark));
        remarks = follow(manager, LockRemarksSetActivity.class);
        ((EditText) remarks.findViewById(R.id.edt_remarks)).setText("客厅");
        click(remarks.findViewById(R.id.navigation_bar_view_right));
        assertEquals("客厅", ((TextView) manager.findViewById(R.id.tv_lock_remark)).getText().toString());
        assertEquals("客厅", ((TextView) manager.findViewById(R.id.navigation_bar_tv_title)).getText().toString());
        assertEquals("客厅", data().getAiKey(ADMIN, LOCK).getRemarks());
    }
}
