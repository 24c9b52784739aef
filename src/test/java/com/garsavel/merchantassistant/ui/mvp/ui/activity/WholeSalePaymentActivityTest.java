/*
 * Tests the collection statistics screen against a mock server whose answers are chosen by key, so
 * a test can add answers after the screen is up. start() registers the pay-bill answer, builds the
 * activity, checks the first request and waits until the list shows its one row. The tests check
 * the header totals, a tap on a row that fetches the bill and opens its detail, and a search
 * result that sends a new query. The dispatcher and the tests share two concurrent structures: the
 * key map and the queue of answered requests.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailAty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 74: collection statistics (MA2/GetSaleTicketPayBill), header totals from the first row; a row opens its bill. */
@RunWith(RobolectricTestRunner.class)
public class WholeSalePaymentActivityTest {

    /**
     * One collection row whose RmbAmt 10.00 and XddAmt 20.00 add up to its TotalAmt 30.00. The
     * header's cash, tv_xiangqian and total fields are expected to show exactly these three
     * strings.
     */
    private static final String PAYMENTS = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
            + "{\"SheetNo\":\"SO001\",\"CustName\":\"Zhang\",\"PayAmount\":\"30\",\"RmbAmt\":\"10.00\",\"XddAmt\":\"20.00\","
            + "\"CardAmt\":\"0\",\"BankAmt\":\"0\",\"TotalAmt\":\"30.00\"}]}";

    private final MockWebServer backend = new MockWebServer();
    /**
     * Keys map to JSON bodies. It is a ConcurrentHashMap because a test adds GetBillShare while
     * the dispatcher may be iterating the map on the server thread.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Only requests that matched a key land here, so a poll skips the screen's other calls.
     */
    private final LinkedBlockingQueue<RecordedRequest> answered = new LinkedBlockingQueue<>();

    /** Answers the requests whose path or body names a key of {@link #answers}; any other gets a bare success. */
    private void answerByKey() {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Reads a clone so the body stays unread for the test that later takes this
                // request from the queue.
                String body = request.getBody().clone().readUtf8();
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    // A key matches as a substring of either the path or the body. For example,
                    // GetSaleTicketPayBill matches the path ending in /GetSaleTicketPayBill. If
                    // two keys match, the map's iteration order decides which answer wins.
                    if (request.getPath().contains(answer.getKey()) || body.contains(answer.getKey())) {
                        answered.add(request);
                        return new MockResponse().setBody(answer.getValue());
                    }
                }
                // Unmatched requests get a success without Data and are not queued.
                return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\"}");
            }
        });
    }

    @Before
    public void signIn() throws Exception {
        // The dispatcher must be in place before start.
        answerByKey();
        backend.start();
        forgetEarlierTests();
        SignedInState.seed(backend, OrderKind.SOU_KUAN_TONG_JI.getOrderName());
    }

    /** The app's database outlives a test in this JVM: drop the grants and operators that earlier tests saved. */
    private static void forgetEarlierTests() {
        GlobeUtil.dbManager.getSession().getOperGrantDao().deleteAll();
        GlobeUtil.dbManager.getSession().getOperatorDao().deleteAll();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    private WholeSalePaymentActivity start() throws Exception {
        // Registered before the activity is built because the list is requested during setup.
        answers.put("GetSaleTicketPayBill", PAYMENTS);
        WholeSalePaymentActivity activity = Robolectric.buildActivity(WholeSalePaymentActivity.class).setup().get();
        RecordedRequest request = answered.poll(5, TimeUnit.SECONDS);
        // The first answered request must be the pay-bill call under the merchantassistant2 path
        // segment.
        assertTrue(request.getPath(), request.getPath().endsWith("/merchantassistant2/GetSaleTicketPayBill"));
        assertTrue(request.getBody().readUtf8().contains("\"OperId\":\"" + SignedInState.OPERATOR + "\""));
        // Returns only after the list shows its single row or about 5 seconds have passed.
        idleUntil(() -> ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 1);
        return activity;
    }

    /**
     * Stops when done holds or after 50 rounds of 100 ms, and returns silently either way, so each
     * caller asserts afterwards.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void showsTheCollectionsAndTheirTotals() throws Exception {
        WholeSalePaymentActivity activity = start();
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertEquals("10.00", ((TextView) activity.findViewById(R.id.tv_cash)).getText().toString());
        assertEquals("20.00", ((TextView) activity.findViewById(R.id.tv_xiangqian)).getText().toString());
        assertEquals("30.00", ((TextView) activity.findViewById(R.id.tv_total)).getText().toString());
    }

    @Test
    public void aTappedSalesBillOpensItsDetail() throws Exception {
        WholeSalePaymentActivity activity = start();
        // Added only after start, so the initial list load cannot match it. The answer's
        // MasterBean carries SheetNo SO001 and SheetType SO.
        answers.put("GetBillShare", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":"
                + "{\"MasterBean\":{\"SheetNo\":\"SO001\",\"SheetType\":\"SO\"}}}");
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Measuring and laying out the list makes it create view holders, and without this
        // findViewHolderForAdapterPosition finds none to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The next answered request after the tap; it must be the bill fetch for SO001.
        RecordedRequest request = answered.poll(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().endsWith("/MerchantAssistant2/GetBillShare"));
        assertTrue(request.getBody().readUtf8().contains("SO001"));
        // A one-slot array because a lambda captures only effectively final locals.
        // getNextStartedActivity removes the intent it returns, so the intent must be kept from
        // the call that found it.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        assertEquals(WholeSaleOrderDetailAty.class.getName(), next[0].getComponent().getClassName());
        // getIntExtra falls back to 0, so reading 1 proves the activity put the extra.
        assertEquals(1, next[0].getIntExtra("wholeSaleOrderType", 0));
    }

    @Test
    public void aSearchResultRequeriesByCustomerAndOperator() throws Exception {
        WholeSalePaymentActivity activity = start();
        // Calls the result handler directly with request code 2001 and RESULT_OK, carrying the
        // extras a search screen would return.
        activity.onActivityResult(2001, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("startDate", "2026-12-01").putExtra("endDate", "2026-12-15")
                .putExtra("ID", "C9").putExtra("ID2", "1002"));
        RecordedRequest request = answered.poll(5, TimeUnit.SECONDS);
        assertNotNull("search request", request);
        String body = request.getBody().readUtf8();
        // The assertion shows the mapping: "ID" travels as CustNo, "ID2" travels as OperId, and
        // the start date is passed along as given.
        assertTrue(body, body.contains("\"CustNo\":\"C9\"") && body.contains("\"OperId\":\"1002\"")
                && body.contains("2026-12-01"));
    }
}
