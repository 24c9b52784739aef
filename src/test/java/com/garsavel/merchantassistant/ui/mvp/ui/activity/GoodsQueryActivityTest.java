/*
 * Checks the item query screen, which sends the ma_pr_report_iteminfo procedure for one item and
 * shows its name, retail price, purchase price and margin. Each test either opens the screen with
 * a StockBean extra under "itemid" through open, or scans the barcode of an item saved locally. It
 * then waits for the queued request body and for tv_name to read "Milk". The operator's grant
 * string decides whether purchase price and margin are shown or masked as "--". Teardown also
 * deletes item "000017", which the scan test saves.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.net.response.StockBean;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 36: an item's prices and stock (proc ma_pr_report_iteminfo); purchase price and margin only with that grant. */
@RunWith(RobolectricTestRunner.class)
public class GoodsQueryActivityTest {

    /**
     * Sale price 10 and purchase price 7.5 give the expected margin of 25.00%: (10 - 7.5) / 10 =
     * 0.25.
     */
    private static final String INFO = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
            + "{\"ItemId\":\"I1\",\"ItemName\":\"Milk\",\"SalePrice\":\"10\",\"PurchasePrice\":\"7.5\",\"UnitNo\":\"box\"}]}}";

    private final MockWebServer backend = new MockWebServer();
    private final LinkedBlockingQueue<String> infoRequests = new LinkedBlockingQueue<>();

    @Before
    public void signIn() throws Exception {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Read once here and queued as text, since the request is not needed again.
                String body = request.getBody().readUtf8();
                if (body.contains("ma_pr_report_iteminfo")) {
                    infoRequests.add(body);
                    return new MockResponse().setBody(INFO);
                }
                return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\"}");
            }
        });
        backend.start();
        GlobeUtil.dbManager.getSession().getOperGrantDao().deleteAll();
        GlobeUtil.dbManager.getSession().getOperatorDao().deleteAll();
        SignedInState.seed(backend, OrderKind.SHANG_PIN_CHA_XUN.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
        // Removes the item the scan test saves, because the database outlives a test in this JVM.
        GlobeUtil.dbManager.getSession().getItemDao().deleteByKey("000017");
    }

    /** Opens the item as the stock query's row tap does, with the operator's grant string given. */
    private GoodsQueryActivity open(String operGrant) throws Exception {
        // Saved under the signed-in operator id, so the screen reads the grant string passed in
        // here.
        Operator operator = new Operator();
        operator.setOperId(SignedInState.OPERATOR);
        operator.setOperGrant(operGrant);
        GlobeUtil.dbManager.getSession().getOperatorDao().insert(operator);
        StockBean item = new StockBean();
        item.setItemId("I1");
        item.setBranchId(SignedInState.SHOP);
        // The StockBean goes in as the "itemid" extra, with item I1 in the signed-in shop.
        GoodsQueryActivity activity = Robolectric.buildActivity(GoodsQueryActivity.class,
                new Intent().putExtra("itemid", item)).setup().get();
        String body = infoRequests.poll(5, TimeUnit.SECONDS);
        assertNotNull("item info request", body);
        // The body is the failure message; the request must name item I1.
        assertTrue(body, body.contains("I1"));
        TextView name = activity.findViewById(R.id.tv_name);
        // Waits on the name text rather than an adapter: up to 50 rounds of 100 ms, idling the
        // main looper so the answer is drawn.
        for (int i = 0; i < 50 && !"Milk".contentEquals(name.getText()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    @Test
    public void showsTheItemWithItsMargin() throws Exception {
        // With every grant character set to 1, purchase price and margin are both shown.
        GoodsQueryActivity activity = open("1111111111");
        assertEquals("Milk", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // The retail price is expected with two decimals, while the purchase price is expected as
        // the server sent it, "7.5".
        assertEquals("10.00", ((TextView) activity.findViewById(R.id.tv_retail_price)).getText().toString());
        assertEquals("25.00%", ((TextView) activity.findViewById(R.id.tvGrossProfitMargin)).getText().toString());
        assertEquals("7.5", ((TextView) activity.findViewById(R.id.tv_purchase_price)).getText().toString());
    }

    @Test
    public void withoutThePurchasePriceGrantItIsMasked() throws Exception {
        // Differs from the full grant string only in its fourth character, and that alone is
        // expected to mask purchase price and margin.
        GoodsQueryActivity activity = open("1110111111");
        assertEquals("Milk", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("--", ((TextView) activity.findViewById(R.id.tv_purchase_price)).getText().toString());
        assertEquals("--", ((TextView) activity.findViewById(R.id.tvGrossProfitMargin)).getText().toString());
    }

    /** A scanner's code of a local good sends the item query and shows the answer. */
    @Test
    public void aScannedGoodIsQueriedAndShown() throws Exception {
        // Saves item 000017 with barcode 6931000000017 through SaleActivityTest's helper, so the
        // scan can be resolved locally.
        SaleActivityTest.saveItem("000017", "6931000000017", "cola");
        GoodsQueryActivity activity = Robolectric.buildActivity(GoodsQueryActivity.class).setup().get();
        // Types the barcode as scanner key events. The query must then carry the local item id
        // 000017, not the barcode.
        SaleActivityTest.scanKeys(activity, "6931000000017");
        SaleActivityTest.waitFor(() -> !infoRequests.isEmpty());
        String body = infoRequests.poll(5, TimeUnit.SECONDS);
        // The poll can still time out, so null is checked inside the assertion.
        assertTrue(body, body != null && body.contains("000017"));
        TextView name = activity.findViewById(R.id.tv_name);
        // The server answers with the same INFO, so the name is Milk even though the saved item is
        // called cola.
        SaleActivityTest.waitFor(() -> "Milk".contentEquals(name.getText()));
        assertEquals("Milk", name.getText().toString());
    }
}
