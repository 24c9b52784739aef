/*
 * Checks that the goods archive screen asks merchantassistant2/GetItemList2 for the goods of the
 * one category saved locally, with a page size of 20, and shows the rows the server returns. Setup
 * installs a dispatcher that records each list body and answers with GOODS. It then starts the
 * server, clears grants, operators and item categories, seeds the sign-in and inserts category
 * "01". The test opens the screen, checks the queued request body and waits for the adapter to
 * fill.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.bean.ItemInfo;
import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 28: the goods archive lists the first local category's goods, a page at a time (MA2/GetItemList2). */
@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest {

    private static final String GOODS = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
            + "{\"ItemId\":\"I1\",\"ItemName\":\"Milk\",\"ItemClsNo\":\"01\"},"
            + "{\"ItemId\":\"I2\",\"ItemName\":\"Cheese\",\"ItemClsNo\":\"01\"}]}";

    private final MockWebServer backend = new MockWebServer();
    /**
     * Holds the bodies as text, since the dispatcher reads and so consumes them.
     */
    private final LinkedBlockingQueue<String> listRequests = new LinkedBlockingQueue<>();

    @Before
    public void signIn() throws Exception {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matched by path suffix only; any other call gets a bare success with no Data.
                if (request.getPath().endsWith("/merchantassistant2/GetItemList2")) {
                    listRequests.add(request.getBody().readUtf8());
                    return new MockResponse().setBody(GOODS);
                }
                return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\"}");
            }
        });
        backend.start();
        GlobeUtil.dbManager.getSession().getOperGrantDao().deleteAll();
        GlobeUtil.dbManager.getSession().getOperatorDao().deleteAll();
        // Clearing the categories makes "01" the first and only local category, so the request
        // carries a known ItemClsNo.
        GlobeUtil.dbManager.getSession().getItemClsDao().deleteAll();
        SignedInState.seed(backend, OrderKind.SHANGPINGDANGAN.getOrderName());
        // Inserted after the sign-in is seeded, as the one category the screen can start from.
        ItemCls food = new ItemCls();
        food.setItemClsNo("01");
        food.setItemClsName("Food");
        food.setItemClsLevel("1");
        GlobeUtil.dbManager.getSession().getItemClsDao().insert(food);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsTheGoodsOfTheFirstCategory() throws Exception {
        GoodsListActivity activity = Robolectric.buildActivity(GoodsListActivity.class).setup().get();
        String body = listRequests.poll(5, TimeUnit.SECONDS);
        assertNotNull("goods list request", body);
        // The body is the failure message, so a failure shows what was sent. Both the category and
        // the page size must appear in exactly this JSON spelling.
        assertTrue(body, body.contains("\"ItemClsNo\":\"01\"") && body.contains("\"PageSize\":20"));
        // The adapter is taken from the rv_goods RecyclerView rather than from a field.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_goods)).getAdapter();
        // Same bounded wait: up to 50 rounds of 100 ms, idling the main looper so the response is
        // posted to the adapter.
        for (int i = 0; i < 50 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        List<?> rows = adapter.getData();
        assertEquals(2, rows.size());
        // Rows keep the order of GOODS, so the first is Milk.
        assertEquals("Milk", ((ItemInfo) rows.get(0)).getItemName());
    }
}
