/*
 * Tests PurchaseGoodsPropertyViewModel under Robolectric against a MockWebServer whose dispatcher
 * answers by the procedure name found in the request body. Load and delete requests get canned
 * answers, and their bodies are queued in bodies so the test reads them in order. Any other
 * request gets an empty JSON object and is not recorded. The test loads two specifications for
 * ITEM1, deletes S1, and checks that the shown list drops to S2 and that the callback ran.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 85: a goods item's purchase specifications, through the view-model its property screens call. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseGoodsPropertyViewModelTest {

    private final MockWebServer backend = new MockWebServer();
    /**
     * Filled from the server's dispatch thread and polled by the test thread, so it must be a
     * blocking queue.
     */
    private final BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
    private PurchaseGoodsPropertyViewModel model;

    @Before
    public void signIn() throws Exception {
        // A dispatcher answers by content, so responses do not depend on how many other requests
        // arrive or in what order.
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // readUtf8 consumes the body, so it is read once and the same string is both
                // matched and stored.
                String body = request.getBody().readUtf8();
                if (body.contains("ma_pr_get_product_specification")) {
                    bodies.add(body);
                    return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                            + "{\"PsSpecNo\":\"S1\",\"PsSpec\":\"box\",\"IsDefault\":false},{\"PsSpecNo\":\"S2\",\"PsSpec\":\"bag\",\"IsDefault\":true}]}}");
                }
                if (body.contains("ma_pr_del_product_specification")) {
                    bodies.add(body);
                    return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{}}");
                }
                return new MockResponse().setBody("{}");
            }
        });
        backend.start();
        SignedInState.seed(backend, OrderKind.CAI_PEI_SHANG_PIN_SHU_XING.getOrderName());
        model = new PurchaseGoodsPropertyViewModel(new PurchaseGoodsPropertyRepository(new FreshPurchaseModel(GlobeUtil.api, null)));
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void loadsSpecificationsAndDropsADeletedOne() throws Exception {
        model.getProductSpecificationList("C01", "ITEM1");
        // poll returns null after ten seconds, which would make the contains check throw instead
        // of assert.
        String body = bodies.poll(10, TimeUnit.SECONDS);
        assertTrue(body, body.contains("ma_pr_get_product_specification") && body.contains("ITEM1"));
        // S1 is first as served, even though S2 is flagged as the default.
        assertEquals("S1", await(2).get(0).getPsSpecNo());

        AtomicBoolean deleted = new AtomicBoolean();
        model.delProductSpecification("ITEM1", "S1", () -> {
            deleted.set(true);
            return kotlin.Unit.INSTANCE;
        });
        body = bodies.poll(10, TimeUnit.SECONDS);
        assertTrue(body, body.contains("ma_pr_del_product_specification") && body.contains("\"PsSpecNo\":\"S1\""));
        // A reload would get S1 and S2 again from the dispatcher, so a single S2 shows that the
        // deleted entry was removed from the list already held.
        assertEquals("S2", await(1).get(0).getPsSpecNo());
        // The callback must have run by the time the shrunken list is seen.
        assertTrue(deleted.get());
    }

    /**
     * Waits about five seconds for the shown list to reach the size, then asserts it, so a timeout
     * fails with the expected count.
     */
    private List<GetProductSpecificationData> await(int size) throws InterruptedException {
        for (int i = 0; i < 50 && model.getProductSpecificationList().getValue().size() != size; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(size, model.getProductSpecificationList().getValue().size());
        return model.getProductSpecificationList().getValue();
    }
}
