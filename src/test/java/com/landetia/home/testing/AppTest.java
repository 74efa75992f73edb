package com.landetia.home.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landetia.home.app.UidtApp;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.ui.main.fragment.UnlockUtil;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.http.TokenInterceptor;
import com.landetia.home.ui.splash.SplashActivity;
import com.landetia.home.view.adDialog.AdDialogManager;
import com.landetia.qmkeysdk.QmkeySDK;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.processors.PublishProcessor;
import backend.State;
import device.HostKeyStore;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * Base of the app's tests: the app as the manifest starts it (UidtApp, SplashActivity), pointed by
 * setting at the stand-in back-end on loopback. Helpers drive the main looper while the app's
 * network work runs on its own threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;
    protected UidtApp app;

    @Before
    public void startBackend() throws Exception {
        app = (UidtApp) RuntimeEnvironment.getApplication();
        // Process-wide state outlives a test's activities; each test starts as a fresh process.
        AdDialogManager.getInstance().clear();
        AdDialogManager.getInstance().resume();
        TokenInterceptor.cztToken = null;
        Field lastSync = TokenInterceptor.class.getDeclaredField("lastSyncTime");
        lastSync.setAccessible(true);
        lastSync.setLong(null, 0);
        UnlockUtil.lastClickTime = 0;
        Field bus = RxBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        bus.set(RxBus.getDefault(), PublishProcessor.create().toSerialized());
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new HostKeyStore());
        server = BackendServer.start(0);
        RetrofitUrlManager.getInstance().setGlobalDomain(server.url());
        // The phone has BLE; the SDK is initialised as UidtApp does it, then pointed at the stand-in.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        QmkeySDK.init(app, "");
        QmkeySDK.setBaseUrl(server.url() + "/alpub");
    }

    @After
    public void stopBackend() {
        if (server != null) server.stop();
    }

    protected DataManager data() {
        return UidtApp.getAppComponent().getDataManager();
    }

    /** A stored login of an account the back-end knows: the next start renews the session. */
    protected void storedLogin(String phone, String password) {
        synchronized (server.state()) {
            State.Account a = new State.Account();
            a.phone = phone;
            a.password = password;
            a.createtime = "2026-01-01 00:00:00";
            server.state().accounts.put(phone, a);
        }
        DataManager dm = data();
        dm.acceptAgreement(true);
        dm.setShowGuideView(false);
        dm.setLoginAccount(phone);
        dm.setLoginPassword(password);
        dm.setLoginStatus(true);
    }

    /** The account's real-name check passed on the back-end, so the main screen asks for none. */
    protected void realNameChecked(String phone) {
        synchronized (server.state()) {
            State.AuthRecord a = new State.AuthRecord();
            a.userphone = phone;
            a.authstate = "1";
            server.state().authResults.put(phone, a);
        }
    }

    protected SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds (the app's HTTP answers arrive on their own threads). */
    protected void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks a view as a user does (ButterKnife's debounce is released by the looper). */
    protected void click(View view) {
        view.performClick();
        idle();
    }

    /** Waits for the activity that {@code from} starts next, and brings it up as the system would. */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        return followControlled(from, expected).get();
    }

    /** As {@link #follow}, with the controller through which a test moves the activity's lifecycle. */
    protected <T extends Activity> ActivityController<T> followControlled(Activity from, Class<T> expected) {
        Intent[] next = new Intent[1];
        until(expected.getSimpleName() + " to start", () ->
                (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            fail("started " + next[0].getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, next[0]).setup();
    }

    /** Every text shown in a view tree, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    protected static Application application() {
        return RuntimeEnvironment.getApplication();
    }
}
