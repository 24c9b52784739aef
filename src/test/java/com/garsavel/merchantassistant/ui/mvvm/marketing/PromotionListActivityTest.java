/*
 * Checks PromotionListActivity and its column views against a MockWebServer that answers only the
 * store list method, with two sheets: PD0001 of price type 1 and PD0002 of type AA. signIn sets
 * the dispatcher before the server starts and seeds rights for both the store and the vendor
 * promotion kinds. awaitList drains the recorded bodies until the list request appears, and shown
 * waits for the adapter and joins its sheet numbers. The remaining tests check detail conversion,
 * check-box saving, the number format check, and building a switch whose sub column has an unknown
 * type.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.response.PromotionListResponse;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailResponse;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 78: the store promotion sheet list; vendor ("AA") sheets only show when the screen is opened for them. */
@RunWith(RobolectricTestRunner.class)
public class PromotionListActivityTest {

    /**
     * Two rows, so one test can see the AA row dropped and another can see it kept.
     */
    private static final String LIST = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
            + row("PD0001", "1") + "," + row("PD0002", "AA") + "]}}";

    private final MockWebServer backend = new MockWebServer();
    /**
     * The dispatcher fills this queue on the server's thread and awaitList reads it on the test
     * thread, so a blocking queue is used.
     */
    private final BlockingQueue<String> bodies = new LinkedBlockingQueue<>();

    /**
     * Only the sheet number and the price type vary between rows.
     */
    private static String row(String sheetNo, String priceType) {
        return "{\"SheetNo\":\"" + sheetNo + "\",\"ApproveFlag\":\"0\",\"IsValid\":\"1\",\"Status\":\"0\",\"PriceType\":\""
                + priceType + "\",\"PriceTypeName\":\"p\",\"OperDate\":\"2026-12-01\",\"OutStartDate\":\"2026-12-01 00:00:00\",\"OutEndDate\":\"2099-12-31 23:59:59\",\"OperName\":\"tester\",\"IsOpen\":\"1\"}";
    }

