/*
 * Drives the picking-order creation screen against a mock backend. After signing in with the
 * grants for the add and list screens, the test queues answers for the delivery-sheet detail and
 * the generate call, selects sheet PS001, and checks that each request carries that sheet number.
 * Between steps it polls by sleeping and idling the main looper, because the answers are handled
 * off the main thread and their results are posted back to it. The checked sowing radio button and
 * the disabled generate button are the outcomes it asserts.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;

/** Job 91: a delivery sheet is loaded, then a picking order is generated from it. */
@RunWith(RobolectricTestRunner.class)
public class SortOrderAddActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        // grants of an earlier test in this JVM would make the grant row double (unique() then refuses)
        GlobeUtil.dbManager.getSession().getOperGrantDao().deleteAll();
        SignedInState.seed(backend, OrderKind.SORT_ADD_ORDER.getOrderName(), OrderKind.SORT_LIST_ORDER.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void generatesAPickingOrderFromADeliverySheet() throws Exception {
        ErpAnswers.answer(backend, "Ma_pr_get_AgrpGather_PuBill",
                "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":[{\"SheetNo\":\"PU009\"}]}}",
                "Ma_pr_get_AgrpGather_DsBill_Detail", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{"
                + "\"DATA_1\":[{\"SheetNo\":\"PS001\",\"BranchName\":\"shop 2\",\"BranchNo\":\"0002\","
                + "\"PBranchName\":\"test shop\",\"PBranchNo\":\"0001\",\"PuType\":\"1\"}],"
                + "\"DATA_2\":[{\"GatherName\":\"Cold\",\"ItemName\":\"Milk\",\"ItemSize\":\"1L\",\"ItemSubNo\":\"690001\","
                + "\"PsQty\":\"6\",\"ShelfNo\":\"A1\",\"UnitFactor\":\"1\",\"UnitNo\":\"box\"}]}}");
        // setup() brings the activity to the resumed state before selectedOrder is called on it.
        SortOrderAddActivity activity = Robolectric.buildActivity(SortOrderAddActivity.class).setup().get();
        activity.selectedOrder("PS001");
        String body = ErpAnswers.take(backend, "Ma_pr_get_AgrpGather_DsBill_Detail").getBody().readUtf8();
        assertTrue(body, body.contains("PS001"));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Polls at most 50 times at 100 ms, about 5 seconds, and stops as soon as the answered row
        // reaches the adapter; the count assertion below then reports if it never did.
        for (int i = 0; i < 50 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, adapter.getData().size());
        // the sheet's puType "1" fixes sowing mode
        assertTrue(((RadioButton) activity.findViewById(R.id.radio1)).isChecked());

        activity.findViewById(R.id.tvGenerate).performClick();
        body = ErpAnswers.take(backend, "Ma_pr_get_AgrpGather_PuBill").getBody().readUtf8();
        assertTrue(body, body.contains("PS001"));
        // Waits, on the same 5-second budget, for the generate button to turn disabled, the
        // outcome expected once the PU009 answer is handled.
        for (int i = 0; i < 50 && activity.findViewById(R.id.tvGenerate).isEnabled(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(activity.findViewById(R.id.tvGenerate).isEnabled());
    }
}
