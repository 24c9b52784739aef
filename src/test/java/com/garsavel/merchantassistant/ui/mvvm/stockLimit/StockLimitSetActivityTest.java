/*
 * Checks the stock limit screen against a mock backend that answers by request content rather than
 * from a queue. The stock-target procedure gets two goods, the sales report gets one item, and
 * every other request gets a bare success or the server time. The test seeds a first-level item
 * class, opens the screen and scans recorded requests until the stock-target one appears, checking
 * that it names the class and the shop. It then waits for two rows. Tapping a row needs a local
 * item with the row's name, which the test saves before the tap and @After deletes.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SaleActivityTest;
import com.garsavel.merchantassistant.util.GlobeUtil;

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

/** Job 68: stock limits of the first item class of the shop (proc ma_pr_get_branch_stock_target), one row per item. */
@RunWith(RobolectricTestRunner.class)
public class StockLimitSetActivityTest {

    /**
     * Two goods: milk with limits 5 to 50 and tea with 2 to 20; the first row's MaxQty of 50 is
     * asserted.
     */
    private static final String GOODS = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
            + "{\"ItemId\":\"690001\",\"ItemName\":\"milk\",\"MinQty\":\"5\",\"MaxQty\":\"50\"},"
            + "{\"ItemId\":\"690002\",\"ItemName\":\"tea\",\"MinQty\":\"2\",\"MaxQty\":\"20\"}]}}";

    /**
     * Sales answer for item 000017, the id the test saves locally under the name milk.
     */
    private static final String SALE = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":[{\"ItemId\":\"000017\"}]}}";

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        // A dispatcher answers requests in any order and any number, so the screen's several calls
        // and the time check each get a fitting reply.
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Reads a clone so the recorded body stays unread; the test reads the same
                // requests again through takeRequest.
                String body = request.getBody().clone().readUtf8();
                return new MockResponse().setBody(body.contains("ma_pr_get_branch_stock_target") ? GOODS
                        : body.contains("ma_pr_report_item_sale") ? SALE : otherAnswer(request));
            }
        });
        backend.start();
        SignedInState.seed(backend, OrderKind.KU_CHUN_SHANG_XIA_XIAN.getOrderName());
        // Item class 01 at level 1 gives the screen a first class to ask limits for, and the
        // request must carry 01.
        ItemCls drinks = new ItemCls();
        drinks.setItemClsNo("01");
        drinks.setItemClsName("drinks");
        drinks.setItemClsLevel("1");
        GlobeUtil.dbManager.getSession().getItemClsDao().insert(drinks);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
        // Removes the item the test saved, because the database outlives the test in this JVM.
        GlobeUtil.dbManager.getSession().getItemDao().deleteByKey("000017");
    }

    @Test
    public void listsTheStockLimitsOfTheFirstItemClass() throws Exception {
        StockLimitSetActivity activity = Robolectric.buildActivity(StockLimitSetActivity.class).setup().get();

        String body = "";
        // Other requests may come first, so up to 10 are taken, each waited for at most 5 seconds;
        // a null means no further request arrived in time.
        for (int i = 0; i < 10 && !body.contains("ma_pr_get_branch_stock_target"); i++) {
            RecordedRequest request = backend.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull(request);
            body = request.getBody().clone().readUtf8();
        }
        assertTrue(body, body.contains("\"01\"") && body.contains(SignedInState.SHOP));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rvGoodsList)).getAdapter();
        // Waits until both goods are in the adapter, for up to about 5 seconds.
        for (int i = 0; i < 50 && adapter.getData().size() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, adapter.getData().size());
        assertEquals("50", ((StockLimitData.StockListListResp) adapter.getData().get(0)).getMaxQty());

        // Tapping a row looks its good up locally by name, fetches its sales and opens the row's limit dialog.
        SaleActivityTest.saveItem("000017", "6931000000017", "milk");
        RecyclerView list = activity.findViewById(R.id.rvGoodsList);
        // Position 0 is milk, the name of the item saved just before the tap.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        SaleActivityTest.waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof StockLimitDialog);
    }

    /** A bare success; the interceptor's domain check (GetSqlServerTime) gets the server time it reads. */
    private static String otherAnswer(RecordedRequest request) {
        return request.getPath().contains("GetSqlServerTime")
                ? "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":\"2026-12-15 04:00:00\"}"
                : "{\"Success\":true,\"StatusNo\":\"-100\"}";
    }
}
