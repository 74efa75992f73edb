/*
 * Logs in a stored account and waits for the first key sync, then ages every server session by
 * setting issuedAt to 0 and syncs again. The token must change, both in TokenInterceptor.cztToken
 * and in DataManager. All server sessions are then cleared and one more sync must end on
 * LoginActivity. Login status, password and token are emptied, but the account is kept.
 */
package com.landetia.home.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.landetia.home.testing.AppTest;
import com.landetia.home.ui.login.LoginActivity;
import com.landetia.home.ui.main.MainActivity;

import org.junit.Test;

import java.lang.reflect.Method;

import backend.State;

/** The bearer token on each request: renewed on 999 and the request retried; 998 ends the session. */
public class SessionTest extends AppTest {

    /** Brings the main screen back to the front with its keys to sync again. */
    private void resyncKeys(MainActivity main) throws Exception {
        // Clearing the flag lets the caller wait for it to turn true again; onPause and onResume
        // are protected on Activity, so they are called by reflection, and the call still runs
        // MainActivity's overrides.
        data().setSyncKeySuccess(false);
        for (String step : new String[]{"onPause", "onResume"}) {
            Method m = Activity.class.getDeclaredMethod(step);
            m.setAccessible(true);
            m.invoke(main);
        }
    }

    @Test
    public void staleTokenIsRenewedAndUnknownTokenLogsOut() throws Exception {
        storedLogin("13800007777", "pw-7");
        MainActivity main = follow(launch(), MainActivity.class);
        until("the first key sync", () -> data().isSyncKeySuccess());
        String old = TokenInterceptor.cztToken;
        int sessions;
        // The server's threads use the same state, so reads and writes here hold its lock.
        synchronized (server.state()) {
            assertTrue(server.state().sessions.containsKey(old));
            // An issuedAt of 0 makes every session as old as it can be, which is what makes the
            // next request renew its token.
            for (State.Session s : server.state().sessions.values()) s.issuedAt = 0;
            sessions = server.state().sessions.size();
        }

        resyncKeys(main);
        until("the key sync with a renewed token", () -> data().isSyncKeySuccess());
        String renewed = TokenInterceptor.cztToken;
        assertNotEquals(old, renewed);
        assertEquals(renewed, data().getCztToken());
        synchronized (server.state()) {
            // Renewal adds a session instead of replacing the old one, so the count grows.
            assertTrue(server.state().sessions.size() > sessions);
            assertTrue(System.currentTimeMillis() - server.state().sessions.get(renewed).issuedAt < 60000);
            // With no sessions left, the current token is unknown to the server, which ends the
            // session on the next sync.
            server.state().sessions.clear();
        }

        resyncKeys(main);
        LoginActivity login = follow(main, LoginActivity.class);
        assertFalse(login.isFinishing());
        assertFalse(data().getLoginStatus());
        assertEquals("", data().getLoginPassword());
        assertEquals("", data().getCztToken());
        assertEquals("", TokenInterceptor.cztToken);
        assertEquals("13800007777", data().getLoginAccount());
    }
}
