/*
 * Robolectric tests that drive the wholesale sales screens against a MockWebServer backend that
 * plays the ERP. Before each test, a dispatcher is installed that answers GetSalesList with two
 * fixed orders and queues those requests, while every other path gets an empty success. The server
 * then starts, operator grants and operators left in the shared database are deleted, and sign-in
 * is seeded for this server. Tests read private fields by reflection (the list adapter, the static
 * weight-callback list) and step the main looper in timed rounds until asynchronous results land.
 * After each test the server is shut down.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.product.bean.Param;
import com.garsavel.merchantassistant.db.bean.ClientInfo;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.ui.dialog.SaleSaleDialog;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils.OrderWeightUtil;
import com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailAty;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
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

    /**
     * Both orders have ApproveFlag 1 and differ only in ReceiveStatus, 0 then 1, so the two
     * expected statuses can only come from that flag.
     */
    private static final String ORDERS = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
            + "{\"SheetNo\":\"SO001\",\"CustName\":\"Zhang\",\"ApproveFlag\":\"1\",\"ReceiveStatus\":\"0\"},"
            + "{\"SheetNo\":\"SO002\",\"CustName\":\"Li\",\"ApproveFlag\":\"1\",\"ReceiveStatus\":\"1\"}]}";

    private final MockWebServer backend = new MockWebServer();
    /**
     * The dispatcher adds to this queue on the server's thread and the test drains it with a timed
     * poll, so a thread-safe blocking queue is used.
     */
    private final LinkedBlockingQueue<RecordedRequest> orderRequests = new LinkedBlockingQueue<>();

    @Before
    public void signIn() throws Exception {
        // The dispatcher is installed before the server starts and before sign-in is seeded, so it
        // answers every request from the seeding and from the activity.
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the path's ending is matched, so any path prefix the app puts before
                // GetSalesList still gets the two orders.
                if (request.getPath().endsWith("/GetSalesList")) {
                    orderRequests.add(request);
                    return new MockResponse().setBody(ORDERS);
                }
                // Every other request gets a success with an empty Data array.
                return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":[]}");
            }
        });
        backend.start();
        // The tables are cleared before seeding, so anything seed stores in them afterwards is
        // kept.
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
        // Waits up to five seconds for the screen's first list request; null means none arrived
        // and fails the next assertion.
        RecordedRequest request = orderRequests.poll(5, TimeUnit.SECONDS);
        assertNotNull("sales list request", request);
        String body = request.getBody().readUtf8();
        // The request must name the seeded operator and ask with PayStatus 0.
        assertTrue(body, body.contains("\"OperId\":\"" + SignedInState.OPERATOR + "\"") && body.contains("\"PayStatus\":\"0\""));
        // adapter is a private field of the base list activity, so it is read by reflection.
        Field field = BaseOrderListAty.class.getDeclaredField("adapter");
        field.setAccessible(true);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) field.get(activity);
        // At most 50 rounds of 100 ms, about five seconds, each letting the main looper deliver
        // the response, stopping once both rows are in.
        for (int i = 0; i < 50 && adapter.getData().size() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        List<?> rows = adapter.getData();
        assertEquals(2, rows.size());
        // Row order follows the response: ReceiveStatus 0 gives WEISHOUHUO and 1 gives YISHOUHUO.
        assertEquals(MasterBean.OrderStatus.WEISHOUHUO, ((MasterBean) rows.get(0)).getOrderStatus());
        assertEquals(MasterBean.OrderStatus.YISHOUHUO, ((MasterBean) rows.get(1)).getOrderStatus());
    }

    /** A bill's good scanned again and given in the recheck dialog the price of its other line adds to that line's own quantity. */
    @Test
    public void aRecheckedGoodPricedAsItsOtherLineAddsToThatLine() throws Exception {
        // The good is stored locally. Customer C01, which the bill names, and an operator with the
        // seeded id are also inserted before the detail screen opens.
        SaleActivityTest.saveItem("000017", "6931000000017", "cola");
        ClientInfo customer = new ClientInfo();
        customer.setCustId("C01");
        customer.setCustName("shop");
        GlobeUtil.dbManager.getSession().getClientInfoDao().insert(customer);
        Operator operator = new Operator();
        operator.setOperId(SignedInState.OPERATOR);
        operator.setOperGrant("111111111");
        GlobeUtil.dbManager.getSession().getOperatorDao().insert(operator);
        // The same good appears on two lines: quantity 5 at price 3 and quantity 2 at price 2.5.
        String line = "{\"ItemId\":\"000017\",\"ItemSubno\":\"6931000000017\",\"UnitNo\":\"\",\"ItemName\":\"cola\",";
        ErpAnswers.answer(backend, "/GetSalesOrderInfo", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
                + line + "\"ActuralQty\":\"5\",\"ActuralPrice\":\"3\",\"SubAmt\":\"15\"},"
                + line + "\"ActuralQty\":\"2\",\"ActuralPrice\":\"2.5\",\"SubAmt\":\"5\"}]}");
        MasterBean bill = new MasterBean();
        bill.setSheetNo("SO001");
        bill.setApproveFlag("0");
        bill.setCustNo("C01");
        bill.setBranchId(SignedInState.SHOP);
        // The bill is handed over as the masterBean extra, with ApproveFlag 0.
        WholeSaleOrderDetailAty activity = Robolectric.buildActivity(WholeSaleOrderDetailAty.class,
                new Intent().putExtra("masterBean", bill)).setup().get();
        // Scanning before both server lines are listed would test against a partial bill.
        SaleActivityTest.waitFor(() -> activity.getListManager().getList().size() == 2);
        SaleActivityTest.scanKeys(activity, "6931000000017");
        SaleActivityTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SaleSaleDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.ed_price)).setText("2.5");
        dialog.findViewById(R.id.tvDone).performClick();
        // Runs the work the click posted to the main looper before the list is read.
        ShadowLooper.idleMainLooper();
        List<DetailBean> lines = activity.getListManager().getList();
        assertEquals(2, lines.size());
        assertEquals(5.0, Double.parseDouble(lines.get(0).getActuralQty()), 0.001);
        assertEquals(3.0, Double.parseDouble(lines.get(1).getActuralQty()), 0.001);
    }

    /** A weighed line's sale dialog hands its scale callback back when it closes. */
    @Test
    public void aScaleModeSaleDialogDropsItsScaleCallbackWhenItCloses() throws Exception {
        WholeSaleSalesActivity activity = Robolectric.buildActivity(WholeSaleSalesActivity.class).setup().get();
        DetailBean line = new DetailBean();
        line.setItemId("000017");
        line.setItemSubno("6931000000017");
        line.setItemName("cola");
        line.setUnitNo("kg");
        line.setActuralQty("1");
        line.setActuralPrice("3");
        // weightCallbacks is a private static list, so the field is read with a null target.
        Field field = OrderWeightUtil.class.getDeclaredField("weightCallbacks");
        field.setAccessible(true);
        List<?> callbacks = (List<?>) field.get(null);
        // The count is taken first because the activity or earlier tests may already have
        // callbacks registered.
        int before = callbacks.size();
        SaleSaleDialog dialog = new SaleSaleDialog(activity, line, "1", false, false, "0", new Param(new Param.Builder()),
                true, "", "", true, 0.0);
        // Weight reading is switched on before show; show must then add exactly one callback, and
        // dismiss must bring the count back.
        dialog.setNeedGetWeight(true);
        dialog.show();
        assertEquals(before + 1, callbacks.size());
        dialog.dismiss();
        assertEquals(before, callbacks.size());
    }
}
