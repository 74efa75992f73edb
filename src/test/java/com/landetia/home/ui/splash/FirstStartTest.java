package com.landetia.home.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landetia.home.R;
import com.landetia.home.testing.AppTest;
import com.landetia.home.ui.login.LoginActivity;

import org.junit.Test;

/** First start: the agreement dialog, then the guide, then the login screen. */
public class FirstStartTest extends AppTest {

    @Test
    public void agreeThenGuideThenLogin() {
        SplashActivity splash = launch();
        DialogFragment agreement = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("1");
        assertTrue(agreement.getDialog().isShowing());
        click(agreement.getDialog().findViewById(R.id.btn_agree));

        GuideActivity guide = follow(splash, GuideActivity.class);
        assertTrue(splash.isFinishing());
        RecyclerView pages = guide.findViewById(R.id.rv_content);
        assertEquals(3, pages.getAdapter().getItemCount());
        View enter = guide.findViewById(R.id.tv_enter);
        pages.smoothScrollToPosition(2);
        idleFor(3000);
        assertEquals(View.VISIBLE, enter.getVisibility());
        click(enter);

        LoginActivity login = follow(guide, LoginActivity.class);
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
}
