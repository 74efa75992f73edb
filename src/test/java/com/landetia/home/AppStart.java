/*
 * Launches the app from SplashActivity against the local test back-end and walks the first screens
 * in order. It accepts the agreement dialog, waits for the guide's animation, scrolls the guide
 * and taps enter, then reaches login. At each screen it prints the visible texts and saves a PNG
 * screenshot under target.
 */
package com.landetia.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;

import com.landetia.home.testing.AppTest;
import com.landetia.home.ui.login.LoginActivity;
import com.landetia.home.ui.splash.GuideActivity;
import com.landetia.home.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The start command (README): runs the app under Robolectric, its host here, from the launcher
 * activity with the stand-in back-end on loopback, and prints what the first screens show. Not a
 * test of its own (surefire picks it only when named with -Dtest=AppStart).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("back-end stand-in at " + server.url());
        SplashActivity splash = launch();
        // The agreement dialog is found by the tag "1"; if the splash screen shows none, agreement
        // is null and the next line throws.
        DialogFragment agreement = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("1");
        show("agreement dialog", agreement.getDialog().getWindow().getDecorView());
        click(agreement.getDialog().findViewById(R.id.btn_agree));

        GuideActivity guide = follow(splash, GuideActivity.class);
        LottieAnimationView page = guide.findViewById(R.id.animation_view);
        // getComposition stays null until the animation has loaded, so the screenshot is taken
        // only once the first page can draw.
        until("the guide's first page", () -> page.getComposition() != null);
        show("guide", guide.getWindow().getDecorView());
        ((RecyclerView) guide.findViewById(R.id.rv_content)).smoothScrollToPosition(2);
        // Advances the main looper's clock by 3000 ms so the smooth scroll plays out before the
        // enter button is tapped.
        idleFor(3000);
        click(guide.findViewById(R.id.tv_enter));

        LoginActivity login = follow(guide, LoginActivity.class);
        show("login", login.getWindow().getDecorView());
    }

    private void show(String screen, View root) throws Exception {
        System.out.println("== " + screen + ": " + texts(root));
        // createBitmap rejects a zero width or height, so a root that was never laid out (0 by 0)
        // is drawn into a 1 by 1 bitmap instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screen name becomes part of the file name: "agreement dialog" is written to
        // target/start-agreement-dialog.png, relative to the working directory.
        File png = new File("target/start-" + screen.replace(' ', '-') + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png.getAbsolutePath());
    }
}
