/*
 * Checks that the delivery-return list screen, signed in with the PEITUICHUKU order kind, calls
 * MerchantAssistant/GetDeliveryReturnList on a mock server and shows the returned sheets in the
 * server's order. The server is started and the sign-in seeded before each test, and the server is
 * shut down after it.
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

/** Job 50, delivery return out: the list asks the ERP for its sheets and shows them. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryReturnActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.PEITUICHUKU.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsTheSheets() throws Exception {
        // Two sheets with different approve flags and branch names. Only their sheet numbers and
        // their order are checked below.
        List<RecordedRequest> seen = OrderListScreens.serve(backend, "GetDeliveryReturnList",
                "[{\"SheetNo\":\"DR0001\",\"BranchName\":\"north\",\"ApproveFlag\":\"0\"},"
                        + "{\"SheetNo\":\"DR0002\",\"BranchName\":\"south\",\"ApproveFlag\":\"1\"}]");
        DeliveryReturnActivity activity = Robolectric.buildActivity(DeliveryReturnActivity.class).setup().get();
        // Blocks until the adapter shows both rows, because the answer is delivered asynchronously
        // and the assertions read the adapter's data directly.
        MasterAdapter<?, ?> adapter = OrderListScreens.waitForRows(activity.findViewById(android.R.id.content), 2);
        assertNotNull("MerchantAssistant/GetDeliveryReturnList", OrderListScreens.find(seen, "MerchantAssistant/GetDeliveryReturnList"));
        assertEquals("DR0001", ((MasterBean) adapter.getData().get(0)).getSheetNo());
        // The second row must be DR0002, which proves the order of the JSON array is kept.
        assertEquals("DR0002", ((MasterBean) adapter.getData().get(1)).getSheetNo());
    }
}
