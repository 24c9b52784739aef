/*
 * Checks customer settlement against a MockWebServer whose answers are registered per procedure
 * through ErpAnswers, and whose requests are taken back by procedure name. openForCustomer
 * launches the activity for customer C01. The screen loads the unpaid bills, and the test waits
 * for their total; Settle then sends the insert request and starts the payment screen with the new
 * sheet number and the amount. Other tests cover a refused bill load, whose server message must
 * appear as a toast, and an edited bill whose pay and round-off amounts must reach the insert
 * request with two decimals.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.db.bean.ClientInfo;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.ui.mvvm.client_settle.pay.ClientSettlePayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Job 22: customer settlement loads the customer's unpaid bills (proc ma_pr_get_customer_paybill), all selected,
 * saves the settlement (ma_pr_insert_customer_paybill) and opens its payment with the selected total.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientSettleActivityTest {

    /**
     * Shared prefix of a successful answer; each use appends its Data value and the closing brace.
     */
    private static final String OK = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":";
    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void settlesTheSelectedBillsAndOpensTheirPayment() throws Exception {
        // The pay-bill load answers with 50 owed and bills of 30 and 20 that make up that 50; the
        // insert answers with sheet JS01 at version 2.
        ErpAnswers.answer(backend, "ma_pr_get_customer_nopaybill", OK + "{\"DATA_1\":[{\"SheetNo\":\"\"}]}}",
                "ma_pr_get_customer_paybill", OK + "{\"DATA_1\":[{\"OweAmount\":\"50\",\"Version\":\"1\"}],\"DATA_2\":["
                        + "{\"SheetNo\":\"XS01\",\"PayAmount\":\"30\",\"SheetAmount\":\"30\"},"
                        + "{\"SheetNo\":\"XS02\",\"PayAmount\":\"20\",\"SheetAmount\":\"20\"}]}}",
                "ma_pr_insert_customer_paybill", OK + "{\"DATA_1\":[{\"SheetNo\":\"JS01\",\"Version\":\"2\"}]}}");
        ClientSettleActivity activity = openForCustomer();
        // Confirms that the bill request names customer C01, taken from the intent.
        assertTrue(ErpAnswers.take(backend, "ma_pr_get_customer_paybill").getBody().readUtf8().contains("C01"));
        TextView total = activity.findViewById(R.id.total_money);
        // Waits until the shown total contains 50, the sum of both selected bills.
        for (int i = 0; i < 50 && !total.getText().toString().contains("50"); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("￥50.0", total.getText().toString());

        activity.findViewById(R.id.btn_settle).performClick();
        String save = ErpAnswers.take(backend, "ma_pr_insert_customer_paybill").getBody().readUtf8();
        // The selected sheets and their pay amounts are sent as comma-joined lists in the same
        // order: XS01 with 30, XS02 with 20.
        assertTrue(save, save.contains("XS01,XS02") && save.contains("30,20"));
        Intent pay = null;
        // Started activities are recorded rather than run; this polls the record until the payment
        // intent appears after the insert answer.
        for (int i = 0; i < 50 && pay == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            pay = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("settlement payment not opened", pay);
        assertEquals(ClientSettlePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("JS01", pay.getStringExtra("SheetNo"));
        // 50 is the selected total, 30 plus 20.
        assertEquals(50.0, pay.getDoubleExtra("money", 0), 0.001);
    }

    @Test
    public void showsTheServerMessageWhenTheBillsFailToLoad() throws Exception {
        ErpAnswers.answer(backend, "ma_pr_get_customer_nopaybill", OK + "{\"DATA_1\":[{\"SheetNo\":\"\"}]}}",
                "ma_pr_get_customer_paybill",
                "{\"Success\":false,\"StatusNo\":\"-1\",\"Message\":\"customer locked\",\"Data\":null}");
        openForCustomer();
        ErpAnswers.take(backend, "ma_pr_get_customer_paybill");
        String toast = null;
        // Polls ErpAnswers.latestToast until it shows the Message of the failed answer, for about
        // 5 seconds at most.
        for (int i = 0; i < 50 && !"customer locked".equals(toast); i++) {
            Thread.sleep(100);
            toast = ErpAnswers.latestToast();
        }
        assertEquals("customer locked", toast);
    }

    @Test
    public void savesAPayAndRoundOffThatTogetherSettleTheWholeBill() throws Exception {
        // A single bill of 60.3 that is marked CanModify 1, so its row offers the edit button
        // clicked below.
        ErpAnswers.answer(backend, "ma_pr_get_customer_nopaybill", OK + "{\"DATA_1\":[{\"SheetNo\":\"\"}]}}",
                "ma_pr_get_customer_paybill", OK + "{\"DATA_1\":[{\"OweAmount\":\"60.3\",\"Version\":\"1\"}],\"DATA_2\":["
                        + "{\"SheetNo\":\"XS01\",\"PayAmount\":\"60.3\",\"SheetAmount\":\"60.3\",\"CanModify\":\"1\"}]}}",
                "ma_pr_insert_customer_paybill", OK + "{\"DATA_1\":[{\"SheetNo\":\"JS01\",\"Version\":\"2\"}]}}");
        ClientSettleActivity activity = openForCustomer();
        ErpAnswers.take(backend, "ma_pr_get_customer_paybill");
        RecyclerView list = activity.findViewById(R.id.recycler_receipt);
        // Waits until the list has created a holder for its first row.
        for (int i = 0; i < 50 && list.findViewHolderForAdapterPosition(0) == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_edit).performClick();
        ShadowLooper.idleMainLooper();
        // The edit dialog is taken as the first fragment in the activity's fragment manager.
        View dialog = activity.getSupportFragmentManager().getFragments().get(0).requireView();
        ((EditText) dialog.findViewById(R.id.et_pay_money)).setText("60.1");
        ((EditText) dialog.findViewById(R.id.et_zero_money)).setText("0.2");
        // Paying 60.1 with 0.2 rounded off adds up to the bill's full 60.3.
        dialog.findViewById(R.id.tvDone).performClick();
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.btn_settle).performClick();
        String save = ErpAnswers.take(backend, "ma_pr_insert_customer_paybill").getBody().readUtf8();
        // Amounts are sent with two decimals, so 60.1 is expected as 60.10 and 0.2 as 0.20.
        assertTrue(save, save.contains("\"PayAmounts\":\"60.10\"") && save.contains("\"DisAmounts\":\"0.20\""));
    }

    /**
     * Passes a ClientInfo for customer C01 under the extra key client_info_detail.
     */
    private ClientSettleActivity openForCustomer() {
        ClientInfo customer = new ClientInfo();
        customer.setCustId("C01");
        customer.setCustName("shop");
        return Robolectric.buildActivity(ClientSettleActivity.class,
                new Intent().putExtra("client_info_detail", customer)).setup().get();
    }
}
