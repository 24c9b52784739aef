/*
 * Drives the shelf screen in two ways. Opened with an item and a branch in its intent, it must ask
 * ma_pr_get_ShelfItem for that pair and list the returned shelves in order. Opened bare, a scanned
 * code the server counts as zero must bring up a PromptDialog. answer installs one dispatcher per
 * test that matches the procedure name in the request body only. The scan test stores an Operator
 * row for the signed-in operator, and stop deletes it again.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsShelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SaleActivityTest;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 65: the shelves of one item in one branch (proc ma_pr_get_ShelfItem), as the goods screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class GoodsShelfManagerActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.SHANG_PIN_HUO_WEI_GUAN_LI.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
        // Deletes the Operator rows after each test, so the row the scan test inserts does not
        // carry over into another test.
        GlobeUtil.dbManager.getSession().getOperatorDao().deleteAll();
    }

    /** Answers the request naming {@code key} with {@code json}; any other request gets a bare success. */
    private void answer(String key, String json) {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matches on the body alone; the read goes through clone, so the test can read the
                // same body again after takeRequest.
                boolean match = request.getBody().clone().readUtf8().contains(key);
                return new MockResponse().setBody(match ? json : otherAnswer(request));
            }
        });
    }

    @Test
    public void showsTheShelvesOfTheGivenItemInTheGivenBranch() throws Exception {
        // Two shelves, A-01 then B-07; the test later expects B-07 at index 1, so the list must
        // keep the server's order.
        answer("ma_pr_get_ShelfItem", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + "{\"ShelfNo\":\"A-01\"},{\"ShelfNo\":\"B-07\"}]}}");
        // itemid and intent_id carry the values the request body is checked for later: 690001 and
        // SignedInState.SHOP.
        Intent intent = new Intent().putExtra("itemid", "690001").putExtra("itemName", "milk")
                .putExtra("intent_id", SignedInState.SHOP).putExtra("intent_str", "test shop");
        GoodsShelfManagerActivity activity = Robolectric.buildActivity(GoodsShelfManagerActivity.class, intent).setup().get();

        // The app's own log poller may ask first: wait for the request naming the procedure.
        String body = "";
        // Stops at the first body naming the procedure or after 10 requests; each request waits up
        // to 5 seconds, and a null fails the test.
        for (int i = 0; i < 10 && !body.contains("ma_pr_get_ShelfItem"); i++) {
            RecordedRequest request = backend.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull(request);
            body = request.getBody().clone().readUtf8();
        }
        // If 10 requests go by without the procedure, this assertion fails and prints the last
        // body seen.
        assertTrue(body, body.contains("ma_pr_get_ShelfItem") && body.contains("690001") && body.contains(SignedInState.SHOP));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rvGoods)).getAdapter();
        // Up to 50 rounds of 100 ms, idling the main looper until both shelves are in the adapter.
        for (int i = 0; i < 50 && adapter.getData().size() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, adapter.getData().size());
        // The cast to GoodsShelfData.Detail is needed because the adapter is held through
        // wildcards.
        assertEquals("B-07", ((GoodsShelfData.Detail) adapter.getData().get(1)).getShelfNo());
    }

    /** A scanned code that is neither a shelf (ma_pr_check_ShelfItem counts 0) nor a local good says so. */
    @Test
    public void anUnknownScannedCodeShowsItsMessage() throws Exception {
        // Installed before the activity is built, so the dispatcher is already in place when the
        // check request arrives.
        answer("ma_pr_check_ShelfItem", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":[{\"Count\":\"0\"}]}}");
        // The screen reads the signed-in operator's branch grants from the operator's record.
        Operator operator = new Operator();
        // Only the id is set, to SignedInState.OPERATOR; insertOrReplace also covers the case
        // where a row with that id is already stored.
        operator.setOperId(SignedInState.OPERATOR);
        GlobeUtil.dbManager.getSession().getOperatorDao().insertOrReplace(operator);
        GoodsShelfManagerActivity activity = Robolectric.buildActivity(GoodsShelfManagerActivity.class).setup().get();
        // The code is fed in through SaleActivityTest.scanKeys; waitFor then holds until the
        // latest dialog is a PromptDialog, and the assertion after it fails if that never happens.
        SaleActivityTest.scanKeys(activity, "6939999999991");
        SaleActivityTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PromptDialog);
    }

    /** A bare success; the interceptor's domain check (GetSqlServerTime) gets the server time it reads. */
    private static String otherAnswer(RecordedRequest request) {
        // A path containing GetSqlServerTime gets a Data string as well as the success flag;
        // everything else gets only the success envelope.
        return request.getPath().contains("GetSqlServerTime")
                ? "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":\"2026-12-15 04:00:00\"}"
                : "{\"Success\":true,\"StatusNo\":\"-100\"}";
    }
}
