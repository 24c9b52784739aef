/*
 * Robolectric tests of the count-entry list and detail screens against a MockWebServer. Each test
 * first installs its answers with answer, given as key and JSON pairs where the key may appear in
 * the path or the body, and only then builds the activity. Requests are read with take, which
 * skips unrelated calls. The await loops step the main looper until enough rows appear, and click
 * walks the view tree to press a view by its text.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.response.MasterBean;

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

/** Job 58: count entry sheets (MA/GetStocktakingList); by default only the operator's own, "look self" off shows all. */
@RunWith(RobolectricTestRunner.class)
public class InventoryEntryListActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.PICIPANDIAN.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** Answers the request naming a key (path or body) with the JSON after it; any other gets a bare success. */
    private void answer(String... keyAndJson) {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The pairs are tried in order and the first key the request names wins;
                // keyAndJson is read in pairs, so its length must be even.
                for (int i = 0; i < keyAndJson.length; i += 2) {
                    if (names(request, keyAndJson[i])) {
                        return new MockResponse().setBody(keyAndJson[i + 1]);
                    }
                }
                return new MockResponse().setBody(otherAnswer(request));
            }
        });
    }

    /** The next request naming {@code key}; requests of the app's own pollers in between are skipped. */
    private RecordedRequest take(String key) throws InterruptedException {
        // Reads up to ten requests, each with a five-second wait, so a wanted request behind ten
        // others, or a timeout, fails the test.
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
        // The body is cloned before reading because reading an okio Buffer consumes it; without
        // the clone, a matched request's body would already be empty for the caller.
        return request.getPath().contains(key) || request.getBody().clone().readUtf8().contains(key);
    }

    @Test
    public void showsOnlyTheOperatorsOwnSheetsUntilLookSelfIsUnticked() throws Exception {
        // The first sheet belongs to the seeded operator and is pending. The second belongs to
        // operator 2002 and is approved.
        answer("GetStocktakingList", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
                + "{\"SheetNo\":\"CR0001\",\"ApproveFlag\":\"0\",\"OperId\":\"" + SignedInState.OPERATOR + "\"},"
                + "{\"SheetNo\":\"CR0002\",\"ApproveFlag\":\"1\",\"OperId\":\"2002\"}]}");
        InventoryEntryListActivity activity = Robolectric.buildActivity(InventoryEntryListActivity.class).setup().get();

        RecordedRequest request = take("GetStocktakingList");
        assertEquals("/MerchantAssistant/GetStocktakingList", request.getPath());
        // Look self is ticked by default, so only the operator's own sheet, CR0001, is expected.
        await(activity, 1);
        assertEquals(1, activity.getList().size());
        assertEquals("CR0001", activity.getList().get(0).getSheetNo());
        assertEquals(MasterBean.OrderStatus.WEISHENHE, activity.getList().get(0).getOrderStatus());

        ((CheckBox) activity.findViewById(R.id.cb)).setChecked(false);
        await(activity, 2);
        assertEquals(2, activity.getList().size());
        assertEquals(MasterBean.OrderStatus.YISHENHE, activity.getList().get(1).getOrderStatus());
    }

    /** A recount saved on a pending sheet keeps a multi-package line whose goods this device has not stored. */
    @Test
    public void aRecountKeepsAMultiPackageLineWhoseGoodsAreNotStoredHere() throws Exception {
        // The sheet holds two lines of goods 9009: bar code ...096 with a unit factor of 6 and
        // quantity 2, and bar code ...010 with a unit factor of 1 and quantity 3.
        answer("GetStocktakingList", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":[{\"SheetNo\":\"CR0001\",\"ApproveFlag\":\"0\","
                        + "\"OperId\":\"" + SignedInState.OPERATOR + "\",\"TradeDate\":\"2026-12-01 10:00:00\",\"CheckDate\":\"2026-12-01 10:00:00\"}]}",
                "GetStocktakingInfo", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":[" + line("6900000900096", "6", "2") + ","
                        + line("6900000900010", "1", "3") + "]}");
        InventoryEntryListActivity list = Robolectric.buildActivity(InventoryEntryListActivity.class).setup().get();
        await(list, 1);
        // The detail screen is opened by hand with the first listed sheet as its masterBean extra.
        InventoryEntryDetailActivity detail = Robolectric.buildActivity(InventoryEntryDetailActivity.class,
                new Intent(list, InventoryEntryDetailActivity.class).putExtra("masterBean", list.getList().get(0))).setup().get();
        // Waits up to about five seconds until both lines are loaded; a null list counts as not
        // loaded yet.
        for (int i = 0; i < 50 && (detail.getList() == null || detail.getList().size() < 2); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        click(detail.getWindow().getDecorView(), "保存");
        // A confirmation dialog may follow the save. If one is showing, its ok button is pressed
        // so the save goes on.
        Dialog merge = ShadowDialog.getLatestDialog();
        if (merge != null && merge.isShowing()) {
            merge.findViewById(R.id.tv_ok).performClick();
        }
        // Both bar codes must be in the saved body, so the line whose goods are not stored locally
        // is not dropped.
        String body = take("InsertStocktaking3").getBody().readUtf8();
        assertTrue(body, body.contains("6900000900096") && body.contains("6900000900010"));
    }

    /** A counted line of goods 9009, which the local database does not hold, recounted. */
    private static String line(String subNo, String unitFactor, String qty) {
        // UnitFactor is written as a bare JSON number, while ActuralQty is a quoted string.
        return "{\"ItemId\":\"9009\",\"ItemSubno\":\"" + subNo + "\",\"ItemName\":\"rice\",\"UnitNo\":\"bag\",\"UnitFactor\":" + unitFactor
                + ",\"ActuralQty\":\"" + qty + "\",\"ReCheckFlag\":\"1\"}";
    }

    private static boolean click(View view, String text) {
        // The search is depth-first over shown TextViews whose text equals the label exactly; the
        // first match is clicked and the search stops there.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        // The loop condition is false for a view that is not a ViewGroup, so leaves end the
        // recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void await(InventoryEntryListActivity activity, int rows) throws InterruptedException {
        for (int i = 0; i < 50 && activity.getList().size() < rows; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /** A bare success; the interceptor's domain check (GetSqlServerTime) gets the server time it reads. */
    private static String otherAnswer(RecordedRequest request) {
        // Only GetSqlServerTime gets a Data value, a time string; every other request gets a
        // success with no Data.
        return request.getPath().contains("GetSqlServerTime")
                ? "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":\"2026-12-15 04:00:00\"}"
                : "{\"Success\":true,\"StatusNo\":\"-100\"}";
    }
}
