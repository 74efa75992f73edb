/*
 * Tests turning on fingerprint login in its settings screen and then logging in with it, using
 * Robolectric's biometric shadows. sensor sets what the platform biometric manager reports. Once
 * the prompt is up, acceptFinger and cancelFinger reach into androidx's BiometricFragment by
 * reflection to deliver a success or a cancel. The second test checks the refusals for an account
 * without a fingerprint and for an unavailable sensor.
 */
package com.landetia.home.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.landetia.home.R;
import com.landetia.home.app.UidtApp;
import com.landetia.home.testing.AppTest;
import com.landetia.home.ui.main.MainActivity;
import com.landetia.home.ui.main.fragment.MyFragment;
import com.landetia.home.ui.settings.BiometricSetActivity;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Fingerprint login: turned on in its settings, then used on the login screen; its refusals. */
public class FingerprintLoginTest extends AppTest {

    private void sensor(boolean available) {
        // The shadow of the platform manager reports whether authentication is possible and a
        // strong biometric authenticator type.
        android.hardware.biometrics.BiometricManager bm = app.getSystemService(android.hardware.biometrics.BiometricManager.class);
        ShadowBiometricManager shadow = Shadow.extract(bm);
        shadow.setCanAuthenticate(available);
        shadow.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    /** A finger tap on a button: the app reacts only to pressed buttons. */
    private void tap(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
        idle();
    }

    /**
     * The sensor accepts the finger. The framework prompt is up (Robolectric's shadow holds it); its
     * success is handed to androidx's BiometricFragment with the CryptoObject the app gave the prompt,
     * as the platform does once the key is unlocked, so the app's own callback runs with its own cipher.
     */
    private void acceptFinger(FragmentActivity activity) throws Exception {
        until("the fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // The androidx fragment is found by its tag; its private view model holds the CryptoObject
        // the app handed to the prompt.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment");
        Field vm = f.getClass().getDeclaredField("mViewModel");
        vm.setAccessible(true);
        Object model = vm.get(f);
        Method crypto = model.getClass().getDeclaredMethod("getCryptoObject");
        crypto.setAccessible(true);
        // The result constructor is not public, so it is opened by reflection and filled with that
        // CryptoObject and the biometric result type.
        Constructor<BiometricPrompt.AuthenticationResult> result = BiometricPrompt.AuthenticationResult.class
                .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        result.setAccessible(true);
        Method succeeded = f.getClass().getDeclaredMethod("onAuthenticationSucceeded", BiometricPrompt.AuthenticationResult.class);
        succeeded.setAccessible(true);
        succeeded.invoke(f, result.newInstance(crypto.invoke(model), BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        idle();
    }

    /** The user closes the prompt with its 取消 button. */
    private void cancelFinger(FragmentActivity activity) throws Exception {
        until("the fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment");
        // The fragment's private cancel handler is called directly.
        Method cancel = f.getClass().getDeclaredMethod("onCancelButtonPressed");
        cancel.setAccessible(true);
        cancel.invoke(f);
        idle();
    }

    @Test
    public void turnOnThenLogInWithTheFingerprint() throws Exception {
        sensor(true);
        storedLogin("13800005555", "pw-5");
        MainActivity main = follow(launch(), MainActivity.class);
        MyFragment my = null;
        // MyFragment is found among the main screen's top-level fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment) my = (MyFragment) f;
        click(my.getView().findViewById(R.id.ll_biometric));
        BiometricSetActivity set = follow(main, BiometricSetActivity.class);

        CompoundButton toggle = set.findViewById(R.id.sc_fingerprint);
        // The toggle stays disabled until the agreement box is ticked.
        assertFalse(toggle.isEnabled());
        tap(set.findViewById(R.id.cb_agree));
        assertTrue(toggle.isEnabled());
        tap(toggle);
        cancelFinger(set);
        // A cancelled prompt leaves the toggle off and fingerprint login off.
        assertFalse(toggle.isChecked());
        assertFalse(data().isUserBiometricOn());
        tap(toggle);
        acceptFinger(set);
        assertEquals("指纹登录开启成功", ShadowToast.getTextOfLatestToast());
        assertTrue(toggle.isChecked());
        assertTrue(data().isUserBiometricOn());
        // The stored value for the account must exist and must not contain the plain password
        // pw-5.
        String stored = data().getUserBiometric("13800005555");
        assertFalse(stored.isEmpty());
        assertFalse(stored.contains("pw-5"));
        // Turning off takes no finger; turning on again needs another accepted finger.
        tap(toggle);
        assertFalse(data().isUserBiometricOn());
        tap(toggle);
        acceptFinger(set);
        assertTrue(data().isUserBiometricOn());

        UidtApp.getInstance().goLogin();
        LoginActivity login = follow(set, LoginActivity.class);
        // The login screen opens with the phone filled in as 138 0000 5555.
        assertEquals("138 0000 5555", ((EditText) login.findViewById(R.id.edt_phone)).getText().toString());
        click(login.findViewById(R.id.tv_fingerprint));
        FingerprintLoginActivity finger = follow(login, FingerprintLoginActivity.class);
        acceptFinger(finger);
        MainActivity again = follow(finger, MainActivity.class);
        // The fingerprint screen finishes with RESULT_OK, main opens, and the stored login
        // password is pw-5 again.
        assertEquals(Activity.RESULT_OK, shadowOf(finger).getResultCode());
        assertTrue(finger.isFinishing());
        assertFalse(again.isFinishing());
        assertTrue(data().getLoginStatus());
        assertEquals("pw-5", data().getLoginPassword());
    }

    @Test
    public void unboundOrUnavailableFingerprintIsRefused() throws InterruptedException {
        sensor(true);
        // The agreement is accepted and the guide is skipped, so launch lands on the login screen.
        data().acceptAgreement(true);
        data().setShowGuideView(false);
        LoginActivity login = follow(launch(), LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13800006666");
        click(login.findViewById(R.id.tv_fingerprint));
        // With the sensor available, an account that has no fingerprint binding is refused with a
        // toast.
        assertEquals("该账户未绑定指纹信息", ShadowToast.getTextOfLatestToast());

        sensor(false);
        Thread.sleep(1100); // one tap a second
        click(login.findViewById(R.id.tv_fingerprint));
        assertEquals("指纹功能不可用", ShadowToast.getTextOfLatestToast());
        // Neither refusal left a started activity behind.
        assertTrue(shadowOf(login).getNextStartedActivity() == null);
    }
}
