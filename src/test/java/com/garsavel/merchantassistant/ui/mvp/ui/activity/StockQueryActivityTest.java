/*
 * Tests the stock query screen against a dispatcher that queues the body of every request naming
 * the stock procedure and answers it with a one-row result; any other request gets a bare success.
 * Each test types a term or feeds scanner keys, then reads the queue to check what was sent and
 * waits for the adapter to fill. Setup clears grants and operators left by earlier tests before
 * seeding and stores a shop name. Teardown removes the item that the scanner test saves.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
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
import prefs.SpHelper;

/** Job 37: stock query by typed name or code (proc ma_pr_report_itemstock) in the signed-in shop. */
@RunWith(RobolectricTestRunner.class)
public class StockQueryActivityTest {

    /**
     * Exactly one row under Data.DATA_1, so a successful search lists exactly one entry.
     */
    private static final String STOCK = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
            + "{\"ItemId\":\"I1\",\"ItemName\":\"Milk\",\"StockQty\":\"12\",\"BranchId\":\"0001\"}]}}";

    private final MockWebServer backend = new MockWebServer();
    private final LinkedBlockingQueue<String> stockRequests = new LinkedBlockingQueue<>();

    @Before
    public void signIn() throws Exception {
        // The body is read once here and stored as a string, so the tests inspect the queued copy
        // and never the consumed request body.
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                if (body.contains("ma_pr_report_itemstock")) {
                    // Only stock requests are queued, so an empty queue means no stock query was
                    // sent, whatever other requests the screen made.
                    stockRequests.add(body);
                    return new MockResponse().setBody(STOCK);
                }
                return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\"}");
            }
        });
        backend.start();
        // Clearing runs before seed, so whatever seed itself stores is kept.
        forgetEarlierTests();
        SignedInState.seed(backend, OrderKind.KUCUNCHAXUN.getOrderName());
        SpHelper.getInstance("").put("ShopName", "test shop");
    }

    /** The app's database outlives a test in this JVM: drop the grants and operators that earlier tests saved. */
    private static void forgetEarlierTests() {
        GlobeUtil.dbManager.getSession().getOperGrantDao().deleteAll();
        GlobeUtil.dbManager.getSession().getOperatorDao().deleteAll();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
        // Item "000017" is saved by aScannedGoodsStockIsListed. The database outlives the test, so
        // it is deleted here and no later test finds it.
        GlobeUtil.dbManager.getSession().getItemDao().deleteByKey("000017");
    }

    /**
     * Builds and sets up a fresh screen, types the text, then fires IME_ACTION_SEARCH on the box,
     * as the keyboard's search key would, to start the query.
     */
    private StockQueryActivity search(String text) {
        StockQueryActivity activity = Robolectric.buildActivity(StockQueryActivity.class).setup().get();
        EditText box = activity.findViewById(R.id.etSearch);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    @Test
    public void listsTheStockOfTheTypedGoods() throws Exception {
        StockQueryActivity activity = search("Milk");
        // Waits up to 5 s for the network thread. The body must name both the typed term and
        // SignedInState.SHOP.
        String body = stockRequests.poll(5, TimeUnit.SECONDS);
        assertNotNull("stock request", body);
        assertTrue(body, body.contains("Milk") && body.contains(SignedInState.SHOP));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Waits on the adapter's data rather than laid-out children. The cast to BaseQuickAdapter
        // is needed to reach getData.
        for (int i = 0; i < 50 && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void aCodeShorterThanSixDigitsIsNotSearched() throws Exception {
        // "12345" has five digits, one short of the six the test requires. No stock request may
        // arrive within 1 s.
        search("12345");
        assertNull(stockRequests.poll(1, TimeUnit.SECONDS));
    }

    /** A scanner's code of a local good sends the stock query for that good and lists the answer. */
    @Test
    public void aScannedGoodsStockIsListed() throws Exception {
        // Saves a local item with id "000017" and barcode "6931000000017". The request must carry
        // the id, not the scanned barcode, so the screen has to resolve the code through the saved
        // item.
        SaleActivityTest.saveItem("000017", "6931000000017", "cola");
        StockQueryActivity activity = Robolectric.buildActivity(StockQueryActivity.class).setup().get();
        SaleActivityTest.scanKeys(activity, "6931000000017");
        SaleActivityTest.waitFor(() -> !stockRequests.isEmpty());
        String body = stockRequests.poll(5, TimeUnit.SECONDS);
        assertTrue(body, body != null && body.contains("000017"));
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> rows =
                (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        SaleActivityTest.waitFor(() -> !rows.getData().isEmpty());
        assertEquals(1, rows.getData().size());
    }
}
