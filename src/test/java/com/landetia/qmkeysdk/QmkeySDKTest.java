/*
 * Calls the SDK's static entry points as a caller app would: init under changing Bluetooth LE
 * support, two logins at once, and a record upload carrying extra headers and cookies. Those
 * headers and cookies live in static fields of UidtUrlHttp, so dropCallerHeaders clears them after
 * each test to keep them out of other tests. Login answers are gathered in a list that until
 * polls.
 */
package com.landetia.qmkeysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.landetia.home.testing.AppTest;
import com.landetia.net.blesdk.QmrzLockSdk;
import com.landetia.qmkeysdk.bean.AiKey;
import com.landetia.qmkeysdk.bean.StringBean;
import com.landetia.qmkeysdk.http.HttpCallBack;
import com.landetia.qmkeysdk.http.RealResponse;
import com.landetia.qmkeysdk.http.UidtUrlHttp;
import com.landetia.qmkeysdk.json.GSON;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.State;

/** The SDK as a caller uses it: init, login, record upload with the caller's headers and cookies. */
public class QmkeySDKTest extends AppTest {

    @After
    public void dropCallerHeaders() {
        UidtUrlHttp.headers = null;
        UidtUrlHttp.cookies = null;
    }

    @Test
    public void initLoginAndUploadWithCallerHeaders() {
        // The static instance is cleared so init starts with no SDK in place.
        QmrzLockSdk.qmrzLockSdk = null;
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        // Without BLE, init returns -1 and creates no instance; with BLE the first init returns 0
        // and a repeated one -1.
        assertEquals(-1, QmkeySDK.init(app, ""));
        assertNull(QmrzLockSdk.qmrzLockSdk);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        assertEquals(0, QmkeySDK.init(app, ""));
        assertEquals(-1, QmkeySDK.init(app, ""));

        storedLogin("13800000001", "pw");
        List<StringBean> answers = new ArrayList<>();
        QmkeySDK.loginSDK("13800000001", "wrong", callback(answers));
        QmkeySDK.loginSDK("13800000001", "pw", callback(answers));
        until("both login answers", () -> answers.size() == 2);
        // The two answers may come back in either order, so they are sorted by state: state 0 is
        // the accepted login, and the other carries the server's refusal message.
        Collections.sort(answers, (a, b) -> a.getState() - b.getState());
        assertEquals(0, answers.get(0).getState());
        assertEquals("账号或密码错误", answers.get(1).getMessage());

        QmkeySDK.addHeader("X-Caller", "a");
        // Setting the same header twice leaves only its last value: the server sees X-Caller as
        // just b, and the Cookie header carries SID=2.
        QmkeySDK.addHeader("X-Caller", "b");
        QmkeySDK.addCookie("SID", "1");
        QmkeySDK.addCookie("SID", "2");
        QmkeySDK.setUserAccount("13800000001");
        AiKey key = new AiKey();
        key.setLockid("AILOCK_112233445566");
        key.setUseraccount("13800000001");
        key.setOpenTime("2026-01-02 03:04:05");
        QmkeySDK.uploadRecord(key, "309");
        until("the record", () -> {
            synchronized (server.state()) {
                return server.state().records.size() == 1;
            }
        });
        synchronized (server.state()) {
            State.Record r = server.state().records.get(0);
            assertEquals("309", r.openresult);
            assertEquals("2026-01-02 03:04:05", r.opentime);
            // The header is looked up under the name X-caller, the form the server's record keys
            // it by.
            assertEquals(Collections.singletonList("b"), r.headers.get("X-caller"));
            assertTrue(String.valueOf(r.headers.get("Cookie")), r.headers.get("Cookie").get(0).contains("SID=2"));
        }
    }

    /**
     * Puts both outcomes into the same list: a failure becomes a StringBean of its code and
     * message, and an answer is parsed from the response body as JSON into a StringBean.
     */
    private static HttpCallBack<StringBean> callback(List<StringBean> answers) {
        return new HttpCallBack<StringBean>() {
            @Override
            public void onFailure(int code, String msg) {
                answers.add(new StringBean(code, msg, ""));
            }

            @Override
            public StringBean onParseResponse(RealResponse response) {
                return GSON.fromJson(HttpCallBack.getRetString(response.inputStream), StringBean.class);
            }

            @Override
            public void onResponse(StringBean bean) {
                answers.add(bean);
            }
        };
    }
}
