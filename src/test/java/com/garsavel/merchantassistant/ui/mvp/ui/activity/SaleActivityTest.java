package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import prefs.SpHelper;

/**
 * Job 13: a retail sale prices the picked goods with MA2/GetPosItemDetailList, shows them in the cart and, on pay,
 * checks them again and opens the payment screen with the cart's total.
 */
@RunWith(RobolectricTestRunner.class)
public class SaleActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.LING_SHOU_KAI_DAN.getOrderName());
        SpHelper.getInstance("").put("cashId", "01");
        ErpAnswers.answer(backend, "/GetPosItemDetailList", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":[{\"ItemId\":\"000123\","
                + "\"ItemSubno\":\"6900000000012\",\"ItemName\":\"apple\",\"SalePrice\":\"5\",\"OriginalPrice\":\"5\",\"Ret\":\"1\"}]}");
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void pricesThePickedGoodsAndOpensPaymentWithTheTotal() throws Exception {
        SaleActivity activity = Robolectric.buildActivity(SaleActivity.class).setup().get();
        activity.findViewById(R.id.select_goods).performClick();
        ShadowActivity.IntentForResult select = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectGoodsActivity.class.getName(), select.intent.getComponent().getClassName());
        DetailBean picked = new DetailBean();
        picked.setItemId("000123");
        picked.setItemSubno("6900000000012");
        picked.setItemName("apple");
        picked.setActuralQty("2");
        List<DetailBean> goods = new ArrayList<>();
        goods.add(picked);
        shadowOf(activity).receiveResult(select.intent, Activity.RESULT_OK,
                new Intent().putExtra("intent_select_goods", new ArrayList<>(goods)));
        String body = ErpAnswers.take(backend, "/GetPosItemDetailList").getBody().readUtf8();
        assertTrue(body, body.contains("6900000000012"));
        RecyclerView cart = activity.findViewById(R.id.rv);
        for (int i = 0; i < 50 && cart.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, cart.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_pay).performClick();
        ErpAnswers.take(backend, "/GetPosItemDetailList");
        Intent payment = null;
        for (int i = 0; i < 50 && payment == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            payment = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("payment screen not opened", payment);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(10.0, payment.getDoubleExtra("intent_pos_total_amount", 0), 0.001);
    }
}
