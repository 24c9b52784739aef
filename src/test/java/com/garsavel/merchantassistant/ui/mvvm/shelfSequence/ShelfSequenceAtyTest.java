/*
 * Opens the shelf sequence screen with one dispatcher that answers the shelf list procedure and
 * gives every other request a bare success. The test waits for the list request and checks that it
 * names the procedure and the signed-in shop. It then waits for the adapter to hold both rows in
 * the answered order. The screen sends through a 300 ms debounce, so the wait advances the main
 * looper's clock rather than only sleeping.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 67: the shelf sequence of the signed-in shop (proc ma_bi_get_shelf_order_list), first page, shown in order. */
@RunWith(RobolectricTestRunner.class)
public class ShelfSequenceAtyTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.HUO_WEI_SHUN_XU.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Answers the request naming {@code key} with {@code json}; any other request gets a bare success. */
    private void answer(String key, String json) {
        // Replaces any earlier dispatcher, so only the latest key and answer apply.
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Read from a clone so takeRequest later still gets the whole body; the match is a
                // plain contains, so any request mentioning the key gets the list.
                boolean match = request.getBody().clone().readUtf8().contains(key);
                return new MockResponse().setBody(match ? json : otherAnswer(request));
            }
        });
    }

    @Test
    public void listsTheShopsShelvesInTheirOrder() throws Exception {
        answer("ma_bi_get_shelf_order_list", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + "{\"OrderSeq\":\"1\",\"ShelfNo\":\"A-01\",\"pageIndex\":\"1\"},"
                + "{\"OrderSeq\":\"2\",\"ShelfNo\":\"A-02\",\"pageIndex\":\"1\"}]}}");
        ShelfSequenceAty activity = Robolectric.buildActivity(ShelfSequenceAty.class).setup().get();

        // Requests pass a 300 ms debounce on the main looper: let its clock run while waiting.
        String body = "";
        // Each pass runs 400 ms of looper time, past the 300 ms debounce, then waits 100 ms for a
        // request; null keeps the last body, and other requests overwrite it until the list
        // request arrives.
        for (int i = 0; i < 50 && !body.contains("ma_bi_get_shelf_order_list"); i++) {
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
            RecordedRequest request = backend.takeRequest(100, TimeUnit.MILLISECONDS);
            body = request == null ? body : request.getBody().clone().readUtf8();
        }
        // The list request must carry the shop seeded as signed in.
        assertTrue(body, body.contains("ma_bi_get_shelf_order_list") && body.contains(SignedInState.SHOP));
        ShelfSequenceAdapt adapter = (ShelfSequenceAdapt) ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        // Rows reach the adapter through the main looper; up to 5 s of sleeps and idles.
        for (int i = 0; i < 50 && adapter.getData().size() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, adapter.getData().size());
        // A-01 then A-02, the OrderSeq order of the answer.
        assertEquals("A-01", adapter.getData().get(0).getShelfNo());
        assertEquals("A-02", adapter.getData().get(1).getShelfNo());
    }

    /** A bare success; the interceptor's domain check (GetSqlServerTime) gets the server time it reads. */
    private static String otherAnswer(RecordedRequest request) {
        // The time request is told apart by path, not body, and only its answer carries a Data
        // field.
        return request.getPath().contains("GetSqlServerTime")
                ? "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":\"2026-12-15 04:00:00\"}"
                : "{\"Success\":true,\"StatusNo\":\"-100\"}";
    }
}
