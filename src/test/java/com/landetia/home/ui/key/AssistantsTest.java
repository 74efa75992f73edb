/*
 * Exercises the co-admin screens on top of LockOwnerTest's owner and LOCK, with extra keys and
 * grants seeded straight into the shared server state. threeHouses and granted set up houses and
 * existing grants. helperLocks reads back which locks HELPER co-administers, and returnResult and
 * tab reach results and fragment lists the screens hold. Each test drives a screen and then uses
 * until to wait for the server to reflect the change before checking that the screen finishes.
 */
package com.landetia.home.ui.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.landetia.home.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.State;

/** Co-admins: the list, adding across houses or to one lock, details, deleting and editing rooms. */
public class AssistantsTest extends LockOwnerTest {
    /**
     * LOCK2 sits in the same house group as LOCK (room 1单元102), and TMC is in another estate (room
     * 2单元201).
     */
    static final String LOCK2 = "AILOCK_A1B2C3D4E5F6";
    static final String TMC = "TMC_665544332211";
    static final String HELPER = "13900000005";

    /** The owner also administers the lock next door and one in another estate (listed after the first). */
    void threeHouses() {
        // Two more keys for the owner, valid from 30 days ago to a year ahead, so the owner
        // administers three rooms in two estates.
        seedKey(LOCK2, OWNER, "", 0, 255, days(-30), days(365));
        seedKey(TMC, OWNER, "", 0, 255, days(-30), days(365));
    }

    /**
     * Adds a grant record for HELPER on the given lock and copies that lock's houseid from the
     * server state; recordid is R plus the lock id, so each lock gets its own record.
     */
    void granted(String lock) {
        synchronized (server.state()) {
            State.Assistant a = new State.Assistant();
            a.recordid = "R" + lock;
            a.manageraccount = HELPER;
            a.managername = "赵六";
            a.grantaccount = OWNER;
            a.houseid = server.state().locks.get(lock).houseid;
            a.lockid = lock;
            server.state().assistants.add(a);
        }
    }

    /** Locks the helper is co-admin of, as the back-end holds it. */
    List<String> helperLocks() {
        List<String> out = new ArrayList<>();
        synchronized (server.state()) {
            for (State.Assistant a : server.state().assistants) {
                // Only grants with grantstate 1 and HELPER as manager count, in the list's
                // insertion order.
                if (a.grantstate == 1 && a.manageraccount.equals(HELPER)) out.add(a.lockid);
            }
        }
        return out;
    }

    KeyAssistantListActivity assistantList() {
        click(main.findViewById(R.id.lav_mine));
        click(main.findViewById(R.id.ll_assistant));
        return follow(main, KeyAssistantListActivity.class);
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void returnResult(Activity from, Activity to) {
        // Hands back the intent the target last started for a result, with an empty Intent when
        // the finished screen set none; the assertion first checks that the source screen is
        // finishing.
        ShadowActivity f = shadowOf(from);
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent, f.getResultCode(),
                f.getResultIntent() == null ? new Intent() : f.getResultIntent());
    }

    @Test
    public void emptyListsWithoutHousesOrAssistants() {
        storedLogin(OWNER, "pw-owner");
        main = follow(launch(), com.landetia.home.ui.main.MainActivity.class);
        KeyAssistantListActivity none = assistantList();
        RecyclerView rv = none.findViewById(R.id.rv_assistants);
        // With no houses the list shows the no-house view and not the no-assistant one.
        until("the no-house view", () -> rows(rv).contains("暂无可管理的房间"));
        assertFalse(rows(rv).contains("暂无共管员"));
    }

