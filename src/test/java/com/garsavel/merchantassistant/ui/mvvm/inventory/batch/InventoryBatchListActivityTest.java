/*
 * Checks the count batch list. It requests ma_pr_get_stockpd_list through
 * RunErpProcedureCommonFunc, maps each row's ApproveFlag to an order status, titles each row with
 * its branch name, and opens InventoryBatchDetailActivity with the sheet number when a row is
 * clicked. answer routes one JSON reply to the request naming the procedure, and take skips
 * unrelated requests until that one is found. listOf walks the window's view tree to reach the
 * list, because the test does not look it up by id.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.response.MasterBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 57: the count batches (proc ma_pr_get_stockpd_list), each with its status; voided batches kept apart; a row opens its batch. */
@RunWith(RobolectricTestRunner.class)
public class InventoryBatchListActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.PANDIANPICI.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Answers the request naming {@code key} (path or body) with {@code json}; any other gets a bare success. */
    private void answer(String key, String json) {
        // Replaces any earlier dispatcher; the matching answer goes to the request whose path or
        // body names the key.
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(names(request, key) ? json : otherAnswer(request));
            }
        });
    }

    /** The next request naming {@code key}; requests of the app's own pollers in between are skipped. */
    private RecordedRequest take(String key) throws InterruptedException {
        // At most 10 requests, each waiting up to 5 seconds; a null request fails immediately
        // instead of being skipped.
        for (int i = 0; i < 10; i++) {
            RecordedRequest request = backend.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull(request);
            if (names(request, key)) {
                return request;
            }
        }
        throw new AssertionError("no request for " + key);
    }

    private static boolean names(RecordedRequest request, String key) {
        // clone leaves the body buffer unread, so the test can read the body again after a match.
        return request.getPath().contains(key) || request.getBody().clone().readUtf8().contains(key);
    }

    @Test
    public void listsCountBatchesWithTheirStatusAndOpensOne() throws Exception {
        // Three batches with ApproveFlag 0, 1 and 9; the test expects WEISHENHE, YISHENHE and
        // SHIXIAO in that order, so each flag must map to its own status.
        answer("ma_pr_get_stockpd_list", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + "{\"SheetNo\":\"PD0001\",\"ApproveFlag\":\"0\",\"BranchName\":\"main store\"},"
                + "{\"SheetNo\":\"PD0002\",\"ApproveFlag\":\"1\",\"BranchName\":\"main store\"},"
                + "{\"SheetNo\":\"PD0003\",\"ApproveFlag\":\"9\",\"BranchName\":\"main store\"}]}}");
        InventoryBatchListActivity activity = Robolectric.buildActivity(InventoryBatchListActivity.class).setup().get();

        RecordedRequest request = take("ma_pr_get_stockpd_list");
        assertTrue(request.getPath(), request.getPath().endsWith("/RunErpProcedureCommonFunc"));
        assertTrue(request.getBody().clone().readUtf8().contains("ma_pr_get_stockpd_list"));
        // Reached by walking the decor view for the first RecyclerView rather than by id.
        RecyclerView list = listOf(activity.getWindow().getDecorView());
        // Read once, before the wait; the loop below checks the size of this same list object.
        List<MasterBean> rows = ((BaseQuickAdapter<MasterBean, ?>) list.getAdapter()).getData();
        // Up to 50 rounds of 100 ms, idling the main looper until all three rows are present.
        for (int i = 0; i < 50 && rows.size() < 3; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, rows.size());
        assertEquals(MasterBean.OrderStatus.WEISHENHE, rows.get(0).getOrderStatus());
        assertEquals(MasterBean.OrderStatus.YISHENHE, rows.get(1).getOrderStatus());
        assertEquals(MasterBean.OrderStatus.SHIXIAO, rows.get(2).getOrderStatus());
        // For these rows getTitle yields the branch name from the response, "main store".
        assertEquals("main store", rows.get(0).getTitle());

        // findViewHolderForAdapterPosition needs row 0 to be laid out; the click goes to the view
        // tagged tag_item_content inside it.
        list.findViewHolderForAdapterPosition(0).itemView.findViewWithTag("tag_item_content").performClick();
        // Robolectric records the intent instead of starting the screen, so the test checks the
        // intent's target class and its SheetNo extra.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(InventoryBatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("PD0001", detail.getStringExtra("SheetNo"));
    }

    /** The list on screen (the first RecyclerView in the window). */
    private static RecyclerView listOf(View view) {
        // Depth-first: returns the view itself if it is a RecyclerView, otherwise searches the
        // children in order and returns the first match.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // For a leaf that is not a ViewGroup the loop never runs, so that branch returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = listOf(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** A bare success; the interceptor's domain check (GetSqlServerTime) gets the server time it reads. */
    private static String otherAnswer(RecordedRequest request) {
        // A path containing GetSqlServerTime gets a Data string as well as the success flag; all
        // other requests get the plain envelope.
        return request.getPath().contains("GetSqlServerTime")
                ? "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":\"2026-12-15 04:00:00\"}"
                : "{\"Success\":true,\"StatusNo\":\"-100\"}";
    }
}
