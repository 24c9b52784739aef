/*
 * Starts the sales-guide picker in Robolectric against a MockWebServer that setup starts before
 * SignedInState.seed and teardown shuts down. The single test answers the clerk-list request,
 * waits for two rows, taps the first and reads back the result the activity finishes with.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.net.response.ShopGuideResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import okhttp3.mockwebserver.MockWebServer;

/** Job 19: picking a sales guide from the shop's clerks (MA2/GetClerList); the pick goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class ShopGuideActivityTest {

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
    public void returnsTheTappedClerk() throws Exception {
        // The first clerk number is padded (" 07 "). The assertions below expect "07" back, and
        // expect it marked as selected against the "07" extra, so they hold only if the screen
        // trims the number before using and comparing it.
        ErpAnswers.answer(backend, "/GetClerList", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
                + "{\"ClerNo\":\" 07 \",\"ClerName\":\"Ann\"},{\"ClerNo\":\"08\",\"ClerName\":\"Bob\"}]}");
        Intent intent = new Intent().putExtra("intent_key_selectedPeopleNo", "07");
        ShopGuideActivity activity = Robolectric.buildActivity(ShopGuideActivity.class, intent).setup().get();
        ErpAnswers.take(backend, "/GetClerList");
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Polls at most 50 times at 100 ms, about 5 s. Each sleep lets the network thread answer,
        // and idling the main looper runs the work posted there that fills the list. The loop
        // stops as soon as two rows are laid out.
        for (int i = 0; i < 50 && list.getChildCount() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, list.getChildCount());
        // Tapping a row must finish the activity with RESULT_OK and put the clerk, serialized,
        // under the key "ShopGuideResp" of the result intent.
        list.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ShopGuideResp picked = (ShopGuideResp) shadowOf(activity).getResultIntent().getSerializableExtra("ShopGuideResp");
        assertEquals("07", picked.getClerNo());
        assertTrue("the clerk chosen before is marked", picked.isSelected());
    }
}