    @Before
    public void signIn() throws Exception {
        // The method name is matched with its quotes, so ma_pr_get_promotion_list_WholeSale and
        // other longer names get "{}" rather than the list.
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                bodies.add(body);
                return new MockResponse().setBody(body.contains("\"ma_pr_get_promotion_list\"") ? LIST : "{}");
            }
        });
        backend.start();
        // Both order kinds are seeded so the screen can be opened either as the store list or for
        // vendor sheets.
        SignedInState.seed(backend, OrderKind.CU_XIAO_DAN.getOrderName(), OrderKind.CHANG_SHANG_CU_XIAO.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void storeListLeavesOutVendorSheets() throws Exception {
        PromotionListActivity activity = Robolectric.buildActivity(PromotionListActivity.class).setup().get();
        awaitList();
        // Without the open type, the AA row is filtered out and only PD0001 is shown.
        assertEquals("[PD0001]", shown(activity));
    }

    @Test
    public void vendorListAsksForTypeAaAndKeepsEveryRow() throws Exception {
        // Opened with PROMOTION_TYPE_AA, the request must ask for type AA, and both rows must
        // stay.
        PromotionListActivity activity = Robolectric.buildActivity(PromotionListActivity.class, new android.content.Intent()
                .putExtra(PromotionListActivity.OPEN_TYPE, PromotionListActivity.PROMOTION_TYPE_AA)).setup().get();
        String body = awaitList();
        assertTrue(body, body.contains("\"PromotionType\":\"AA\""));
        assertEquals("[PD0001, PD0002]", shown(activity));
    }

    /** A sheet's detail whose areas hold no item lists still gives each area its columns. */
    @Test
    public void aDetailWithoutItemListsGivesEachAreaItsColumns() {
        // DATA_1 lists the areas and DATA_2 lists the columns. No item-list key is present.
        PromotionDetailResponse detail = new Gson().fromJson("{\"DATA_1\":[{\"ColumnArea\":\"Head\",\"ColumnAreaName\":\"head\","
                + "\"DataTitel\":\"0\"}],\"DATA_2\":[{\"ColumnArea\":\"Head\",\"ColumnNo\":\"PromotionName\"}]}",
                PromotionDetailResponse.class);
        assertEquals("PromotionName", new PromotionViewModel().convertList(detail).get(0).getColumnInfo().get(0).getColumnNo());
    }

    /** A tick on a check-box column of a new sheet (no value saved yet) marks that box in the column's value. */
    @Test
    public void tickingABoxOfANewSheetsCheckBoxColumnMarksIt() throws Exception {
        PromotionListActivity activity = Robolectric.buildActivity(PromotionListActivity.class).setup().get();
        awaitList();
        // ColumnType 6 is a check-box column. No saved value is given, as for a new sheet.
        PromotionColumnInfo days = new Gson().fromJson("{\"ColumnType\":\"6\",\"ColumnNo\":\"Days\",\"OtherDesc\":\"weekend\"}",
                PromotionColumnInfo.class);
        View boxes = new PromotionColumnView(activity, Collections.singletonList(days), Collections.emptyMap(), null, null, "1")
                .getTypeView(days);
        for (View view : PromotionColumnView.Companion.getAllChildren(boxes)) {
            if (view instanceof CheckBox) {
                ((CheckBox) view).setChecked(true);
            }
        }
        // With the box ticked, the column's saved value must be "1".
        assertEquals("1", days.getSaveValue());
    }

    /** A number that does not fit its format is refused: a longer whole part, or a lone dot. */
    @Test
    public void aNumberThatDoesNotFitItsFormatIsRefused() {
        // With format ##.## the whole part may have at most two digits, so 123.5 is refused and
        // 12.5 is accepted. A lone dot is refused against 0.00.
        assertFalse(PromotionColumnView.Companion.checkPromotionNumber("123.5", "##.##", true, "0"));
        assertTrue(PromotionColumnView.Companion.checkPromotionNumber("12.5", "##.##", true, "0"));
        assertFalse(PromotionColumnView.Companion.checkPromotionNumber(".", "0.00", true, "0"));
    }

    /** A switch column whose sub column has a type the editor does not draw is still built. */
    @Test
    public void aSwitchWithASubColumnOfAnUnknownTypeIsBuilt() throws Exception {
        PromotionListActivity activity = Robolectric.buildActivity(PromotionListActivity.class).setup().get();
        awaitList();
        // Sub column type 99 is not one the editor draws, yet getTypeView must still return a
        // view.
        PromotionColumnInfo flag = new Gson().fromJson("{\"ColumnType\":\"0\",\"ColumnNo\":\"Flag\",\"ColumnNoDesc\":\"flag\","
                + "\"subColumn\":[{\"ColumnType\":\"99\",\"ColumnNo\":\"Other\"}]}", PromotionColumnInfo.class);
        assertNotNull(new PromotionColumnView(activity, Collections.singletonList(flag), Collections.emptyMap(), null, null, "1")
                .getTypeView(flag));
    }

    /**
     * Each poll waits up to 5 s; a null means no further request came, and the test fails. Returns
     * the list request's body so callers can check what was sent.
     */
    private String awaitList() throws InterruptedException {
        String body;
        do {
            body = bodies.poll(5, TimeUnit.SECONDS);
            assertNotNull("list request", body);
        } while (!body.contains("\"ma_pr_get_promotion_list\""));
        return body;
    }

    private static String shown(PromotionListActivity activity) throws InterruptedException {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rvList)).getAdapter();
        // Waits up to about 5 s, draining the main looper, for the first rows to arrive.
        for (int i = 0; i < 50 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        StringBuilder sheets = new StringBuilder();
        for (Object row : adapter.getData()) {
            // Joins the sheet numbers as "[a, b]", the same shape as List.toString, so one string
            // comparison checks both content and order.
            sheets.append(sheets.length() == 0 ? "" : ", ").append(((PromotionListResponse) row).getSheetNo());
        }
        return "[" + sheets + "]";
    }
}
