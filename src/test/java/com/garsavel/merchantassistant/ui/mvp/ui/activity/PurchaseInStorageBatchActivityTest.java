/*
 * Tests the fresh purchase report flow against a MockWebServer whose dispatcher answers by request
 * body. A body that holds the expected procedure name gets canned JSON, and every other body gets
 * {}. signIn queues every request body and seeds signed-in state for one order kind. The first
 * test waits on that queue for the batch-list request, polls the adapter until the reply lands,
 * taps the single row and checks the report intent. The second test swaps in a dispatcher for
 * report data and checks that both report lists draw two rows once the goods tab is chosen.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report.FreshPurchaseReportActivity;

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

/** Job 82: the fresh purchase report tile lists the report batches; a tapped batch opens its report, which draws every goods row. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseInStorageBatchActivityTest {

    private final MockWebServer backend = new MockWebServer();
    /**
     * The server thread fills this queue and the test thread drains it, so it must be a blocking,
     * thread-safe queue.
     */
    private final BlockingQueue<String> bodies = new LinkedBlockingQueue<>();

    @Before
    public void signIn() throws Exception {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Reading the body uses it up, so it is read once into this string, which is both
                // queued and inspected.
                String body = request.getBody().readUtf8();
                bodies.add(body);
                // The single row's SheetNo, CP0001, is the value the opened report intent must
                // carry.
                return new MockResponse().setBody(!body.contains("ma_pr_get_freashPrBill_cpreport_list") ? "{}"
                        : "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":[{\"SheetNo\":\"CP0001\",\"BranchNo\":\"C01\","
                        + "\"BranchName\":\"Centre\",\"StartDate\":\"2026-12-01 08:00:00\",\"EndDate\":\"2026-12-01 18:00:00\","
                        + "\"OperId\":\"1001\",\"OperName\":\"tester\",\"OperDate\":\"\",\"OperName1\":\"\",\"OperDate1\":\"\"}]}}");
            }
        });
        backend.start();
        SignedInState.seed(backend, OrderKind.CAI_PEI_BAO_GAO.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsBatchesAndOpensTheTappedReport() throws Exception {
        PurchaseInStorageBatchActivity activity = Robolectric.buildActivity(PurchaseInStorageBatchActivity.class).setup().get();
        String body;
        // Other requests may come first, so bodies are taken until the batch-list one appears.
        // Each poll waits up to 10 seconds, and a null ends the test with a failure.
        do {
            body = bodies.poll(10, TimeUnit.SECONDS);
            assertNotNull("report batch request", body);
        } while (!body.contains("ma_pr_get_freashPrBill_cpreport_list"));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        // The reply arrives asynchronously and is delivered through the main looper. The loop
        // sleeps and idles up to 50 times, about 5 seconds, until the adapter holds a row.
        for (int i = 0; i < 50 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, adapter.getData().size());
        // Calls the adapter's item-click listener directly for position 0 with a null view,
        // bypassing touch dispatch.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FreshPurchaseReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CP0001", next.getStringExtra("SheetNo"));
    }

    @Test
    public void theReportDrawsEveryGoodsRow() throws Exception {
        // The same one-row array fills DATA_2, 3, 4 and 6. Only DATA_5 carries the two goods rows
        // the test counts.
        String one = "[{\"BillCount\":1}]";
        // Replaces the dispatcher set in signIn, so in this test no request bodies are queued.
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(!request.getBody().readUtf8().contains("ma_pr_get_freashPrBill_cpreportNew") ? "{}"
                        : "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":[{\"SheetNo\":\"CP0001\"}],\"DATA_2\":" + one
                        + ",\"DATA_3\":" + one + ",\"DATA_4\":" + one + ",\"DATA_5\":[{\"itemName\":\"Milk\",\"purchaseQty\":\"2\"},"
                        + "{\"itemName\":\"Bread\",\"purchaseQty\":\"3\"}],\"DATA_6\":" + one + "}}");
            }
        });
        // The report is opened with the same SheetNo extra that the first test checks is passed
        // on.
        FreshPurchaseReportActivity report = Robolectric.buildActivity(FreshPurchaseReportActivity.class,
                new Intent().putExtra("SheetNo", "CP0001")).setup().get();
        RecyclerView rows = report.findViewById(R.id.rv_list);
        // Waits up to about 5 seconds for the adapter to hold the two goods rows from DATA_5.
        for (int i = 0; i < 50 && rows.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        report.findViewById(R.id.tv_good).performClick();   // the goods tab shows the goods table
        ShadowLooper.idleMainLooper();   // draws the report
        // Child counts reflect rows actually laid out, so 2 in both rv_list and rvLeft means every
        // goods row was drawn in each list.
        assertEquals(2, rows.getChildCount());
        assertEquals(2, ((RecyclerView) report.findViewById(R.id.rvLeft)).getChildCount());
    }
}
