/*
 * Checks the customer management list against a mock ERP that answers requests by key from a
 * shared map and records each keyed request in a queue. Each test starts the screen through
 * start(), which sets the customer answer and waits for both the procedure call and two rows. The
 * tests then check that only enabled customers show, that a digit keyword filters by phone number,
 * and that the order button needs an order grant stored in the local database.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.db.bean.ClientInfo;
import com.garsavel.merchantassistant.db.bean.OperGrant;
import com.garsavel.merchantassistant.ui.adapter.ClientMangeAdp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 70: the customer list (proc ma_pr_get_customer_list_query), shown by status tab and filtered by the search box. */
@RunWith(RobolectricTestRunner.class)
public class ClientManageActivityTest {

    /**
     * Three customers; C3 has Status "0", and the assertions expect it to be absent from the first
     * tab.
     */
    private static final String CLIENTS = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
            + "{\"CustId\":\"C1\",\"CustName\":\"Zhang\",\"Tel\":\"13800000001\",\"Status\":\"1\"},"
            + "{\"CustId\":\"C2\",\"CustName\":\"Li\",\"Tel\":\"13900000002\",\"Status\":\"1\"},"
            + "{\"CustId\":\"C3\",\"CustName\":\"Wang\",\"Tel\":\"13700000003\",\"Status\":\"0\"}]}}";

    private final MockWebServer backend = new MockWebServer();
    /**
     * This map is concurrent because the dispatcher reads it on the server's threads while the
     * tests write to it.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Keyed requests land here so the test thread can wait on them with a timeout.
     */
    private final LinkedBlockingQueue<RecordedRequest> answered = new LinkedBlockingQueue<>();

    /** Answers the requests whose path or body names a key of {@link #answers}; any other gets a bare success. */
    private void answerByKey() {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().clone().readUtf8();
                // The first entry whose key matches wins; if more keys were set, map order would
                // decide which one.
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    if (request.getPath().contains(answer.getKey()) || body.contains(answer.getKey())) {
                        answered.add(request);
                        return new MockResponse().setBody(answer.getValue());
                    }
                }
                return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\"}");
            }
        });
    }

    @Before
    public void signIn() throws Exception {
        // The dispatcher is set before start and reads the answers on every request, so keys added
        // later in start() still take effect.
        answerByKey();
        backend.start();
        // This runs before seeding, so whatever the seed writes is not wiped.
        forgetEarlierTests();
        SignedInState.seed(backend, OrderKind.KEHUGUANLI.getOrderName());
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

    private ClientManageActivity start() throws Exception {
        answers.put("ma_pr_get_customer_list_query", CLIENTS);
        ClientManageActivity activity = Robolectric.buildActivity(ClientManageActivity.class).setup().get();
        // poll returns null when no keyed request arrives within five seconds, and the next line
        // then fails on that null.
        RecordedRequest request = answered.poll(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().endsWith("/RunErpProcedureCommonFunc"));
        assertTrue(request.getBody().readUtf8().contains("ma_pr_get_customer_list_query"));
        // Waits until the two enabled customers are shown.
        await(activity, 2);
        return activity;
    }

    private static List<ClientInfo> rows(ClientManageActivity activity) {
        return ((ClientMangeAdp) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter()).getData();
    }

    private static void await(ClientManageActivity activity, int size) throws InterruptedException {
        // Up to 50 tries of 100 ms each; it returns quietly on timeout, so callers assert the size
        // themselves.
        for (int i = 0; i < 50 && rows(activity).size() != size; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void showsTheEnabledCustomersTheServerReturns() throws Exception {
        List<ClientInfo> rows = rows(start());
        assertEquals(2, rows.size());
        assertEquals("Zhang", rows.get(0).getCustName());
        assertEquals("Li", rows.get(1).getCustName());
    }

    @Test
    public void aDigitKeywordMatchesThePhoneNumber() throws Exception {
        ClientManageActivity activity = start();
        ((EditText) activity.findViewById(R.id.ed_search)).setText("139");
        await(activity, 1);
        assertEquals(1, rows(activity).size());
        assertEquals("C2", rows(activity).get(0).getCustId());
    }

    @Test
    public void theOrderButtonOpensAWholesaleOrderOnlyWithTheOrderGrant() throws Exception {
        ClientManageActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Measuring and laying out the list makes it create its view holders, which
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_to_order).performClick();
        // Without a grant for the wholesale order, the click starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        OperGrant grant = new OperGrant();
        grant.setOperId(SignedInState.OPERATOR);
        grant.setFuncId(OrderKind.PI_FA_DING_DAN.getOrderName());
        // The grant is stored for the signed-in operator and the wholesale order function.
        grant.setGrantString("111111111");
        GlobeUtil.dbManager.getSession().getOperGrantDao().insert(grant);
        Thread.sleep(500);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_to_order).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WholeSaleOrdersDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C1", ((ClientInfo) next.getSerializableExtra("customer")).getCustId());
        // -1 is only the default, so this checks that the extra was actually set to 0.
        assertEquals(0, next.getIntExtra("wholeSaleOrderType", -1));
    }
}
