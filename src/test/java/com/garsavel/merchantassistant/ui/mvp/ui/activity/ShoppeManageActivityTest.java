/*
 * Drives counter management in Robolectric against a MockWebServer seeded as the signed-in backend
 * for the counter-management job. The test answers the counter list, waits for both rows, types a
 * filter, waits for the list to shrink and taps the remaining row. Robolectric records the edit
 * screen's intent rather than launching it, so the test checks that recorded intent.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.response.ShoppeListResp;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;

/** Job 23: counter management lists the counters (MA2/GetCounterList), filters them and opens one for editing. */
@RunWith(RobolectricTestRunner.class)
public class ShoppeManageActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.ZHUAN_GUI_GUANLI.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void filtersTheCountersAndOpensTheTappedOne() throws Exception {
        // The filter "12" typed below is found only in "A120". Neither "B300" nor either name
        // contains it, so exactly one counter must survive.
        ErpAnswers.answer(backend, "/GetCounterList", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
                + "{\"CounterNo\":\"A120\",\"CounterName\":\"tea\"},{\"CounterNo\":\"B300\",\"CounterName\":\"wine\"}]}");
        ShoppeManageActivity activity = Robolectric.buildActivity(ShoppeManageActivity.class).setup().get();
        ErpAnswers.take(backend, "/GetCounterList");
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Waits up to 50 × 100 ms for both rows. Each sleep gives the network thread time to
        // answer, and idling the main looper binds the answer to the list.
        for (int i = 0; i < 50 && list.getChildCount() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, list.getChildCount());
        ((TextView) activity.findViewById(R.id.ed_search)).setText("12");
        for (int i = 0; i < 50 && list.getChildCount() != 1; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        // getNextStartedActivity returns the intent the tap started without running that activity.
        // Its "ShoppeListResp" extra must be the A120 counter.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShoppeEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("A120", ((ShoppeListResp) edit.getSerializableExtra("ShoppeListResp")).getCounterNo());
    }
}
