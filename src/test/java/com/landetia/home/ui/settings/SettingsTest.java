package com.landetia.home.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.landetia.home.R;
import com.landetia.home.testing.AppTest;
import com.landetia.home.ui.login.LoginActivity;
import com.landetia.home.ui.main.MainActivity;
import com.landetia.home.ui.main.fragment.MyFragment;
import com.landetia.home.utils.CommonUtils;
import com.landetia.home.web.AgreementWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Settings, about, account and logout from the "my" tab of a logged-in start. */
public class SettingsTest extends AppTest {
    private static final String PHONE = "13800138000";

    private MainActivity main;

    private MyFragment mine() {
        storedLogin(PHONE, "pw-1");
        main = follow(launch(), MainActivity.class);
        click(main.findViewById(R.id.lav_mine));
        return (MyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get();
    }

    @Test
    public void settingsAboutAccountAndLogout() {
        MyFragment mine = mine();
        click(mine.requireView().findViewById(R.id.iv_settings));
        SettingsActivity settings = follow(main, SettingsActivity.class);
        String version = "版本号 v" + CommonUtils.getAppVersionName(settings);
        assertEquals(version, ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("未认证", ((TextView) settings.findViewById(R.id.tv_auth)).getText().toString());

        click(settings.findViewById(R.id.ll_about));
        AboutActivity about = follow(settings, AboutActivity.class);
        assertEquals(version, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        click(about.findViewById(R.id.ll_about_privacy));
        AgreementWebActivity privacy = follow(about, AgreementWebActivity.class);
        assertEquals("隐私保护声明", ((TextView) privacy.findViewById(R.id.navigation_bar_tv_title)).getText().toString());

        click(settings.findViewById(R.id.ll_account));
        AccountActivity account = follow(settings, AccountActivity.class);
        assertEquals(PHONE, ((TextView) account.findViewById(R.id.tv_phone)).getText().toString());

        click(settings.findViewById(R.id.tv_exit));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        follow(settings, LoginActivity.class);
        assertFalse(data().getLoginStatus());
    }
}
