/*
 * Tests the loss sheet list and detail screens against a mock ERP. A single dispatcher answers one
 * keyed request with set JSON and every other request with a bare success. start() builds the
 * list, then waits for its load request and for two rows. The delete test reaches into the list's
 * adapter to click a row's delete button, confirms, and then expects SheetDelete followed by a
 * fresh list request. The scan test reuses helpers from SaleActivityTest to save a local good and
 * type its barcode.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.ui.dialog.BreakageDialog;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 60: the breakage (loss) sheet list, loaded from the ERP and split by approve flag; a deleted sheet goes to MA/SheetDelete. */
@RunWith(RobolectricTestRunner.class)
public class BreakageActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.BAOSUNDAN.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
        // The scan test saves item 000017 to the app's database, which outlives the test; deleting
        // it keeps later tests from finding it.
        GlobeUtil.dbManager.getSession().getItemDao().deleteByKey("000017");
    }

    /** Answers the request naming {@code key} (path or body) with {@code json}; any other gets a bare success. */
    private void answer(String key, String json) {
        // Each call replaces the dispatcher, so only the last key given is answered with JSON.
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(names(request, key) ? json : otherAnswer(request));
            }
        });
    }

    /** The next request naming {@code key}, idling the main looper meanwhile; the app's own pollers' requests are skipped. */
    private RecordedRequest take(String key) throws InterruptedException {
        // Up to 100 polls of 100 ms each, about ten seconds in all; idling between polls lets
        // main-thread work run while waiting. Non-matching requests are dropped, so a request that
        // arrives before the awaited one is lost to later takes.
        for (int i = 0; i < 100; i++) {
            RecordedRequest request = backend.takeRequest(100, TimeUnit.MILLISECONDS);
            if (request != null && names(request, key)) {
                return request;
            }
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError("no request for " + key);
    }

    private static boolean names(RecordedRequest request, String key) {
        // The body is cloned so reading it leaves the recorded buffer intact for later reads.
        return request.getPath().contains(key) || request.getBody().clone().readUtf8().contains(key);
    }

    private BreakageActivity start() throws Exception {
        answer("StockGetReportBadBillList", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
                + "{\"SheetNo\":\"BS0001\",\"ApproveFlag\":\"0\",\"BranchName\":\"main store\"},"
                + "{\"SheetNo\":\"BS0002\",\"ApproveFlag\":\"1\",\"BranchName\":\"main store\"}]}");
        BreakageActivity activity = Robolectric.buildActivity(BreakageActivity.class).setup().get();

        RecordedRequest request = take("StockGetReportBadBillList");
        assertEquals("/MerchantAssistant2/StockGetReportBadBillList", request.getPath());
        assertTrue(request.getBody().clone().readUtf8().contains(SignedInState.OPERATOR));
        // Rows are bound only after the response is parsed; wait up to about five seconds for
        // both.
        for (int i = 0; i < 50 && activity.getList().size() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    @Test
    public void listsTheShopsLossSheetsWithTheirReviewState() throws Exception {
        BreakageActivity activity = start();
        assertEquals(2, activity.getList().size());
        // ApproveFlag "0" maps to WEISHENHE and "1" maps to YISHENHE.
        assertEquals(MasterBean.OrderStatus.WEISHENHE, activity.getList().get(0).getOrderStatus());
        assertEquals(MasterBean.OrderStatus.YISHENHE, activity.getList().get(1).getOrderStatus());
        assertEquals("main store", activity.getList().get(0).getTitle());
    }

    @Test
    public void deletingASheetSendsSheetDeleteAsTypeJoThenReloads() throws Exception {
        BreakageActivity activity = start();
        // The adapter field is private in BaseOrderListAty, so reflection fetches it in order to
        // call the click handler directly.
        Field field = BaseOrderListAty.class.getDeclaredField("adapter");
        field.setAccessible(true);
        // Only the id of this new view is set, and the handler is called with position 0, which is
        // sheet BS0001.
        View delete = new View(activity);
        delete.setId(R.id.tv_delete);
        activity.onItemChildClick((BaseQuickAdapter) field.get(activity), delete, 0);
        ShadowLooper.idleMainLooper();
        // Confirms the delete prompt that the click opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();

        String body = take("/MerchantAssistant/SheetDelete").getBody().clone().readUtf8();
        assertTrue(body, body.contains("BS0001") && body.contains("\"JO\""));
        // Because take drops non-matching requests, this passes only if a list reload follows
        // SheetDelete.
        take("StockGetReportBadBillList");
    }

    /** In a new sheet with its warehouse picked, a scanned local good opens the quantity dialog (scan quantity is on by
     * default); its OK adds the row. */
    @Test
    public void aScannedGoodOpensTheQuantityDialogAndItsOkAddsTheRow() throws Exception {
        answer("none", ""); // every request gets a bare success
        SaleActivityTest.saveItem("000017", "6931000000017", "cola");
        BreakageDetailActivity activity = Robolectric.buildActivity(BreakageDetailActivity.class).setup().get();
        BranchInfo branch = new BranchInfo();
        branch.setBranchId(SignedInState.SHOP);
        // Delivers a picked branch for the seeded shop, as the warehouse picker would.
        activity.onActivityResult(1, 2, new Intent().putExtra("branch", branch));
        SaleActivityTest.scanKeys(activity, "6931000000017");
        // The dialog may appear only after the scan call returns, so wait until the latest dialog
        // is the quantity dialog.
        SaleActivityTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BreakageDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BreakageDialog);
        BreakageDialog dialog = (BreakageDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_num)).setText("2");
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(1, activity.getList().size());
        assertEquals("000017", activity.getList().get(0).getItemId());
    }

    /** A bare success; the interceptor's domain check (GetSqlServerTime) gets the server time it reads. */
    private static String otherAnswer(RecordedRequest request) {
        return request.getPath().contains("GetSqlServerTime")
                ? "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":\"2026-12-15 04:00:00\"}"
                : "{\"Success\":true,\"StatusNo\":\"-100\"}";
    }
}
