/*
 * Follows a first launch through the agreement dialog and the guide to the login screen, the
 * refusal that closes the app, and a stored splash ad with its countdown. The first two tests
 * start with no agreement stored, so the dialog comes up. The ad test accepts the agreement and
 * turns the guide off first, so the splash goes straight to its ad.
 */
package com.landetia.home.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landetia.home.R;
import com.landetia.home.testing.AppTest;
import com.landetia.home.ui.login.LoginActivity;
import com.landetia.home.web.AdWebActivity;

import org.junit.Test;

/** First start: the agreement dialog, then the guide, then the login screen; a stored splash ad. */
public class FirstStartTest extends AppTest {

    @Test
    public void agreeThenGuideThenLogin() {
        SplashActivity splash = launch();
        DialogFragment agreement = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("1");
        assertTrue(agreement.getDialog().isShowing());
        click(agreement.getDialog().findViewById(R.id.btn_agree));

        GuideActivity guide = follow(splash, GuideActivity.class);
        // The splash finishes as soon as the guide starts.
        assertTrue(splash.isFinishing());
        RecyclerView pages = guide.findViewById(R.id.rv_content);
        assertEquals(3, pages.getAdapter().getItemCount());
        View enter = guide.findViewById(R.id.tv_enter);
        pages.smoothScrollToPosition(2);
        // Three idle seconds let the smooth scroll reach the third page, where the enter button
        // becomes visible.
        idleFor(3000);
        assertEquals(View.VISIBLE, enter.getVisibility());
        click(enter);

        LoginActivity login = follow(guide, LoginActivity.class);
        // Entering turns the stored show-guide flag off.
        assertFalse(data().isShowGuideView());
        assertFalse(login.isFinishing());
    }

    @Test
    public void disagreeClosesTheApp() {
        SplashActivity splash = launch();
        DialogFragment agreement = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("1");
        click(agreement.getDialog().findViewById(R.id.btn_disagree));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedAdCountsDownOpensItsLinkAndSkips() {
        data().acceptAgreement(true);
        data().setShowGuideView(false);
        // The 3 is the countdown's length in seconds, shown as 跳过 3s; the last argument is the
        // link the ad opens.
        data().saveOrUpdateAd("0", server.url() + "/files/ad/0.png", 3, server.url() + "/m/home");
        SplashActivity splash = launch();
        TextView pass = splash.findViewById(R.id.tv_pass);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.cl_content).getVisibility());
        assertEquals("跳过 3s", pass.getText().toString());
        // Waits for one tick of the countdown.
        until("the countdown", () -> "跳过 2s".contentEquals(pass.getText()));

        click(splash.findViewById(R.id.iv_ad));
        // Tapping the ad starts AdWebActivity with the ad's link in its URL extra.
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(AdWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "/m/home", web.getStringExtra(AdWebActivity.URL));
        // Once the ad was opened the countdown ends on "跳过" and waits for the tap.
        until("the countdown to end", () -> "跳过".contentEquals(pass.getText()));
        assertFalse(splash.isFinishing());
        click(pass);
        follow(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }
}
