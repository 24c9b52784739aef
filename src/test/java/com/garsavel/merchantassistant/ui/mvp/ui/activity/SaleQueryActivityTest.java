/*
 * Robolectric test of the sales query screen: it answers the ERP procedure call, opens the screen,
 * checks the call's path and body, and then waits for the list to get an adapter holding the
 * served sales. The server is started and the signed-in state seeded before the test, and the
 * server is shut down after.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.bean.SalesListBean;
import com.garsavel.merchantassistant.ui.adapter.SaleListAdp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 16: the sales query lists today's sales of the signed-in cashier from proc ma_pr_get_possale_list. */
@RunWith(RobolectricTestRunner.class)
public class SaleQueryActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.XIAO_SHOU_CHA_XUN.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsTheSalesThatTheErpReturns() throws Exception {
        // The rows sit under Data.DATA_1, not directly in Data as in the other list answers.
        ErpAnswers.answer(backend, "ma_pr_get_possale_list", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + "{\"FlowNo\":\"S0001\",\"SaleAmount\":\"12.5\",\"SellWay\":\"A\",\"OperDate\":\"2026-01-02\"},"
                + "{\"FlowNo\":\"S0002\",\"SaleAmount\":\"3\",\"SellWay\":\"B\",\"OperDate\":\"2026-01-02\"}]}}");
        SaleQueryActivity activity = Robolectric.buildActivity(SaleQueryActivity.class).setup().get();
        RecordedRequest request = ErpAnswers.take(backend, "ma_pr_get_possale_list");
        // The path is lower-cased first, so the check holds whatever capitals the endpoint uses;
        // the procedure name travels in the body, not in the path.
        assertTrue(request.getPath(), request.getPath().toLowerCase().endsWith("runerpprocedurecommonfunc"));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("ma_pr_get_possale_list") && body.contains(SignedInState.OPERATOR));
        RecyclerView list = activity.findViewById(R.id.rv_sale_query);
        // The test polls for the adapter itself rather than its item count, since the list has no
        // adapter until the answer is handled; if there is still none after fifty rounds,
        // assertNotNull below reports it.
        for (int i = 0; i < 50 && list.getAdapter() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        SaleListAdp adapter = (SaleListAdp) list.getAdapter();
        assertNotNull("no rows shown", adapter);
        assertEquals(2, adapter.getData().size());
        SalesListBean first = adapter.getData().get(0);
        // Rows keep the served order.
        assertEquals("S0001", first.getFlowNo());
    }
}
