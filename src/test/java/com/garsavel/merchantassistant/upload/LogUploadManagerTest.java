/*
 * Checks that starting the upload scheduler's polling sends a PollingTaskLoop request, and that
 * handling the reply stores the task detail id in shared preferences. The single queued reply
 * holds an enabled task and a detail with Id 5. The test skips any other requests that arrive
 * first, then polls the stored value until it becomes 5.
 */
package com.garsavel.merchantassistant.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.garsavel.merchantassistant.SignedInState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 127: on coming to the foreground the app polls the ERP for a log-upload task and records the task it handled. */
@RunWith(RobolectricTestRunner.class)
public class LogUploadManagerTest {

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
    public void foregroundPollsAndRecordsTheEnabledTask() throws Exception {
        backend.enqueue(new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{"
                + "\"pollingTask\":{\"Id\":1,\"PollingInterval\":600,\"IsEnabled\":true},"
                + "\"pollingTaskDetail\":{\"Id\":5,\"UpTime\":\"0001-01-01 00:00:00\"}}}"));
        // what UploadAppDelegate does when the app comes to the foreground (and BranchSettingActivity after a re-bind)
        LogUploadManager.uploadScheduler.get().startPolling();

        // Waits up to 10 s for the first request, then takes up to five more at 5 s each until one
        // ends in /PollingTaskLoop. A null ends the loop and fails assertNotNull.
        RecordedRequest poll = backend.takeRequest(10, TimeUnit.SECONDS);
        for (int i = 0; poll != null && !poll.getPath().endsWith("/PollingTaskLoop") && i < 5; i++) {
            poll = backend.takeRequest(5, TimeUnit.SECONDS);
        }
        assertNotNull(poll);
        assertTrue(poll.getPath(), poll.getPath().endsWith("/MerchantAssistant/PollingTaskLoop"));
        // -1 is the default when nothing has been stored. The loop reads the key up to 50 times,
        // 100 ms apart, until it holds 5.
        int recorded = -1;
        for (int i = 0; i < 50 && recorded != 5; i++) {
            Thread.sleep(100);
            recorded = SPUtils.getInstance("").getInt("last_uploaded_task_detail_id", -1);
        }
        assertEquals(5, recorded);
    }
}
