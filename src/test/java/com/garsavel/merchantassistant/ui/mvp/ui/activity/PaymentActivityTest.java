/*
 * Opens PaymentActivity with a one-line cart passed as intent extras, against a mock backend. The
 * backend records each request's lowercased path and body in sent, answers the payment-methods
 * action with the current payments JSON, and answers every other action with an empty object.
 * Tests tap a method row through the adapter's click listener and take the dialog it shows. After
 * filling and confirming it, they either wait for a payorder entry in sent or check that none went
 * out. Settings and cashier rows are stored before openPayment so the screen reads them when it
 * opens.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.bean.PosCashier;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.SettingsHolder;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Job 14: checkout in cash; the payment screen lists the shop's payment methods and posts the paid sale (PayOrder);
 * cash that would leave 100 or more in change is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    private final MockWebServer backend = new MockWebServer();
    /**
     * Each entry is the lowercased path, a space, then the body. The dispatcher thread writes to
     * it while tests search it for payorder and cart values.
     */
    private final List<String> sent = new CopyOnWriteArrayList<>();
    /**
     * Not final: a test may replace it before openPayment. The dispatcher reads the field on each
     * request, so the new list is served. The default is a single RMB method.
     */
    private String payments = "[{\"PayWay\":\"RMB\",\"PayName\":\"现金支付\",\"RoundFlag\":\"0\",\"PayFlag\":\"0\"}]";

    @Before
    public void signIn() throws Exception {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath().toLowerCase();
                // Reading the body here consumes it; the dispatcher is its only reader.
                sent.add(path + " " + request.getBody().readUtf8());
                if (path.endsWith("getpaymentlistspay")) {
                    return ok(payments);
                }
                return ok("{}");
            }
        });
        backend.start();
        SignedInState.seed(backend, OrderKind.LING_SHOU_KAI_DAN.getOrderName());
        SettingsHolder.settings.pageSize = 1;
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void cashCheckoutPostsThePaidSale() throws Exception {
        // The amount the screen put in the dialog is confirmed unchanged.
        openCashDialog().findViewById(R.id.tv_ok).performClick();
        String order = awaitOrder();
        // The posted sale must carry the cart's barcode and the RMB pay way.
        assertTrue(order, order.contains("6900000000012") && order.contains("RMB"));
    }

    @Test
    public void cashThatLeavesAHundredOrMoreInChangeIsRefused() throws Exception {
        Dialog cash = openCashDialog();
        ((EditText) cash.findViewById(R.id.et_money)).setText("110");
        cash.findViewById(R.id.tv_ok).performClick();
        assertEquals("找零金额不能大于100", ToastText.latest());
        // The dialog stays open and no payorder request reaches the backend.
        assertTrue(cash.isShowing());
        assertFalse(sent.toString(), sent.stream().anyMatch(s -> s.contains("payorder")));
    }

    @Test
    public void discountWithoutRoundingLeavesTheCentsToCollect() throws Exception {
        payments = "[{\"PayWay\":\"RMB\",\"PayName\":\"现金支付\",\"RoundFlag\":\"0\",\"PayFlag\":\"0\"},"
                + "{\"PayWay\":\"ZR\",\"PayName\":\"整单折让\",\"RoundFlag\":\"0\",\"PayFlag\":\"0\"}]";
        // Round mode 2 is stored under Retail_RoundChange, while the cash method has RoundFlag 0;
        // the order is expected to carry no rounding line.
        GlobeUtil.dbManager.getSession().getSysSettingDao().insertOrReplace(new SysSetting("Retail_RoundChange", "抹零方式", "2"));
        // A cashier row for the seeded operator, stored before the screen opens so it finds one.
        GlobeUtil.dbManager.getSession().getPosCashierDao()
                .insert(new PosCashier(SignedInState.OPERATOR, "tester", "", "11111111111111111111", "0", "0", "0"));
        // One item at 10.55 with a total of 10.55; the RMB and ZR methods should both load.
        BaseQuickAdapter<?, ?> methods = openPayment("1", "10.55", "10.55", 10.55);
        assertEquals(sent.toString(), 2, methods.getData().size());
        // Row 1 is ZR, whose dialog takes the discount; 5 is entered and confirmed.
        Dialog discount = tap(methods, 1);
        ((EditText) discount.findViewById(R.id.et_input)).setText("5");
        discount.findViewById(R.id.tv_ok).performClick();
        // Then the cash row is tapped and its dialog confirmed with its filled-in amount.
        tap(methods, 0).findViewById(R.id.tv_ok).performClick();
        String order = awaitOrder();
        assertFalse(order, order.contains("自动抹零"));
        // Traced: 10.55 minus the 5 discount leaves 5.55 for cash, cents kept because nothing was
        // rounded. The trailing comma pins the exact number, so a value such as 5.550 would not
        // match.
        assertTrue(order, order.contains("\"PayAmt\":5.55,"));
    }

    @Test
    public void cashRoundingOfATwelveMillionCartDropsOnlyTheCents() throws Exception {
        // RoundFlag 1 on the only method, cash.
        payments = "[{\"PayWay\":\"RMB\",\"PayName\":\"现金支付\",\"RoundFlag\":\"1\",\"PayFlag\":\"0\"}]";
        GlobeUtil.dbManager.getSession().getSysSettingDao().insertOrReplace(new SysSetting("Retail_RoundChange", "抹零方式", "2"));
        BaseQuickAdapter<?, ?> methods = openPayment("1", "12345678.90", "12345678.90", 12345678.9);
        Dialog cash = tap(methods, 0);
        // Traced: 12345678.90 with the cents dropped gives 12345678, with no other digit lost at
        // this size.
        assertEquals("12345678", ((EditText) cash.findViewById(R.id.et_money)).getText().toString());
    }

    /** Opens payment for a cart of 10.00 and taps the cash row. */
    private Dialog openCashDialog() throws Exception {
        // Two units at 5 with a subtotal of 10, and a total of 10.0.
        BaseQuickAdapter<?, ?> methods = openPayment("2", "5", "10", 10.0);
        assertEquals(sent.toString(), 1, methods.getData().size());
        Dialog cash = tap(methods, 0);
        assertNotNull("cash dialog", cash);
        return cash;
    }

    /** Opens payment for one line of goods and waits for the payment methods. */
    private BaseQuickAdapter<?, ?> openPayment(String qty, String price, String subAmt, double total) throws Exception {
        DetailBean goods = new DetailBean();
        goods.setItemId("000123");
        goods.setItemSubno("6900000000012");
        goods.setItemName("apple");
        goods.setActuralQty(qty);
        goods.setRetailPrice(price);
        goods.setOriginalPrice(price);
        goods.setSubAmt(subAmt);
        ArrayList<DetailBean> cart = new ArrayList<>();
        cart.add(goods);
        // The total and count go as doubles; the count is parsed from qty, so "2" becomes 2.0.
        Intent intent = new Intent().putExtra("intent_pos_total_amount", total)
                .putExtra("intent_pos_total_count", Double.parseDouble(qty)).putExtra("intent_pos_goods", cart);
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_payment);
        BaseQuickAdapter<?, ?> methods = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // Up to 50 rounds of 100 ms, idling the main looper until the payment methods arrive.
        for (int i = 0; i < 50 && methods.getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return methods;
    }

    private static Dialog tap(BaseQuickAdapter<?, ?> methods, int row) throws Exception {
        // the screen drops a tap within 500 ms of an earlier one (ButtonUtils keeps the real clock across tests)
        Thread.sleep(600);
        // The listener is invoked directly with a null view, so the row need not be laid out. The
        // dialog returned is the latest one shown, which openCashDialog checks is not null.
        methods.getOnItemClickListener().onItemClick(methods, null, row);
        return ShadowDialog.getLatestDialog();
    }

    private String awaitOrder() throws Exception {
        String order = null;
        // Up to 100 rounds of 100 ms, about 10 s, returning the first recorded payorder entry.
        // After that the whole sent list becomes the failure message.
        for (int i = 0; i < 100 && order == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            order = sent.stream().filter(s -> s.contains("payorder")).findFirst().orElse(null);
        }
        assertNotNull(sent.toString(), order);
        return order;
    }

    private static MockResponse ok(String data) {
        // Wraps data as the Data field of a success envelope; ok("{}") gives an empty object.
        return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":" + data + "}");
    }
}
