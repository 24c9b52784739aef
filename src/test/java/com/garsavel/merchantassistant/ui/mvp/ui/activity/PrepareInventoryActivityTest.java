/*
 * Drives the pre-count list screen under Robolectric against a local MockWebServer, then checks
 * the request it sends and the rows it builds. Each test starts the server and seeds the signed-in
 * state for the YUPAN order kind. It then installs a dispatcher through answer and builds the
 * activity. The app also sends requests of its own, so take scans past unrelated ones. The
 * response arrives off the main thread, so the test polls the main looper until the list fills.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 56: the pre-count sheet list, loaded from the ERP and split by approve flag (flag 0 shown unaudited). */
@RunWith(RobolectricTestRunner.class)
public class PrepareInventoryActivityTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own server and
     * its own record of requests.
     */
    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        // Hands the started server and the YUPAN order name to the shared sign-in seeding, so the
        // screen under test runs as that order kind.
        SignedInState.seed(backend, OrderKind.YUPAN.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Answers the request naming {@code key} (path or body) with {@code json}; any other gets a bare success. */
    private void answer(String key, String json) {
        // Replaces any earlier dispatcher. Every request, the app's background ones included, gets
        // a default 200 response whose body is either the given JSON or otherAnswer's reply.
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(names(request, key) ? json : otherAnswer(request));
            }
        });
    }

    /** The next request naming {@code key}; requests of the app's own pollers in between are skipped. */
    private RecordedRequest take(String key) throws InterruptedException {
        // Looks at no more than 10 requests and waits up to 5 seconds for each one. A timeout
        // returns null, and the assertion fails at once instead of looping on.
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
        // A key matches if it appears anywhere in the path or the body, so a key that is a
        // substring of another endpoint's name would match too. clone() reads a copy of the body,
        // which leaves the original unread for the test's later body check.
        return request.getPath().contains(key) || request.getBody().clone().readUtf8().contains(key);
    }

    @Test
    public void listsTheShopsPreCountSheetsWithTheirReviewState() throws Exception {
        // There are two sheets, with ApproveFlag 0 and 1. The test expects them, in that order, as
        // WEISHENHE and YISHENHE.
        answer("GetPreCheckLists", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
                + "{\"SheetNo\":\"BS0001\",\"ApproveFlag\":\"0\",\"BranchName\":\"main store\"},"
                + "{\"SheetNo\":\"BS0002\",\"ApproveFlag\":\"1\",\"BranchName\":\"main store\"}]}");
        // setup() takes the activity through create, start and resume, and this is what sets off
        // the list load.
        PrepareInventoryActivity activity = Robolectric.buildActivity(PrepareInventoryActivity.class).setup().get();

        RecordedRequest request = take("GetPreCheckLists");
        // Checks the exact path, including the MerchantAssistant2 prefix, not just that it
        // contains the key.
        assertEquals("/MerchantAssistant2/GetPreCheckLists", request.getPath());
        assertTrue(request.getBody().clone().readUtf8().contains(SignedInState.OPERATOR));
        // Runs at most 50 rounds of 100 ms, about 5 seconds. The sleep gives the network thread
        // time to deliver, idleMainLooper runs the UI work it posted, and the loop stops as soon
        // as both rows are in.
        for (int i = 0; i < 50 && activity.getList().size() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, activity.getList().size());
        // Rows must keep the server's order: index 0 is BS0001 with flag 0.
        assertEquals(MasterBean.OrderStatus.WEISHENHE, activity.getList().get(0).getOrderStatus());
        assertEquals(MasterBean.OrderStatus.YISHENHE, activity.getList().get(1).getOrderStatus());
        assertEquals("BS0001", activity.getList().get(0).getSheetNo());
    }

    /** A bare success; the interceptor's domain check (GetSqlServerTime) gets the server time it reads. */
    private static String otherAnswer(RecordedRequest request) {
        // Only the path is checked here, not the body, unlike names.
        return request.getPath().contains("GetSqlServerTime")
                ? "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":\"2026-12-15 04:00:00\"}"
                : "{\"Success\":true,\"StatusNo\":\"-100\"}";
    }
}
