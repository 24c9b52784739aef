/*
 * Covers the location count screens in two steps. The list view model loads
 * wms/queryLocationCheckList as soon as it is built. It keeps the full list, shows only some
 * sheets in its filtered list, and counts the filtered sheets by status. The detail activity loads
 * a sheet's rows from wms/getLocationCheckDetails and opens a count dialog on a row tap. What is
 * typed there is written back into the row. Each step waits for main-looper work before it reads
 * views or state.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailAty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 99: the location count list as ShelvesInventoryListAty's view model loads it, by default only the operator's own sheets; a sheet's row takes a new count in the count dialog. */
@RunWith(RobolectricTestRunner.class)
public class ShelvesInventoryListViewModelTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.WMS_HUO_WEI_PAN_DIAN.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsTheOperatorsOwnCountSheets() throws Exception {
        // LC2 has a different creator, and LC3 has status "1"; the three rows exercise both the
        // creator filter and the two counts.
        ErpAnswers.answer(backend, "wms/queryLocationCheckList", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
                + "{\"sheetNo\":\"LC1\",\"sheetId\":\"1\",\"status\":\"0\",\"creatorName\":\"tester\"},"
                + "{\"sheetNo\":\"LC2\",\"sheetId\":\"2\",\"status\":\"0\",\"creatorName\":\"someone else\"},"
                + "{\"sheetNo\":\"LC3\",\"sheetId\":\"3\",\"status\":\"1\",\"creatorName\":\"tester\"}]}");
        // The constructor alone sends the list request, so the answer must already be queued.
        ShelvesInventoryListViewModel vm = new ShelvesInventoryListViewModel();
        RecordedRequest request = ErpAnswers.take(backend, "wms/queryLocationCheckList");
        // The total list is empty until the answer is applied; this polls up to about 5 seconds.
        for (int i = 0; i < 50 && vm.getTabState().getValue().getTotalList().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        TabState state = vm.getTabState().getValue();
        List<String> shown = new ArrayList<>();
        state.getFilterList().forEach(sheet -> shown.add(sheet.getSheetNo()));
        // LC2 is dropped and LC1 and LC3 stay in answer order, matching the operator-only default
        // filter.
        assertEquals("[LC1, LC3]", shown.toString());
        // The counts follow the filtered list: LC1 is the only status "0" sheet left, so the count
        // is 1. Over the full list it would be 2, with LC2.
        assertEquals(1, state.getNoAuditedCount());
        // LC3, with status "1", is the one audited sheet.
        assertEquals(1, state.getAuditedCount());
    }

    @Test
    public void theCountDialogDrawsAndTakesTheTypedCount() throws Exception {
        // One detail row whose qty is 2; after the dialog it must show 5.
        ErpAnswers.answer(backend, "wms/getLocationCheckDetails", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":[{\"itemId\":\"9\","
                + "\"itemSubno\":\"6900\",\"itemName\":\"Milk\",\"unitFactor\":\"1\",\"unitNo\":\"box\",\"unitQty\":\"2\",\"locationCode\":\"A-01\",\"qty\":\"2\"}]}");
        ShelvesInventoryMaster master = new ShelvesInventoryMaster();
        master.setSheetId("1");
        master.setSheetNo("LC1");
        master.setStatus("0");
        // The sheet is handed in under "masterBean", the extra the detail screen reads.
        ShelvesInventoryDetailAty detail = Robolectric.buildActivity(ShelvesInventoryDetailAty.class,
                new Intent().putExtra("masterBean", master)).setup().get();
        // Takes the details request the activity sent during setup.
        ErpAnswers.take(backend, "wms/getLocationCheckDetails");
        RecyclerView rows = detail.findViewById(R.id.recycler);
        for (int i = 0; i < 50 && rows.getChildCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Opens the count dialog for row 0.
        detail.detailItemClick(0);
        ShadowLooper.idleMainLooper();   // draws the count dialog
        // The newest fragment in the manager is the count dialog; requireView gives its content
        // view.
        View dialog = ((DialogFragment) detail.getSupportFragmentManager().getFragments().get(detail.getSupportFragmentManager().getFragments().size() - 1)).requireView();
        ((EditText) dialog.findViewById(R.id.ed_num)).setText("5");
        // tvDone takes the typed count and closes the dialog.
        dialog.findViewById(R.id.tvDone).performClick();
        ShadowLooper.idleMainLooper();
        // Row 0's tvQty changes from 2 to 5 after the dialog closes and the looper has run.
        assertEquals("5", ((TextView) rows.getChildAt(0).findViewById(R.id.tvQty)).getText().toString());
    }
}
