/*
 * Launches from the splash with and without a stored login and follows where the app lands. A
 * stored login leads to MainActivity, and the server's account then holds this device's id; no
 * stored login, or a stored password the server refuses, leads to LoginActivity.
 */
package com.landetia.home.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landetia.home.testing.AppTest;
import com.landetia.home.ui.login.LoginActivity;
import com.landetia.home.ui.main.MainActivity;

import org.junit.Test;

import backend.State;

/** Start with a stored login: the session is renewed and the main screen opens, else the login screen. */
public class AutoLoginTest extends AppTest {

    @Test
    public void storedLoginRenewsTheSessionAndOpensMain() {
        storedLogin("13800001111", "pw-1");
        SplashActivity splash = launch();
        MainActivity main = follow(splash, MainActivity.class);
        assertFalse(main.isFinishing());
        assertTrue(data().getLoginStatus());
        assertEquals("13800001111", data().getLoginData("13800001111").getAccount());
        synchronized (server.state()) {
            State.Account a = server.state().accounts.get("13800001111");
            // The renewal sends the device id, and the server keeps it on the account.
            assertEquals(data().getDeviceId(), a.deviceid);
        }
    }

    @Test
    public void noLoginOrFailedRenewalOpensLogin() {
        data().acceptAgreement(true);
        data().setShowGuideView(false);
        follow(launch(), LoginActivity.class);

        storedLogin("13800002222", "pw-2");
        // A wrong stored password makes the renewal fail, yet the account stays filled in for the
        // login screen.
        data().setLoginPassword("wrong");
        follow(launch(), LoginActivity.class);
        assertEquals("13800002222", data().getLoginAccount());
    }
}
