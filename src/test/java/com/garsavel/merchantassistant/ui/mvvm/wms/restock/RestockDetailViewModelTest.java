/*
 * Checks the restock detail view model on its own: scanning a target location sends
 * wms/doReplenish with the task id, the location and the task's whole open quantity, and a blank
 * location is refused with a toast. The task is handed in through a SavedStateHandle under "data",
 * as the screen would pass it. The scan-confirm setting is turned off first. With it off,
 * updateLocation must send the request directly, as the first test expects.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.SavedStateHandle;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.QueryReplenishItemListResponse;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import okhttp3.mockwebserver.MockWebServer;

/** Job 98: a restock task is done by scanning the target location (RestockDetailActivity's view model). */
@RunWith(RobolectricTestRunner.class)
public class RestockDetailViewModelTest {

    private final MockWebServer backend = new MockWebServer();
    /**
     * A new view model per test, built over a real RestockRepository that talks to the mock
     * server.
     */
    private RestockDetailViewModel vm;

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.WMS_BU_HUO.getOrderName());
        // Set before the view model is built, so it reads the setting as off.
        WMSConfig.INSTANCE.setScanNeedConfirmWMS(false);
        QueryReplenishItemListResponse task = new Gson().fromJson(
                "{\"id\":\"R1\",\"itemName\":\"Milk\",\"unReplenishQty\":\"4\"}", QueryReplenishItemListResponse.class);
        // The view model reads its task from the "data" key.
        vm = new RestockDetailViewModel(new SavedStateHandle(Collections.singletonMap("data", task)), new RestockRepository());
        // Runs any main-thread work the constructor posted before a test starts.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void scanningTheLocationRestocksTheOpenQuantity() throws Exception {
        // Queued before the scan, because updateLocation sends the request.
        ErpAnswers.answer(backend, "wms/doReplenish", "{\"Success\":true,\"StatusNo\":\"-100\"}");
        vm.updateLocation("B-02");
        String body = ErpAnswers.take(backend, "wms/doReplenish").getBody().readUtf8();
        // replenishQty "4" is the task's unReplenishQty, so a scan restocks the whole open
        // quantity.
        assertTrue(body, body.contains("\"id\":\"R1\"") && body.contains("\"locationCode\":\"B-02\"")
                && body.contains("\"replenishQty\":\"4\""));
        // The toast is shown after the answer is handled; this polls up to 5 seconds for the
        // success text.
        for (int i = 0; i < 50 && !"补货成功".equals(ErpAnswers.latestToast()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("补货成功", ErpAnswers.latestToast());
    }

    @Test
    public void aBlankLocationIsRefused() throws Exception {
        // A single space counts as blank. No doReplenish answer is queued here, because the test
        // expects a refusal toast instead of a request.
        vm.updateLocation(" ");
        ShadowLooper.idleMainLooper();
        assertEquals("存入货位不能为空", ErpAnswers.latestToast());
    }
}
