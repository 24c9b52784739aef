/*
 * Tests the nearby-stores stock screen with a dispatcher that answers by key. A request whose path
 * or body contains a key of answers gets that key's body and is queued in answered; any other gets
 * a bare success. One test scans a locally saved good and checks the request and the two branch
 * rows. The other inserts an operator limited to one class and calls getInfo directly, expecting
 * no request. Setup clears earlier grants and operators before seeding, and teardown deletes the
 * scanned item.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.GlobeUtil;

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

/** Job 38: stock of a picked item in the nearby stores (MA/ReportItemstockBranch); class grants veto the item. */
@RunWith(RobolectricTestRunner.class)
public class StoreInventoryActivityTest {

    /**
     * Two rows for the same item in branches 0002 and 0003, so the list shows two entries. The
     * header shows the item's name and its price, 3.5, as "¥3.5".
     */
    private static final String STOCK = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
            + "{\"ItemId\":\"I1\",\"ItemName\":\"Milk\",\"SalePrice\":\"3.5\",\"StockQty\":\"12\",\"BranchId\":\"0002\"},"
            + "{\"ItemId\":\"I1\",\"ItemName\":\"Milk\",\"SalePrice\":\"3.5\",\"StockQty\":\"4\",\"BranchId\":\"0003\"}]}";

    private final MockWebServer backend = new MockWebServer();
    /**
     * Concurrent because the dispatcher thread reads it while the test thread fills it.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final LinkedBlockingQueue<RecordedRequest> answered = new LinkedBlockingQueue<>();

    /** Answers the requests whose path or body names a key of {@link #answers}; any other gets a bare success. */
    private void answerByKey() {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Reads from a clone of the body buffer. Reading the original would consume it,
                // and the test later reads the queued request's body to check the item id.
                String body = request.getBody().clone().readUtf8();
                // The first matching entry wins. ConcurrentHashMap has no fixed iteration order,
                // so keys that match the same request would answer unpredictably.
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
        answerByKey();
        backend.start();
        forgetEarlierTests();
        SignedInState.seed(backend, OrderKind.ZHOU_BIAN_MEN_DIAN_KU_CUN.getOrderName());
    }

    /** The app's database outlives a test in this JVM: drop the grants and operators that earlier tests saved. */
    private static void forgetEarlierTests() {
        GlobeUtil.dbManager.getSession().getOperGrantDao().deleteAll();
        GlobeUtil.dbManager.getSession().getOperatorDao().deleteAll();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
        GlobeUtil.dbManager.getSession().getItemDao().deleteByKey("000017");
    }

    /**
     * A bare item with id "I1", sub-number "690001" and the given class id, for calling getInfo
     * directly without scanning.
     */
    private static DetailBean item(String clsId) {
        DetailBean item = new DetailBean();
        item.setItemId("I1");
        item.setItemSubno("690001");
        item.setItemClsId(clsId);
        return item;
    }

    /** The item comes from a scanner's code of a local good. */
    @Test
    public void showsTheScannedItemsStockPerStore() throws Exception {
        // The answer is registered before the screen exists, so the request sent after the scan is
        // matched.
        answers.put("ReportItemstockBranch", STOCK);
        SaleActivityTest.saveItem("000017", "6931000000017", "cola");
        StoreInventoryActivity activity = Robolectric.buildActivity(StoreInventoryActivity.class).setup().get();
        SaleActivityTest.scanKeys(activity, "6931000000017");
        SaleActivityTest.waitFor(() -> !answered.isEmpty());
        RecordedRequest request = answered.poll(5, TimeUnit.SECONDS);
        // Only the ReportItemstockBranch answer is registered, so the queued request must be this
        // one. Its body must carry the local item id "000017".
        assertTrue(request.getPath(), request.getPath().endsWith("/MerchantAssistant/ReportItemstockBranch"));
        assertTrue(request.getBody().readUtf8().contains("000017"));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Waits up to 50 × 100 ms for both branch rows.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Milk", header(list, R.id.tv_name));
        assertEquals("¥3.5", header(list, R.id.tv_price));
    }

    @Test
    public void anItemOutsideTheOperatorsClassesIsNotLookedUp() throws Exception {
        Operator operator = new Operator();
        operator.setOperId(SignedInState.OPERATOR);
        // The operator may only see class "01;", while the item passed below has class "0201".
        operator.setGrantCls("01;");
        GlobeUtil.dbManager.getSession().getOperatorDao().insertOrReplace(operator);
        answers.put("ReportItemstockBranch", STOCK);
        StoreInventoryActivity activity = Robolectric.buildActivity(StoreInventoryActivity.class).setup().get();
        // getInfo is called directly with the item, bypassing scanning. The veto must stop the
        // request, and tv_id must stay empty.
        activity.getInfo(item("0201"));
        assertNull(answered.poll(1, TimeUnit.SECONDS));
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_id)).getText().toString());
    }

    /** The screen's own text view beside the list (the list's rows use the same ids). */
    private static String header(RecyclerView list, int id) {
        // Looks only at the direct children of the list's parent, so a matching id nested deeper
        // is not found. Returns the first match, or null when none has the id.
        android.view.ViewGroup screen = (android.view.ViewGroup) list.getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == id) {
                return ((TextView) screen.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }
}
