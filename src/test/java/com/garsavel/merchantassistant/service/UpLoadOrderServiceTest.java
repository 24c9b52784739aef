/*
 * Inserts one pending sale, queues one ERP reply and starts UpLoadOrderService, then reads back
 * the upload request it sends. The test reloads the sale from the database until the outcome is
 * written or 5 s pass. A reply carrying a FlowNo marks the sale uploaded and replaces its sheet
 * number with that FlowNo. A refused reply raises the error count, stores the message and leaves
 * the flag and sheet number unchanged.
 */
package com.garsavel.merchantassistant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBean;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 122: the retail upload poller, started as MainActivity starts it, sends the local sale and saves the answer. */
@RunWith(RobolectricTestRunner.class)
public class UpLoadOrderServiceTest {

    private final MockWebServer backend = new MockWebServer();
    /**
     * Kept so stop() can destroy it. It stays null if a test fails before starting the service.
     */
    private ServiceController<UpLoadOrderService> service;

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend);
        // Removes sales left by other tests, so the poller sees only the one inserted here.
        GlobeUtil.dbManager.getSession().getPosSalessMasterBeanDao().deleteAll();
    }

    @After
    public void stop() throws Exception {
        if (service != null) {
            service.destroy();
        }
        backend.shutdown();
    }

    /**
     * UpFlag "0" marks the sale as not yet uploaded.
     */
    private PosSalessMasterBean pendingSale(String sheetNo) {
        PosSalessMasterBean sale = new PosSalessMasterBean();
        sale.setSheetNo(sheetNo);
        sale.setSaleWay("A");
        sale.setUpFlag("0");
        GlobeUtil.dbManager.getSession().getPosSalessMasterBeanDao().insert(sale);
        return sale;
    }

    private PosSalessMasterBean reload(Long id) {
        // Clearing the session drops cached entities, so load returns what the service wrote and
        // not a stale object.
        GlobeUtil.dbManager.getSession().clear();
        return GlobeUtil.dbManager.getSession().getPosSalessMasterBeanDao().load(id);
    }

    private RecordedRequest startAndTakeRequest() throws InterruptedException {
        service = Robolectric.buildService(UpLoadOrderService.class).create().startCommand(0, 1);
        // Waits up to 10 real seconds for the poller's first request.
        RecordedRequest request = backend.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("no upload sent", request);
        return request;
    }

    /**
     * Reloads up to 50 times, 100 ms apart. It returns the last copy even if the predicate never
     * held, so the assertions that follow report the actual state.
     */
    private PosSalessMasterBean waitFor(Long id, java.util.function.Predicate<PosSalessMasterBean> done) throws InterruptedException {
        PosSalessMasterBean saved = reload(id);
        for (int i = 0; i < 50 && !done.test(saved); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            saved = reload(id);
        }
        return saved;
    }

    @Test
    public void uploadsPendingSaleAndTakesTheServerFlowNumber() throws Exception {
        PosSalessMasterBean sale = pendingSale("POS0001");
        // One reply only: code 0, Success true and a FlowNo.
        backend.enqueue(new MockResponse().setBody("{\"code\":0,\"Success\":true,\"Data\":{\"FlowNo\":\"F20260001\"}}"));

        RecordedRequest request = startAndTakeRequest();
        // Compared in lower case, so only the endpoint path matters and not its letter case.
        assertTrue(request.getPath(), request.getPath().toLowerCase().endsWith("/merchantassistant2/payorder2"));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("POS0001"));

        PosSalessMasterBean saved = waitFor(sale.getId(), s -> "1".equals(s.getUpFlag()));
        assertEquals("1", saved.getUpFlag());
        // The sheet number now holds the server's FlowNo in place of POS0001.
        assertEquals("F20260001", saved.getSheetNo());
    }

    @Test
    public void answerWithoutFlowNumberCountsAsFailure() throws Exception {
        PosSalessMasterBean sale = pendingSale("POS0002");
        // A refusal with no FlowNo; its Message must end up on the sale.
        backend.enqueue(new MockResponse().setBody("{\"code\":1,\"Success\":false,\"Message\":\"stock closed\"}"));

        startAndTakeRequest();

        // Waits until the error count has moved off zero.
        PosSalessMasterBean saved = waitFor(sale.getId(), s -> s.getUpLoadEroNum() > 0);
        assertEquals(1, saved.getUpLoadEroNum());
        assertEquals("stock closed", saved.getUpLoadEroMsg());
        // A failed upload stays pending, keeping UpFlag "0" and its own sheet number.
        assertEquals("0", saved.getUpFlag());
        assertEquals("POS0002", saved.getSheetNo());
    }
}
