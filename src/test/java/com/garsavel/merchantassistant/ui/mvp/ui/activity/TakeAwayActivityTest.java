/*
 * Tests mall-order acceptance. The dispatcher records the body of every UpdateWPTOrderStatus
 * request and answers it with OnlineStatus "2"; any other request gets an empty object. The test
 * calls the presenter directly for a delivery-mode "0" order and reads two bodies in order through
 * take, which keeps the main looper running while it waits.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.bean.TakeawayListBean;
import com.garsavel.merchantassistant.net.request.UpdateOnlineOrderReq;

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

/**
 * Job 77: accepting a mall (WSC) order updates its status through the ERP; a delivery-mode "0" order accepted as "1"
 * is sent on to "2". (The order list itself comes from the mall's fixed host, which tests do not call.)
 */
@RunWith(RobolectricTestRunner.class)
public class TakeAwayActivityTest {

    private final MockWebServer backend = new MockWebServer();
    private final BlockingQueue<String> updates = new LinkedBlockingQueue<>();

    @Before
    public void signIn() throws Exception {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only status updates are recorded, so the two bodies taken below are both updates
                // and arrive in the order sent.
                if (!request.getPath().endsWith("/UpdateWPTOrderStatus")) {
                    return new MockResponse().setBody("{}");
                }
                String body = request.getBody().readUtf8();
                updates.add(body);
                // Every update gets the same answer, including the first one with status "1".
                return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"OnlineStatus\":\"2\"}}");
            }
        });
        backend.start();
        SignedInState.seed(backend, OrderKind.SHANG_CHENG_DING_DAN.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void acceptingASelfPickupOrderSendsItOnToStatusTwo() throws Exception {
        TakeAwayActivity activity = Robolectric.buildActivity(TakeAwayActivity.class).setup().get();
        // Only the sheet number and delivery mode "0" are set; this mode is what makes acceptance
        // send the second update.
        TakeawayListBean order = new TakeawayListBean.Builder().SheetNo("WX0001").build();
        order.setDeliveryMode("0");
        // Calls the presenter directly with flag "0" and status "1", and null as the third
        // argument.
        activity.mPresenter.order(UpdateOnlineOrderReq.newBuilder().SheetNo("WX0001").Flag("0").Status("1").build(), order, null);
        String first = take(updates);
        assertNotNull("status update", first);
        assertTrue(first, first.contains("\"SheetNo\":\"WX0001\"") && first.contains("\"Status\":\"1\""));
        // A second update carrying status "2" must follow the first without any further call from
        // the test.
        String second = take(updates);
        assertNotNull("second status update", second);
        assertTrue(second, second.contains("\"Status\":\"2\""));
    }

    /** Waits for the next recorded body, running the main looper meanwhile (the screens subscribe and answer there). */
    private static String take(BlockingQueue<String> queue) throws InterruptedException {
        // At most 300 polls of 100 ms, about 30 s, idling the main looper between polls. Returns
        // null on timeout, so callers assert not-null.
        for (int i = 0; i < 300; i++) {
            String body = queue.poll(100, TimeUnit.MILLISECONDS);
            if (body != null) {
                return body;
            }
            ShadowLooper.idleMainLooper();
        }
        return null;
    }
}
