/*
 * Checks ScanUtils on PrintSettingActivity with camera permission granted: initScan starts
 * ScanActivity, and the result that screen returns goes to the callback, which here appends to
 * scanned. Results are not routed between activities in this setup. So the test builds the scanner
 * from the recorded intent, reads its result code and intent, and feeds them back to the first
 * screen with receiveResult. A cancelled result with no data adds nothing and starts no other
 * screen.
 */
package com.garsavel.merchantassistant.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintSettingActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

/** Job 117: a scan button on a phone opens the camera scanner, and the scanned code comes back to the screen. */
@RunWith(RobolectricTestRunner.class)
public class ScanUtilsTest {

    private final MockWebServer backend = new MockWebServer();
    private final List<String> scanned = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend);
        // The permission is granted before each test, and the tests expect initScan to start
        // ScanActivity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    private Intent scan(Activity screen) {
        // Idles the main looper so that the start request is recorded, then returns the intent the
        // screen started.
        ScanUtils.getInstance().initScan(screen, scanned::add);
        ShadowLooper.idleMainLooper();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void cameraScanResultReachesTheScreen() {
        Activity screen = Robolectric.buildActivity(PrintSettingActivity.class).setup().get();
        Intent camera = scan(screen);
        assertEquals(ScanActivity.class.getName(), camera.getComponent().getClassName());

        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, camera).setup().get();   // the scan screen opens
        // A successful scan sets a result and finishes the scanner; that result is then handed
        // back to the first screen by hand.
        scanner.onScanQRCodeSuccess("6901234567890");
        ShadowLooper.idleMainLooper();
        assertTrue(scanner.isFinishing());
        shadowOf(screen).receiveResult(camera, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("6901234567890"), scanned);
    }

    @Test
    public void cancelledScanGivesNothing() {
        Activity screen = Robolectric.buildActivity(PrintSettingActivity.class).setup().get();
        Intent camera = scan(screen);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(0, scanned.size());
        // Null here means cancelling did not open the scanner a second time.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
