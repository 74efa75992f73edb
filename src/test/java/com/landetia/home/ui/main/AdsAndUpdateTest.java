/*
 * Drives the main screen through a logged-in start against the test server's state and checks
 * three flows: home ads saved for the next splash launch, home dialogs shown one after another,
 * and the update dialog in its optional and forced forms. Each test sets the server state first,
 * then starts the screen and polls with until before asserting, because fetches and downloads
 * finish asynchronously.
 */
package com.landetia.home.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.landetia.home.R;
import com.landetia.home.core.dao.AdData;
import com.landetia.home.ui.splash.SplashActivity;
import com.landetia.home.utils.update.BGAUpgradeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

/** Home ads shown by the next splash, queued home dialogs, and the app update. */
public class AdsAndUpdateTest extends LoggedInTest {

    @Test
    public void homeAdsAreStoredForTheSplash() {
        startMain();
        // Polling is needed because the ad list arrives after startup; the ad stored under key "0"
        // must carry the picture URL of the first ad on the server.
        until("ad stored", () -> data().getAd("0") != null);
        AdData ad = data().getAd("0");
        assertEquals(server.state().ads.get(0).picurl, ad.getPicUrl());

        // A fresh splash launch after the ad is stored makes the content area visible, and the
        // tv_pass label begins with its fixed prefix followed by a space.
        SplashActivity splash = launch();
        until("splash ad", () -> splash.findViewById(R.id.cl_content).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) splash.findViewById(R.id.tv_pass)).getText().toString().startsWith("跳过 "));
    }

    @Test
    public void homeDialogsQueueOneAtATime() {
        storedLogin(PHONE, "pw-1");
        // The CANCELLATION_NOTICE extra makes the screen show a notice dialog during setup, before
        // any other dialog is queued.
        Intent intent = new Intent(application(), MainActivity.class).putExtra("CANCELLATION_NOTICE", true);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // An auth result arriving while the notice shows must not replace it, so the latest dialog
        // is still the notice after idling.
        main.authResult("0");
        idle();
        assertEquals(notice, ShadowDialog.getLatestDialog()); // the auth dialog waits
        // Dismissing the notice through its positive button releases the queued auth dialog,
        // recognised by its tv_go_auth button.
        click(notice.findViewById(R.id.tv_positive));
        Dialog auth = ShadowDialog.getLatestDialog();
        assertTrue(auth != notice && auth.isShowing());
        assertNotNull(auth.findViewById(R.id.tv_go_auth));
    }

    @Test
    public void newerVersionDownloadsAndInstalls() {
        // A higher server version plus a 200,000-byte package triggers the optional update;
        // storage permission is granted so the download can be written.
        server.state().latestVersion = "9.0.0";
        server.state().apk = new byte[200_000];
        shadowOf(application()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = startMain();
        until("update dialog", () -> ShadowDialog.getLatestDialog() instanceof BGAUpgradeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("修复已知问题", "9.0.0")));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_dismiss).getVisibility());

        // Tapping upgrade starts the download; the test polls for an ACTION_VIEW intent, peeking
        // first so the intent is consumed only once it is the install one.
        click(dialog.findViewById(R.id.tv_upgrade));
        until("install intent", () -> {
            Intent next = shadowOf(application()).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        Intent install = shadowOf(application()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("100%", ((TextView) dialog.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals("安装", ((TextView) dialog.findViewById(R.id.tv_upgrade)).getText().toString());
        // The file is named after the version in the app's external downloads folder and must hold
        // all 200,000 bytes.
        File apk = new File(application().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "9.0.0.apk");
        assertEquals(200_000, apk.length());
    }

    @Test
    public void forcedUpdateOffersNoClosing() {
        server.state().latestVersion = "9.0.0";
        // With forceUpdate set to 1 the dismiss control is gone and the back key leaves the dialog
        // showing.
        server.state().forceUpdate = 1;
        startMain();
        until("update dialog", () -> ShadowDialog.getLatestDialog() instanceof BGAUpgradeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_dismiss).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
