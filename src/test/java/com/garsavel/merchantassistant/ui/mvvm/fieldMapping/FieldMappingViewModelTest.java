/*
 * Drives FieldMappingViewModel directly against a MockWebServer. It loads two columns, edits one
 * description, saves, and checks the saved body. Each response is queued just before the call that
 * needs it. procedure skips any request not aimed at RunErpProcedureCommonFunc, so other traffic
 * is not taken for the load or save call.
 */
package com.garsavel.merchantassistant.ui.mvvm.fieldMapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garsavel.merchantassistant.SignedInState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 118: the OCR field mapping of purchase bills is loaded from the ERP, edited and saved back. */
@RunWith(RobolectricTestRunner.class)
public class FieldMappingViewModelTest {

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

    /**
     * Polls up to about five seconds, idling the main looper so results posted from the network
     * thread reach the view-model's live data.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Takes requests in arrival order until one ends with the procedure path. It fails with the
     * given name if ten seconds pass with no request.
     */
    private RecordedRequest procedure(String name) throws InterruptedException {
        RecordedRequest request;
        do {
            request = backend.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull("no " + name, request);
        } while (!request.getPath().endsWith("/RunErpProcedureCommonFunc"));
        return request;
    }

    @Test
    public void loadsEditsAndSavesTheMapping() throws Exception {
        backend.enqueue(new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + "{\"ColumnNo\":\"1\",\"ColumnName\":\"item\",\"ColumnDesc\":\"Name\"},"
                + "{\"ColumnNo\":\"2\",\"ColumnName\":\"qty\",\"ColumnDesc\":\"Qty\"}]}}"));
        // Nothing else is called before the load request is awaited, so building the view-model is
        // enough to issue it.
        FieldMappingViewModel model = new FieldMappingViewModel(new FieldMappingRepository());
        assertTrue(procedure("load").getBody().readUtf8().contains("ma_pr_get_PrBill_Ocr"));
        await(() -> model.getResult().getValue().size() == 2);
        assertEquals(2, model.getCurrentFieldMappingList().size());
        assertFalse(model.dataChange());

        // The edit uses a full-width comma. The saved body expects "qty、pieces" in lower case, and
        // Name is sent as "name". Descriptions are therefore lower-cased and that comma is
        // replaced before sending, while columns are joined with plain commas.
        model.updateFiledMapping("2", "Qty，Pieces");
        assertTrue(model.dataChange());
        backend.enqueue(new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":null}"));
        model.saveColumns();
        ShadowLooper.idleMainLooper();
        String saved = procedure("save").getBody().readUtf8();
        assertTrue(saved, saved.contains("ma_pr_update_PrBill_Ocr"));
        assertTrue(saved, saved.contains("\"ColumnNos\":\"1,2\"") && saved.contains("\"ColumnDescs\":\"name,qty、pieces\""));
        // dataChange turns false only once the save answer has been handled, so the test waits for
        // it rather than checking at once.
        await(() -> !model.dataChange());
        assertFalse(model.dataChange());
    }
}
