package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;

/** Job 106: the driver's delivery history (as DeliveryTaskHistoryActivity's model loads it) with its totals. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTaskHistoryModelTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.TMS_HISTORY_TASK_QUERY.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void loadsTheDriversDeliveryHistory() throws Exception {
        ErpAnswers.answer(backend, "tms/queryDeliveryCenterTask", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{"
                + "\"historyTaskList\":[{\"id\":\"1\",\"sheetNo\":\"PS01\",\"lineName\":\"North line\",\"allPieces\":\"8\"}],"
                + "\"totalData\":{\"deliveryTime\":\"1\",\"allPieces\":\"8\",\"shipmentTimes\":\"1\",\"shipmentKm\":\"12\"}}}");
        DeliveryTaskHistoryModel model = new DeliveryTaskHistoryModel();
        model.getDeliveryTaskHistoryList();
        String body = ErpAnswers.take(backend, "tms/queryDeliveryCenterTask").getBody().readUtf8();
        assertTrue(body, body.contains("\"operId\":\"" + SignedInState.OPERATOR + "\""));
        for (int i = 0; i < 50 && model.getDeliveryTaskHistory().getValue().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("PS01", model.getDeliveryTaskHistory().getValue().get(0).getSheetNo());
        assertEquals("12", model.getDeliveryTaskHistoryTotal().getValue().getShipmentKm());
    }
}
