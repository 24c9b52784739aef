/*
 * Runs the app under Robolectric with native graphics, so views really draw into bitmaps. The test
 * saves the backend settings, starts LoginActivity with a launcher intent and lets queued work
 * finish. It screenshots the login screen, then any dialog shown (pressing that dialog's OK
 * button), then the first activity the login screen asks to start. A summary line goes to standard
 * output.
 */
package com.garsavel.merchantassistant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import prefs.SpHelper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README "Start"): creates the real MyApplication, launches LoginActivity as the launcher does
 * and writes a screenshot of each screen it shows to target/start/. Where the backend is comes from settings:
 * the system properties start.address, start.port, start.custId and start.shopCode are saved where the basic
 * settings keep them (defaults: this machine, 127.0.0.1:8080).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    public void startsAtTheLoginScreen() throws Exception {
        // Robolectric builds the application named in the manifest; this check fails early if a
        // different application class was used.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        SpHelper sp = SpHelper.getInstance("");
        // The defaults apply when the property is not set.
        sp.put("service_address", System.getProperty("start.address", "127.0.0.1"));
        sp.put("port_number", System.getProperty("start.port", "8080"));
        // custId is written only when given, so otherwise the stored value stays.
        if (System.getProperty("start.custId") != null) {
            sp.put("custId", System.getProperty("start.custId"));
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // setup drives the activity through create, start, post-create, resume and visible.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, launch).setup();
        settle();
        shoot(controller.get(), "1-login");
        // Robolectric records dialogs in its shadow, so the latest one is read from there; a
        // dismissed dialog is not captured.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            shoot(dialog.getWindow().getDecorView(), "2-login-dialog");
            View ok = dialog.findViewById(R.id.tv_ok);
            if (ok != null) {
                // Pressing OK may start the next activity, which is checked below.
                ok.performClick();
                settle();
            }
        }
        // Robolectric only records a started activity and does not launch it, so the activity is
        // built here from the recorded intent.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            // asSubclass fails loudly if the named component is not an Activity.
            Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            settle();
            shoot(opened, "3-" + opened.getClass().getSimpleName());
        }
        System.out.println("start: toast=" + ShadowToast.getTextOfLatestToast() + " next=" + (next == null ? null : next.getComponent()));
    }

    private static void settle() throws InterruptedException {
        // Twenty rounds of 100 ms, about two seconds, give background threads time to post their
        // results, and each round runs whatever has reached the main looper.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // A last idle runs anything posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void shoot(Activity activity, String name) throws IOException {
        shoot(activity.getWindow().getDecorView(), name);
    }

    private static void shoot(View view, String name) throws IOException {
        // A view that was never laid out has zero width, so it is measured within 480 by 800 and
        // laid out at its measured size.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // At least 1 by 1, because createBitmap rejects a size of zero.
        int w = Math.max(view.getWidth(), 1), h = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        // try-with-resources closes the file even when compress fails.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: wrote target/start/" + name + ".png");
    }
}
