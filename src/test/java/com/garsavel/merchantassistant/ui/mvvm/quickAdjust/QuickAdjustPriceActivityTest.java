/*
 * Checks quick price adjustment when it is opened for an existing sheet. The dispatcher queues
 * bodies of ma_pr_get_priceadjustment_pricetype requests and answers them with one price type,
 * "-3". Every other request gets a bare success reply. The test opens the screen with a MasterBean
 * and waits for the price-type request and its answer. It then taps next and checks that the
 * started intent carries the price type, the sheet number and branch, and false under
 * "intent_bool".
 */
package com.garsavel.merchantassistant.ui.mvvm.quickAdjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.request.GoodsPriceType;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 33: quick adjustment of an existing sheet takes the operator's fixed price type (proc ma_pr_get_priceadjustment_pricetype) and goes on to the goods. */
@RunWith(RobolectricTestRunner.class)
public class QuickAdjustPriceActivityTest {

    /**
     * A single price type, so the value forwarded on tapping next must be "-3".
     */
    private static final String PRICE_TYPES = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
            + "{\"PriceType\":\"-3\",\"PriceTypeName\":\"Given branches\"}]}}";

    private final MockWebServer backend = new MockWebServer();
    /**
     * Holds only price-type request bodies, so the first poll is that request and not some other
     * startup call.
     */
    private final LinkedBlockingQueue<String> typeRequests = new LinkedBlockingQueue<>();

    @Before
    public void signIn() throws Exception {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                if (body.contains("ma_pr_get_priceadjustment_pricetype")) {
                    typeRequests.add(body);
                    return new MockResponse().setBody(PRICE_TYPES);
                }
                // Any other call gets a success reply with no Data.
                return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\"}");
            }
        });
        backend.start();
        // Grants are cleared before seeding, so any grants present come only from the seed call.
        GlobeUtil.dbManager.getSession().getOperGrantDao().deleteAll();
        SignedInState.seed(backend, OrderKind.KUAI_SU_TIAO_JIA.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void anExistingSheetGoesOnWithItsBranchAndTheFixedPriceType() throws Exception {
        MasterBean sheet = new MasterBean();
        sheet.setSheetNo("PA0009");
        sheet.setBranchId(SignedInState.SHOP);
        sheet.setBranchName("test shop");
        // intent_type 1 with a masterBean extra opens the screen on that existing sheet.
        QuickAdjustPriceActivity activity = Robolectric.buildActivity(QuickAdjustPriceActivity.class,
                new Intent().putExtra("intent_type", 1).putExtra("masterBean", sheet)).setup().get();
        // Fails with "price type request" if the call does not arrive within 5 seconds.
        String body = typeRequests.poll(5, TimeUnit.SECONDS);
        assertNotNull("price type request", body);
        assertTrue(body, body.contains(SignedInState.OPERATOR));
        // A fixed 2 seconds of idling with no exit condition, so the price-type answer is applied
        // before next is tapped.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        activity.findViewById(R.id.tv_next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(QuickAdjustPriceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("-3", ((GoodsPriceType) next.getSerializableExtra("goodsPriceType")).getPriceType());
        FreshAdjustPriceData.PostDetail detail = (FreshAdjustPriceData.PostDetail) next.getSerializableExtra("intent_serializable");
        assertEquals("PA0009", detail.getSheetNo());
        // The sheet's branch id comes through as the detail's branch numbers.
        assertEquals(SignedInState.SHOP, detail.getBranchNos());
        // The default passed is true, so reading false shows the activity set the extra itself.
        assertEquals(false, next.getBooleanExtra("intent_bool", true));
    }
}
