/*
 * Drives the DownloadPrintTemplateHelper singleton against a dispatcher that serves the template
 * list from the templates field. The dispatcher records and answers every /files/ download and
 * refuses every other request. Each test sets the list, calls download() and waits for a file
 * fetch to happen. It then checks which file URLs were fetched and the default name cached under
 * template type "5". The default name is the template id and its file URL joined by an underscore.
 */
package com.garsavel.merchantassistant.module.function.download.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.util.TemplateCacheUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 128: the shop's saved receipt/label templates are fetched and the chosen one per type is cached as default. */
@RunWith(RobolectricTestRunner.class)
public class DownloadPrintTemplateHelperTest {

    private final MockWebServer backend = new MockWebServer();
    /**
     * Written on MockWebServer's threads and read by the test thread, so a copy-on-write list is
     * used.
     */
    private final List<String> files = new CopyOnWriteArrayList<>();
    /**
     * Read when the list request arrives, so each test must assign it before calling download().
     */
    private String templates;

    @Before
    public void signIn() throws Exception {
        // The dispatcher is set before start so that every request, including the first, goes
        // through it.
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/GetAttachmentList")) {
                    // The list reply embeds whatever JSON array the test put in templates.
                    return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":" + templates + "}");
                }
                if (request.getPath().startsWith("/files/")) {
                    files.add(request.getPath());
                    return new MockResponse().setBody("<label/>");
                }
                return new MockResponse().setBody("{\"Success\":false,\"StatusNo\":\"-1\"}");
            }
        });
        backend.start();
        SignedInState.seed(backend);
        // MainActivity runs the download once storage access is granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /**
     * Builds an absolute URL on the mock server, so template file downloads come back to the
     * dispatcher's /files/ branch.
     */
    private String url(String name) {
        return backend.url("/files/" + name).toString();
    }

    /**
     * Every template has TempType 5, the same type TemplateCacheUtil is asked about. For example,
     * id "7" with "80mm" gives the name "t7".
     */
    private static String template(String id, String size, String fileUrl) {
        return "{\"Id\":\"" + id + "\",\"TempType\":\"5\",\"TemplateName\":\"t" + id + "\",\"Size\":\"" + size
                + "\",\"FileUrl\":\"" + fileUrl + "\"}";
    }

    /**
     * Waits up to 5 s for the first file request. It then allows 300 ms and one more looper pass
     * for any work that follows the fetch.
     */
    private void download() throws InterruptedException {
        DownloadPrintTemplateHelper.getInstance().download();
        for (int i = 0; i < 50 && files.isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cachesThe80mmTemplateOfEachTypeAsDefault() throws Exception {
        // A 58mm template (id 3) and an 80mm one (id 7). Only the 80mm file must be fetched.
        templates = "[" + template("3", "58mm", url("small.xml")) + "," + template("7", "80mm", url("wide.xml")) + "]";
        download();
        assertEquals(List.of("/files/wide.xml"), files);
        // The default can be written after the file fetch, so the check polls for up to 5 s until
        // a name appears.
        for (int i = 0; i < 50 && new TemplateCacheUtil("5", false).getDefaultName() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Expected form: "7_" followed by the wide.xml URL.
        assertEquals("7_" + url("wide.xml"), new TemplateCacheUtil("5", false).getDefaultName());
    }

    @Test
    public void anUpdatedDefaultTemplateStaysTheDefault() throws Exception {
        // A default for id 7 already exists with an old URL. The new list puts another 80mm
        // template (id 9) ahead of id 7, which now has a new URL.
        new TemplateCacheUtil("5", false).setDefaultName("7_" + url("old.xml"));
        templates = "[" + template("9", "80mm", url("other.xml")) + "," + template("7", "80mm", url("new.xml")) + "]";
        download();
        // Checked separately first, so an empty result fails with a clearer message than the list
        // comparison would give.
        assertFalse(files.isEmpty());
        assertEquals(List.of("/files/new.xml"), files);
        // Id 7 stays the default even though id 9 comes first, and the name now carries the new
        // URL.
        assertEquals("7_" + url("new.xml"), new TemplateCacheUtil("5", false).getDefaultName());
    }
}
