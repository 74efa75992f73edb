/*
 * Shared setup for the lock tests: two accounts and a lock, seeding of back-end keys and accounts,
 * and a login that ends on the main screen. It also provides the long-press path into the lock
 * manager, plus helpers that find list rows by text, read the next started activity and confirm
 * dialogs. seedKey must run before start, because start waits until the local store holds a key
 * for LOCK.
 */
package com.landetia.home.ui.lock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.landetia.home.R;
import com.landetia.home.testing.AppTest;
import com.landetia.home.ui.main.MainActivity;
import com.landetia.home.ui.main.fragment.KeyListFragment;

import backend.State;

/** Logged-in starts with keys the back-end holds, and the ways into the lock screens. */
public abstract class LockTestBase extends AppTest {

    static final String ADMIN = "13800000001";
    static final String TENANT = "13800000002";
    static final String LOCK = "AILOCK_112233445566";

    /** A key of the back-end as if given earlier (in the lock already: enableflag 2). */
    State.Key seedKey(String phone, String lockid, int role, String authaccount) {
        // Both the key and any new account are written while holding the lock on the back-end
        // state.
        synchronized (server.state()) {
            // lockid must name a lock the back-end already holds, since its house, name and
            // addresses are copied onto the key.
            State.Lock l = server.state().locks.get(lockid);
            State.Key k = new State.Key();
            // The key id is K, the last four digits of the phone and the lock id's hash; for
            // example TENANT gives K0002 followed by the hash. Seeding the same phone and lock
            // twice replaces the earlier key in the map.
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
            // An account is added only when the phone has none yet; its password pw is the one
            // start logs in with.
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
        // Logs in with password pw, matching the accounts seedKey creates.
        storedLogin(phone, "pw");
        MainActivity main = follow(launch(), MainActivity.class);
        // Waits for the key of LOCK specifically, so every caller must have seeded a key for LOCK
        // for this account.
        until("keys stored", () -> data().getAiKey(phone, LOCK) != null);
        return main;
    }

    /** The lock manager as the key list opens it (long press on the key). */
    LockManagerActivity openManager(MainActivity main) {
        // After opening the key list, the test searches the fragments one level down in each
        // top-level fragment's child manager; if several match, the last one found is used.
        click(main.findViewById(R.id.iv_category));
        KeyListFragment list = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof KeyListFragment) list = (KeyListFragment) c;
            }
        }
        RecyclerView rows = list.requireView().findViewById(R.id.rv_key_list);
        until("key row", () -> rows.getChildCount() > 0);
        // Long-presses the first row shown, so with several keys the manager opens for whichever
        // key is listed first.
        rows.getChildAt(0).performLongClick();
        idle();
        return follow(main, LockManagerActivity.class);
    }

    /**
     * Only rows currently laid out as children are searched; when none matches, the error lists
     * all texts the list showed.
     */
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
        // Returns null when nothing was started, otherwise the class name of the started
        // component.
        return i == null ? null : i.getComponent().getClassName();
    }

    static void clickPositive(Dialog dialog) {
        dialog.findViewById(R.id.tv_positive).performClick();
    }

}
