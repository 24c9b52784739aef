/*
 * Checks the recheck screens against a mock backend. The list queries recheck sheets and shows
 * only those on its opening tab, a sheet row opens the detail, and the detail collects rechecked
 * quantities through a dialog and saves them with the insert procedure. A shared helper queues all
 * three answers, opens the list and then the sheet, and returns the detail once its goods are
 * drawn, so each test starts from the same point. Waits poll by sleeping and idling the main
 * looper because answers are handled off the main thread.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;

/** Job 93: the recheck list loads the recheck sheets and opens on the "not rechecked" tab; a sheet opens and a good is rechecked. */
@RunWith(RobolectricTestRunner.class)
public class SortRecheckListActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.SORT_RECHECK.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void opensANotRecheckedSheetAndRechecksAGood() throws Exception {
        SortRecheckDetailActivity detail = openTheNotRecheckedSheet();
        RecyclerView goods = detail.findViewById(R.id.rv_list);
        // recheck the first good (its one piece, as the dialog offers): it moves into a box; then save
        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Confirms the dialog without editing it, so the offered quantity of one piece is taken.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        detail.findViewById(R.id.tv_save).performClick();
        String save = ErpAnswers.take(backend, "Ma_pr_insert_AgrpGather_checkBill").getBody().readUtf8();
        // A1, once rechecked, sits in the box after the goods still waiting, so the save lists A2
        // with 0 before A1 with 1.
        assertTrue(save, save.contains("\"ItemIds\":\"A2,A1\"") && save.contains("\"RcQtys\":\"0,1\""));
    }

    /** A quantity that is only a decimal point is refused in the recheck dialog, which stays open. */
    @Test
    public void aBarePointIsNoRecheckQuantity() throws Exception {
        RecyclerView goods = openTheNotRecheckedSheet().findViewById(R.id.rv_list);
        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_num)).setText(".");
        dialog.findViewById(R.id.tv_ok).performClick();
        assertTrue(dialog.isShowing());
    }

    /** The list loads the sheets and opens on the "not rechecked" tab; its sheet opens with two goods not rechecked yet. */
    private SortRecheckDetailActivity openTheNotRecheckedSheet() throws Exception {
        // RC1 has Status 2 and RC2 has Status 0; both goods answered belong to RC2, and the insert
        // gets a bare success.
        ErpAnswers.answer(backend, "Ma_pr_get_AgrpGather_checkBill_list", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + row("RC1", "PS1", "2") + "," + row("RC2", "PS2", "0") + "]}}",
                "Ma_pr_get_AgrpGather_checkBill_info", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + good("A1") + "," + good("A2") + "]}}",
                "Ma_pr_insert_AgrpGather_checkBill", "{\"Success\":true,\"StatusNo\":\"-100\"}");
        SortRecheckListActivity activity = Robolectric.buildActivity(SortRecheckListActivity.class).setup().get();
        String body = ErpAnswers.take(backend, "Ma_pr_get_AgrpGather_checkBill_list").getBody().readUtf8();
        assertTrue(body, body.contains("Ma_pr_get_AgrpGather_checkBill_list"));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        BaseQuickAdapter<SortOrder, ?> adapter = (BaseQuickAdapter<SortOrder, ?>) list.getAdapter();
        for (int i = 0; i < 50 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // The Status 2 sheet is left off the opening tab, so the single row is RC2.
        assertEquals(1, adapter.getData().size());
        assertEquals("RC2", adapter.getData().get(0).getSheetNo());

        // open the sheet: its two goods are not rechecked yet and are drawn under the "not rechecked" group
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        SortRecheckDetailActivity detail = Robolectric.buildActivity(SortRecheckDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ErpAnswers.take(backend, "Ma_pr_get_AgrpGather_checkBill_info");
        RecyclerView goods = detail.findViewById(R.id.rv_list);
        // Waits for position 2: with the group header at 0, that is the second good, so both goods
        // are bound.
        for (int i = 0; i < 50 && goods.findViewHolderForAdapterPosition(2) == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return detail;
    }

    /**
     * Each good has one piece delivered and one picked, with none rechecked yet; ItemSubNo is 69
     * followed by the id, so A1 gives 69A1.
     */
    private static String good(String itemId) {
        return "{\"SheetNo\":\"RC2\",\"ItemId\":\"" + itemId + "\",\"ItemSubNo\":\"69" + itemId + "\",\"ItemName\":\"good "
                + itemId + "\",\"PsQty\":\"1\",\"FjQty\":\"1\",\"UnitNo\":\"pc\",\"UnitFactor\":\"1\",\"RcQty\":\"0\",\"CodeNo\":\"\"}";
    }

    /**
     * Same layout as the picking rows but with SheetType RC and a chosen Status, which decides the
     * tab a sheet falls on.
     */
    private static String row(String sheetNo, String psSheetNo, String status) {
        return "{\"SheetNo\":\"" + sheetNo + "\",\"PsSheetNo\":\"" + psSheetNo + "\",\"PsSheetNos\":\"" + psSheetNo
                + "\",\"BranchName\":\"test shop\",\"BranchNo\":\"0001\",\"GatherId\":\"1\",\"GatherName\":\"Cold\","
                + "\"ItemCount\":\"3\",\"OperDate\":\"2026-12-15\",\"SheetType\":\"RC\",\"Status\":\"" + status
                + "\",\"EntireFlag\":\"0\"}";
    }
}
