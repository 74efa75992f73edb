package com.landetia.home.ui.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.landetia.home.R;

import org.junit.Test;

import java.util.List;

import backend.State;

/** The owner's key screens of one lock: holders, giving, changing and taking back keys. */
public class KeyManagementTest extends LockOwnerTest {

    @Test
    public void holdersBySectionWithCoAdmins() {
        seedKey("13900000002", "张三丰", 0, 2, days(-1), days(100));
        seedKey("13900000003", "李四", 1, 2, days(2), days(3));
        seedKey("AIKEY_0A0B0C0D0E0F", "王五", 2, 2, days(-1), days(50));
        synchronized (server.state()) {
            State.Assistant a = new State.Assistant();
            a.recordid = "R1";
            a.manageraccount = "13900000005";
            a.managername = "赵六";
            a.grantaccount = OWNER;
            a.houseid = "H1001";
            a.lockid = LOCK;
            server.state().assistants.add(a);
        }
        ownerLoggedIn();
        KeyManagerActivity.start(main, LOCK);
        KeyManagerActivity screen = follow(main, KeyManagerActivity.class);
        RecyclerView rv = screen.findViewById(R.id.rv_users);
        until("holders and co-admins", () -> rv.getAdapter().getItemCount() == 4);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        List<String> shown = texts(rv);
        System.out.println(shown);
    }
}
