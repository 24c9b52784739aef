/*
 * Tests GenerateFreshPurchaseViewModel's insert call under Robolectric against a MockWebServer.
 * One test checks the insert request's path and body and a success state. The other feeds a
 * refusal and checks that the state carries the server's message. In @Before the model is built
 * after sign-in is seeded, wiring FreshPurchaseModel, its wave model and the in-storage model onto
 * one Api instance. Results come back through getInsertSheetState, which await polls.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseSheetCostModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util2.AppUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 81: generating the purchase order from a fresh sheet, through the view-model GenerateFreshPurchaseActivity calls. */
@RunWith(RobolectricTestRunner.class)
public class GenerateFreshPurchaseViewModelTest {

    private final MockWebServer backend = new MockWebServer();
    private GenerateFreshPurchaseViewModel model;

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.SHENG_XIAN_CAI_PEI.getOrderName());
        // One Api instance, created after seeding, is shared by the fresh, wave and in-storage
        // models.
        Api api = AppUtils.createApi();
        FreshPurchaseModel fresh = new FreshPurchaseModel(api, new FreshPurchaseWaveModel(api));
        model = new GenerateFreshPurchaseViewModel(fresh, new GenerateFreshPurchaseModel(),
                new FreshPurchaseSheetCostModel(), new GenerateFreshPurchaseInStorageModel(api, fresh));
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void sendsTheSheetAndWaveAndReportsSuccess() throws Exception {
        backend.enqueue(new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{}}"));
        // Only the sheet and wave numbers are passed; everything else in the body comes from
        // elsewhere.
        model.insertFreshPrBillPr("CP0001", "01");
        RecordedRequest request = backend.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("insert request", request);
        assertTrue(request.getPath(), request.getPath().endsWith("/MerchantAssistant2/InsertFreashPrBillPr"));
        String body = request.getBody().readUtf8();
        // OperId 1001 is not an argument, so it is taken from the seeded sign-in state.
        assertTrue(body, body.contains("\"SheetNo\":\"CP0001\"") && body.contains("\"OperId\":\"1001\"")
                && body.contains("\"WaveNo\":\"01\""));
        assertTrue(await().getSuccess());
    }

    @Test
    public void aRefusalCarriesTheServersMessage() throws Exception {
        // A refusal with Success false and a Message; the state must carry that message through.
        backend.enqueue(new MockResponse().setBody("{\"Success\":false,\"StatusNo\":\"-1\",\"Message\":\"sheet locked\"}"));
        // A null wave number is accepted, and the refusal still produces a state.
        model.insertFreshPrBillPr("CP0001", null);
        GenerateFreshPurchaseUiState.InsertSheetState state = await();
        assertFalse(state.getSuccess());
        assertEquals("sheet locked", state.getErrorMsg());
    }

    /**
     * Polls about five seconds until the state is non-null, then asserts it is set. An earlier
     * state would end the wait at once, so each test makes a single insert.
     */
    private GenerateFreshPurchaseUiState.InsertSheetState await() throws InterruptedException {
        for (int i = 0; i < 50 && model.getInsertSheetState().getValue() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("insert result", model.getInsertSheetState().getValue());
        return model.getInsertSheetState().getValue();
    }
}
