/*
 * Checks the transfer-in list screen: the shared order-list helper answers the screen's requests,
 * then waits for the adapter to hold two rows. The requests the screen made are kept in the
 * returned list, so the test can check which paths it called. The rows must keep the answer's
 * order, and an ApproveFlag of "1" must map to the WEIRUKU status.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.adapter.MasterAdapter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.OrderListScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 54, transfer in: the list loads the receipts and opens on the
 * transfers out still to take in, shown as not yet in stock. */
@RunWith(RobolectricTestRunner.class)
public class TransferInActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.DIAO_BO_ZHUAN_RU_DAN.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsTheSheets() throws Exception {
        // The rows are served for GetTransferoutOrilist, and the requests the screen makes are
        // collected in seen.
        List<RecordedRequest> seen = OrderListScreens.serve(backend, "GetTransferoutOrilist",
                "[{\"SheetNo\":\"MI0001\",\"BranchName\":\"north\",\"ApproveFlag\":\"0\"},"
                        + "{\"SheetNo\":\"MI0002\",\"BranchName\":\"south\",\"ApproveFlag\":\"1\"}]");
        TransferInActivity activity = Robolectric.buildActivity(TransferInActivity.class).setup().get();
        // Returns the screen's MasterAdapter once it holds two rows, so the data reads below do
        // not race the load.
        MasterAdapter<?, ?> adapter = OrderListScreens.waitForRows(activity.findViewById(android.R.id.content), 2);
        // A different path from the one given rows above: the screen must also have asked for the
        // transfer-in list.
        assertNotNull(OrderListScreens.find(seen, "MerchantAssistant/GetTransferinList"));
        // Row 1 is MI0002, whose ApproveFlag is "1"; that row must carry WEIRUKU.
        assertEquals(MasterBean.OrderStatus.WEIRUKU, ((MasterBean) adapter.getData().get(1)).getOrderStatus());
        assertEquals("MI0001", ((MasterBean) adapter.getData().get(0)).getSheetNo());
        assertEquals("MI0002", ((MasterBean) adapter.getData().get(1)).getSheetNo());
    }
}
