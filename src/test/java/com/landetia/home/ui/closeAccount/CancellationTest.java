/*
 * Drives account closing through its screens against the shared server state. The steps are a
 * notice with a reading countdown, a rules check, an SMS-code application, and the success screen
 * that logs out. account() prepares each test: it resets the read-notice flag, stores a login for
 * PHONE and opens the account screen through the My tab. The tests then differ in that flag and in
 * server data: one passes every step, one has a co-admin grant that fails the rules check, and one
 * sends a wrong code.
 */
package com.landetia.home.ui.closeAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landetia.home.R;
import com.landetia.home.app.Constants;
import com.landetia.home.testing.AppTest;
import com.landetia.home.ui.login.LoginActivity;
import com.landetia.home.ui.main.MainActivity;
import com.landetia.home.ui.main.fragment.MyFragment;
import com.landetia.home.ui.settings.AccountActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.State;

/** Closing the account: notice, eligibility, SMS code and apply, then back at the login screen. */
public class CancellationTest extends AppTest {
    private static final String PHONE = "13800138000";

    private AccountActivity account() {
        // The flag is a static field and outlives a test, so it is reset here. Tests that want the
        // notice unlocked set it to true after this call.
        Constants.CANCELLATION_NOTICE_READ = false;
        storedLogin(PHONE, "pw-1");
        MainActivity main = follow(launch(), MainActivity.class);
        click(main.findViewById(R.id.lav_mine));
        // The My tab is a fragment, so it is found in the fragment manager by type; get() fails
        // the test if none is attached.
        MyFragment mine = (MyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get();
        click(mine.requireView().findViewById(R.id.ll_account));
        return follow(main, AccountActivity.class);
    }

    /**
     * Depth-first search for the first WebView under v, which is how the notice page is found
     * inside the ll_web container.
     */
    static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void noticeThenEligibleThenCodeThenLoginNotice() {
        AccountActivity account = account();
        click(account.findViewById(R.id.ll_cancellation));
        ActivityController<CancellationNoticeActivity> noticeScreen = followControlled(account, CancellationNoticeActivity.class);
        CancellationNoticeActivity notice = noticeScreen.get();
        assertEquals("file:///android_asset/cancellation_tips.html",
                shadowOf(webView(notice.findViewById(R.id.ll_web))).getLastLoadedUrl());
        Button confirm = notice.findViewById(R.id.btn_cancellation);
        // Looking away during the count and coming back starts it again.
        noticeScreen.pause().stop().restart().start().resume();
        // After 1 s of the restarted count the button is still off and shows the count prefix; 20
        // s more lets it finish and read 确认注销.
        idleFor(1000);
        assertFalse(confirm.isEnabled());
        assertTrue(confirm.getText().toString().startsWith("请阅读注销须知("));
        idleFor(20000);
        assertEquals("确认注销", confirm.getText().toString());
        click(confirm);

        CancellationPreActivity pre = follow(notice, CancellationPreActivity.class);
        RecyclerView rules = pre.findViewById(R.id.rv_regulation);
        // An eligible account still gets both rules listed, and next goes straight to the apply
        // screen.
        until("the rules to load", () -> rules.getAdapter().getItemCount() == 2);
        click(pre.findViewById(R.id.btn_next));

        ActivityController<CancellationActivity> applyScreen = followControlled(pre, CancellationActivity.class);
        CancellationActivity apply = applyScreen.get();
        // The phone is masked as the first three digits, four stars and the last four: 13800138000
        // becomes 138****8000.
        assertEquals("验证码将发送到138****8000", text(apply, R.id.tv_phone));
        click(apply.findViewById(R.id.btn_sendsms));
        // A one-element array lets the lambda pass the code out. lastCode is read under the server
        // lock with PHONE and 3, the same arguments as in wrongCodeKeepsTheAccount.
        State.SmsCode[] code = new State.SmsCode[1];
        until("the code sent", () -> {
            synchronized (server.state()) {
                return (code[0] = server.state().lastCode(PHONE, 3)) != null;
            }
        });
        assertFalse(apply.findViewById(R.id.btn_sendsms).isEnabled());
        applyScreen.pause().stop().restart().start().resume(); // reading the SMS elsewhere leaves the count running
        // 61 s of idling covers the send button's wait, so it is enabled again.
        idleFor(61000);
        assertTrue(apply.findViewById(R.id.btn_sendsms).isEnabled());
        ((EditText) apply.findViewById(R.id.edt_code)).setText(code[0].code);
        click(apply.findViewById(R.id.btn_apply));
        // Applying first opens a confirmation dialog, and tv_positive accepts it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));

        CancellationSuccessActivity success = follow(apply, CancellationSuccessActivity.class);
        // Waits for the server to mark the close as synced; the account's state is then 5.
        until("the close synced", () -> {
            synchronized (server.state()) {
                return server.state().accounts.get(PHONE).logoffSynced;
            }
        });
        synchronized (server.state()) {
            assertEquals(5, server.state().accounts.get(PHONE).state);
        }
        click(success.findViewById(R.id.btn_finish));
        LoginActivity login = follow(success, LoginActivity.class);
        // The login screen opens with a dialog that mentions 15个工作日内处理您的申请. The stored login
        // status is cleared, and the login screen stays open.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).stream()
                .anyMatch(t -> t.contains("15个工作日内处理您的申请")));
        assertFalse(data().getLoginStatus());
        assertFalse(login.isFinishing());
    }

