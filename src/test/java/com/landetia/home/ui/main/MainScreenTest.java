/*
 * Exercises the home tab after a logged-in start: which server keys are kept and stored, the
 * refresh on resume, the key cards and their lock panel, shortcut tiles and entry buttons, the key
 * list, giving a key back, rebuilding on the mine tab and the emergency password. Each test seeds
 * keys with seedKey, starts the main screen, then reads views and the local data store, polling
 * with until where work is asynchronous. Native graphics mode lets one test render the home screen
 * to a PNG file.
 */
package com.landetia.home.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowInstrumentation;

import com.landetia.home.R;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.dao.UnlockRecordData;
import com.landetia.home.ui.bind.BindBleKeyAuthActivity;
import com.landetia.home.ui.bind.BindLockActivity;
import com.landetia.home.ui.key.KeyActivateActivity;
import com.landetia.home.ui.key.KeyManagerActivity;
import com.landetia.home.ui.key.KeyRecoverActivity;
import com.landetia.home.ui.key.KeySendActivity;
import com.landetia.home.ui.lock.LockManagerActivity;
import com.landetia.home.ui.lock.LockMuteSetActivity;
import com.landetia.home.ui.lock.LockPwdSetActivity;
import com.landetia.home.ui.lock.LockSettingsActivity;
import com.landetia.home.ui.main.fragment.HomeFragment;
import com.landetia.home.ui.main.fragment.MainFragment;
import com.landetia.home.ui.main.fragment.UnlockFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import backend.State;

