/*
 * Opens the discount code list under Robolectric against a MockWebServer. It checks that the
 * request body names the list procedure and waits for the list adapter to fill. One canned answer
 * with three codes is queued before the activity starts, so the first request the screen sends
 * receives it. D1, D2 and D3 carry IsValid 1, 0 and 1. Only D1 and D3 are expected on the first
 * tab, in the order they were served.
 */
package com.garsavel.merchantassistant.ui.mvvm.discountCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvvm.entity.DiscountCodeList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 21: discount codes are listed from proc ma_pr_get_discount_list; the first tab shows the unexpired ones. */
@RunWith(RobolectricTestRunner.class)
public class DiscountCodeListActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.DISCOUNT_CODE.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void showsTheUnexpiredCodesFirst() throws Exception {
        // Enqueue before building the activity, because MockWebServer answers in queue order and
        // the screen sends its request during setup.
        backend.enqueue(new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + code("D1", "1") + "," + code("D2", "0") + "," + code("D3", "1") + "]}}"));
        DiscountCodeListActivity activity = Robolectric.buildActivity(DiscountCodeListActivity.class).setup().get();
        // takeRequest returns null if nothing arrives within ten seconds, which the next assertion
        // reports.
        RecordedRequest request = backend.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("no request sent", request);
        assertTrue(request.getBody().readUtf8().contains("ma_pr_get_discount_list"));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<DiscountCodeList, ?> adapter = (BaseQuickAdapter<DiscountCodeList, ?>) list.getAdapter();
        // Polls at most 50 times at 100 ms, about five seconds. The sleep lets the background
        // response arrive, and idling the main looper delivers the posted result to the adapter.
        for (int i = 0; i < 50 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // D2 has IsValid 0 and is left out, so two rows remain.
        assertEquals(2, adapter.getData().size());
        assertEquals("D1", adapter.getData().get(0).getDiscountId());
        assertEquals("D3", adapter.getData().get(1).getDiscountId());
    }

    /**
     * Builds one code's JSON object. Only the id and IsValid vary, and the name is the id prefixed
     * with n.
     */
    private static String code(String id, String valid) {
        return "{\"DiscountId\":\"" + id + "\",\"DiscountName\":\"n" + id + "\",\"Discount\":\"8.5\",\"IsValid\":\"" + valid
                + "\",\"ItemClsName\":\"all\",\"OperDate\":\"2026-01-02\"}";
    }
}
