/*
 * Checks opening a lock with no network against an offlineopencount setting of 2: the first tap
 * only warns, the next two open and count down, the fourth is refused, and once the network is
 * back the next tap uploads both offline records and opens online. A simulated lock installed into
 * the app records each opening, and the test switches the shadow ConnectivityManager's active
 * network off and back on.
 */
package com.landetia.home.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.landetia.home.R;
import com.landetia.home.testing.LoggedInBleTest;
import device.StandInLock;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.State;

/** Opening with no network, bounded by the account's offline settings. */
public class OfflineUnlockTest extends LoggedInBleTest {

    @Test
    public void offlineOpensAreCountedAndUploadedAtTheNextRefresh() {
        // The lock knows the account as a user holding key K1, matching the server key seeded
        // below.
        StandInLock lock = new StandInLock(UnlockTest.LOCK, server.state()).install(app);
        StandInLock.User u = new StandInLock.User();
        u.userId = PHONE;
        u.keyId = "K1";
        lock.users.put(PHONE, u);
        synchronized (server.state()) {
            // Written under the state's lock, like the other writes to the state.
            server.state().sysparams.put("offlineopencount", "2");
        }
        serverKey("K1", UnlockTest.LOCK, 2);
        MainActivity main = startLoggedIn();
        until("the key card", () -> UnlockTest.keyCards(main).getAdapter().getItemCount() == 1);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be restored later.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        // First tap: the warning with the allowance, and offline mode on; no opening yet.
        assertShown(tapAndAnswer(main), "离线模式有2次应急开门机会，为不影响您正常使用APP，请尽快连接网络。");
        assertShown(tapAndAnswer(main), "剩余离线开门次数：2次");
        untilBle("the first offline opening", () -> lock.records.size() == 1);
        untilBle("the dialog to close", () -> UnlockTest.unlockDialog(main) == null);
        assertShown(tapAndAnswer(main), "剩余离线开门次数：1次");
        untilBle("the second offline opening", () -> lock.records.size() == 2);
        untilBle("the dialog to close", () -> UnlockTest.unlockDialog(main) == null);
        // With both openings used the dialog refuses, no third record appears even after three
        // seconds, and nothing has reached the server yet.
        assertShown(tapAndAnswer(main), "禁止开门");
        idleFor(3000);
        assertEquals(2, lock.records.size());
        assertEquals(0, offlineRecordsOnServer());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Back online, one tap uploads the two offline records, counted by openmode "13", and
        // opens the lock a third time.
        tapAndAnswer(main);
        until("the offline records on the server", () -> offlineRecordsOnServer() == 2);
        untilBle("the online opening", () -> lock.records.size() == 3);
    }

    private static void assertShown(java.util.List<String> shown, String text) {
        assertTrue(String.valueOf(shown), shown.contains(text));
    }

    /** Taps the key card; answers an offline dialog if one comes and returns its texts. */
    private java.util.List<String> tapAndAnswer(MainActivity main) {
        pastDebounce();
        Dialog before = ShadowDialog.getLatestDialog();
        click(row(UnlockTest.keyCards(main), 0));
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a new, showing dialog with a tv_dismiss button counts; otherwise the tap brought no
        // prompt and an empty list is returned.
        if (d == null || d == before || !d.isShowing() || d.findViewById(R.id.tv_dismiss) == null) {
            return java.util.Collections.emptyList();
        }
        java.util.List<String> shown = texts(d.getWindow().getDecorView());
        // Dismissing answers the dialog so the opening flow can go on.
        click(d.findViewById(R.id.tv_dismiss));
        return shown;
    }

    private int offlineRecordsOnServer() {
        synchronized (server.state()) {
            int n = 0;
            for (State.Record r : server.state().records) {
                if ("13".equals(r.openmode)) n++;
            }
            return n;
        }
    }
}