    /** Added across houses: the room picker (search, group check) then bathInsertOrUpdateAssistant. */
    @Test
    public void addAcrossHouses() {
        ownerLoggedIn();
        threeHouses();
        KeyAssistantListActivity list = assistantList();
        RecyclerView rv = list.findViewById(R.id.rv_assistants);
        until("the no-assistant view", () -> rows(rv).contains("暂无共管员"));
        click(row(rv, "添加共管员").findViewById(R.id.tv_add));

        KeyAssistantAddActivity add = follow(list, KeyAssistantAddActivity.class);
        // The first child of ll_phones is the phone input; a phone alone leaves add disabled until
        // rooms are chosen.
        LinearLayout phones = add.findViewById(R.id.ll_phones);
        ((EditText) phones.getChildAt(0)).setText(HELPER);
        assertFalse(add.findViewById(R.id.tv_add).isEnabled());
        click(add.findViewById(R.id.tv_rooms));

        KeyAssistantRoomsActivity rooms = follow(add, KeyAssistantRoomsActivity.class);
        RecyclerView roomList = rooms.findViewById(R.id.rv_rooms);
        until("the houses", () -> rows(roomList).contains("2单元201"));
        // Rows are each house header, a collapse row and then its rooms; the estate holding LOCK
        // and LOCK2 is listed first.
        assertEquals(List.of("幸福小区1栋", "收起", "1单元101", "1单元102", "阳光花园2栋", "收起", "2单元201"), rows(roomList));
        assertEquals("完成(0)", text(rooms, R.id.btn_ok));
        // Searching 阳光 keeps only the matching house and its room, and clearing the search brings
        // back the full list.
        type(rooms, R.id.edt_search, "阳光");
        assertEquals(List.of("阳光花园2栋", "收起", "2单元201"), rows(roomList));
        type(rooms, R.id.edt_search, "");
        // Checking the first house's group box selects both of its rooms, so the count goes from 0
        // to 2.
        press(row(roomList, "幸福小区1栋").findViewById(R.id.cb_group));
        assertEquals("完成(2)", text(rooms, R.id.btn_ok));
        click(rooms.findViewById(R.id.btn_ok));
        returnResult(rooms, add);
        assertEquals("已选2间", text(add, R.id.tv_rooms));

        click(add.findViewById(R.id.tv_add));
        // Both locks of the first house are granted to HELPER, and TMC is not.
        until("the co-admin granted both houses", () -> helperLocks().containsAll(List.of(LOCK, LOCK2)));
        assertFalse(helperLocks().contains(TMC));
        // idleFor inside the condition lets the screen's pending work run between checks before
        // finishing is tested.
        until("the add screen closes", () -> {
            idleFor(100);
            return add.isFinishing();
        });
        until("the list shows the co-admin", () -> rows(rv).contains(HELPER));
    }

    /** Added to one lock from the key-type choice (shown to the owner); another deleted from that lock's holders. */
    @Test
    public void addToOneLockAndDeleteThere() {
        ownerLoggedIn();
        threeHouses();
        granted(LOCK);
        granted(LOCK2);
        // Opens the key-type choice for LOCK directly, then waits for the co-admin entry to become
        // visible.
        KeyTypeChooseActivity.start(main, LOCK);
        KeyTypeChooseActivity choose = follow(main, KeyTypeChooseActivity.class);
        until("the co-admin entry", () -> choose.findViewById(R.id.cl_assistant).getVisibility() == android.view.View.VISIBLE);
        click(choose.findViewById(R.id.cl_assistant));
        KeyAssistantAddOneActivity one = follow(choose, KeyAssistantAddOneActivity.class);
        assertEquals("1单元101", text(one, R.id.tv_house_num));
        // A 10-digit phone keeps add disabled; with the 11-digit one the add goes through.
        type(one, R.id.edt_phone, "1390000000");
        assertFalse(one.findViewById(R.id.tv_add).isEnabled());
        type(one, R.id.edt_phone, "13900000006");
        click(one.findViewById(R.id.tv_add));
        until("the grant", () -> {
            synchronized (server.state()) {
                return server.state().assistants.stream().anyMatch(a -> a.manageraccount.equals("13900000006") && a.lockid.equals(LOCK));
            }
        });
        until("the screen closes", () -> {
            idleFor(100);
            return one.isFinishing();
        });

        KeyManagerActivity.start(main, LOCK);
        KeyManagerActivity users = follow(main, KeyManagerActivity.class);
        RecyclerView rv = users.findViewById(R.id.rv_users);
        // The lock's holder list shows both co-admins of LOCK: the seeded HELPER and the one just
        // added.
        until("the co-admin rows", () -> rows(rv).contains(HELPER) && rows(rv).contains("13900000006"));
        click(row(rv, HELPER));
        KeyAssistantDetailOneActivity detail = follow(users, KeyAssistantDetailOneActivity.class);
        // The name 赵六 is shown masked as *六.
        assertEquals("*六", text(detail, R.id.tv_name));
        click(detail.findViewById(R.id.tv_delete));
        confirm();
        // Deleting from one lock's detail removes only that lock's grant and leaves LOCK2.
        until("the grant of this house revoked", () -> helperLocks().equals(List.of(LOCK2)));
        until("the screen closes", () -> {
            idleFor(100);
            return detail.isFinishing();
        });
    }

