/*
 * Exercises the facing-sheet screens against a local server. The list screen loads sheets through
 * RunErpProcedureCommonFunc and narrows them by tab. The detail screen loads one sheet's lines,
 * lets a line be edited in a dialog, and saves it. answer installs a dispatcher that returns the
 * given JSON for the request naming a key and a bare success otherwise; take then pulls recorded
 * requests until it finds that key, so unrelated app requests do not break the order. Each test
 * calls answer before building its activity, because the request may already go out during setup.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsArrange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout;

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

/** Job 66: facing sheets (proc ma_pr_get_ItemFacing_Master_list); the "未审核" tab keeps only unaudited ones; a sheet's line is changed in the facing dialog and saved. */
@RunWith(RobolectricTestRunner.class)
public class GoodsArrangeActivityTest {

    /**
     * One server per test, started in signIn and shut down in stop.
     */
    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.PAI_MIAN_GUAN_LI.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Answers the request naming {@code key} (path or body) with {@code json}; any other gets a bare success. */
    private void answer(String key, String json) {
        // Replaces any dispatcher set earlier, so only the latest answer call applies.
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(names(request, key) ? json : otherAnswer(request));
            }
        });
    }

    /** The next request naming {@code key}; requests of the app's own pollers in between are skipped. */
    private RecordedRequest take(String key) throws InterruptedException {
        // Tries at most 10 requests, each waiting up to 5 seconds; a null request means the server
        // went quiet and fails immediately.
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
        // clone reads a copy of the body buffer, so the tests can still read the body after take
        // has matched it.
        return request.getPath().contains(key) || request.getBody().clone().readUtf8().contains(key);
    }

    @Test
    public void listsFacingSheetsAndFiltersThemByTab() throws Exception {
        // Two sheets, PM0001 with ApproveFlag 0 and PM0002 with ApproveFlag 1, so the tab filter
        // has one sheet to keep and one to drop.
        answer("ma_pr_get_ItemFacing_Master_list", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + "{\"SheetNo\":\"PM0001\",\"ApproveFlag\":\"0\",\"BranchName\":\"main store\"},"
                + "{\"SheetNo\":\"PM0002\",\"ApproveFlag\":\"1\",\"BranchName\":\"main store\"}]}}");
        GoodsArrangeActivity activity = Robolectric.buildActivity(GoodsArrangeActivity.class).setup().get();

        RecordedRequest request = take("ma_pr_get_ItemFacing_Master_list");
        // The path is the common procedure endpoint; the procedure itself is named in the body,
        // which is checked next.
        assertTrue(request.getPath(), request.getPath().endsWith("/RunErpProcedureCommonFunc"));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("ma_pr_get_ItemFacing_Master_list") && body.contains(SignedInState.OPERATOR));
        // Waits up to about 5 seconds (50 × 100 ms), idling the main looper so the parsed list
        // reaches the adapter.
        for (int i = 0; i < 50 && activity.getArrangeAdapter().getData().size() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, activity.getArrangeAdapter().getData().size());

        ((TabViewLayout) activity.findViewById(R.id.tabLayout)).checkedTab(1);
        // Checked immediately after tab 1 is selected, with no wait: the adapter now holds only
        // PM0001, the sheet with ApproveFlag 0.
        assertEquals(1, activity.getArrangeAdapter().getData().size());
        assertEquals("PM0001", activity.getArrangeAdapter().getData().get(0).getSheetNo());
    }

    @Test
    public void aSheetsLineIsChangedInTheFacingDialogAndSaved() throws Exception {
        // One line with Facing 2; the dialog later changes it to 4, so a saved body containing 4
        // shows the edit went through.
        answer("ma_pr_get_ItemFacing_Master_info", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + "{\"ItemId\":\"9\",\"ItemName\":\"Milk\",\"ItemSubNo\":\"6900\",\"Facing\":\"2\",\"LayerNo\":\"1\",\"Deep\":\"3\",\"MinStockQty\":\"2\",\"MaxStockQty\":\"6\",\"SysStockQty\":\"5\",\"StockQty\":\"5\"}]}}");
        // The sheet is passed in as the intent_selected extra rather than picked from the list, so
        // this test starts directly at the detail screen.
        GoodsArrangeData.ListItem sheet = new GoodsArrangeData.ListItem(SignedInState.OPERATOR, "C01", "", "PM0001", "0", "0", "tester", "main store");
        GoodsArrangeDetailActivity detail = Robolectric.buildActivity(GoodsArrangeDetailActivity.class,
                new Intent().putExtra("intent_selected", sheet)).setup().get();
        take("ma_pr_get_ItemFacing_Master_info");
        RecyclerView lines = detail.findViewById(R.id.rv_list);
        // Waits until the RecyclerView has laid out a child, not just until the data arrives,
        // because the next step clicks a drawn row.
        for (int i = 0; i < 50 && lines.getChildCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();   // draws the facing detail with its line
        }
        lines.getChildAt(0).findViewWithTag("tag_item_content").performClick();
        ShadowLooper.idleMainLooper();   // draws the facing dialog
        // The dialog's views live in the dialog's own window, so they are found through its decor
        // view rather than through the activity.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_side)).setText("4");
        // Confirming the dialog has to carry the 4 into the line before the save sends it.
        dialog.findViewById(R.id.tv_ok).performClick();
        detail.findViewById(R.id.btn_save).performClick();
        // The save request is found by InsertGoodsArrange in its path or body, skipping any
        // requests made in between.
        String body = take("InsertGoodsArrange").getBody().readUtf8();
        assertTrue(body, body.contains("\"SheetNo\":\"PM0001\"") && body.contains("\"Facing\":\"4\""));
    }

    /** A bare success; the interceptor's domain check (GetSqlServerTime) gets the server time it reads. */
    private static String otherAnswer(RecordedRequest request) {
        // A path containing GetSqlServerTime gets a Data string as well as the success flag; every
        // other request gets only the success envelope.
        return request.getPath().contains("GetSqlServerTime")
                ? "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":\"2026-12-15 04:00:00\"}"
                : "{\"Success\":true,\"StatusNo\":\"-100\"}";
    }
}
