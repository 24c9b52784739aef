/*
 * Checks the printer settings screen. With the Bluetooth adapter shadowed as disabled, the screen
 * must show its off label, and tapping the cloud printer entry must start
 * PrintCloudSettingActivity. The server is started and sign-in is seeded without an order kind,
 * and no request is awaited.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Job 111: the printer set-up hub shows the Bluetooth state and opens the cloud printer settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintSettingActivityTest {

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
    public void showsBluetoothStateAndOpensCloudPrinters() {
        // Grants BLUETOOTH_CONNECT to the application before the screen is built, so the screen's
        // Bluetooth checks run with the permission present.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter is disabled before setup, so the status the screen reads during creation is
        // the off state.
        shadowOf(adapter).setEnabled(false);
        ActivityController<PrintSettingActivity> screen = Robolectric.buildActivity(PrintSettingActivity.class).setup();
        PrintSettingActivity activity = screen.get();
        TextView bluetooth = activity.findViewById(R.id.tv_print_bluet_status);
        // Compares against the screen's off-state text exactly, so any other wording or trailing
        // space fails.
        assertEquals("关闭", bluetooth.getText().toString());

        activity.findViewById(R.id.print_cloud).performClick();
        // Takes the next started intent that the shadow recorded. If the click started nothing, it
        // is null and getComponent throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrintCloudSettingActivity.class.getName(), next.getComponent().getClassName());
    }
}