    /** A read notice opens at once; an open co-admin grant blocks closing and is the only rule listed. */
    @Test
    public void ineligibleAccountSeesTheFailedRule() {
        AccountActivity account = account();
        // Set after account() so the notice opens with its button already enabled.
        Constants.CANCELLATION_NOTICE_READ = true;
        synchronized (server.state()) {
            // A grant naming PHONE as grantaccount for house H1001, with another account as
            // manager.
            State.Assistant grant = new State.Assistant();
            grant.manageraccount = "13900139000";
            grant.grantaccount = PHONE;
            grant.houseid = "H1001";
            server.state().assistants.add(grant);
        }
        click(account.findViewById(R.id.ll_cancellation));
        CancellationNoticeActivity notice = follow(account, CancellationNoticeActivity.class);
        assertTrue(notice.findViewById(R.id.btn_cancellation).isEnabled());
        click(notice.findViewById(R.id.btn_cancellation));
        CancellationPreActivity pre = follow(notice, CancellationPreActivity.class);
        RecyclerView rules = pre.findViewById(R.id.rv_regulation);
        // The precheck still lists two rules; only the next screen shows the failed one alone,
        // with the count of grants to delete.
        until("the rules to load", () -> rules.getAdapter().getItemCount() == 2);
        click(pre.findViewById(R.id.btn_next));
        CancellationRegulationActivity failed = follow(pre, CancellationRegulationActivity.class);
        RecyclerView list = failed.findViewById(R.id.rv_regulation);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("存在授权中的共管员"));
        assertTrue(texts(list).contains("请先删除1条共管员授权"));
    }

    /** A wrong code is refused: the screen stays and the account is not closing. */
    @Test
    public void wrongCodeKeepsTheAccount() {
        AccountActivity account = account();
        Constants.CANCELLATION_NOTICE_READ = true;
        click(account.findViewById(R.id.ll_cancellation));
        CancellationNoticeActivity notice = follow(account, CancellationNoticeActivity.class);
        click(notice.findViewById(R.id.btn_cancellation));
        CancellationPreActivity pre = follow(notice, CancellationPreActivity.class);
        RecyclerView rules = pre.findViewById(R.id.rv_regulation);
        until("the rules to load", () -> rules.getAdapter().getItemCount() == 2);
        click(pre.findViewById(R.id.btn_next));
        CancellationActivity apply = follow(pre, CancellationActivity.class);
        click(apply.findViewById(R.id.btn_sendsms));
        until("the code sent", () -> {
            synchronized (server.state()) {
                return server.state().lastCode(PHONE, 3) != null;
            }
        });
        EditText code = apply.findViewById(R.id.edt_code);
        // A 5-digit code leaves apply disabled.
        code.setText("12345");
        assertFalse(apply.findViewById(R.id.btn_apply).isEnabled());
        String wrong;
        synchronized (server.state()) {
            // Picks a 6-digit code that differs from the one sent: 111111 if the real code is
            // 000000, and 000000 otherwise.
            wrong = server.state().lastCode(PHONE, 3).code.equals("000000") ? "111111" : "000000";
        }
        code.setText(wrong);
        click(apply.findViewById(R.id.btn_apply));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        // The refusal shows 提交失败 in a dialog, no next screen is started and the account state
        // stays 0.
        until("the refusal", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交失败"));
        assertNull(shadowOf(apply).getNextStartedActivity());
        synchronized (server.state()) {
            assertEquals(0, server.state().accounts.get(PHONE).state);
        }
    }
}
