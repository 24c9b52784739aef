/*
 * Runs one download task end to end against a local MockWebServer. It checks both the statuses
 * reported to the listener and the bytes written to the save path. The server is started before
 * each test and shut down after it, so each test gets a fresh server.
 */
package cn.calmebex.yoyocore.download;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The SDK's file download (DownloadManager's tasks): a task that cannot resume still downloads to its save path. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void aTaskThatCannotResumeDownloadsToItsSavePath() throws Exception {
        // One canned body, whose text is what the saved file must hold afterwards.
        server.enqueue(new MockResponse().setBody("APK"));
        DownloadManager manager = DownloadManager.getInstance();
        // init receives the application context before any task is created; its second argument is
        // left null here.
        manager.init(RuntimeEnvironment.getApplication(), null);
        File saved = new File(RuntimeEnvironment.getApplication().getCacheDir(), "app.apk");
        // The last argument, false, is what makes this the non-resuming case.
        DownloadTask task = manager.createTask(server.url("/app.apk").toString(), saved.getPath(), false);
        List<DownloadTask.DownloadStatus> statuses = new ArrayList<>();
        task.addStatusListeners((t, status) -> statuses.add(status));
        // run is called straight on the test thread, so the transfer has finished when it returns.
        task.run();
        // Status callbacks may be posted to the main looper, and idling it delivers them before
        // the assertions.
        ShadowLooper.idleMainLooper();
        // Exactly one status, Success, must have been reported; the check uses the list's toString
        // form.
        assertEquals("[Success]", statuses.toString());
        assertEquals("APK", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
    }
}
