/*
 * Turns automatic time on or off, broadcasts a time change, launches the app, and counts the shown
 * dialogs that carry the warning text. With manual time, the splash screen warns and the login
 * screen that follows adds no second warning. With automatic time, nothing warns, and the launch
 * resets TimeChangeReceiver.TIME_SET.
 */
package com.landetia.home.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import com.landetia.home.testing.AppTest;
import com.landetia.home.ui.login.LoginActivity;
import com.landetia.home.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** After the phone's time is set by hand, the next screen that comes up warns once. */
public class TimeChangeWarningTest extends AppTest {

    private static final String WARNING = "手机时间修改，可能导致无法开门！";

    /**
     * Counts across every dialog shown since the test began, closed ones included, so a repeated
     * warning would push the count to 2.
     */
    private static int warnings() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (texts(d.getWindow().getDecorView()).contains(WARNING)) n++;
        }
        return n;
    }

    /**
     * The setting is written before the broadcast so the receiver sees the new value; idle lets
     * the broadcast be delivered on the main looper.
     */
    private void timeSet(int autoTime) {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, autoTime);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        idle();
    }

    @Test
    public void manualTimeChangeWarnsOnTheNextScreenOnce() {
        data().acceptAgreement(true);
        data().setShowGuideView(false);
        timeSet(0);
        SplashActivity splash = launch();
        assertEquals(1, warnings());
        follow(splash, LoginActivity.class);
        assertEquals(1, warnings());
    }

    @Test
    public void automaticTimeDoesNotWarn() {
        timeSet(1);
        // The flag is raised even when time is automatic; the launch consumes it without showing a
        // dialog.
        assertTrue(com.landetia.home.receiver.TimeChangeReceiver.TIME_SET);
        launch();
        assertEquals(0, warnings());
        assertFalse(com.landetia.home.receiver.TimeChangeReceiver.TIME_SET);
    }
}
