package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 71: the wholesale order list (MA/GetSalesList), each order given its status from the flags. */
@RunWith(RobolectricTestRunner.class)
public class WholeSaleSalesActivityTest {

    private static final String ORDERS = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
            + "{\"SheetNo\":\"SO001\",\"CustName\":\"Zhang\",\"ApproveFlag\":\"1\",\"ReceiveStatus\":\"0\"},"
            + "{\"SheetNo\":\"SO002\",\"CustName\":\"Li\",\"ApproveFlag\":\"1\",\"ReceiveStatus\":\"1\"}]}";

    private final MockWebServer backend = new MockWebServer();
    private final LinkedBlockingQueue<RecordedRequest> orderRequests = new LinkedBlockingQueue<>();

    @Before
    public void signIn() throws Exception {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/GetSalesList")) {
                    orderRequests.add(request);
                    return new MockResponse().setBody(ORDERS);
                }
                return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":[]}");
            }
        });
        backend.start();
        forgetEarlierTests();
        SignedInState.seed(backend, OrderKind.PI_FA_XIAO_SHOU_DAN.getOrderName());
    }

    /** The app's database outlives a test in this JVM: drop the grants and operators that earlier tests saved. */
    private static void forgetEarlierTests() {
        GlobeUtil.dbManager.getSession().getOperGrantDao().deleteAll();
        GlobeUtil.dbManager.getSession().getOperatorDao().deleteAll();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsTheUnpaidSalesWithTheirStatus() throws Exception {
        WholeSaleSalesActivity activity = Robolectric.buildActivity(WholeSaleSalesActivity.class).setup().get();
        RecordedRequest request = orderRequests.poll(5, TimeUnit.SECONDS);
        assertNotNull("sales list request", request);
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"OperId\":\"" + SignedInState.OPERATOR + "\"") && body.contains("\"PayStatus\":\"0\""));
        Field field = BaseOrderListAty.class.getDeclaredField("adapter");
        field.setAccessible(true);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) field.get(activity);
        for (int i = 0; i < 50 && adapter.getData().size() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        List<?> rows = adapter.getData();
        assertEquals(2, rows.size());
        assertEquals(MasterBean.OrderStatus.WEISHOUHUO, ((MasterBean) rows.get(0)).getOrderStatus());
        assertEquals(MasterBean.OrderStatus.YISHOUHUO, ((MasterBean) rows.get(1)).getOrderStatus());
    }
}
