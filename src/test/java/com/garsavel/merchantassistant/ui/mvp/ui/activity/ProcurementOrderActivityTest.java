/*
 * Checks that the purchase order list maps each row's ApproveFlag and Status pair to a MasterBean
 * status, and shows the supplier name as the row title. OrderListScreens.serve answers the named
 * list call with the given rows and collects every request. waitForRows then waits until the
 * screen's MasterAdapter holds the expected number of rows.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.adapter.MasterAdapter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.response.MasterBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 42, purchase order: the list shows each order by status (void, unaudited,
 * audited, received) under its supplier's name. */
@RunWith(RobolectricTestRunner.class)
public class ProcurementOrderActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.CAIGOUDINGDAN.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsTheSheetsByStatus() throws Exception {
        // The pairs are 9/1 for SHIXIAO, 0/1 for WEISHENHE, 1/0 for YISHENHE and 1/1 for
        // YISHOUHUO. With ApproveFlag 1, Status is what separates the two audited states. Only the
        // last row carries SupName.
        List<RecordedRequest> seen = OrderListScreens.serve(backend, "GetPurchaseOrderList", "["
                + "{\"SheetNo\":\"PO01\",\"ApproveFlag\":\"9\",\"Status\":\"1\"},"
                + "{\"SheetNo\":\"PO02\",\"ApproveFlag\":\"0\",\"Status\":\"1\"},"
                + "{\"SheetNo\":\"PO03\",\"ApproveFlag\":\"1\",\"Status\":\"0\"},"
                + "{\"SheetNo\":\"PO04\",\"ApproveFlag\":\"1\",\"Status\":\"1\",\"SupName\":\"farm\"}" + "]");
        ProcurementOrderActivity activity = Robolectric.buildActivity(ProcurementOrderActivity.class).setup().get();
        // Searches from the content root for the MasterAdapter and returns it once it holds 4
        // rows.
        MasterAdapter<?, ?> adapter = OrderListScreens.waitForRows(activity.findViewById(android.R.id.content), 4);
        // Proves the list was requested under the MerchantAssistant2 prefix, not just under some
        // path that names the call.
        assertNotNull("MerchantAssistant2/GetPurchaseOrderList", OrderListScreens.find(seen, "MerchantAssistant2/GetPurchaseOrderList"));
        assertEquals(MasterBean.OrderStatus.SHIXIAO, ((MasterBean) adapter.getData().get(0)).getOrderStatus());
        assertEquals(MasterBean.OrderStatus.WEISHENHE, ((MasterBean) adapter.getData().get(1)).getOrderStatus());
        assertEquals(MasterBean.OrderStatus.YISHENHE, ((MasterBean) adapter.getData().get(2)).getOrderStatus());
        assertEquals(MasterBean.OrderStatus.YISHOUHUO, ((MasterBean) adapter.getData().get(3)).getOrderStatus());
        // On this screen the row title carries SupName.
        assertEquals("farm", ((MasterBean) adapter.getData().get(3)).getTitle());
    }
}
