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
import com.garsavel.merchantassistant.net.response.DetailBean;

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
    private final List<String> sent = new CopyOnWriteArrayList<>();

    @Before
    public void signIn() throws Exception {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath().toLowerCase();
                sent.add(path + " " + request.getBody().readUtf8());
                if (path.endsWith("getpaymentlistspay")) {
                    return ok("[{\"PayWay\":\"RMB\",\"PayName\":\"现金支付\",\"RoundFlag\":\"0\",\"PayFlag\":\"0\"}]");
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
        openCashDialog().findViewById(R.id.tv_ok).performClick();
        String order = null;
        for (int i = 0; i < 100 && order == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            order = sent.stream().filter(s -> s.contains("payorder")).findFirst().orElse(null);
        }
        assertNotNull(sent.toString(), order);
        assertTrue(order, order.contains("6900000000012") && order.contains("RMB"));
    }

    @Test
    public void cashThatLeavesAHundredOrMoreInChangeIsRefused() throws Exception {
        Dialog cash = openCashDialog();
        ((EditText) cash.findViewById(R.id.et_money)).setText("110");
        cash.findViewById(R.id.tv_ok).performClick();
        assertEquals("找零金额不能大于100", ToastText.latest());
        assertTrue(cash.isShowing());
        assertFalse(sent.toString(), sent.stream().anyMatch(s -> s.contains("payorder")));
    }

    /** Opens payment for a cart of 10.00 and taps the cash row. */
    private Dialog openCashDialog() throws Exception {
        DetailBean goods = new DetailBean();
        goods.setItemId("000123");
        goods.setItemSubno("6900000000012");
        goods.setItemName("apple");
        goods.setActuralQty("2");
        goods.setRetailPrice("5");
        goods.setOriginalPrice("5");
        goods.setSubAmt("10");
        ArrayList<DetailBean> cart = new ArrayList<>();
        cart.add(goods);
        Intent intent = new Intent().putExtra("intent_pos_total_amount", 10.0).putExtra("intent_pos_total_count", 2.0)
                .putExtra("intent_pos_goods", cart);
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_payment);
        BaseQuickAdapter<?, ?> methods = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        for (int i = 0; i < 50 && methods.getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(sent.toString(), 1, methods.getData().size());
        // the screen drops a tap within 500 ms of an earlier one (ButtonUtils keeps the real clock across tests)
        Thread.sleep(600);
        methods.getOnItemClickListener().onItemClick(methods, null, 0);
        Dialog cash = ShadowDialog.getLatestDialog();
        assertNotNull("cash dialog", cash);
        return cash;
    }

    private static MockResponse ok(String data) {
        return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":" + data + "}");
    }
}
