/*
 * Exercises the shelf manager screen with a MockWebServer that returns two shelves for the
 * shelf-list procedure and two goods for the shelf-info procedure, and otherwise a server-time
 * answer or a bare success. Key events sent to the activity act as a scanner entering shelf code
 * 102. The test then takes recorded requests until the shelf-info call appears, checks that it
 * names the shelf and the seeded shop, and waits for the goods and the shelf label. A third good,
 * saved locally, is scanned in and the list is saved; the insert request must carry that item's
 * key, and the after step deletes the item again.
 */
package com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.response.DetailBean;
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

/** Job 64: a scanned shelf code of the shop (proc ma_pr_get_stocktaking_shelflist) opens that shelf's goods (ma_Pr_get_shelf_info). */
@RunWith(RobolectricTestRunner.class)
public class ShelfManagerActivityTest {

    /**
     * Shelf 102 is named "back", which the screen is expected to show as "[102]back".
     */
    private static final String SHELVES = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
            + "{\"ShelfNo\":\"101\",\"ShelfName\":\"front\"},{\"ShelfNo\":\"102\",\"ShelfName\":\"back\"}]}}";
    /**
     * Two goods, so the adapter is expected to reach 2 rows with "tea" as its second row.
     */
    private static final String GOODS = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
            + "{\"ItemNo\":\"690001\",\"ItemName\":\"milk\"},{\"ItemNo\":\"690002\",\"ItemName\":\"tea\"}]}}";

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Reads a clone so the recorded request keeps its body; the test later reads the
                // same bodies through takeRequest, and they would be empty if the dispatcher had
                // consumed them.
                String body = request.getBody().clone().readUtf8();
                return new MockResponse().setBody(body.contains("ma_pr_get_stocktaking_shelflist") ? SHELVES
                        : body.contains("ma_Pr_get_shelf_info") ? GOODS : otherAnswer(request));
            }
        });
        backend.start();
        SignedInState.seed(backend, OrderKind.HUO_WEI_GUAN_LI.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
        // @After runs whether the test passed or failed, so the item saved during the test is
        // always removed from the app database by its key.
        GlobeUtil.dbManager.getSession().getItemDao().deleteByKey("000017");
    }

    @Test
    public void scanningAShelfCodeShowsTheGoodsOnThatShelf() throws Exception {
        ShelfManagerActivity activity = Robolectric.buildActivity(ShelfManagerActivity.class).setup().get();
        // A device scanner types the code and presses Enter.
        for (int code : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_ENTER}) {
            activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        }

        String shelfInfo = "";
        // Takes recorded requests one at a time, keeping the last body read, until one names the
        // shelf-info procedure. 300 passes of up to 100 ms each bound the wait, and idling the
        // looper between takes lets the main thread send its next request.
        for (int i = 0; i < 300 && !shelfInfo.contains("ma_Pr_get_shelf_info"); i++) {
            RecordedRequest request = backend.takeRequest(100, TimeUnit.MILLISECONDS);
            shelfInfo = request == null ? shelfInfo : request.getBody().clone().readUtf8();
            ShadowLooper.idleMainLooper();
        }
        // Ties the request to the scanned shelf 102 and to the signed-in shop.
        assertTrue(shelfInfo, shelfInfo.contains("102") && shelfInfo.contains(SignedInState.SHOP));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rvGoods)).getAdapter();
        for (int i = 0; i < 50 && adapter.getData().size() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, adapter.getData().size());
        assertEquals("tea", ((DetailBean) adapter.getData().get(1)).getItemName());
        assertEquals("[102]back", ((TextView) activity.findViewById(R.id.tvShelf)).getText().toString());

        // Then a good's barcode (a second code within a second is dropped as a repeat) is added and saved.
        SaleActivityTest.saveItem("000017", "6931000000017", "cola");
        Thread.sleep(1000);
        SaleActivityTest.scanKeys(activity, "6931000000017");
        // The third row is the cola item, found by its barcode among the locally saved items.
        SaleActivityTest.waitFor(() -> adapter.getData().size() == 3);
        assertEquals(3, adapter.getData().size());
        activity.findViewById(R.id.tvSave).performClick();
        String insert = "";
        // Uses the same scan of recorded requests as for shelf info, now looking for the insert
        // procedure that Save sends; the last body read is what gets asserted.
        for (int i = 0; i < 300 && !insert.contains("ma_Pr_insert_shelf_info"); i++) {
            RecordedRequest request = backend.takeRequest(100, TimeUnit.MILLISECONDS);
            insert = request == null ? insert : request.getBody().clone().readUtf8();
            ShadowLooper.idleMainLooper();
        }
        assertTrue(insert, insert.contains("000017"));
    }

    /** A bare success; the interceptor's domain check (GetSqlServerTime) gets the server time it reads. */
    private static String otherAnswer(RecordedRequest request) {
        // Tells the time check apart by its URL path rather than its body; every other call gets a
        // bare success.
        return request.getPath().contains("GetSqlServerTime")
                ? "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":\"2026-12-15 04:00:00\"}"
                : "{\"Success\":true,\"StatusNo\":\"-100\"}";
    }
}
