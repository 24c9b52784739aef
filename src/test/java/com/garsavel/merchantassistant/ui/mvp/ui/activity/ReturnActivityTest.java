/*
 * Robolectric test of the retail-return screen. Before each test the server starts, the signed-in
 * state is seeded and the screen is built, with its result list kept in a field. search answers
 * the bill and detail paths, types a partial sale number, fires the keyboard's search action,
 * checks the request and waits for one row; each test then clicks that row. A row with Status "0"
 * leads to a detail request and a started sale screen in return-by-order mode, while Status "2"
 * gives a toast and starts nothing.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Job 15: retail return finds the sale by its number (MA2/GetReturnBill), loads its detail (GetReturnBillDetail) and
 * opens the sale screen in return-by-order mode; a sale already returned is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnActivityTest {

    private final MockWebServer backend = new MockWebServer();
    private ReturnActivity activity;
    private RecyclerView list;

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.LING_SHOU_TUI_HUO.getOrderName());
        // Built after seeding so the screen starts with the server running and the signed-in state
        // in place; both tests begin from this fresh screen.
        activity = Robolectric.buildActivity(ReturnActivity.class).setup().get();
        list = activity.findViewById(R.id.rv_list);
    }

    @After
    public void stop() {
        try {
            backend.shutdown();
        } catch (java.io.IOException stillServing) {
            // the app's own background polling may hold a connection open; the test has already been judged
        }
    }

    @Test
    public void opensTheSaleInReturnModeForTheFoundOrder() throws Exception {
        search("{\"FlowNo\":\"S0001\",\"AppSheetNo\":\"A1\",\"OperDate\":\"2026-01-02 10:00:00\",\"Status\":\"0\"}");
        list.getChildAt(0).performClick();
        RecordedRequest detail = ErpAnswers.take(backend, "/GetReturnBillDetail");
        assertTrue(detail.getBody().readUtf8().contains("S0001"));
        Intent sale = null;
        // getNextStartedActivity removes the intent it returns, so polling it in a loop finds the
        // sale screen once and then stops.
        for (int i = 0; i < 50 && sale == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            sale = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("sale screen not opened", sale);
        assertEquals(SaleActivity.class.getName(), sale.getComponent().getClassName());
        assertTrue(sale.getBooleanExtra("returnByOrder", false));
        // The sale number comes from the row's FlowNo and the app sheet number from its
        // AppSheetNo, both as served.
        assertEquals("S0001", sale.getStringExtra("sourceSheetNo"));
        assertEquals("A1", sale.getStringExtra("AppSheetNo"));
    }

    @Test
    public void refusesAnOrderAlreadyReturned() throws Exception {
        search("{\"FlowNo\":\"S0002\",\"OperDate\":\"2026-01-02 10:00:00\",\"Status\":\"2\"}");
        list.getChildAt(0).performClick();
        // The toast is read right after the click, with no looper run, so the refusal must happen
        // within the click itself.
        assertEquals("此订单已退货", ToastText.latest());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void search(String row) throws Exception {
        ErpAnswers.answer(backend, "/GetReturnBill", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":[" + row + "]}",
                "/GetReturnBillDetail", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{}}");
        EditText orderNo = activity.findViewById(R.id.et_order_no);
        orderNo.setText("S000");
        // The query goes out on the keyboard's search action; its body must carry the partial
        // number typed, S000, which is a prefix of both served sale numbers.
        orderNo.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecordedRequest request = ErpAnswers.take(backend, "/GetReturnBill");
        assertTrue(request.getBody().readUtf8().contains("S000"));
        for (int i = 0; i < 50 && list.getChildCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, list.getChildCount());
    }
}
