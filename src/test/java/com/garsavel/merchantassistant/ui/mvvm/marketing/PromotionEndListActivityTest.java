/*
 * Checks that the promotion termination list screen loads its rows from a local MockWebServer and
 * shows them. The dispatcher records every request body in a queue. It answers bodies naming
 * ma_pr_get_promotionSq_list with a two-row list and everything else with an empty JSON object.
 * The test builds the activity, waits in awaitList for the list request, then polls the adapter in
 * shown until rows arrive and compares their sheet numbers. The server is started and the
 * signed-in state seeded with it before any activity is built.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.response.PromotionListResponse;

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

/** Job 79: the promotion termination list loads the termination requests from the ERP and shows them. */
@RunWith(RobolectricTestRunner.class)
public class PromotionEndListActivityTest {

    /**
     * Two rows, one with price type "1" and one with "AA". The test expects both on screen, so
     * this screen keeps the "AA" row.
     */
    private static final String LIST = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
            + row("PD0001", "1") + "," + row("PD0002", "AA") + "]}}";

    private final MockWebServer backend = new MockWebServer();
    /**
     * Filled by the dispatcher on the server thread and drained by awaitList on the test thread;
     * the blocking queue is the hand-off between them.
     */
    private final BlockingQueue<String> bodies = new LinkedBlockingQueue<>();

    /**
     * Builds one list row in which only the sheet number and price type vary, so the rows differ
     * only where the assertions look.
     */
    private static String row(String sheetNo, String priceType) {
        return "{\"SheetNo\":\"" + sheetNo + "\",\"ApproveFlag\":\"0\",\"IsValid\":\"1\",\"Status\":\"0\",\"PriceType\":\""
                + priceType + "\",\"PriceTypeName\":\"p\",\"OperDate\":\"2026-12-01\",\"OutStartDate\":\"2026-12-01 00:00:00\",\"OutEndDate\":\"2099-12-31 23:59:59\",\"OperName\":\"tester\",\"IsOpen\":\"1\"}";
    }

    @Before
    public void signIn() throws Exception {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body is read once here and reused both to record the request and to choose
                // its reply.
                String body = request.getBody().readUtf8();
                bodies.add(body);
                // Matching the quoted name means a procedure whose name only contains this one as
                // a substring still gets "{}".
                return new MockResponse().setBody(body.contains("\"ma_pr_get_promotionSq_list\"") ? LIST : "{}");
            }
        });
        backend.start();
        // Seeds the signed-in state with this server and the single order name of CU_XIAO_END.
        SignedInState.seed(backend, OrderKind.CU_XIAO_END.getOrderName());
    }

    @After
    public void stop() throws Exception {
        // Stops the server after every test, so each test starts with a fresh one.
        backend.shutdown();
    }

    @Test
    public void loadsAndShowsTheTerminationRequests() throws Exception {
        // setup() takes the activity through create, start and resume, and that is where the list
        // request is sent.
        PromotionEndListActivity activity = Robolectric.buildActivity(PromotionEndListActivity.class).setup().get();
        awaitList();
        assertEquals("[PD0001, PD0002]", shown(activity));
    }

    /**
     * Skips bodies of other requests until one names the list procedure. Each poll waits up to 5
     * seconds, and a poll that times out returns null, which fails the assertion instead of
     * looping.
     */
    private String awaitList() throws InterruptedException {
        String body;
        do {
            body = bodies.poll(5, TimeUnit.SECONDS);
            assertNotNull("list request", body);
        } while (!body.contains("\"ma_pr_get_promotionSq_list\""));
        return body;
    }

    private static String shown(PromotionEndListActivity activity) throws InterruptedException {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rvList)).getAdapter();
        // Up to 50 rounds of 100 ms, about 5 seconds. Each round idles the main looper so posted
        // UI updates run, and the loop stops at the first non-empty data.
        for (int i = 0; i < 50 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        StringBuilder sheets = new StringBuilder();
        for (Object row : adapter.getData()) {
            // Joins the sheet numbers with ", " and no leading separator, so two rows give
            // "[PD0001, PD0002]".
            sheets.append(sheets.length() == 0 ? "" : ", ").append(((PromotionListResponse) row).getSheetNo());
        }
        return "[" + sheets + "]";
    }
}
