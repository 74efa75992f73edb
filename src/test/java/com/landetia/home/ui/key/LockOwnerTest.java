package com.landetia.home.ui.key;

import com.landetia.home.testing.AppTest;
import com.landetia.home.ui.main.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import backend.State;

/**
 * A logged-in start of the owner (role 255) of one lock that other people hold keys of; the key
 * screens are then started from the main screen as the app starts them.
 */
abstract class LockOwnerTest extends AppTest {
    static final String OWNER = "13800000001";
    static final String LOCK = "AILOCK_112233445566";
    private int serial = 9000;
    MainActivity main;

    /** "yyyy-MM-dd HH:mm:ss" so many days from now. */
    static String days(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, n);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    /** A key of the lock as the back-end holds it. */
    State.Key seedKey(String phone, String name, int keytype, int role, String start, String end) {
        synchronized (server.state()) {
            State.Lock l = server.state().locks.get(LOCK);
            State.Key k = new State.Key();
            k.keyid = "K" + (++serial);
            k.lockid = LOCK;
            k.houseid = l.houseid;
            k.lockname = l.lockname;
            k.detailaddr = l.detailaddr;
            k.regionaddr = l.regionaddr;
            k.useraccount = phone;
            k.keyholder = phone;
            k.authaccount = OWNER;
            k.username = name;
            k.keytype = keytype;
            k.userrole = role;
            k.startdate = start;
            k.expireddate = end;
            k.applytime = start;
            k.authtime = start;
            k.keysign = "0000000000000000";
            server.state().keys.put(k.keyid, k);
            return k;
        }
    }

    /** The owner's admin key (a year long), then the owner's start up to the main screen with the keys stored. */
    State.Key ownerLoggedIn() {
        State.Key admin = seedKey(OWNER, "", 0, 255, days(-30), days(365));
        storedLogin(OWNER, "pw-owner");
        main = follow(launch(), MainActivity.class);
        until("the owner's keys", () -> data().getAiKey(OWNER, LOCK) != null);
        return admin;
    }
}
