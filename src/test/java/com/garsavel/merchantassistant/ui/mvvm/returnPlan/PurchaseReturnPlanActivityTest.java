/*
 * Checks the purchase return plan list and its detail screen against a local MockWebServer.
 * listsThePlans registers the list procedure through OrderListScreens.serveProc.
 * deletingAPlanRemovesItsRow replaces the dispatcher with one that records every request. The two
 * save tests register answers through ErpAnswers, open the first plan by calling the adapter's
 * child-click listener, and build the detail activity from the intent the list started. Every wait
 * idles the main looper between 100 ms sleeps, because the answers are applied through posted
 * work.
 */
package com.garsavel.merchantassistant.ui.mvvm.returnPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.ui.dialog.ProcurementPlanDialog;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.OrderListScreens;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SaleActivityTest;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 45, return plan: the list runs the plan-list procedure for the operator and shows the plans; a plan saves. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseReturnPlanActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.TUIHUOJIHUA.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsThePlans() throws Exception {
        // Two plans in different states; the request list is kept to read the procedure's body
        // afterwards.
        List<RecordedRequest> seen = OrderListScreens.serveProc(backend, "ma_pr_get_ItemReturnPlan_Master_list",
                "[{\"SheetNo\":\"RP0001\",\"BranchName\":\"north\",\"ApproveFlag\":\"0\"},"
                        + "{\"SheetNo\":\"RP0002\",\"BranchName\":\"south\",\"ApproveFlag\":\"1\",\"TransferFlag\":\"1\"}]");
        PurchaseReturnPlanActivity activity = Robolectric.buildActivity(PurchaseReturnPlanActivity.class).setup().get();
        // Waits up to about 5 seconds for both plans to reach planAdapter.
        for (int i = 0; i < 50 && activity.planAdapter.getData().size() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertEquals(2, activity.planAdapter.getData().size());
        assertEquals("RP0001", activity.planAdapter.getData().get(0).getSheetNo());
        String body = OrderListScreens.find(seen, "ma_pr_get_ItemReturnPlan_Master_list").getBody().readUtf8();
        // The list procedure is run for the signed-in operator.
        assertTrue(body, body.contains(SignedInState.OPERATOR));
    }

    /** Deleting a plan (with the delete right) asks first, runs the delete procedure for it and drops its row. */
    @Test
    public void deletingAPlanRemovesItsRow() throws Exception {
        // Copy-on-write because the dispatcher adds to it on the server thread while the test
        // reads it.
        List<RecordedRequest> seen = new CopyOnWriteArrayList<>();
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                seen.add(request);
                // The body is cloned so reading it here leaves the original buffer unread for find
                // and readUtf8 later.
                boolean list = request.getBody().clone().readUtf8().contains("ma_pr_get_ItemReturnPlan_Master_list");
                // The list procedure gets two open plans; every other call, including the delete,
                // gets [true] as its DATA_1.
                return new MockResponse().setBody(OrderListScreens.OK + "{\"DATA_1\":"
                        + (list ? "[{\"SheetNo\":\"RP0001\",\"ApproveFlag\":\"0\"},{\"SheetNo\":\"RP0002\",\"ApproveFlag\":\"0\"}]" : "[true]") + "}}");
            }
        });
        PurchaseReturnPlanActivity activity = Robolectric.buildActivity(PurchaseReturnPlanActivity.class).setup().get();
        for (int i = 0; i < 50 && activity.planAdapter.getData().size() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Measuring and laying out the list at 480 by 1600 binds the view holders. Without it,
        // position 0 has no holder to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        // Confirms the dialog that the delete button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Waits until the deleted row is gone, leaving one plan.
        for (int i = 0; i < 50 && activity.planAdapter.getData().size() > 1; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertEquals(1, activity.planAdapter.getData().size());
        // RP0001 was removed, so RP0002 moves to position 0.
        assertEquals("RP0002", activity.planAdapter.getData().get(0).getSheetNo());
        String body = OrderListScreens.find(seen, "ma_pr_delete_ItemReturnPlan").getBody().readUtf8();
        assertTrue(body, body.contains("RP0001"));
    }

    /** A plan opened from the list, edited (a row deleted, which turns Save back on) and saved is posted to MerchantAssistant2/InsertReturnPlan, and its answer is shown. */
    @Test
    public void savingAPlanPostsItToInsertReturnPlan() throws Exception {
        // Two identical goods rows, so the plan has a row to delete and one left to save.
        String goods = "{\"ItemName\":\"milk\",\"ActuralQty\":\"2\",\"ActuralPrice\":\"3\",\"SubAmt\":\"6\"}";
        // Three key and answer pairs: the plan list, the plan's goods, and the save reply under
        // the "Master" key.
        ErpAnswers.answer(backend, "ma_pr_get_ItemReturnPlan_Master_list", OrderListScreens.OK + "{\"DATA_1\":[{\"SheetNo\":\"RP0001\",\"BranchId\":\"0001\",\"ApproveFlag\":\"0\"}]}}",
                "ma_pr_get_ItemReturnPlan_Master_info", OrderListScreens.OK + "{\"DATA_1\":[" + goods + "," + goods + "]}}",
                "Master", OrderListScreens.OK + "{\"SheetNo\":\"RP0001\"}}");
        PurchaseReturnPlanActivity list = Robolectric.buildActivity(PurchaseReturnPlanActivity.class).setup().get();
        for (int i = 0; i < 50 && list.planAdapter.getData().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // A detached view tagged "tag_item_content" is passed to the child-click listener, taking
        // the open-plan branch for row 0 without a bound row view.
        View row = new View(list);
        row.setTag("tag_item_content");
        list.planAdapter.getOnItemChildClickListener().onItemChildClick(list.planAdapter, row, 0);
        PurchaseReturnPlanDetailActivity plan = Robolectric.buildActivity(PurchaseReturnPlanDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        View save = plan.findViewById(R.id.btn_save);
        RecyclerView rows = plan.findViewById(R.id.rv_list);
        // Waits until the loaded plan has disabled Save and a delete button exists.
        for (int i = 0; i < 50 && (save.isEnabled() || rows.findViewById(R.id.tv_delete) == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertFalse(save.isEnabled());
        // Deleting a row turns Save on.
        rows.findViewById(R.id.tv_delete).performClick();
        assertTrue(save.isEnabled());
        save.performClick();
        // Waits for the save request and checks the path it was posted to.
        assertEquals("/MerchantAssistant2/InsertReturnPlan", ErpAnswers.take(backend, "Master").getPath());
        assertEquals(plan.getString(R.string.save_success), ErpAnswers.latestToast());
    }

    /** Scanning a good already in an opened plan adds the dialog quantity to its row (2 + 1 = 3), and the row is saved at price × 3. */
    @Test
    public void scanningAGoodAlreadyInThePlanSavesTheSummedAmount() throws Exception {
        // The scanned good must exist in the local item table with a barcode that matches the plan
        // row's ItemSubno.
        Item cola = new Item();
        cola.setItemId("000017");
        cola.setBarcode("6931000000017");
        cola.setName("cola");
        cola.setPurchasePrice("3");
        cola.setLifecycleFlag("3");
        GlobeUtil.dbManager.getSession().getItemDao().insertOrReplace(cola);
        // The plan holds one cola row with quantity 2 at price 3, a SubAmt of 6.
        ErpAnswers.answer(backend, "ma_pr_get_ItemReturnPlan_Master_list", OrderListScreens.OK + "{\"DATA_1\":[{\"SheetNo\":\"RP0001\",\"BranchId\":\"0001\",\"ApproveFlag\":\"0\"}]}}",
                "ma_pr_get_ItemReturnPlan_Master_info", OrderListScreens.OK + "{\"DATA_1\":[{\"ItemId\":\"000017\",\"ItemSubno\":\"6931000000017\",\"ItemName\":\"cola\",\"ActuralQty\":\"2\",\"ActuralPrice\":\"3\",\"SubAmt\":\"6\"}]}}",
                "Master", OrderListScreens.OK + "{\"SheetNo\":\"RP0001\"}}");
        PurchaseReturnPlanActivity list = Robolectric.buildActivity(PurchaseReturnPlanActivity.class).setup().get();
        SaleActivityTest.waitFor(() -> !list.planAdapter.getData().isEmpty());
        View row = new View(list);
        row.setTag("tag_item_content");
        list.planAdapter.getOnItemChildClickListener().onItemChildClick(list.planAdapter, row, 0);
        PurchaseReturnPlanDetailActivity plan = Robolectric.buildActivity(PurchaseReturnPlanDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView total = plan.findViewById(R.id.tv_total_num);
        // A total of "2" shows the plan's goods have loaded before scanning.
        SaleActivityTest.waitFor(() -> "2".contentEquals(total.getText()));
        SaleActivityTest.scanKeys(plan, "6931000000017");
        // Scanning a good already in the plan opens a ProcurementPlanDialog for the quantity to
        // add.
        SaleActivityTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProcurementPlanDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_num)).setText("1");
        // Confirming adds the 1 entered to the row's 2, giving 3.
        dialog.findViewById(R.id.tv_ok).performClick();
        plan.findViewById(R.id.btn_save).performClick();
        String body = ErpAnswers.take(backend, "Master").getBody().readUtf8();
        // The saved row carries quantity 3, and a subtotal of 3 × 3 = 9. Matching only the "9"
        // prefix also accepts forms such as "9.00".
        assertTrue(body, body.contains("\"ActuralQty\":\"3\"") && body.contains("\"SubAmt\":\"9"));
    }
}
