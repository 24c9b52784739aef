/*
 * Robolectric test that serves five replenishment requests and checks the status each list row
 * gets. The served rows are built so that each one reaches a different branch of the documented
 * check order. The adapter keeps the served order, so index i matches row YH0(i+1).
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

/** Job 47, replenishment request: the list shows each request by status: void, unaudited,
 * partly delivered, waiting for delivery, delivered (checked in that order). */
@RunWith(RobolectricTestRunner.class)
public class RequestGoodsActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.YAOHUOSHENQING.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsTheSheetsByStatus() throws Exception {
        // YH01 has ApproveFlag "9" with Status "0" and still gets SHIXIAO, so that check comes
        // before Status. YH02 has PartStatus "1" but ApproveFlag "0" and gets WEISHENHE, so the
        // approve check wins over part status. YH03 has both PartStatus "1" and Status "1" and
        // gets BUFENFAHUO, so part status is checked before Status.
        List<RecordedRequest> seen = OrderListScreens.serve(backend, "GetRequestList", "["
                + "{\"SheetNo\":\"YH01\",\"ApproveFlag\":\"9\",\"Status\":\"0\"},"
                + "{\"SheetNo\":\"YH02\",\"ApproveFlag\":\"0\",\"PartStatus\":\"1\"},"
                + "{\"SheetNo\":\"YH03\",\"ApproveFlag\":\"1\",\"PartStatus\":\"1\",\"Status\":\"1\"},"
                + "{\"SheetNo\":\"YH04\",\"ApproveFlag\":\"1\",\"Status\":\"0\"},"
                + "{\"SheetNo\":\"YH05\",\"ApproveFlag\":\"1\",\"Status\":\"1\"}" + "]");
        RequestGoodsActivity activity = Robolectric.buildActivity(RequestGoodsActivity.class).setup().get();
        // Waits for all five rows before reading them; with fewer rows, the get calls below would
        // go out of range.
        MasterAdapter<?, ?> adapter = OrderListScreens.waitForRows(activity.findViewById(android.R.id.content), 5);
        // A null result from find means that no request to that path was recorded.
        assertNotNull("MerchantAssistant/GetRequestList", OrderListScreens.find(seen, "MerchantAssistant/GetRequestList"));
        assertEquals(MasterBean.OrderStatus.SHIXIAO, ((MasterBean) adapter.getData().get(0)).getOrderStatus());
        assertEquals(MasterBean.OrderStatus.WEISHENHE, ((MasterBean) adapter.getData().get(1)).getOrderStatus());
        assertEquals(MasterBean.OrderStatus.BUFENFAHUO, ((MasterBean) adapter.getData().get(2)).getOrderStatus());
        assertEquals(MasterBean.OrderStatus.WEIFAHUO, ((MasterBean) adapter.getData().get(3)).getOrderStatus());
        assertEquals(MasterBean.OrderStatus.YIFAHUO, ((MasterBean) adapter.getData().get(4)).getOrderStatus());
    }
}
