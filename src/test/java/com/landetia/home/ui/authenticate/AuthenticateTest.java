/*
 * Drives the real-name check of a logged-in account through the settings screen and the start-up
 * prompt. passCheck fills name and ID, agrees, answers the camera permission request as granted
 * and waits for the result screen. The stored record and the server's record must both match, and
 * name and ID are shown masked afterwards. A second start must not prompt again. A wrong ID is
 * refused with a toast, and a refused camera shows a dialog with no verify token requested from
 * the server.
 */
package com.landetia.home.ui.authenticate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import com.landetia.home.R;
import com.landetia.home.core.dao.UserAuthData;
import com.landetia.home.testing.AppTest;
import com.landetia.home.ui.main.MainActivity;
import com.landetia.home.ui.main.fragment.MyFragment;
import com.landetia.home.ui.settings.AuthenticationActivity;
import com.landetia.home.ui.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** Real-name check from the settings screen of a logged-in start. */
public class AuthenticateTest extends AppTest {
    private static final String PHONE = "13800138000";
    private static final String ID = "11010519491231002X";

    /**
     * realNameChecked keeps the main screen from prompting, so only the mine tab and the settings
     * icon are tapped; findFirst().get() throws if no MyFragment is attached.
     */
    private SettingsActivity settings() {
        storedLogin(PHONE, "pw-1");
        realNameChecked(PHONE);
        MainActivity main = follow(launch(), MainActivity.class);
        click(main.findViewById(R.id.lav_mine));
        MyFragment mine = (MyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get();
        click(mine.requireView().findViewById(R.id.iv_settings));
        return follow(main, SettingsActivity.class);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Name and ID entered, the user agrees and grants the camera: the face check runs to its result screen. */
    private AuthenticateResultActivity passCheck(AuthenticateActivity auth) {
        ((EditText) auth.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) auth.findViewById(R.id.edt_id_num)).setText(ID);
        // The button is enabled once both fields hold text; the refused-ID test shows 17
        // characters are enough for this.
        assertTrue(auth.findViewById(R.id.btn_authenticate).isEnabled());
        click(auth.findViewById(R.id.btn_authenticate));

        // Camera (with phone state and storage) is asked for after the user agrees.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        // The request is read back from the activity's shadow and must include CAMERA among the
        // permissions asked for.
        ShadowActivity.PermissionsRequest ask = shadowOf(auth).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(ask.requestedPermissions).contains(android.Manifest.permission.CAMERA));
        // Removes the permission screen's intent, so that follow next sees the result activity and
        // does not fail on a class mismatch.
        shadowOf(auth).getNextStartedActivity(); // the system's permission screen
        shadowOf(application()).grantPermissions(ask.requestedPermissions);
        int[] granted = new int[ask.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Permissions are granted in the package manager first, then the result is delivered by
        // hand with every entry granted, as the system would answer.
        auth.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
        return follow(auth, AuthenticateResultActivity.class);
    }

    @Test
    public void verifiedAfterPermissionAndFaceCheck() {
        SettingsActivity settings = settings();
        click(settings.findViewById(R.id.ll_auth));
        AuthenticateActivity auth = follow(settings, AuthenticateActivity.class);
        AuthenticateResultActivity result = passCheck(auth);
        assertEquals("认证成功", text(result, R.id.tv_result));
        // The record is stored off the main thread, so the test waits for it instead of reading it
        // at once.
        until("the record stored", () -> data().getUserAuthData(PHONE) != null);
        UserAuthData stored = data().getUserAuthData(PHONE);
        assertEquals("1", stored.getAuthstate());
        assertEquals(ID, stored.getIdNum());
        synchronized (server.state()) {
            assertEquals("张三", server.state().authResults.get(PHONE).username);
        }
        assertTrue(auth.isFinishing());
        assertEquals("已认证", text(settings, R.id.tv_auth));
        // Every character of the name but the last is masked: "张三" is shown as "*三".
        assertEquals("*三", text(settings, R.id.tv_user_name));
        click(result.findViewById(R.id.btn_next));
        // The result screen closes on its own thread of work, so its finishing is awaited after
        // the tap.
        until("the result screen to close", result::isFinishing);

        click(settings.findViewById(R.id.ll_auth));
        AuthenticationActivity record = follow(settings, AuthenticationActivity.class);
        assertEquals("*三", text(record, R.id.tv_name));
        // Only the first and last characters of the 18-character ID stay visible, with 16 stars
        // between them.
        assertEquals("1****************X", text(record, R.id.tv_id_num));
    }

    /** The main screen prompts an unchecked account at start and closes the prompt once the check passes; the next start asks no more. */
    @Test
    public void mainScreenPromptsUntilChecked() {
        // No auth record is seeded on the server this time, so the main screen must prompt.
        storedLogin(PHONE, "pw-1");
        MainActivity main = follow(launch(), MainActivity.class);
        until("the real-name prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        click(prompt.findViewById(R.id.tv_go_auth));
        passCheck(follow(main, AuthenticateActivity.class));
        until("the prompt to close", () -> !prompt.isShowing());

        // Destroys the first main screen and starts the app again; once keys have synced and 500
        // ms of looper time have passed, the count over all dialogs of the test must still be 1.
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(main);
        follow(launch(), MainActivity.class);
        until("keys to load", () -> data().isSyncKeySuccess());
        idleFor(500);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_go_auth) != null).count());
    }

    /** A wrong ID number is refused on the spot; refusing the camera offers the settings and asks for no token. */
    @Test
    public void wrongIdAndRefusedCamera() {
        SettingsActivity settings = settings();
        click(settings.findViewById(R.id.ll_auth));
        AuthenticateActivity auth = follow(settings, AuthenticateActivity.class);
        ((EditText) auth.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) auth.findViewById(R.id.edt_id_num)).setText("11010519491231002");
        // A 17-character ID already enables the button, so the refusal below comes only on tapping
        // it.
        assertTrue(auth.findViewById(R.id.btn_authenticate).isEnabled());
        ((EditText) auth.findViewById(R.id.edt_id_num)).setText("110105194912310021");
        click(auth.findViewById(R.id.btn_authenticate));
        assertEquals("身份证错误！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) auth.findViewById(R.id.edt_id_num)).setText(ID);
        click(auth.findViewById(R.id.btn_authenticate));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        ShadowActivity.PermissionsRequest ask = shadowOf(auth).getLastRequestedPermission();
        shadowOf(auth).getNextStartedActivity();
        int[] denied = new int[ask.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every permission is answered as denied, which must bring up a dialog with the refusal
        // text.
        auth.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, denied);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("拒绝权限,人脸认证无法完成！"));
        // Lets 500 ms of looper time pass so any request the app would send has run before the
        // server's verify tokens are checked.
        idleFor(500);
        synchronized (server.state()) {
            assertTrue(server.state().verifyTokens.isEmpty());
        }
        assertFalse(auth.isFinishing());
    }
}
