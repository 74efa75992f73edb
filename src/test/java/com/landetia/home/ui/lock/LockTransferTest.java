/*
 * Tests the lock transfer flow started from the mine tab. Rooms are chosen on the rooms screen or
 * its search screen, and the choice goes back to the transfer screen. The test then enters the new
 * manager's phone and confirms with the SMS code the back-end recorded. Child screens return
 * results, so returnTo hands each finished child's result to its parent by hand before the parent
 * is checked. Codes and key states are read from the back-end state while holding its lock.
 */
package com.landetia.home.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landetia.home.R;
import com.landetia.home.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import backend.State;
import co.lujun.androidtagview.TagContainerLayout;

/** Transferring locks: rooms picked (list and search with its history), the new manager verified by SMS. */
@Config(qualifiers = "w400dp-h1600dp")
public class LockTransferTest extends LockTestBase {

    /**
     * The new manager has no seeded account; LOCK2 and TMC are further locks the back-end already
     * holds, seeded as admin keys per test.
     */
    static final String NEW_MANAGER = "13900000009";
    static final String LOCK2 = "AILOCK_A1B2C3D4E5F6";
    static final String TMC = "TMC_665544332211";

    /** The transfer screen as the mine tab opens it. */
    LockTransferActivity openTransfer(MainActivity main) {
        click(main.findViewById(R.id.lav_mine));
        click(main.findViewById(R.id.ll_transfer));
        return follow(main, LockTransferActivity.class);
    }

    /** Ends the child and hands its result to the screen that started it for a result. */
    void returnTo(Activity parent, Activity child) {
        // The child must already be finishing; its visible texts become the failure message so a
        // child that stayed open shows where it stopped.
        assertTrue(texts(child).toString(), child.isFinishing());
        // The parent receives the child's own intent, result code and result data, then idle lets
        // it process them.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    static void tick(View checkBox) {
        // The click is wrapped in a pressed state, so it reaches the app as a finger tap and not
        // as a programmatic change.
        checkBox.setPressed(true);
        checkBox.performClick();
        checkBox.setPressed(false);
    }

    /**
     * Opens the rooms screen from the first row's add-room button and waits until exactly
     * rowsShown rows are laid out.
     */
    LockRoomsActivity pickRooms(LockTransferActivity transfer, int rowsShown) {
        RecyclerView rows = transfer.findViewById(R.id.rv_edit);
        until("header row", () -> rows.getChildCount() > 0);
        click(rows.getChildAt(0).findViewById(R.id.tv_add_room));
        LockRoomsActivity rooms = follow(transfer, LockRoomsActivity.class);
        RecyclerView list = rooms.findViewById(R.id.rv_rooms);
        until("rooms", () -> list.getChildCount() == rowsShown);
        return rooms;
    }

    @Test
    public void roomsAreListedByAddressAndFoundBySearchWithHistory() {
        seedKey(ADMIN, LOCK, 255, ADMIN);
        seedKey(ADMIN, LOCK2, 255, ADMIN);
        seedKey(ADMIN, TMC, 255, ADMIN);
        // Three seeded locks give five rows: two address headers, each also showing 收起, and three
        // rooms.
        LockRoomsActivity rooms = pickRooms(openTransfer(start(ADMIN)), 5);
        RecyclerView list = rooms.findViewById(R.id.rv_rooms);
        assertEquals("[幸福小区1栋, 收起, 1单元101, 1单元102, 阳光花园2栋, 收起, 2单元201]", texts(list).toString());
        Button ok = rooms.findViewById(R.id.btn_ok);
        // The done button counts the picked rooms and starts at 0.
        assertEquals("完成(0)", ok.getText().toString());

        click(rooms.findViewById(R.id.edt_search));
        LockRoomsSearchActivity search = follow(rooms, LockRoomsSearchActivity.class);
        ((EditText) search.findViewById(R.id.edt_key_word)).setText("小区");
        // The keyword 小区 keeps only the 幸福小区1栋 group with its two rooms.
        click(search.findViewById(R.id.tv_search));
        RecyclerView found = search.findViewById(R.id.rv_lock);
        idle();
        assertEquals("[幸福小区1栋, 收起, 1单元101, 1单元102]", texts(found).toString());
        // Ticking one room in the search results raises the search screen's counter to 1.
        tick(row(found, "1单元102").findViewById(R.id.cb_room));
        idle();
        assertEquals("完成(1)", ((Button) search.findViewById(R.id.btn_ok)).getText().toString());
        ((EditText) search.findViewById(R.id.edt_key_word)).setText("9栋");
        // A keyword with no match shows a tip that quotes the keyword.
        click(search.findViewById(R.id.tv_search));
        assertEquals("找不到任何与“9栋”匹配的内容", ((TextView) found.findViewById(R.id.tv_tips)).getText().toString());
        click(search.findViewById(R.id.navigation_bar_btn_back));
        // Going back returns the search pick, and the rooms screen's counter then shows the same
        // 1.
        returnTo(rooms, search);
        assertEquals("完成(1)", ok.getText().toString());

        // The search is kept as history: the next search screen offers it as a tag that searches again.
        click(rooms.findViewById(R.id.edt_search));
        search = follow(rooms, LockRoomsSearchActivity.class);
        TagContainerLayout tags = search.findViewById(R.id.tag_history);
        assertEquals("[小区]", texts(tags).toString());
        click(tags.getChildAt(0));
        assertEquals("小区", ((EditText) search.findViewById(R.id.edt_key_word)).getText().toString());
        // Searching again from the tag restores the earlier tick on 1单元102.
        assertTrue(((CheckBox) row(search.findViewById(R.id.rv_lock), "1单元102").findViewById(R.id.cb_room)).isChecked());
        // Deleting all history empties the stored history list of ADMIN for kind 0.
        click(found.getRootView().findViewById(R.id.iv_delete_all));
        assertEquals(0, data().getHistory(ADMIN, 0).size());
    }

