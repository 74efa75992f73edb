/*
 * Opens the app's web pages from the my page, the about screen, the biometric setting and the
 * splash ad, and checks the URL each loads and the title its bar shows. Under Robolectric the
 * WebView loads nothing, so the tests drive it through ShadowWebView, pushing history entries and
 * handing titles to the page's WebChromeClient themselves as a loaded page would.
 */
package com.landetia.home.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.landetia.home.R;
import com.landetia.home.testing.AppTest;
import com.landetia.home.ui.main.MainActivity;
import com.landetia.home.ui.main.fragment.MyFragment;
import com.landetia.home.ui.settings.AboutActivity;
import com.landetia.home.ui.settings.BiometricSetActivity;
import com.landetia.home.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** Ad, help and agreement pages: the URL loaded, the bar title, going back through the history. */
public class WebPagesTest extends AppTest {

    /**
     * Depth-first search for the first WebView below a view, since the page's WebView sits
     * somewhere inside the ll_web container; null if there is none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.navigation_bar_tv_title)).getText().toString();
    }

    @Test
    public void helpAndAgreementPages() {
        storedLogin("13800138000", "pw-1");
        MainActivity main = follow(launch(), MainActivity.class);
        click(main.findViewById(R.id.lav_mine));
        MyFragment mine = (MyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get();

        // Help: the bar follows the page's title (cut after 10 characters); back goes through the history.
        click(mine.requireView().findViewById(R.id.ll_help));
        AdWebActivity help = follow(main, AdWebActivity.class);
        WebView web = webView(help.findViewById(R.id.ll_web));
        ShadowWebView page = shadowOf(web);
        assertEquals("https://site.example/helpTxt/helpTxt.html", page.getLastLoadedUrl());
        // History entries are pushed by hand so the back button finds a page to go back to.
        page.pushEntryToHistory(page.getLastLoadedUrl());
        page.getWebChromeClient().onReceivedTitle(web, "帮助中心");
        assertEquals("帮助中心", title(help));
        web.loadUrl("https://site.example/helpTxt/faq.html"); // a link on the page
        page.pushEntryToHistory(page.getLastLoadedUrl());
        page.getWebChromeClient().onReceivedTitle(web, "常见问题与解答：开锁和钥匙");
        // The 13-character title keeps its first 10 characters followed by three dots.
        assertEquals("常见问题与解答：开锁...", title(help));
        click(help.findViewById(R.id.navigation_bar_btn_back));
        // With two history entries the first back goes back within the page and keeps the screen;
        // the second, with nothing left, finishes it.
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(help.isFinishing());
        click(help.findViewById(R.id.navigation_bar_btn_back));
        assertTrue(help.isFinishing());

        // Agreements: the bar shows the agreement's own name.
        click(mine.requireView().findViewById(R.id.ll_about));
        AboutActivity about = follow(main, AboutActivity.class);
        click(about.findViewById(R.id.ll_agreement));
        AgreementWebActivity user = follow(about, AgreementWebActivity.class);
        assertEquals("用户服务协议", title(user));
        assertTrue(shadowOf(webView(user.findViewById(R.id.ll_web))).getLastLoadedUrl().endsWith("#/userInfoAgreement"));
        // Back on an agreement screen finishes it directly.
        user.onBackPressed();
        assertTrue(user.isFinishing());

        click(mine.requireView().findViewById(R.id.ll_biometric));
        BiometricSetActivity biometric = follow(main, BiometricSetActivity.class);
        TextView link = biometric.findViewById(R.id.tv_agreement);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        AgreementWebActivity fingerprint = follow(biometric, AgreementWebActivity.class);
        assertEquals("指纹登录服务协议", title(fingerprint));
        assertTrue(shadowOf(webView(fingerprint.findViewById(R.id.ll_web))).getLastLoadedUrl()
                .endsWith("fingerprint_login_service_agreemen.html"));
    }

    @Test
    public void adPageOpensFromTheSplashAd() {
        data().acceptAgreement(true);
        data().setShowGuideView(false);
        data().saveOrUpdateAd("0", server.url() + "/files/ad/0.png", 3, server.url() + "/m/home");
        SplashActivity splash = launch();
        // The ad's click listener only exists once the ad is shown, so the test waits for it
        // before tapping.
        until("the ad shown", () -> splash.findViewById(R.id.iv_ad).hasOnClickListeners());
        click(splash.findViewById(R.id.iv_ad));
        AdWebActivity ad = follow(splash, AdWebActivity.class);
        WebView web = webView(ad.findViewById(R.id.ll_web));
        assertEquals(server.url() + "/m/home", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "首页");
        assertEquals("首页", title(ad));
    }
}
