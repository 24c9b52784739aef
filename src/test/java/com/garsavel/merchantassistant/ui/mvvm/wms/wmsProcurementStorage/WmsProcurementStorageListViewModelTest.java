/*
 * Covers WMS receiving from the list through to the save, against a local mock server. The list
 * test drives WmsProcurementStorageListViewModel: one refresh sends a purchase-order query, and
 * the filter finds a supplier by its PyStr field regardless of case. The detail test opens
 * WmsProcurementStorageDetailAty with a receiving order in its intent and waits for its two goods
 * lines. It then enters a count of 3 for the first line through the count dialog and leaves the
 * screen, confirming two dialogs. The check and save requests must both carry that count, and the
 * save must carry only the counted line. listOf finds the goods list by walking the view tree.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WmsProcurementStorageDetailAty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;

/** Job 95: the WMS receiving list (purchase orders of the last 7 days) as WmsProcurementStorageListAty's view model loads it; a receiving order loads its goods, takes a counted quantity and saves it. */
@RunWith(RobolectricTestRunner.class)
public class WmsProcurementStorageListViewModelTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.WMS_SHOU_HUO.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsPurchaseOrdersToReceiveAndFiltersBySupplierInitials() throws Exception {
        ErpAnswers.answer(backend, "wms/receive/queryList", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
                + "{\"SheetNo\":\"PO001\",\"SupName\":\"Green farm\",\"PyStr\":\"gf\"},"
                + "{\"SheetNo\":\"PO002\",\"SupName\":\"Fresh dairy\",\"PyStr\":\"xd\"}]}");
        WmsProcurementStorageListViewModel vm = new WmsProcurementStorageListViewModel();
        // The three nulls leave every optional filter unset; the body must still carry SheetType
        // PO.
        vm.refreshList(null, null, null);
        String body = ErpAnswers.take(backend, "wms/receive/queryList").getBody().readUtf8();
        assertTrue(body, body.contains("\"SheetType\":\"PO\""));
        // Waits for the posted list, sleeping 100 ms and idling the main looper on each pass, at
        // most 50 times.
        for (int i = 0; i < 50 && vm.getList().getValue().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, vm.getList().getValue().size());
        // Neither supplier name contains "xd", so the single hit comes from PyStr "xd", compared
        // without regard to case.
        vm.filterData("XD");
        assertEquals(1, vm.getList().getValue().size());
        assertEquals("PO002", vm.getList().getValue().get(0).getSheetNo());
    }

    @Test
    public void aReceivingOrderLoadsItsGoodsTakesACountedQuantityAndSaves() throws Exception {
        // Three replies: two goods lines with nothing counted yet, an empty check result, and a
        // save reply with an empty ContainerCode.
        ErpAnswers.answer(backend, "wms/receive/getDetails", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
                        + "{\"ItemId\":\"I1\",\"ItemSubno\":\"6901\",\"ItemName\":\"Milk\",\"OriginalQty\":\"5\",\"CollectQty\":\"0\",\"ActuralQty\":\"0\",\"ProductDate\":\"\",\"UnitNo\":\"box\"},"
                        + "{\"ItemId\":\"I2\",\"ItemSubno\":\"6902\",\"ItemName\":\"Bread\",\"OriginalQty\":\"2\",\"CollectQty\":\"0\",\"ActuralQty\":\"0\",\"ProductDate\":\"\",\"UnitNo\":\"bag\"}]}",
                "wms/receive/check", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":[]}",
                "wms/receive/save", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"ContainerCode\":\"\"}}");
        // The order reaches the detail screen as the masterBean extra; its sheet number is what
        // the getDetails request must carry.
        WmsProcurementStorageMaster order = new WmsProcurementStorageMaster();
        order.setSheetNo("PO001");
        order.setSheetId("71");
        order.setSheetType("PO");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WmsProcurementStorageDetailAty.class).putExtra("masterBean", order);
        WmsProcurementStorageDetailAty detail = Robolectric.buildActivity(WmsProcurementStorageDetailAty.class, intent).setup().get();
        // The details request goes out during setup, so it can be taken right after the screen is
        // built.
        String load = ErpAnswers.take(backend, "wms/receive/getDetails").getBody().readUtf8();
        assertTrue(load, load.contains("PO001"));
        RecyclerView goods = listOf(detail.getWindow().getDecorView());
        for (int i = 0; i < 50 && goods.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, goods.getAdapter().getItemCount());
        // the placeholder screen layout leaves the list no height: lay it out on its own to reach its rows
        goods.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // Layout binds rows into the 320 by 400 box. Without this step,
        // findViewHolderForAdapterPosition finds no holder for position 0.
        goods.layout(0, 0, 320, 400);

        // count 3 boxes of milk, then leave the screen saving them
        goods.findViewHolderForAdapterPosition(0).itemView.findViewWithTag("tag_item_content").performClick();
        // Tapping the row's tagged content view opens the count dialog, which becomes the latest
        // dialog. Entering 3 and pressing Done records the count on the Milk line.
        Dialog count = ShadowDialog.getLatestDialog();
        ((EditText) count.findViewById(R.id.ed_num)).setText("3");
        count.findViewById(R.id.tvDone).performClick();
        Thread.sleep(500); // the screen ignores a second tap within 400 ms
        // Backing out first asks whether to save and then asks to confirm a single receiving. Both
        // ok taps lead to the check request carrying ActuralQty 3.
        detail.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick(); // save before leaving: yes
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick(); // one receiving only: yes
        assertTrue(ErpAnswers.take(backend, "wms/receive/check").getBody().readUtf8().contains("\"ActuralQty\":\"3\""));
        // The screen only finishes after the save reply, so this loop also waits for the chain
        // from check to save.
        for (int i = 0; i < 50 && !detail.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(); // the check's answer goes on to the save, whose answer closes the screen
        }
        assertTrue(detail.isFinishing());
        String save = ErpAnswers.take(backend, "wms/receive/save").getBody().readUtf8();
        // The save names I1 with a count of 3 and leaves out I2, whose count stayed 0.
        assertTrue(save, save.contains("\"ItemId\":\"I1\"") && save.contains("\"ActuralQty\":\"3\"") && !save.contains("I2"));
    }

    /** The goods list on screen (the first RecyclerView in the window). */
    private static RecyclerView listOf(View view) {
        // Depth-first search. It returns the view itself if it is a RecyclerView; otherwise it
        // returns the first match among the children in order, or null when the subtree has none.
        // For a view that is not a ViewGroup, the loop condition fails at once.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = listOf(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
