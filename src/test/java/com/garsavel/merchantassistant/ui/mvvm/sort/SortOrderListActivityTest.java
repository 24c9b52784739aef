/*
 * The sorting screens are driven end to end under Robolectric against a MockWebServer. Each test
 * registers canned answers through ErpAnswers under names its requests carry. It builds each
 * activity from the intent the previous one queued, and polls the main looper until network
 * results land. signIn clears old grant rows, seeds a session for the sorting order kind and lets
 * the media player play. stop shuts the server and writes both picking settings back, because
 * tests share one database. Helpers build the JSON rows, answer quantity dialogs and write
 * settings straight into the database.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MainActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.fragment.FormCategoryFragment;
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder;
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail;
import com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods.SowingGoodsAty;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 92: sowing picking list (intent_type 1) queries the picking orders and groups them by delivery sheet; a picking order row opens its detail; a tapped or scanned line of a new order goes into the box and is saved; the sowing screen of a goods row looks up its stock; the home tile refuses picking while recheck clashes with packing while picking. */
@RunWith(RobolectricTestRunner.class)
public class SortOrderListActivityTest {

    /**
     * Opening of a successful answer up to the DATA_1 array; callers append rows and close it with
     * "]}}".
     */
    private static final String OK = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":[";
    /**
     * A single goods line for item 1 with ItemSubNo 690001, PsQty 2 and FjQty 0.
     */
    private static final String GOODS = "{\"ItemId\":\"1\",\"ItemSubNo\":\"690001\",\"ItemName\":\"milk\",\"PsQty\":\"2\",\"FjQty\":\"0\",\"UnitFactor\":\"1\",\"FlowId\":\"1\"}";
    /**
     * One server per test instance: started in signIn, shut down in stop.
     */
    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        // grants of an earlier test in this JVM would make the grant row double (unique() then refuses)
        GlobeUtil.dbManager.getSession().getOperGrantDao().deleteAll();
        // seed writes the grant row for this order kind, which is why earlier grant rows are
        // deleted just before.
        SignedInState.seed(backend, OrderKind.SORT_LIST_ORDER.getOrderName());
        // the picking detail's player: Robolectric's plays any source it is told about; the prompt itself is read from src/main/assets
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
        // the database outlives the test in this JVM: the picking settings go back to off
        setting("PsMustReCheck", "0");
        // 2 puts ItemCollectInCarton back after the clash test sets it to 1.
        setting("ItemCollectInCarton", "2");
    }

    @Test
    public void sowingListGroupsPickingOrdersOfOneDeliverySheet() throws Exception {
        // Three picking orders: PU1 and PU2 on delivery sheet PS1, PU3 on PS2.
        ErpAnswers.answer(backend, "Ma_pr_get_AgrpGather_PuBill_list", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + row("PU1", "PS1") + "," + row("PU2", "PS1") + "," + row("PU3", "PS2") + "]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SortOrderListActivity.class)
                .putExtra("intent_type", "1");
        SortOrderListActivity activity = Robolectric.buildActivity(SortOrderListActivity.class, intent).setup().get();
        // The list query goes out during setup, and its recorded body must name the list
        // procedure.
        String body = ErpAnswers.take(backend, "Ma_pr_get_AgrpGather_PuBill_list").getBody().readUtf8();
        assertTrue(body, body.contains("Ma_pr_get_AgrpGather_PuBill_list"));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        BaseQuickAdapter<SortOrder, ?> adapter = (BaseQuickAdapter<SortOrder, ?>) list.getAdapter();
        // Polls up to 50 times at 100 ms, about five seconds, so the answer can arrive off the
        // main thread and its posted callback can run. It stops as soon as rows appear; the same
        // poll recurs below with other end conditions.
        for (int i = 0; i < 50 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Grouping by PsSheetNo: PU1 and PU2 fold into the first row's group list of 2, and PU3
        // alone makes the PS2 row, so two rows in all.
        assertEquals(2, adapter.getData().size());
        assertEquals(2, adapter.getData().get(0).getGroupList().size());
        assertEquals("PS2", adapter.getData().get(1).getPsSheetNo());
    }

    @Test
    public void pickingOrderRowOpensItsDetailWhichPromptsForAnUnknownScan() throws Exception {
        // With no intent_type the list opens in its default mode; the detail is answered with the
        // single GOODS line.
        ErpAnswers.answer(backend, "Ma_pr_get_AgrpGather_PuBill_list", OK + row("PU1", "PS1") + "]}}", "Ma_pr_get_AgrpGather_PuBill_info", OK + GOODS + "]}}");
        SortOrderListActivity list = Robolectric.buildActivity(SortOrderListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        for (int i = 0; i < 50 && rows.findViewById(R.id.ll_item) == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        rows.findViewById(R.id.ll_item).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        // The detail is built from the very intent the row click queued, so it carries the order
        // the list chose.
        OrderPickingOrderDetailActivity activity = Robolectric.buildActivity(OrderPickingOrderDetailActivity.class, detail).setup().get();
        RecyclerView goods = activity.findViewById(R.id.rv_list);
        // Waits until the goods list has an adapter, that is, until the detail has shown its
        // lines.
        for (int i = 0; i < 50 && goods.getAdapter() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Keys arrive as from a scanner: 7, 7 and Enter make the code 77, which matches no line
        // (GOODS has 690001).
        for (int code : new int[]{KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_ENTER}) {
            activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        }
        // An unknown code plays the prompt, and the media info provider set in signIn is what lets
        // it count as playing.
        assertTrue(activity.getMediaPlayer().isPlaying());
    }

    @Test
    public void tappedAndScannedLinesOfANewOrderGoIntoTheBoxAndAreSaved() throws Exception {
        // Two lines, item 1 with PsQty 6 and item 2 with PsQty 3; line() gives them sub numbers 11
        // and 22. The save procedure answers with success.
        ErpAnswers.answer(backend, "Ma_pr_get_AgrpGather_PuBill_list", OK + row("PU1", "PS1") + "]}}", "Ma_pr_get_AgrpGather_PuBill_info",
                OK + line("1", "6") + "," + line("2", "3") + "]}}", "Ma_pr_update_AgrpGather_PuBill", "{\"Success\":true,\"StatusNo\":\"-100\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the home fragment attach before it is looked up by its tag.
        ShadowLooper.idleMainLooper();
        ((FormCategoryFragment) main.getSupportFragmentManager().findFragmentByTag("formCategoryFragment")).toPage(OrderKind.SORT_LIST_ORDER);
        // The list is reached through the home tile, so its intent is whatever the tile puts in.
        SortOrderListActivity list = Robolectric.buildActivity(SortOrderListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        for (int i = 0; i < 50 && rows.findViewById(R.id.ll_item) == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        rows.findViewById(R.id.ll_item).performClick();
        OrderPickingOrderDetailActivity activity = Robolectric.buildActivity(OrderPickingOrderDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView goods = activity.findViewById(R.id.rv_list);
        // Waits until the holder for adapter position 1 exists, since that row is tapped next.
        for (int i = 0; i < 50 && goods.findViewHolderForAdapterPosition(1) == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // a tapped line, 5 of 6, then a scanned one, all 3 (the scan-quantity setting is on by default)
        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Answers the quantity dialog the tap opened with 5.
        pick("5");
        // 22 is the sub number line() gives item 2, so this scan finds the second line and also
        // asks for a quantity.
        for (int code : new int[]{KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_ENTER}) {
            activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        }
        pick("3");
        // The newest header is the box the picked lines went into.
        ItemHeader box = activity.getHeaderList().get(activity.getHeaderList().size() - 1);
        assertEquals(OrderPickingOrderDetailActivity.FAKE_CODE, box.getTitle());
        // Sub items keep picking order: the tapped 5 first, the scanned 3 second.
        assertEquals("5,3", box.getSubItems().get(0).getFjQty() + "," + box.getSubItems().get(1).getFjQty());
        // Saving sends the update procedure, whose body is read next.
        activity.findViewById(R.id.tv_save).performClick();
        String body = ErpAnswers.take(backend, "Ma_pr_update_AgrpGather_PuBill").getBody().readUtf8();
        // the unpicked rest of the tapped line (1 of 6) goes with 0, the boxed rows with their quantities
        assertTrue(body, body.contains("\"FjQtys\":\"0,5,3\""));
    }

    @Test
    public void pickingOpensOnlyWhileRecheckDoesNotClashWithPackingWhilePicking() {
        // Packing while picking on (1) with recheck off (0 from stop): the tile must open the
        // list.
        setting("ItemCollectInCarton", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FormCategoryFragment home = (FormCategoryFragment) main.getSupportFragmentManager().findFragmentByTag("formCategoryFragment");
        // Drops the intents MainActivity queued during setup, so the next check sees only the
        // tile's.
        shadowOf(main).clearNextStartedActivities();
        home.toPage(OrderKind.SORT_LIST_ORDER);
        assertEquals(SortOrderListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Turning recheck on as well makes the two settings clash. The setting is read again on
        // the next toPage because it lives in the database.
        setting("PsMustReCheck", "1");
        home.toPage(OrderKind.SORT_LIST_ORDER);
        // The clash starts no activity; a toast carrying the packing-while-picking text is shown
        // instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ErpAnswers.latestToast(), ErpAnswers.latestToast().contains("启用拣货时装箱"));
    }

    /** A goods row of a sowing picking order (list, intent_type 1, then its detail) opens the sowing screen, which asks MerchantAssistant2/GetItemStockInfo for the stock. */
    @Test
    public void sowingGoodsLooksUpTheStockAtGetItemStockInfo() throws Exception {
        // The stock request is matched by the text BranchId rather than by a procedure name, and
        // StockQty 5 answers it.
        ErpAnswers.answer(backend, "Ma_pr_get_AgrpGather_PuBill_list", OK + row("PU1", "PS1") + "]}}", "Ma_pr_get_AgrpGather_PuBill_info", OK + GOODS + "]}}",
                "BranchId", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"StockQty\":5}}");
        openSowing();
        RecordedRequest stock = ErpAnswers.take(backend, "BranchId");
        // The stock lookup goes to its own path, not to the path of the procedure calls.
        assertEquals("/MerchantAssistant2/GetItemStockInfo", stock.getPath());
        // ItemId 1 is the goods line from GOODS that openSowing tapped.
        assertTrue(stock.getBody().readUtf8().contains("\"ItemId\":\"1\""));
    }

    /** A shop's picked quantity changed to the one another shop already had still counts as an edit: going back asks to save. */
    @Test
    public void aSowingQuantityChangedToAnotherShopsAsksToSaveOnGoingBack() throws Exception {
        // The detail procedure lists two shops for item 1: 0001 with FjQty 1 and 0002 with FjQty
        // 2, each with PsQty 2.
        ErpAnswers.answer(backend, "Ma_pr_get_AgrpGather_PuBill_list", OK + row("PU1", "PS1") + "]}}", "Ma_pr_get_AgrpGather_PuBill_info", OK + GOODS + "]}}",
                "Ma_pr_get_AgrpGather_PuBill_info_Detail", OK + shop("0001", "1") + "," + shop("0002", "2") + "]}}");
        SowingGoodsAty sowing = openSowing();
        BaseQuickAdapter<?, ?> shops = (BaseQuickAdapter<?, ?>) ((RecyclerView) sowing.findViewById(R.id.rvGoods)).getAdapter();
        // Waits for both shops to be in the adapter before editing one of them.
        for (int i = 0; i < 50 && shops.getData().size() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        ((SortOrderDetail) shops.getData().get(0)).setFjQty("2");
        // Shop 0001's FjQty was set straight on the adapter data to 2, the value shop 0002 already
        // had. Back must still see an edit, show the save dialog and keep the screen open.
        sowing.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!sowing.isFinishing());
    }

    /**
     * Walks the list (intent_type 1), then GoodsPickingOrderDetailActivity, then taps the first
     * goods row. Each hop is built from the intent the previous activity queued, so the test must
     * register its answers before calling this.
     */
    private static SowingGoodsAty openSowing() throws InterruptedException {
        SortOrderListActivity list = Robolectric.buildActivity(SortOrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SortOrderListActivity.class)
                .putExtra("intent_type", "1")).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        for (int i = 0; i < 50 && rows.findViewById(R.id.ll_item) == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        rows.findViewById(R.id.ll_item).performClick();
        GoodsPickingOrderDetailActivity detail = Robolectric.buildActivity(GoodsPickingOrderDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView goods = detail.findViewById(R.id.rv_list);
        // A tv_name view appears only once a goods row is bound.
        for (int i = 0; i < 50 && goods.findViewById(R.id.tv_name) == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Child 0 is the first row the goods list has laid out.
        goods.getChildAt(0).performClick();
        return Robolectric.buildActivity(SowingGoodsAty.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /**
     * A shop's detail row for item 1 with PsQty 2 and the given FjQty.
     */
    private static String shop(String branchId, String fjQty) {
        return "{\"BranchId\":\"" + branchId + "\",\"ItemId\":\"1\",\"PsQty\":\"2\",\"FjQty\":\"" + fjQty + "\"}";
    }

    private static void setting(String id, String value) {
        // Writes straight to the shared database. insertOrReplace overwrites an earlier value
        // under the same key, which is how stop undoes what a test changed.
        GlobeUtil.dbManager.getSession().getSysSettingDao().insertOrReplace(new SysSetting(id, id, value));
    }

    /**
     * Fills the newest dialog's ed_num with qty and confirms with tv_ok, so it must run right
     * after the dialog opens.
     */
    private static void pick(String qty) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_num)).setText(qty);
        dialog.findViewById(R.id.tv_ok).performClick();
    }

    private static String line(String id, String psQty) {
        // ItemSubNo is the id written twice (id 2 gives 22) and FlowId equals the id; FjQty starts
        // at 0.
        return "{\"ItemId\":\"" + id + "\",\"ItemSubNo\":\"" + id + id + "\",\"ItemName\":\"goods\",\"PsQty\":\"" + psQty
                + "\",\"FjQty\":\"0\",\"UnitFactor\":\"1\",\"FlowId\":\"" + id + "\"}";
    }

    private static String row(String sheetNo, String psSheetNo) {
        // Every row gets the same fixed branch, gather, count, date and status fields; only the
        // two sheet numbers vary.
        return "{\"SheetNo\":\"" + sheetNo + "\",\"PsSheetNo\":\"" + psSheetNo + "\",\"PsSheetNos\":\"" + psSheetNo
                + "\",\"BranchName\":\"test shop\",\"BranchNo\":\"0001\",\"GatherId\":\"1\",\"GatherName\":\"Cold\","
                + "\"ItemCount\":\"3\",\"OperDate\":\"2026-12-15\",\"SheetType\":\"PU\",\"Status\":\"0\",\"EntireFlag\":\"0\"}";
    }
}
