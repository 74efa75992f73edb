/*
 * Walks the my tab of a logged-in start into settings, about, account, the head picture and the
 * identity screens, checking what each shows. mine logs in, starts the app, switches to the my tab
 * and returns its MyFragment, also leaving the activity in the main field for later follow calls.
 * Between steps the server state and the app's stored data are changed, to check that the screens
 * follow them.
 */
package com.landetia.home.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landetia.home.R;
import com.landetia.home.core.dao.UserAuthData;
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

    /**
     * Each test calls this first, since it is what sets main.
     */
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
        // The expected version text is built from the same app version call, so the check holds
        // whatever the version number is.
        String version = "版本号 v" + CommonUtils.getAppVersionName(settings);
        assertEquals(version, ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("未认证", ((TextView) settings.findViewById(R.id.tv_auth)).getText().toString());

        click(settings.findViewById(R.id.ll_about));
        AboutActivity about = follow(settings, AboutActivity.class);
        assertEquals(version, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        click(about.findViewById(R.id.ll_about_privacy));
        AgreementWebActivity privacy = follow(about, AgreementWebActivity.class);
        assertEquals("隐私保护声明", ((TextView) privacy.findViewById(R.id.navigation_bar_tv_title)).getText().toString());

        // After following into about and privacy, the settings activity is still live, so its
        // other rows can still be clicked.
        click(settings.findViewById(R.id.ll_account));
        AccountActivity account = follow(settings, AccountActivity.class);
        assertEquals(PHONE, ((TextView) account.findViewById(R.id.tv_phone)).getText().toString());

        click(settings.findViewById(R.id.tv_exit));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        follow(settings, LoginActivity.class);
        assertFalse(data().getLoginStatus());
    }

    @Test
    public void headPictureFromTheServersListShowsOnMyPage() {
        MyFragment mine = mine();
        ImageView head = mine.requireView().findViewById(R.id.iv_head);
        // Before any pick the head shows the default image.
        assertEquals(R.mipmap.icon_default, shadowOf(head.getDrawable()).getCreatedFromResId());
        click(head);
        HeadSettingsActivity heads = follow(main, HeadSettingsActivity.class);
        RecyclerView grid = heads.findViewById(R.id.rv_heads);
        // The server's list gives six heads, and confirm stays off until one of them is picked.
        assertEquals(6, grid.getAdapter().getItemCount());
        View confirm = heads.findViewById(R.id.btn_confirm);
        assertFalse(confirm.isEnabled());

        click(grid.getChildAt(1).findViewById(R.id.siv_head));
        assertTrue(confirm.isEnabled());
        ImageView mark = grid.getChildAt(1).findViewById(R.id.iv_select);
        assertEquals(R.mipmap.icon_check_head, shadowOf(mark.getDrawable()).getCreatedFromResId());
        click(confirm);
        // Picking the cell at index 1 stores the server's file URL for head 2, both on the server
        // account and in the app's data.
        String url = server.url() + "/files/head/2.png";
        until("the head photo stored", () -> url.equals(data().getHeadPicUrl(PHONE)));
        synchronized (server.state()) {
            assertEquals(url, server.state().accounts.get(PHONE).headphoto);
        }
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("设置成功"));
        until("the my page to show the picture", () -> head.getDrawable() != null
                && shadowOf(head.getDrawable()).getCreatedFromResId() != R.mipmap.icon_default);
        // After 1.6 idle seconds the head screen has closed itself following its success dialog.
        idleFor(1600);
        assertTrue(heads.isFinishing());
    }

    /** Tapping the picked head again unpicks it; a refused upload says so and keeps the old head. */
    @Test
    public void unpickAndRefusedUpload() {
        MyFragment mine = mine();
        click(mine.requireView().findViewById(R.id.iv_head));
        HeadSettingsActivity heads = follow(main, HeadSettingsActivity.class);
        RecyclerView grid = heads.findViewById(R.id.rv_heads);
        View confirm = heads.findViewById(R.id.btn_confirm);
        click(grid.getChildAt(0).findViewById(R.id.siv_head));
        // Two taps on the same cell: the second unpicks it and confirm turns off again.
        click(grid.getChildAt(0).findViewById(R.id.siv_head));
        assertFalse(confirm.isEnabled());
        ImageView mark = grid.getChildAt(0).findViewById(R.id.iv_select);
        assertEquals(R.mipmap.icon_uncheck_head, shadowOf(mark.getDrawable()).getCreatedFromResId());

        click(grid.getChildAt(2).findViewById(R.id.siv_head));
        synchronized (server.state()) {
            // Removing the account from the server makes it refuse the upload.
            server.state().accounts.remove(PHONE);
        }
        click(confirm);
        until("the refusal", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("设置失败"));
        // The stored head URL stays empty, and the same 1.6 second wait that closes the screen on
        // success leaves it open.
        assertEquals("", data().getHeadPicUrl(PHONE));
        idleFor(1600);
        assertFalse(heads.isFinishing());
    }

    /** The badge and the screen behind it follow the stored record's state. */
    @Test
    public void badgeAndAuthScreenFollowTheRecord() {
        MyFragment mine = mine();
        UserAuthData record = new UserAuthData();
        record.setAccount(PHONE);
        record.setUsername("李小四");
        record.setIdNum("110105194912310021");
        // Authstate 2 makes settings show the registered badge and leads to the result screen.
        record.setAuthstate("2");
        data().saveAuthResult(record);
        click(mine.requireView().findViewById(R.id.iv_settings));
        SettingsActivity settings = follow(main, SettingsActivity.class);
        assertEquals("已登记", ((TextView) settings.findViewById(R.id.tv_auth)).getText().toString());
        // For this three-character name the first character becomes a star; the 18-digit id keeps
        // its first and last digit with 16 stars between.
        assertEquals("*小四", ((TextView) settings.findViewById(R.id.tv_user_name)).getText().toString());
        click(settings.findViewById(R.id.ll_auth));
        AuthenticationActivity shown = follow(settings, AuthenticationActivity.class);
        assertEquals("1****************1", ((TextView) shown.findViewById(R.id.tv_id_num)).getText().toString());
        assertEquals(R.mipmap.icon_authed_1,
                shadowOf(((ImageView) shown.findViewById(R.id.iv_auth)).getDrawable()).getCreatedFromResId());

        // Authstate 0 sends the same row to the authenticate flow instead.
        record.setAuthstate("0");
        data().saveAuthResult(record);
        click(settings.findViewById(R.id.ll_auth));
        follow(settings, com.landetia.home.ui.authenticate.AuthenticateActivity.class);
    }
}
