/*
 * Checks the held-order list screen using only the local database. hold inserts two orders through
 * the DAO and returns their row ids. The activity is then built, and the test waits until two rows
 * are laid out. Tapping the second row must finish the screen with RESULT_OK and that order's id
 * under EXTRA_LONG. The mock server answers nothing here; it exists so SignedInState.seed has a
 * server to use.
 */
package com.garsavel.merchantassistant.ui.mvvm.pendingOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.db.bean.PendingTakeBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import okhttp3.mockwebserver.MockWebServer;

/** Job 18: the held orders saved by the sale screen are listed, and the tapped one goes back to the sale by id. */
@RunWith(RobolectricTestRunner.class)
public class PendingOrderListActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        // Seeded with no order names, since this screen makes no ERP call in the test.
        SignedInState.seed(backend);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsHeldOrdersAndReturnsTheTappedOne() throws Exception {
        // One order has a VIP card number and one has an empty one, and both are expected in the
        // list.
        long first = hold("V01");
        long second = hold("");
        PendingOrderListActivity activity = Robolectric.buildActivity(PendingOrderListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Waits on laid-out child views rather than adapter data, because the click below needs a
        // real row view.
        for (int i = 0; i < 50 && list.getChildCount() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, list.getChildCount());
        // Child 1 is the order inserted second, as the id assertion below confirms.
        list.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(second, shadowOf(activity).getResultIntent().getLongExtra(PendingOrderListActivity.EXTRA_LONG, -1));
        // The ids must differ, or the id check could not tell which row was tapped.
        assertTrue(first != second);
    }

    /**
     * Builds a one-item order totalling 5.00 and stores it with insertOrReplace, returning the new
     * row id that the screen hands back.
     */
    private static long hold(String vipCardNo) {
        DetailBean goods = new DetailBean();
        goods.setItemName("apple");
        goods.setSubAmt("5.00");
        goods.setRetailPrice("5");
        goods.setOriginalPrice("5");
        PendingTakeBean order = new PendingTakeBean();
        order.setVipCardNo(vipCardNo);
        order.setTotalMoney("5.00");
        order.setPendingDate("2026-01-02 10:00");
        order.setDetailBeanList(Collections.singletonList(goods));
        return GlobeUtil.dbManager.getSession().getPendingTakeBeanDao().insertOrReplace(order);
    }
}
