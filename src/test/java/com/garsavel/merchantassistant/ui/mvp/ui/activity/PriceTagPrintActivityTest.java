/*
 * Checks that the price-tag sheet list posts its list request with the shop and operator, and that
 * it shows every returned row with its status. One queued response answers the first request,
 * which the test requires to be the list call. The test holds no direct reference to the list, so
 * it walks the window's view tree for the first non-empty BaseQuickAdapter. Sleeping and idling
 * the main looper cover the background delivery.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.response.MasterBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 114: the price-tag request sheets of the last week, loaded from the ERP and listed. */
@RunWith(RobolectricTestRunner.class)
public class PriceTagPrintActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.JIAQIANDAYIN.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listsTheSheetsTheServerReturns() throws Exception {
        // Only the first request to arrive gets this queued body. Flags 1, 0 and 9 are expected to
        // map to YISHENHE, WEISHENHE and SHIXIAO.
        backend.enqueue(new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
                + "{\"SheetNo\":\"QP001\",\"BranchName\":\"test shop\",\"ApproveFlag\":\"1\"},"
                + "{\"SheetNo\":\"QP002\",\"BranchName\":\"test shop\",\"ApproveFlag\":\"0\"},"
                + "{\"SheetNo\":\"QP003\",\"BranchName\":\"test shop\",\"ApproveFlag\":\"9\"}]}"));
        PriceTagPrintActivity activity = Robolectric.buildActivity(PriceTagPrintActivity.class).setup().get();

        // Takes the very first request without scanning by key, so the test relies on the list
        // call being the first one the screen sends.
        RecordedRequest request = backend.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertTrue(request.getPath(), request.getPath().endsWith("/MerchantAssistant/GetPrintCodeList"));
        // Reading without clone() uses up the body. It is only read this once.
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains(SignedInState.SHOP) && body.contains(SignedInState.OPERATOR));

        List<MasterBean> rows = null;
        // rows stays null until findList finds a list that has data. The loop ends when a filled
        // adapter appears, or after 50 rounds of 100 ms.
        for (int i = 0; i < 50 && rows == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            RecyclerView list = findList(activity.getWindow().getDecorView());
            rows = list == null ? null : ((BaseQuickAdapter<MasterBean, ?>) list.getAdapter()).getData();
        }
        assertNotNull(rows);
        assertEquals(3, rows.size());
        assertEquals(MasterBean.OrderStatus.YISHENHE, rows.get(0).getOrderStatus());
        assertEquals(MasterBean.OrderStatus.WEISHENHE, rows.get(1).getOrderStatus());
        assertEquals(MasterBean.OrderStatus.SHIXIAO, rows.get(2).getOrderStatus());
    }

    /**
     * Searches depth-first and returns the first RecyclerView whose adapter is a BaseQuickAdapter
     * with at least one item. Empty lists are skipped, so a list that has not filled yet keeps the
     * poll going. Returns null when nothing matches, including for a leaf view.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter
                && !((BaseQuickAdapter<?, ?>) ((RecyclerView) view).getAdapter()).getData().isEmpty()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
