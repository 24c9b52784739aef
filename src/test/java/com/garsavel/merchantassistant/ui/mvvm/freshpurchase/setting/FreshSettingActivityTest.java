/*
 * Checks that turning on switch sb_5 on the fresh settings screen sends a
 * ma_pr_update_system_pslist request naming Manage_IndustryAmt with value 1, and that SpHelper
 * afterwards holds that flag as true. A dispatcher running on the server's thread puts matching
 * request bodies into a blocking queue, and the test thread waits on that queue. The test then
 * keeps idling the main looper so the app can handle the response and store the flag.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import prefs.SpHelper;

/** Job 84: a fresh setting switched on is saved to the ERP's system settings, then kept on this device. */
@RunWith(RobolectricTestRunner.class)
public class FreshSettingActivityTest {

    private final MockWebServer backend = new MockWebServer();
    /**
     * Filled by the dispatcher thread and drained by the test thread; poll waits up to a timeout
     * for the update to arrive.
     */
    private final BlockingQueue<String> updates = new LinkedBlockingQueue<>();

    @Before
    public void signIn() throws Exception {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Each body is read once; every request gets an answer, but only the update
                // procedure's body is recorded.
                String body = request.getBody().readUtf8();
                if (body.contains("ma_pr_update_system_pslist")) {
                    updates.add(body);
                    return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{}}");
                }
                // Every other call the screen makes gets an empty object, which the test does not
                // depend on.
                return new MockResponse().setBody("{}");
            }
        });
        backend.start();
        SignedInState.seed(backend, OrderKind.CAI_PEI_SHE_ZHI.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void switchedSettingIsSavedToTheErpAndKept() throws Exception {
        FreshSettingActivity activity = Robolectric.buildActivity(FreshSettingActivity.class).setup().get();
        // Guards the starting state: if the flag were already true, the final assertion would pass
        // without the switch doing anything.
        assertFalse(SpHelper.getInstance("").getBoolean("Manage_IndustryAmt"));
        ((CompoundButton) activity.findViewById(R.id.sb_5)).setChecked(true);
        // Waits up to 10 seconds; null means the switch sent no update.
        String body = updates.poll(10, TimeUnit.SECONDS);
        assertNotNull("setting update", body);
        assertTrue(body, body.contains("\"SysVarId\":\"Manage_IndustryAmt\"") && body.contains("\"SysVarValue\":\"1\""));
        // Polls up to 50 times at 100 ms, about 5 seconds in all, idling the main looper each
        // round so the response callback can run and write the flag.
        for (int i = 0; i < 50 && !SpHelper.getInstance("").getBoolean("Manage_IndustryAmt"); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(SpHelper.getInstance("").getBoolean("Manage_IndustryAmt"));
    }
}