    /** Details of a co-admin of several houses, the rooms edited (no change, change, none left), then deleted. */
    @Test
    public void detailsEditRoomsAndDelete() {
        ownerLoggedIn();
        threeHouses();
        granted(LOCK);
        granted(LOCK2);
        KeyAssistantListActivity list = assistantList();
        RecyclerView rv = list.findViewById(R.id.rv_assistants);
        until("the co-admin", () -> rows(rv).contains("赵六"));
        click(row(rv, "赵六"));
        KeyAssistantDetailActivity detail = follow(list, KeyAssistantDetailActivity.class);
        RecyclerView houses = detail.findViewById(R.id.rv_rooms);
        // Rooms of one house are joined by a comma on a single row, as in 1单元101,1单元102.
        until("the houses", () -> rows(houses).contains("1单元101,1单元102"));

        click(detail.findViewById(R.id.tv_edit));
        // Rebuilt by the system (as on a rotation), the editor works on the pages it shows.
        KeyAssistantRoomsExActivity edit = followControlled(detail, KeyAssistantRoomsExActivity.class).recreate().get();
        // Tab 0 lists granted rooms and tab 1 the others, so the granted 1单元101 is absent from tab
        // 1.
        RecyclerView grantedRooms = tab(edit, 0), others = tab(edit, 1);
        until("both tabs", () -> rows(grantedRooms).contains("1单元102") && rows(others).contains("2单元201"));
        assertFalse(rows(others).contains("1单元101"));
        assertEquals("保存(2)", edit.btn_ok.getText().toString());
        // Saving with the selection unchanged only shows the toast 没有修改!.
        click(edit.btn_ok);
        assertEquals("没有修改!", toast());

        // Unchecking 1单元101 and checking 2单元201 keeps the count at 2 but changes the set: LOCK is
        // taken away and TMC given.
        press(row(grantedRooms, "1单元101").findViewById(R.id.cb_room));
        press(row(others, "2单元201").findViewById(R.id.cb_room));
        assertEquals("保存(2)", edit.btn_ok.getText().toString());
        click(edit.btn_ok);
        until("one house taken, one given", () -> helperLocks().containsAll(List.of(LOCK2, TMC)) && !helperLocks().contains(LOCK));
        until("saved", () -> "保存成功!".equals(toast()) && edit.isFinishing());
        returnResult(edit, detail);
        until("the houses again", () -> rows(houses).contains("2单元201"));

        click(detail.findViewById(R.id.tv_edit));
        KeyAssistantRoomsExActivity none = follow(detail, KeyAssistantRoomsExActivity.class);
        RecyclerView left = tab(none, 0);
        until("the granted rooms", () -> rows(left).contains("2单元201"));
        // cb_all is reached through the list's parent view; unchecking it drops the count to 0.
        press(((android.view.View) left.getParent()).findViewById(R.id.cb_all));
        assertEquals("保存(0)", none.btn_ok.getText().toString());
        click(none.btn_ok);
        // Saving with no rooms asks before deleting the co-admin, and confirming removes every
        // grant.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("该共管员暂无可管理房间，点击确定后将删除该共管员信息。"));
        confirm();
        until("every house taken", () -> helperLocks().isEmpty());
        until("saved", () -> "保存成功!".equals(toast()) && none.isFinishing());

        // A fresh grant on LOCK, so the delete on the still-open detail screen has a grant to
        // remove.
        granted(LOCK);
        click(detail.findViewById(R.id.tv_delete));
        confirm();
        until("deleted", () -> helperLocks().isEmpty() && detail.isFinishing());
    }

    /** The rooms list of a tab of the rooms editor (0 granted, 1 the others). */
    static RecyclerView tab(KeyAssistantRoomsExActivity edit, int index) {
        // Casts each fragment to KeyAssistantRoomsFragment and picks the tab by title, 已授权 for 0
        // and 未授权 for 1, so the lookup does not depend on fragment order after the activity is
        // recreated.
        for (androidx.fragment.app.Fragment f : edit.getSupportFragmentManager().getFragments()) {
            if (((com.landetia.home.ui.key.fragment.KeyAssistantRoomsFragment) f).getTitle().equals(index == 0 ? "已授权" : "未授权")) {
                return f.getView().findViewById(R.id.rv_rooms);
            }
        }
        throw new AssertionError("no tab " + index);
    }
}
