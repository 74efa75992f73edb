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

import java.util.ArrayList;
import java.util.List;

import backend.State;

/** Co-admins: the list, adding across houses or to one lock, details, deleting and editing rooms. */
public class AssistantsTest extends LockOwnerTest {
    static final String LOCK2 = "AILOCK_A1B2C3D4E5F6";
    static final String TMC = "TMC_665544332211";
    static final String HELPER = "13900000005";

    /** The owner also administers the lock next door and one in another estate (listed after the first). */
    void threeHouses() {
        seedKey(LOCK2, OWNER, "", 0, 255, days(-30), days(365));
        seedKey(TMC, OWNER, "", 0, 255, days(-30), days(365));
    }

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
        LinearLayout phones = add.findViewById(R.id.ll_phones);
        ((EditText) phones.getChildAt(0)).setText(HELPER);
        assertFalse(add.findViewById(R.id.tv_add).isEnabled());
        click(add.findViewById(R.id.tv_rooms));

        KeyAssistantRoomsActivity rooms = follow(add, KeyAssistantRoomsActivity.class);
        RecyclerView roomList = rooms.findViewById(R.id.rv_rooms);
        until("the houses", () -> rows(roomList).contains("2单元201"));
        assertEquals(List.of("幸福小区1栋", "收起", "1单元101", "1单元102", "阳光花园2栋", "收起", "2单元201"), rows(roomList));
        assertEquals("完成(0)", text(rooms, R.id.btn_ok));
        type(rooms, R.id.edt_search, "阳光");
        assertEquals(List.of("阳光花园2栋", "收起", "2单元201"), rows(roomList));
        type(rooms, R.id.edt_search, "");
        press(row(roomList, "幸福小区1栋").findViewById(R.id.cb_group));
        assertEquals("完成(2)", text(rooms, R.id.btn_ok));
        click(rooms.findViewById(R.id.btn_ok));
        returnResult(rooms, add);
        assertEquals("已选2间", text(add, R.id.tv_rooms));

        click(add.findViewById(R.id.tv_add));
        until("the co-admin granted both houses", () -> helperLocks().containsAll(List.of(LOCK, LOCK2)));
        assertFalse(helperLocks().contains(TMC));
        until("the add screen closes", () -> {
            idleFor(100);
            return add.isFinishing();
        });
        until("the list shows the co-admin", () -> rows(rv).contains(HELPER));
    }
}
