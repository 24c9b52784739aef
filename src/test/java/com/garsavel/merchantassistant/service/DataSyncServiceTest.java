/*
 * Runs DataSyncService the way MainActivity starts it, against a mock ERP whose default dispatcher
 * logs each request and refuses it with "erp closed". runToEnd builds the service from an intent
 * and starts it once. It then binds a listener that records progress and error messages and pumps
 * the main looper until progress reaches 100 or 30 s pass, then destroys the service. The tests
 * cover three things. The whole chain finishes despite refusals. A full-download run lets
 * MainActivity start the sync. An incremental barcode page replaces the stored rows of its item.
 */
package com.garsavel.merchantassistant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.db.bean.ItemBarcode;
import com.garsavel.merchantassistant.db.bean.ItemBarcodeDao;
import com.garsavel.merchantassistant.db.bean.SystemStamp;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MainActivity;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import prefs.SpHelper;

/**
 * Job 123: the background master-data sync, started as MainActivity starts it, runs its whole chain of downloads;
 * a refused download is reported and the chain still goes on to the end. Job 5: the full download.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSyncServiceTest {

    private final MockWebServer backend = new MockWebServer();
    /**
     * Filled on MockWebServer's threads and read by the test afterwards, hence the copy-on-write
     * list.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @Before
    public void signIn() throws Exception {
        // Default dispatcher for the class. The barcode test installs its own in place of it.
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Path and body are logged together, so the log shows which procedure each call
                // asked for.
                asked.add(request.getPath() + " " + request.getBody().readUtf8());
                return new MockResponse().setBody("{\"Success\":false,\"StatusNo\":\"-1\",\"Message\":\"erp closed\"}");
            }
        });
        backend.start();
        SignedInState.seed(backend);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void runsEveryDownloadAndReportsTheRefusals() throws Exception {
        List<String> errors = new CopyOnWriteArrayList<>();
        // Progress must still reach exactly 100 although every request was refused, which shows a
        // refusal does not stop the chain.
        assertEquals(100, runToEnd(new Intent(RuntimeEnvironment.getApplication(), DataSyncService.class), errors));
        assertFalse(errors.isEmpty());
        assertTrue(errors.toString(), errors.toString().contains("erp closed"));
        // More than ten requests shows the service kept going past the first refused download.
        assertTrue(asked.toString(), asked.size() > 10);
    }

    /** Job 5: a full download (as the sync screen asks for it) is recorded where the main screen looks: it then starts the sync. */
    @Test
    public void afterAFullDownloadTheMainScreenStartsTheSync() throws Exception {
        // Cleared first, so what MainActivity later finds comes from this run.
        SpHelper.getInstance("").putBoolean("DataFullDownloadOk", false);
        Application app = RuntimeEnvironment.getApplication();
        runToEnd(new Intent(app, DataSyncService.class).putExtra("FullDownload", true), new CopyOnWriteArrayList<>());

        // setup() does not deliver window focus, so the focus change is sent explicitly after it.
        Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
        List<String> started = new ArrayList<>();
        // Collects the class name of every service the application was asked to start.
        for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(DataSyncService.class.getName()));
    }

    /** Job 123: an incremental barcode page replaces the stored barcodes of the same item and sub number. */
    @Test
    public void anIncrementalBarcodePageReplacesTheStoredRowsOfItsItem() throws Exception {
        // A stored itembarcode stamp of "5" makes this run the incremental barcode download.
        GlobeUtil.dbManager.getSession().getSystemStampDao().insert(new SystemStamp("itembarcode", "5", ""));
        ItemBarcodeDao barcodes = GlobeUtil.dbManager.getSession().getItemBarcodeDao();
        // The old row for item 000123 / sub 6900000000012, of type "old", which the page must
        // replace.
        barcodes.insert(new ItemBarcode(null, "000123", "6900000000012", "old"));
        // An array so the anonymous dispatcher can count barcode requests.
        int[] pages = {0};
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The && short-circuits, so the counter only moves on barcode requests. Only the
                // first of them gets the page with RowVersion 6. Any later one, and every other
                // request, is refused.
                if (request.getPath().endsWith("GetItemBarcodeList") && pages[0]++ == 0) {
                    return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":"
                            + "[{\"ItemNo\":\"000123\",\"ItemSubno\":\"6900000000012\",\"type\":\"new\",\"RowVersion\":\"6\"}]}");
                }
                return new MockResponse().setBody("{\"Success\":false,\"StatusNo\":\"-1\",\"Message\":\"erp closed\"}");
            }
        });
        runToEnd(new Intent(RuntimeEnvironment.getApplication(), DataSyncService.class), new CopyOnWriteArrayList<>());

        // A count of 1 means exactly one barcode request was made, so no further page was asked
        // for.
        assertEquals(1, pages[0]);
        List<ItemBarcode> stored = barcodes.queryBuilder().where(ItemBarcodeDao.Properties.ItemNo.eq("000123")).list();
        // One row of type "new": the old row was replaced, not kept beside the new one.
        assertEquals(1, stored.size());
        assertEquals("new", stored.get(0).getType());
    }

    private int runToEnd(Intent intent, List<String> errors) throws InterruptedException {
        // Flags 0 and start id 1.
        ServiceController<DataSyncService> service = Robolectric.buildService(DataSyncService.class, intent).create().startCommand(0, 1);
        // An array so the listener lambda can write the latest progress.
        int[] progress = {0};
        service.get().bindListener((msg, errorMsgList, downloadPro) -> {
            progress[0] = downloadPro;
            if (errorMsgList != null) {
                errors.addAll(errorMsgList);
            }
        });
        // At most 300 × 100 ms = 30 s of polling. Each round runs the main looper, where progress
        // is delivered.
        for (int i = 0; i < 300 && progress[0] < 100; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Destroyed even when 100 was never reached, so the service does not outlive the test. The
        // last progress seen is returned for the caller to check.
        service.destroy();
        return progress[0];
    }
}