/** The home tab after a logged-in start: keys, lock panel, shortcuts, key list, give-back, emergency password. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest extends LoggedInTest {

    @Test
    public void keysAreFetchedFilteredStoredAndOfflineRecordsUploaded() {
        // Two extra locks are added first because seedKey copies room and address from a lock that
        // must already exist.
        server.state().addLock("AILOCK_0000000000AA", "H3001", "3单元301", "阳光花园3栋");
        server.state().addLock("AILOCK_0000000000BB", "H3002", "3单元302", "阳光花园3栋");
        // The admin key, valid from 30 days ago to a year ahead, is one of the two keys expected
        // to be stored.
        seedKey("AILOCK_112233445566", 255, 0, -30, 365);
        seedKey("AILOCK_A1B2C3D4E5F6", 2, 1, -10, -1);      // temporary, expired a day ago: kept
        seedKey("TMC_665544332211", 2, 0, -10, -1);         // common, expired: dropped
        seedKey("AILOCK_0000000000AA", 2, 1, -10, -5);      // expired 5 days ago: dropped
        seedKey("AILOCK_0000000000BB", 2, 0, -10, 30).keystate = 1; // given back: dropped
        storedLogin(PHONE, "pw-1");
        // An unlock record stored locally before the start, with lock power "80", must reach the
        // server as exactly one record.
        data().saveOrUpdateUnlockRecord(new UnlockRecordData(null, PHONE, "AILOCK_112233445566", "13",
                new Date(), "0", "0", "80", 0));

        main = follow(launch(), MainActivity.class);
        until("keys to load", () -> data().isSyncKeySuccess());
        // Only the admin key and the expired temporary key are stored, in this order.
        assertEquals(Arrays.asList("AILOCK_112233445566", "AILOCK_A1B2C3D4E5F6"), storedLocks());
        until("offline record upload", () -> {
            synchronized (server.state()) {
                return server.state().records.size() == 1;
            }
        });
        assertEquals("80", server.state().records.get(0).lockpower);

        // Back after 9 minutes: no fetch; after 10 minutes: the new key arrives.
        seedKey("TMC_665544332211", 2, 1, -1, 30);
        // Setting lastAutoLoginMillis back is used instead of waiting; idleFor gives any fetch
        // time to land, so the count staying at 2 shows no fetch happened.
        main.lastAutoLoginMillis = System.currentTimeMillis() - 9 * 60 * 1000;
        pauseAndResume(main);
        idleFor(1000);
        assertEquals(2, storedLocks().size());
        main.lastAutoLoginMillis = System.currentTimeMillis() - 10 * 60 * 1000;
        pauseAndResume(main);
        until("refresh after 10 minutes", () -> storedLocks().size() == 3);
    }

    @Test
    public void homeShowsCardsPanelUsersShortcutsAndEntries() {
        // The tenant key on the same lock belongs to another account and names this account as
        // authoriser, so it adds a lock user, not a card: cards stay at 2.
        State.Key admin = seedKey("AILOCK_112233445566", 255, 0, -30, 365);
        admin.holdkeynum = 3;
        State.Key tenant = seedKey("AILOCK_112233445566", 2, 0, -1, 30);
        tenant.useraccount = tenant.keyholder = "13900000002";
        tenant.authaccount = PHONE;
        seedKey("TMC_665544332211", 2, 0, -1, 30);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MainActivity main = startMain();
        HomeFragment home = home(main);
        View root = home.requireView();
        RecyclerView cards = root.findViewById(R.id.rv_key);
        assertEquals(2, cards.getAdapter().getItemCount());
        // The panel shows the first card's lock, whose room and address come from the lock already
        // in the server state.
        assertEquals("AILOCK_112233445566", text(root, R.id.tv_lockId));
        assertEquals("1单元101", text(root, R.id.tv_lock_remark));
        assertEquals("幸福小区1栋", text(root, R.id.tv_lock_address));
        RecyclerView users = root.findViewById(R.id.rv_user);
        until("lock users", () -> users.getAdapter().getItemCount() == 3); // me, the tenant, "add"
        idleFor(1000);
        // Renders the whole window to target/home.png for viewing; nothing is asserted on it.
        draw(main.getWindow().getDecorView(), "target/home.png");
        // The admin key gets seven shortcut tiles; tiles 0 to 5 are tapped below and tile 6 is
        // tested in emergencyPasswordOnDemand.
        assertEquals(Arrays.asList("入住办理", "临时授权", "钥匙回收", "密码设置", "静音设置", "蓝扣发放", "应急密码"), shortcuts(root));

        Class<?>[] opened = {KeySendActivity.class, KeySendActivity.class, KeyRecoverActivity.class,
                LockPwdSetActivity.class, LockMuteSetActivity.class, BindBleKeyAuthActivity.class};
        RecyclerView tiles = root.findViewById(R.id.rv_shortcut);
        for (int i = 0; i < opened.length; i++) {
            click(tiles.findViewHolderForAdapterPosition(i).itemView);
            // getNextStartedActivity consumes the intent, so each loop step sees only the screen
            // opened by its own tap, with the lockId extra.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(opened[i].getName(), next.getComponent().getClassName());
            assertEquals("AILOCK_112233445566", next.getStringExtra("lockId"));
        }
        int[] entries = {R.id.iv_search, R.id.iv_add, R.id.key_activate, R.id.ll_lock_settings, R.id.tv_user_all};
        Class<?>[] entryScreens = {SearchActivity.class, BindLockActivity.class, KeyActivateActivity.class,
                LockSettingsActivity.class, KeyManagerActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(root.findViewById(entries[i]));
            assertEquals(entryScreens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The bill entry opens nothing and only shows a toast.
        click(root.findViewById(R.id.ll_lock_bill));
        assertEquals("待开放该功能！", ShadowToast.getTextOfLatestToast());

        // Second card: its lock's panel and a tenant's shortcuts.
        cards.smoothScrollToPosition(1);
        // Smooth scrolling runs on the main looper, so three seconds of idle time let it settle
        // and the panel follow the second card.
        idleFor(3000);
        assertEquals("TMC_665544332211", text(root, R.id.tv_lockId));
        assertEquals("阳光花园2栋", text(root, R.id.tv_lock_address));
        // The non-admin key gets five tiles with a different first one.
        assertEquals(Arrays.asList("钥匙退还", "临时授权", "钥匙回收", "密码设置", "静音设置"), shortcuts(root));

        // Pull-down header: reloads the keys.
        seedKey("AILOCK_A1B2C3D4E5F6", 2, 1, -1, 30);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) root.findViewById(R.id.srl_ad)).autoRefresh();
        // The pull refresh refetches keys, so the key seeded just before adds a third card.
        until("keys reloaded by the pull", () -> cards.getAdapter().getItemCount() == 3);
    }

    @Test
    public void keyListShowsEveryKeyAndOpensUnlockOrManager() {
        // Both keys expire in two days, so only the key type decides whether a row ends with the
        // expiry warning.
        State.Key soon = seedKey("AILOCK_112233445566", 255, 0, -30, 2);
        soon.holdkeynum = 3;
        seedKey("TMC_665544332211", 2, 1, -1, 2);
        MainActivity main = startMain();
        MainFragment mf = (MainFragment) home(main).getParentFragment();
        // The category icon shows the key list fragment inside the main fragment's child manager.
        click(home(main).requireView().findViewById(R.id.iv_category));
        View list = mf.getChildFragmentManager().findFragmentByTag(
                com.landetia.home.ui.main.fragment.KeyListFragment.class.getName()).requireView();
        assertTrue(list.isShown());
        RecyclerView rows = list.findViewById(R.id.rv_key_list);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        List<String> shown = texts(first);
        assertTrue(shown.contains("1单元101"));
        // holdkeynum 3 appears as a remaining count of 2.
        assertTrue(shown.contains("剩余钥匙 2"));
        assertTrue(shown.contains("--%"));
        // The expiry line shows the date cut to its first 16 characters, yyyy-MM-dd HH:mm.
        assertTrue(shown.contains("有效期至 " + soon.expireddate.substring(0, 16)));
        assertTrue(shown.get(shown.size() - 1).startsWith("您的钥匙将于"));
        List<String> second = texts(rows.findViewHolderForAdapterPosition(1).itemView);
        assertFalse(second.get(second.size() - 1).startsWith("您的钥匙将于")); // temporary keys get no warning

        // A long press opens the lock manager; a plain tap with Bluetooth on adds an
        // UnlockFragment tagged with KeyListFragment plus the lock id.
        first.performLongClick();
        idle();
        assertEquals(LockManagerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        click(first);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("KeyListFragmentAILOCK_112233445566"));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("KeyListFragmentAILOCK_112233445566") instanceof UnlockFragment);

        // Back closes the list, which then no longer shows.
        main.onBackPressed();
        idle();
        assertFalse(list.isShown());
    }

    @Test
    public void giveKeyBackRemovesIt() {
        seedKey("AILOCK_112233445566", 255, 0, -30, 365);
        State.Key mine = seedKey("TMC_665544332211", 2, 0, -1, 30);
        MainActivity main = startMain();
        View root = home(main).requireView();
        RecyclerView cards = root.findViewById(R.id.rv_key);
        // Moves to the second card, whose first tile is the give-back shortcut.
        cards.smoothScrollToPosition(1);
        idleFor(3000);
        RecyclerView tiles = root.findViewById(R.id.rv_shortcut);
        click(tiles.findViewHolderForAdapterPosition(0).itemView);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("退还钥匙将无法开门！"));
        // Confirming sets keystate 1 on the server key and removes it locally, leaving only the
        // admin card in the store and the panel.
        click(confirm.findViewById(R.id.tv_positive));
        until("key given back", () -> storedLocks().size() == 1);
        assertEquals(1, mine.keystate);
        assertEquals(1, cards.getAdapter().getItemCount());
        assertEquals("AILOCK_112233445566", text(root, R.id.tv_lockId));
    }

    /** Rebuilt by the system while the My tab shows (as on a rotation), the main screen shows its home page. */
    @Test
    public void rebuiltOnTheMyTabShowsTheHomePage() {
        seedKey("AILOCK_112233445566", 255, 0, -30, 365);
        storedLogin(PHONE, "pw-1");
        realNameChecked(PHONE);
        // followControlled keeps the activity controller so the screen can be recreated like after
        // a configuration change.
        ActivityController<MainActivity> shown = followControlled(launch(), MainActivity.class);
        until("keys to load", () -> data().isSyncKeySuccess());
        click(shown.get().findViewById(R.id.lav_mine));
        // After recreation the main fragment must not be hidden even though the mine tab was
        // selected before it.
        main = shown.recreate().get();
        idle();
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName()).isHidden());
    }

    @Test
    public void emergencyPasswordOnDemand() {
        seedKey("AILOCK_112233445566", 255, 0, -30, 365);
        MainActivity main = startMain();
        View root = home(main).requireView();
        RecyclerView tiles = root.findViewById(R.id.rv_shortcut);
        // Tile 6 is the last admin shortcut; the server must record one password and the sheet
        // must show the same six digits.
        click(tiles.findViewHolderForAdapterPosition(6).itemView);
        until("emergency password", () -> server.state().emergencyPasswords.size() == 1 && digits() != null);
        assertEquals(server.state().emergencyPasswords.get(0).shown, digits());
    }

    private static void draw(View view, String path) {
        // The view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A write failure fails the test instead of being dropped.
            throw new AssertionError(e);
        }
    }

    private static void pauseAndResume(MainActivity main) {
        // Pause then resume runs the resume path without creating the screen again.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(main);
    }

    /** The six digits of the emergency-password sheet showing, or null. */
    private static String digits() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null while the sheet is not up yet, so until keeps polling; a later dialog
        // without tv_pwd_0 also gives null.
        if (d == null || !d.isShowing() || d.findViewById(R.id.tv_pwd_0) == null) return null;
        StringBuilder sb = new StringBuilder();
        int[] ids = {R.id.tv_pwd_0, R.id.tv_pwd_1, R.id.tv_pwd_2, R.id.tv_pwd_3, R.id.tv_pwd_4, R.id.tv_pwd_5};
        for (int id : ids) sb.append(((TextView) d.findViewById(id)).getText());
        return sb.toString();
    }

    private List<String> storedLocks() {
        List<String> locks = new ArrayList<>();
        // Reads the local store, not the server, keeping the store's order.
        for (AiKeyData k : data().getUserKeys(PHONE)) locks.add(k.getLockId());
        return locks;
    }

    private static List<String> shortcuts(View root) {
        RecyclerView tiles = root.findViewById(R.id.rv_shortcut);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            // Descriptions come from the adapter items, so tiles off screen are counted too.
            out.add(((com.landetia.home.ui.main.adapter.ShortCutAdapter) tiles.getAdapter()).getItem(i).getDescription());
        }
        return out;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
