/*
 * Checks that the delivery-out list screen, opened as a signed-in operator with the PEISONGCHUKU
 * order kind, asks the mock server for MerchantAssistant/GetDeliveryList and gives each returned
 * sheet an order status. Setup starts the server and seeds the sign-in against it. The test stubs
 * the list, builds the activity and reads the rows. Teardown shuts the server down.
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

/** Job 48, delivery out: the list shows each delivery by status: void, unaudited,
 * not yet received, received (checked in that order). */
@RunWith(RobolectricTestRunner.class)
public class DeliveryOutActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.PEISONGCHUKU.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsTheSheetsByStatus() throws Exception {
        // The four rows cover each status once. DO01 pairs ApproveFlag "9" with Status "0" and is
        // still expected as SHIXIAO, so the flag is weighed before the status field.
        List<RecordedRequest> seen = OrderListScreens.serve(backend, "GetDeliveryList", "["
                + "{\"SheetNo\":\"DO01\",\"ApproveFlag\":\"9\",\"Status\":\"0\"},"
                + "{\"SheetNo\":\"DO02\",\"ApproveFlag\":\"0\",\"Status\":\"1\"},"
                + "{\"SheetNo\":\"DO03\",\"ApproveFlag\":\"1\",\"Status\":\"0\"},"
                + "{\"SheetNo\":\"DO04\",\"ApproveFlag\":\"1\",\"Status\":\"1\"}" + "]");
        DeliveryOutActivity activity = Robolectric.buildActivity(DeliveryOutActivity.class).setup().get();
        // The list answer arrives off the main thread, so this blocks until the adapter under the
        // content view holds four rows.
        MasterAdapter<?, ?> adapter = OrderListScreens.waitForRows(activity.findViewById(android.R.id.content), 4);
        // The assertion message is the same path that is searched for among the recorded requests,
        // so a failure names the missing call.
        assertNotNull("MerchantAssistant/GetDeliveryList", OrderListScreens.find(seen, "MerchantAssistant/GetDeliveryList"));
        assertEquals(MasterBean.OrderStatus.SHIXIAO, ((MasterBean) adapter.getData().get(0)).getOrderStatus());
        assertEquals(MasterBean.OrderStatus.WEISHENHE, ((MasterBean) adapter.getData().get(1)).getOrderStatus());
        assertEquals(MasterBean.OrderStatus.WEISHOUHUO, ((MasterBean) adapter.getData().get(2)).getOrderStatus());
        assertEquals(MasterBean.OrderStatus.YISHOUHUO, ((MasterBean) adapter.getData().get(3)).getOrderStatus());
    }
}
