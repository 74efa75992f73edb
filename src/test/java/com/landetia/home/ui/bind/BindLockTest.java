/*
 * Drives the lock-claim screen from the home screen's add button. Two StandInLock devices are
 * installed, and the second is given an admin key held by another account. The test then checks
 * the scan list, a re-search and a claim. Server state is shared with the app and is read and
 * written inside synchronized blocks on server.state().
 */
package com.landetia.home.ui.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landetia.home.R;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.testing.LoggedInBleTest;
import device.StandInLock;
import com.landetia.home.ui.main.MainActivity;

import org.junit.Test;

import java.util.List;

import backend.State;

/** Claiming a nearby lock. */
public class BindLockTest extends LoggedInBleTest {

    @Test
    public void scanListsClaimableLocksAndClaimGivesTheAdminKey() {
        new StandInLock("AILOCK_A1B2C3D4E5F6", server.state()).install(app);
        new StandInLock("AILOCK_112233445566", server.state()).install(app);
        // Registers a second account so that K9 below can name a holder who exists in the server's
        // accounts map.
        synchronized (server.state()) {
            // The second lock already has an admin: not claimable.
            State.Account other = new State.Account();
            other.phone = "13900000002";
            other.password = "x";
            server.state().accounts.put(other.phone, other);
        }
        // K9 is a key for the second lock, created with 2 as its third argument. Setting both
        // useraccount and keyholder to the other account is what leaves that lock already
        // administered.
        serverKey("K9", "AILOCK_112233445566", 2).useraccount = "13900000002";
        synchronized (server.state()) {
            server.state().keys.get("K9").keyholder = "13900000002";
        }
        MainActivity main = startLoggedIn();
        click(main.findViewById(R.id.iv_add));
        BindLockActivity bind = follow(main, BindLockActivity.class);
        RecyclerView rv = bind.findViewById(R.id.rv_lock);
        // Both locks appear in the scan even though only the first can be claimed, and row 0
        // carries the house label 1单元102.
        untilBle("the scan result", () -> rv.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(rv, 0)).contains("1单元102"));

        // Re-search drops the listed rows at once: a tap on an old row before new results claims nothing.
        View stale = row(rv, 0);
        click(bind.findViewById(R.id.tv_research));
        click(stale.findViewById(R.id.tv_get));
        untilBle("the new scan result", () -> rv.getAdapter().getItemCount() == 2);

        // Claims the row that is first after the new scan, which the lock-id check below shows is
        // AILOCK_A1B2C3D4E5F6.
        click(row(rv, 0).findViewById(R.id.tv_get));
        until("the claimed key on the device", () -> {
            List<AiKeyData> keys = data().getUserKeys(PHONE);
            return keys.size() == 1;
        });
        assertEquals("AILOCK_A1B2C3D4E5F6", data().getUserKeys(PHONE).get(0).getLockId());
        // The claimed lock leaves the list, so the 2 rows drop to 1, and the server's admin key
        // for that lock now names PHONE as keyholder.
        assertEquals(1, rv.getAdapter().getItemCount());
        synchronized (server.state()) {
            assertEquals(PHONE, server.state().adminKey("AILOCK_A1B2C3D4E5F6").keyholder);
        }
    }
}
