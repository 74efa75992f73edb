/*
 * Checks each way to log out, from settings, from the account screen and from the my page, plus
 * cancelling the confirm. loggedIn stores a login and follows a fresh launch to MainActivity each
 * time, because each logout ends on the login screen. logOut taps exit, confirms, and checks that
 * the stored login status, password and token have been cleared.
 */
package com.landetia.home.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.landetia.home.R;
import com.landetia.home.testing.AppTest;
import com.landetia.home.ui.login.LoginActivity;
import com.landetia.home.ui.main.MainActivity;
import com.landetia.home.ui.main.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Logging out from settings, the account screen and the "my" page: confirm, then the login screen. */
public class LogoutTest extends AppTest {

    private MainActivity loggedIn() {
        storedLogin("13800008888", "pw-8");
        // Each call launches the app anew from the splash, which logs in with the stored account.
        return follow(launch(), MainActivity.class);
    }

    private static View my(MainActivity main, int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return f.getView().findViewById(id);
        }
        // Throws instead of returning null so a missing my page fails right here.
        throw new AssertionError("no MyFragment");
    }

    private static Dialog confirmDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The confirm dialog is picked by its question text among the dialogs shown, skipping
            // any that are closed.
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("确定要退出登录吗？")) return d;
        }
        return null;
    }

    private void logOut(Activity screen) {
        click(screen.findViewById(R.id.tv_exit));
        click(confirmDialog().findViewById(R.id.tv_positive));
        LoginActivity login = follow(screen, LoginActivity.class);
        assertFalse(login.isFinishing());
        assertFalse(data().getLoginStatus());
        assertEquals("", data().getLoginPassword());
        assertEquals("", data().getCztToken());
    }

    @Test
    public void logOutFromSettingsAccountAndMyPage() {
        MainActivity main = loggedIn();
        click(my(main, R.id.iv_settings));
        logOut(follow(main, SettingsActivity.class));

        main = loggedIn();
        click(my(main, R.id.ll_account));
        logOut(follow(main, AccountActivity.class));

        main = loggedIn();
        click(my(main, R.id.tv_exit));
        Dialog confirm = confirmDialog();
        assertNotNull(confirm);
        // Cancelling keeps the login; the second exit tap then confirms it.
        click(confirm.findViewById(R.id.tv_negative));
        assertTrue(data().getLoginStatus());
        click(my(main, R.id.tv_exit));
        click(confirmDialog().findViewById(R.id.tv_positive));
        follow(main, LoginActivity.class);
        assertFalse(data().getLoginStatus());
        assertEquals("", data().getLoginPassword());
    }
}
