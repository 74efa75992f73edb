/*
 * Opens the mine tab after a logged-in start with a stored verification result, then checks the
 * account header, version, verification state and masked name. It then checks the log upload, the
 * hotline dialog, each entry that opens a screen and each entry that only shows the not-yet-open
 * toast.
 */
package com.landetia.home.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.landetia.home.R;
import com.landetia.home.core.dao.UserAuthData;
import com.landetia.home.ui.key.KeyAssistantListActivity;
import com.landetia.home.ui.lock.LockTransferActivity;
import com.landetia.home.ui.main.fragment.MyFragment;
import com.landetia.home.ui.settings.AboutActivity;
import com.landetia.home.ui.settings.AccountActivity;
import com.landetia.home.ui.settings.BiometricSetActivity;
import com.landetia.home.ui.settings.HeadSettingsActivity;
import com.landetia.home.ui.settings.SettingsActivity;
import com.landetia.home.utils.logger.LogHelper;
import com.landetia.home.web.AdWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab: account, version, verification, log upload, hotline and its entries. */
public class MyPageTest extends LoggedInTest {

    @Test
    public void myPageShowsAccountAndOpensItsEntries() {
        storedLogin(PHONE, "pw-1");
        // A verification result is saved for the account before start, so the tab shows it as
        // verified and shows the name with its first character replaced by an asterisk.
        data().saveAuthResult(new UserAuthData(null, PHONE, "110101199003077777", "1", "2026-01-01 00:00:00", "", "", "张三丰", ""));
        MainActivity main = startMain();
        click(main.findViewById(R.id.lav_mine));
        MyFragment my = (MyFragment) main.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName());
        View root = my.requireView();
        assertTrue(root.isShown());
        assertEquals(PHONE, text(root, R.id.tv_phone));
        assertEquals("版本号 v1.1.2", text(root, R.id.tv_version));
        assertEquals("已认证", text(root, R.id.tv_auth));
        assertEquals("*三丰", text(root, R.id.tv_name));
        assertEquals("*三丰", text(root, R.id.tv_user_name));

        // A line logged just before the tap must appear in the first log uploaded for this
        // account.
        LogHelper.e("日志一行");
        click(root.findViewById(R.id.ll_log));
        until("log upload", () -> server.state().logs.containsKey(PHONE));
        assertTrue(server.state().logs.get(PHONE).get(0).contains("日志一行"));

        click(root.findViewById(R.id.ll_hotline));
        // The hotline dialog is searched among all shown dialogs, not taken as the latest, and
        // must be showing with the number in its text.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains("呼叫4000000000")));

        int[] entries = {R.id.iv_settings, R.id.ll_about, R.id.ll_account, R.id.iv_head, R.id.ll_biometric,
                R.id.ll_assistant, R.id.ll_transfer, R.id.ll_help};
        Class<?>[] screens = {SettingsActivity.class, AboutActivity.class, AccountActivity.class, HeadSettingsActivity.class,
                BiometricSetActivity.class, KeyAssistantListActivity.class, LockTransferActivity.class, AdWebActivity.class};
        // The arrays run in parallel: entry i must open screen i, and each check consumes its
        // intent.
        for (int i = 0; i < entries.length; i++) {
            click(root.findViewById(entries[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        for (int id : new int[]{R.id.iv_news, R.id.ll_auth, R.id.ll_contract, R.id.ll_payee, R.id.ll_payment, R.id.ll_bills}) {
            // The toast record is reset on each pass so a toast from an earlier entry cannot
            // satisfy the next check.
            ShadowToast.reset();
            click(root.findViewById(id));
            assertEquals("待开放该功能！", ShadowToast.getTextOfLatestToast());
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
