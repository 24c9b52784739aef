/*
 * Checks the location stock query view model: replaceShelf posts wms/queryLocationStockList with
 * the shelf code and the default warehouse's code. The answer becomes one list row per shelf
 * entry, with the shelf tab selected. The default warehouse is set on WMSConfig before the view
 * model is built, because the request takes its storeCode from there. The UI state's goods list is
 * null until the answer has been applied.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.response.WMSStoreInfo;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.ShelfInventoryQueryRepository;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;

/** Job 101: location stock query in the default warehouse, as ShelfInventoryQueryAty asks its view model; one row per shelf. */
@RunWith(RobolectricTestRunner.class)
public class ShelfInventoryQueryViewModelTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.WMS_HUO_WEI_KU_CUN_CHA_XUN.getOrderName());
        // Must be set before replaceShelf, which puts this store's code, W01, in the request.
        WMSConfig.INSTANCE.setDefaultStoreBean(new Gson().fromJson(
                "{\"storeId\":\"11\",\"storeCode\":\"W01\",\"storeName\":\"Main store\"}", WMSStoreInfo.class));
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void showsTheStockOfAShelfOneRowPerShelf() throws Exception {
        // One item with two shelf entries, holding 5 and 7.
        ErpAnswers.answer(backend, "wms/queryLocationStockList", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
                + "{\"itemId\":\"100\",\"itemName\":\"Milk\",\"itemSubno\":\"690001\",\"shelfList\":["
                + "{\"stockQty\":\"5\"},{\"stockQty\":\"7\"}]}]}");
        ShelfInventoryQueryViewModel vm = new ShelfInventoryQueryViewModel(new ShelfInventoryQueryRepository());
        // The second argument is passed as null; only the shelf code goes into the request.
        vm.replaceShelf("A-01", null);
        String body = ErpAnswers.take(backend, "wms/queryLocationStockList").getBody().readUtf8();
        assertTrue(body, body.contains("\"locationCode\":\"A-01\"") && body.contains("\"storeCode\":\"W01\""));
        // A null goods list means the answer is not in yet; this polls up to 50 × 100 ms.
        for (int i = 0; i < 50 && vm.getUiState().getValue().getGoodsList() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        ShelfInventoryQueryUiState state = vm.getUiState().getValue();
        // A shelf query leaves the shelf tab selected.
        assertEquals(ShelfInventoryQueryUiState.TAB_SHELF, state.getTabCheckIndex());
        // One item with two shelfList entries gives two rows, one for each shelf, not one for the
        // item.
        assertEquals(2, state.getGoodsList().size());
        // Rows keep the shelf order, so row 1 holds the second shelf's 7.
        assertEquals("7", state.getGoodsList().get(1).getStockQty());
    }
}
