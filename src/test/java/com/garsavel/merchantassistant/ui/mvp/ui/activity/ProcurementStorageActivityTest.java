/*
 * Runs ProcurementStorageActivity and its detail screens against a MockWebServer seeded as a
 * signed-in user for the purchase-receipt order kind. In the two list tests,
 * OrderListScreens.serve records every request and answers the named method with the given rows.
 * Each test then waits for the MasterAdapter to fill and inspects both the rows and the recorded
 * request bodies. The other tests use the activity only as a host and exercise the per-branch
 * quantity editor, the weighing dialog's callback registration, and the package-unit picker on
 * their own.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.adapter.MasterAdapter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.DetailBeanItem;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.adapter.ProcurementStorageDetailItemAdapt;
import com.garsavel.merchantassistant.ui.dialog.ProcurementStorageDialog;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils.OrderWeightUtil;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 43, purchase receipt: the list opens on the purchase orders still to receive (last 30 days, this shop)
 * and also loads the receipts. */
@RunWith(RobolectricTestRunner.class)
public class ProcurementStorageActivityTest {

    /**
     * There is one server per test instance. It is started in signIn and shut down in stop, so no
     * request carries over between tests.
     */
    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        // seed is handed the server only after it has started, together with the purchase-receipt
        // order name.
        SignedInState.seed(backend, OrderKind.CAIGOURUKU.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsTheSheets() throws Exception {
        // Only GetPurchaseOrderOrilist gets these two rows. The returned list collects every
        // request, so the bodies sent can be checked afterwards.
        List<RecordedRequest> seen = OrderListScreens.serve(backend, "GetPurchaseOrderOrilist",
                "[{\"SheetNo\":\"PO0001\",\"BranchName\":\"north\",\"ApproveFlag\":\"0\"},"
                        + "{\"SheetNo\":\"PO0002\",\"BranchName\":\"south\",\"ApproveFlag\":\"1\"}]");
        ProcurementStorageActivity activity = Robolectric.buildActivity(ProcurementStorageActivity.class).setup().get();
        // Blocks until the adapter shows two rows, which means the pending-order answer has been
        // applied.
        MasterAdapter<?, ?> adapter = OrderListScreens.waitForRows(activity.findViewById(android.R.id.content), 2);
        assertNotNull(OrderListScreens.find(seen, "MerchantAssistant/GetReceivingNoteList"));
        String pending = OrderListScreens.find(seen, "MerchantAssistant/GetPurchaseOrderOrilist").getBody().readUtf8();
        // The pending-order request must carry branch 0001 as its shop filter.
        assertTrue(pending, pending.contains("\"BranchNo\":\"0001\""));
        // Rows must keep the order in which the server sent them.
        assertEquals("PO0001", ((MasterBean) adapter.getData().get(0)).getSheetNo());
        assertEquals("PO0002", ((MasterBean) adapter.getData().get(1)).getSheetNo());
    }

    /** Opened for given sheets (ProcurementStorageActivity.start): no pending list, the receipts of those sheets only. */
    @Test
    public void openedForSheetsListsOnlyTheirReceipts() throws Exception {
        // Only the receipt list answers with a row here.
        List<RecordedRequest> seen = OrderListScreens.serve(backend, "GetReceivingNoteList",
                "[{\"SheetNo\":\"PI0001\",\"SupName\":\"farm\",\"ApproveFlag\":\"0\"}]");
        // The sheetNos extra opens the screen for given sheets. The last assertion checks that the
        // pending-order request is then never made.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProcurementStorageActivity.class).putExtra("sheetNos", "PO0001");
        ProcurementStorageActivity activity = Robolectric.buildActivity(ProcurementStorageActivity.class, intent).setup().get();
        MasterAdapter<?, ?> adapter = OrderListScreens.waitForRows(activity.findViewById(android.R.id.content), 1);
        // ApproveFlag "0" must come out as the WEISHENHE status.
        assertEquals(MasterBean.OrderStatus.WEISHENHE, ((MasterBean) adapter.getData().get(0)).getOrderStatus());
        String body = OrderListScreens.find(seen, "MerchantAssistant/GetReceivingNoteList").getBody().readUtf8();
        assertTrue(body, body.contains("\"SheetNo\":\"PO0001\""));
        assertNull(OrderListScreens.find(seen, "MerchantAssistant/GetPurchaseOrderOrilist"));
    }

    /** The per-branch quantities of a receipt line: a row rebound while its quantity is being edited keeps what was typed. */
    @Test
    public void aRowReboundWhileItsQuantityIsEditedKeepsWhatWasTyped() {
        // The host serves as the activity that starts the editor for a result.
        ProcurementStorageActivity host = Robolectric.buildActivity(ProcurementStorageActivity.class).setup().get();
        List<DetailBeanItem> rows = new ArrayList<>(Arrays.asList(
                new DetailBeanItem("1", "", "north", "3", "3", null, null, null, null, null),
                new DetailBeanItem("2", "", "south", "4", "4", null, null, null, null, null)));
        // startAtyForResult only records an intent on the host. The next lines take that intent
        // from Robolectric and build the editor with it.
        ProcurementStorageDetailItemActivity.Companion.startAtyForResult(host, new DetailBean(), rows, (list, qty) -> Unit.INSTANCE);
        ProcurementStorageDetailItemActivity edit = Robolectric.buildActivity(ProcurementStorageDetailItemActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView goods = edit.findViewById(R.id.rvGoods);
        // The click is followed by a looper drain, so its queued work has run before the holder is
        // fetched again.
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.etQty).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder first = goods.findViewHolderForAdapterPosition(0);
        EditText qty = first.itemView.findViewById(R.id.etQty);
        qty.requestFocus();
        // "5" is typed into row 0, and then that holder is rebound to position 1. The typed value
        // must stay with the first item and not be written to the item now bound.
        qty.setText("5");
        ((RecyclerView.Adapter) goods.getAdapter()).bindViewHolder(first, 1);
        List<DetailBeanItem> shown = ((ProcurementStorageDetailItemAdapt) goods.getAdapter()).getData();
        assertEquals("5", shown.get(0).getQty());
    }

    /** A weighed receipt line's dialog hands its scale callback back when it closes. */
    @Test
    public void aScaleModeReceiptDialogDropsItsScaleCallbackWhenItCloses() throws Exception {
        ProcurementStorageActivity host = Robolectric.buildActivity(ProcurementStorageActivity.class).setup().get();
        DetailBean line = new DetailBean();
        line.setItemId("000017");
        line.setItemSubno("6931000000017");
        line.setItemName("cola");
        line.setUnitNo("kg");
        line.setActuralQty("1");
        line.setActuralPrice("3");
        // weightCallbacks is a private static list on OrderWeightUtil, read by reflection. Its
        // size is compared before show, after show and after dismiss: one callback is added and
        // then removed again.
        Field field = OrderWeightUtil.class.getDeclaredField("weightCallbacks");
        field.setAccessible(true);
        List<?> callbacks = (List<?>) field.get(null);
        int before = callbacks.size();
        // setNeedGetWeight(true) builds the dialog for a weighed line.
        ProcurementStorageDialog dialog = new ProcurementStorageDialog(host, new ArrayList<>(), OrderKind.CAIGOURUKU, line, false, true,
                "S01", SignedInState.SHOP, "shop", 0.0, null, null, null, null).setNeedGetWeight(true);
        dialog.show();
        assertEquals(before + 1, callbacks.size());
        dialog.dismiss();
        assertEquals(before, callbacks.size());
    }

    /** A receipt line switched to another package unit is handed back with that unit's factor. */
    @Test
    public void aLineSwitchedToAnotherPackageUnitTakesThatUnitsFactor() throws Exception {
        ProcurementStorageActivity host = Robolectric.buildActivity(ProcurementStorageActivity.class).setup().get();
        // Item 000018 gets two units, each under its own sub number: pcs with factor 1 and box
        // with factor 12. The finally block deletes both so later tests do not see them.
        ItemUnitDao units = GlobeUtil.dbManager.getSession().getItemUnitDao();
        ItemUnit each = new ItemUnit();
        each.setItemId("000018");
        each.setItemSubno("6931000000018");
        each.setUnitNo("pcs");
        each.setUnitFactor(1);
        ItemUnit box = new ItemUnit();
        box.setItemId("000018");
        box.setItemSubno("6931000000118");
        box.setUnitNo("box");
        box.setUnitFactor(12);
        units.insert(each);
        units.insert(box);
        try {
            DetailBean line = new DetailBean();
            line.setItemId("000018");
            line.setItemSubno("6931000000018");
            line.setItemName("juice");
            line.setUnitNo("pcs");
            line.setActuralQty("1");
            line.setActuralPrice("0");
            List<ProcurementStorageDialog.CallbackBean> results = new ArrayList<>();
            // The callback collects what btnOk hands back. btnCancel does nothing, since the test
            // only presses OK.
            ProcurementStorageDialog dialog = new ProcurementStorageDialog(host, new ArrayList<>(), OrderKind.CAIGOURUKU, line, false, true,
                    "S01", SignedInState.SHOP, "shop", 0.0, null, new ArrayList<>(), null, null).setCallBack(new ProcurementStorageDialog.CallBack() {
                @Override
                public void btnOk(ProcurementStorageDialog.CallbackBean bean) {
                    results.add(bean);
                }

                @Override
                public void btnCancel() {
                }
            });
            dialog.show();
            // Tapping the unit opens the package list in a separate dialog, which is then found as
            // the latest dialog shown.
            dialog.findViewById(R.id.tv_unit).performClick();
            RecyclerView packages = ShadowDialog.getLatestDialog().findViewById(R.id.lv_item);
            // The list is measured and laid out by hand at 1000 by 2000 pixels so that
            // findViewHolderForAdapterPosition can return row 1.
            packages.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            packages.layout(0, 0, 1000, 2000);
            // Row 1 is expected to be box. The assertions check that its unit and factor 12 come
            // back through btnOk after OK is pressed.
            packages.findViewHolderForAdapterPosition(1).itemView.performClick();
            dialog.findViewById(R.id.tv_ok).performClick();
            assertEquals("box", results.get(0).getUnitNo());
            assertEquals(12.0, results.get(0).getUnitFactor(), 0);
        } finally {
            // Cleanup runs even when an assertion fails, so the two unit rows never stay in the
            // shared database.
            units.delete(each);
            units.delete(box);
        }
    }
}
