/*
 * Starts UpgradeActivity with version data whose download URL points at the MockWebServer. The
 * test checks the title and the hidden cancel button, then taps start and waits for the APK
 * request to arrive.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.net.request.QueryUpgradeVersionResponseData;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;

/** App upgrade (job 6), from the version answer that LoginPresenter.checkUpdate passes on: the APK is fetched from its URL. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void aForcedUpgradeHidesCancelAndDownloadsTheApk() throws Exception {
        // The served body is only marker text; the test checks that the request arrives, not the
        // file written.
        ErpAnswers.answer(backend, "/pkg/app.apk", "APK");
        Application app = RuntimeEnvironment.getApplication();
        // Adds an external storage dir and grants storage read and write, so the download is not
        // stopped for lack of storage or permission.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The URL comes from backend.url, so the download goes to the test server's path that is
        // answered above.
        QueryUpgradeVersionResponseData data = new QueryUpgradeVersionResponseData(1, "6.3.0", "fixes", "12.5",
                "2026-12-01", 1, backend.url("/pkg/app.apk").toString());
        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class,
                new Intent(app, UpgradeActivity.class).putExtra("upgradeData", data)).setup().get();
        // The title is built from the version "6.3.0" as "新版本提示 V6.3.0".
        assertEquals("新版本提示 V6.3.0", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.cancel).getVisibility());
        activity.findViewById(R.id.start).performClick();
        // Runs the work posted by the tap before waiting for the request.
        ShadowLooper.idleMainLooper();
        assertNotNull(ErpAnswers.take(backend, "/pkg/app.apk"));
    }
}