    @Test
    public void transferMovesThePickedRoomsToTheNewManager() {
        State.Key k1 = seedKey(ADMIN, LOCK, 255, ADMIN);
        State.Key k2 = seedKey(ADMIN, LOCK2, 255, ADMIN);
        State.Key k3 = seedKey(ADMIN, TMC, 255, ADMIN);
        LockTransferActivity transfer = openTransfer(start(ADMIN));
        View submit = transfer.findViewById(R.id.tv_add);
        LockRoomsActivity rooms = pickRooms(transfer, 5);
        // Ticking the group box of 幸福小区1栋 picks both of its rooms, so the counter reads 2.
        tick(row(rooms.findViewById(R.id.rv_rooms), "幸福小区1栋").findViewById(R.id.cb_group));
        idle();
        assertEquals("完成(2)", ((Button) rooms.findViewById(R.id.btn_ok)).getText().toString());
        click(rooms.findViewById(R.id.btn_ok));
        returnTo(transfer, rooms);
        RecyclerView picked = transfer.findViewById(R.id.rv_edit);
        // The transfer list shows its header, the change-rooms row, and one row that joins both
        // picked rooms with a comma above their address.
        assertEquals("[转让房间, 选择/修改房间, 1单元101,1单元102, 幸福小区1栋]", texts(picked).toString());

        ((EditText) transfer.findViewById(R.id.edt_phone)).setText("1390000");
        // Seven digits leave submit disabled; the full eleven-digit number enables it.
        assertFalse(submit.isEnabled());
        ((EditText) transfer.findViewById(R.id.edt_phone)).setText(NEW_MANAGER);
        assertTrue(submit.isEnabled());
        click(submit);
        LockTransferVerifyActivity verify = follow(transfer, LockTransferVerifyActivity.class);
        assertEquals(NEW_MANAGER, ((TextView) verify.findViewById(R.id.tv_phone)).getText().toString());
        // A one-element array lets the polling lambda hand the code out.
        String[] code = new String[1];
        until("SMS code", () -> {
            synchronized (server.state()) {
                // The latest code of kind 4 that the back-end recorded for the new manager, or
                // null while none exists.
                State.SmsCode c = server.state().lastCode(NEW_MANAGER, 4);
                code[0] = c == null ? null : c.code;
            }
            return code[0] != null;
        });
        // Right after the code is sent, its resend button is disabled.
        assertFalse(verify.findViewById(R.id.tv_send).isEnabled());

        ((EditText) verify.findViewById(R.id.edt_code)).setText(code[0]);
        // Typing the code alone starts the transfer, with no further click; the wait ends when
        // k1's keystate is 1.
        until("transfer done", () -> {
            synchronized (server.state()) {
                return k1.keystate == 1;
            }
        });
        until("the verify screen to close", () -> {
            // Idling inside the poll lets the verify screen's delayed close run.
            idleFor(100);
            return verify.isFinishing();
        });
        returnTo(transfer, verify);
        assertTrue(transfer.isFinishing());
        synchronized (server.state()) {
            // The two picked locks moved (keystate 1) and TMC, not picked, stayed at 0. The new
            // manager holds a key for LOCK, and LOCK2's admin key with role 255 is now held by the
            // new manager.
            assertEquals(1, k1.keystate);
            assertEquals(1, k2.keystate);
            assertEquals(0, k3.keystate);
            assertNotNull(server.state().keyOf(NEW_MANAGER, LOCK));
            assertEquals(255, server.state().adminKey(LOCK2).userrole);
            assertEquals(NEW_MANAGER, server.state().adminKey(LOCK2).keyholder);
        }
    }

    @Test
    public void wrongCodeIsRefusedAndNothingMoves() {
        State.Key k1 = seedKey(ADMIN, LOCK, 255, ADMIN);
        LockTransferActivity transfer = openTransfer(start(ADMIN));
        LockRoomsActivity rooms = pickRooms(transfer, 2);
        // With only one room listed, ticking it also checks the select-all box.
        tick(row(rooms.findViewById(R.id.rv_rooms), "1单元101").findViewById(R.id.cb_room));
        idle();
        assertTrue(((CheckBox) rooms.findViewById(R.id.cb_all)).isChecked());
        click(rooms.findViewById(R.id.btn_ok));
        returnTo(transfer, rooms);
        ((EditText) transfer.findViewById(R.id.edt_phone)).setText(NEW_MANAGER);
        click(transfer.findViewById(R.id.tv_add));
        LockTransferVerifyActivity verify = follow(transfer, LockTransferVerifyActivity.class);
        until("SMS code", () -> {
            synchronized (server.state()) {
                return server.state().lastCode(NEW_MANAGER, 4) != null;
            }
        });
        String wrong;
        synchronized (server.state()) {
            // Picks a code that differs from the real one: 111111 when the real code is 000000,
            // otherwise 000000.
            wrong = server.state().lastCode(NEW_MANAGER, 4).code.equals("000000") ? "111111" : "000000";
        }
        ((EditText) verify.findViewById(R.id.edt_code)).setText(wrong);
        until("refusal shown", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal toast and another second of idling, the verify screen stays open, k1
        // is untouched and the new manager has no key.
        idleFor(1000);
        assertFalse(verify.isFinishing());
        synchronized (server.state()) {
            assertEquals(0, k1.keystate);
            assertEquals(null, server.state().keyOf(NEW_MANAGER, LOCK));
        }
    }
}
