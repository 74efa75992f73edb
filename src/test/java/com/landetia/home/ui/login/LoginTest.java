/*
 * Tests SMS-code login from the login screen. It covers phone formatting, button enabling, the
 * code request and its countdown, a rejected code, and a successful login with the credentials it
 * stores. It also covers an account whose closing is pending, where logging in again withdraws the
 * closing. code reads the latest code of kind 0 that the back-end recorded for a phone.
 * requestCode and typeCodeAndLogin chain the taps, and showing finds an open dialog by its text.
 */
package com.landetia.home.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.landetia.home.R;
import com.landetia.home.testing.AppTest;
import com.landetia.home.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/** SMS-code login from the login screen the start opens; an account whose closing is pending. */
public class LoginTest extends AppTest {

    private LoginActivity openLogin() {
        // The agreement is accepted and the guide is skipped, so launch goes straight to the login
        // screen.
        data().acceptAgreement(true);
        data().setShowGuideView(false);
        return follow(launch(), LoginActivity.class);
    }

    private String code(String phone) {
        synchronized (server.state()) {
            // The latest code of kind 0 for the phone, read under the state lock, or null if none
            // was sent.
            State.SmsCode c = server.state().lastCode(phone, 0);
            return c == null ? null : c.code;
        }
    }

    /** Types the phone, asks for a code and waits until the server has sent it. */
    private String requestCode(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        click(login.findViewById(R.id.btn_send_code));
        // Waits until the back-end has recorded the code, then reads it again to return it.
        until("the SMS code", () -> code(phone) != null);
        return code(phone);
    }

    private void typeCodeAndLogin(LoginActivity login, String code) throws InterruptedException {
        ((EditText) login.findViewById(R.id.edt_code)).setText(code);
        Thread.sleep(1100); // the login button takes one click a second
        click(login.findViewById(R.id.btn_login));
    }

    /** The dialog on screen whose text contains the words, or null. */
    static Dialog showing(String words) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Joins every text in a shown dialog with newlines, so the words may match anywhere in
            // it; the first match is returned.
            if (d.isShowing() && String.join("\n", texts(d.getWindow().getDecorView())).contains(words)) return d;
        }
        return null;
    }

    @Test
    public void smsCodeLoginOpensMainAndAWrongCodeStays() throws Exception {
        LoginActivity login = openLogin();
        EditText phone = login.findViewById(R.id.edt_phone);
        TextView send = login.findViewById(R.id.btn_send_code);
        TextView loginButton = login.findViewById(R.id.btn_login);
        phone.setText("1380000");
        // Seven digits keep the send button disabled.
        assertFalse(send.isEnabled());
        phone.setText("138 12");
        phone.getText().append(" "); // a space typed after the number is dropped
        // The trailing space is removed and the cursor stays at the end, position 6.
        assertEquals("138 12", phone.getText().toString());
        assertEquals(6, phone.getSelectionStart());
        phone.setText("13800003333");
        // Eleven digits are shown in groups of 3, 4 and 4.
        assertEquals("138 0000 3333", phone.getText().toString());
        assertTrue(send.isEnabled());

        String code = requestCode(login, "13800003333");
        // The countdown starts at 120 seconds and is checked ticking down to 119.
        assertEquals("120秒后重新获取", send.getText().toString());
        assertFalse(send.isEnabled());
        until("the send-code toast", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        until("the countdown", () -> "119秒后重新获取".contentEquals(send.getText()));

        EditText codeField = login.findViewById(R.id.edt_code);
        codeField.setText(code.substring(0, 5));
        // Five of the six code characters keep login disabled; unticking the agreement disables it
        // as well.
        assertFalse(loginButton.isEnabled());
        codeField.setText(code);
        assertTrue(loginButton.isEnabled());
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(false);
        assertFalse(loginButton.isEnabled());
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);

        String wrong = code.equals("000000") ? "111111" : "000000";
        typeCodeAndLogin(login, wrong);
        until("the server's message", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong code the login screen stays open.
        assertFalse(login.isFinishing());

        typeCodeAndLogin(login, code);
        MainActivity main = follow(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertFalse(main.isFinishing());
        assertTrue(data().getLoginStatus());
        assertEquals("13800003333", data().getLoginAccount());
        assertEquals("13800003333", data().getLoginData("13800003333").getAccount());
        synchronized (server.state()) {
            // The stored login password equals the back-end account's password.
            assertEquals(server.state().accounts.get("13800003333").password, data().getLoginPassword());
        }
        // The raw value saved under password in the app's preference file.
        String stored = app.getSharedPreferences("home_shared_preference", 0).getString("password", "");
        assertFalse(stored.isEmpty());
        assertFalse(stored.contains(data().getLoginPassword())); // kept encrypted
    }

    @Test
    public void loginAgainWithdrawsAPendingClosing() throws Exception {
        synchronized (server.state()) {
            State.Account a = new State.Account();
            a.phone = "13800004444";
            a.password = "pw-4";
            a.createtime = "2026-01-01 00:00:00";
            // The account starts in state 5 with a closing time set.
            a.state = 5;
            a.closingSince = "2026-01-02 00:00:00";
            server.state().accounts.put(a.phone, a);
        }
        LoginActivity login = openLogin();
        String code = requestCode(login, "13800004444");
        typeCodeAndLogin(login, code);
        until("the reconfirm dialog", () -> showing("此账号注销中") != null);
        Dialog reconfirm = showing("此账号注销中");
        // The first login only shows the reconfirm dialog and does not log in; confirming it lets
        // the second login reach main, puts the account back to state 0 and shows 注销申请已撤销.
        assertFalse(data().getLoginStatus());
        click(reconfirm.findViewById(R.id.tv_positive));

        typeCodeAndLogin(login, code);
        MainActivity main = follow(login, MainActivity.class);
        synchronized (server.state()) {
            assertEquals(0, server.state().accounts.get("13800004444").state);
        }
        assertTrue(showing("注销申请已撤销") != null);
        assertTrue(data().getLoginStatus());
    }
}
