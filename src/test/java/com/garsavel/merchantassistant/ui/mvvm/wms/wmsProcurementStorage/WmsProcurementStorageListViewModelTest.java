package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;

/** Job 95: the WMS receiving list (purchase orders of the last 7 days) as WmsProcurementStorageListAty's view model loads it. */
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
        vm.refreshList(null, null, null);
        String body = ErpAnswers.take(backend, "wms/receive/queryList").getBody().readUtf8();
        assertTrue(body, body.contains("\"SheetType\":\"PO\""));
        for (int i = 0; i < 50 && vm.getList().getValue().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, vm.getList().getValue().size());
        vm.filterData("XD");
        assertEquals(1, vm.getList().getValue().size());
        assertEquals("PO002", vm.getList().getValue().get(0).getSheetNo());
    }
}
