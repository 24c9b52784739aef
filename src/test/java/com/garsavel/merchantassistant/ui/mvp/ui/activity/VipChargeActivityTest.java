/*
 * Tests member recharge end to end against a MockWebServer. The packages for the member's card
 * type are loaded and the first amount is waited for. Tapping pay must start PaymentActivity with
 * the amount, and posting a PaySucEvent on the default EventBus stands in for a finished payment,
 * which must send the deposit booking request. The steps must run in this order: the package must
 * be loaded before pay, and the screen must be listening when the event is posted.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean;
import com.garsavel.merchantassistant.event.PaySucEvent;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Job 25: member recharge lists the card type's packages (proc ma_pr_get_Vip_CzSuit), pays the chosen one on the
 * payment screen and, once paid, books it with MA2/InsertDepositMoneyInVipCard.
 */
@RunWith(RobolectricTestRunner.class)
public class VipChargeActivityTest {

    /**
     * Shared prefix of the success answers; each use supplies the data and the closing brace.
     */
    private static final String OK = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":";
    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.HUI_YUAN_CHONG_ZHI.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void paysTheChosenPackageAndBooksTheDeposit() throws Exception {
        // Package C1 costs 100 with 10 extra, the detail procedure returns no rows, and the
        // deposit call gets a null Data.
        ErpAnswers.answer(backend, "ma_pr_get_Vip_CzSuit", OK + "{\"DATA_1\":[{\"CzNo\":\"C1\",\"CzAmount\":100,\"ZsAmount\":10}]}}",
                "ma_pr_get_Vip_CzSuit_Detail", OK + "{\"DATA_1\":[]}}", "/InsertDepositMoneyInVipCard", OK + "null}");
        VipInfoResp member = new VipInfoResp();
        member.setCardNo("V01");
        member.setCardType("01");
        member.setVipMobile("13800138000");
        VipChargeActivity activity = Robolectric.buildActivity(VipChargeActivity.class,
                new Intent().putExtra("VipInfoResp", member)).setup().get();
        // The package request must carry the member's card type, "01".
        assertTrue(ErpAnswers.take(backend, "ma_pr_get_Vip_CzSuit").getBody().readUtf8().contains("01"));
        TextView amount = activity.findViewById(R.id.tv_recharge_amt);
        // Waits up to 50 × 100 ms for the loaded package's amount, 100, to show.
        for (int i = 0; i < 50 && !amount.getText().toString().contains("100"); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(amount.getText().toString(), amount.getText().toString().contains("100"));

        activity.findViewById(R.id.btn_pay).performClick();
        ShadowLooper.idleMainLooper();
        // Robolectric only records the started payment intent. Its extras must tag the call as
        // "vipCharge" with a total of 100.0.
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertNotNull("payment screen not started", payment);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("vipCharge", payment.getStringExtra("intent_str"));
        assertEquals(100.0, payment.getDoubleExtra("intent_pos_total_amount", 0), 0.001);

        PosPayssDetailBean cash = new PosPayssDetailBean();
        cash.setSheetNo("CZ0001");
        cash.setPayAmt(100);
        cash.setPayWay("RMB");
        cash.setPayName("cash");
        PaySucEvent paid = new PaySucEvent();
        paid.payMents = new ArrayList<>(Collections.singletonList(cash));
        // A single cash line of 100 on sheet CZ0001 is posted as the payment result, in place of
        // the payment screen.
        EventBus.getDefault().post(paid);
        String deposit = ErpAnswers.take(backend, "/InsertDepositMoneyInVipCard").getBody().readUtf8();
        // The booking must carry the payment's sheet number and the member's card number.
        assertTrue(deposit, deposit.contains("CZ0001") && deposit.contains("V01"));
    }
}
