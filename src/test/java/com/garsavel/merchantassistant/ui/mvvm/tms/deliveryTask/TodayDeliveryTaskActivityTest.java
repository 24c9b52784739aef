/*
 * Checks that opening the today's delivery task screen with a task id posts that id and the
 * signed-in operator to tms/getDeliveryTask, and that the answered line name reaches the screen's
 * view model. The canned answer is queued on the mock server before the activity is built, because
 * setup() runs onCreate, which sends the request. The test then reads the recorded request and
 * polls the view model's LiveData until the answer has been applied on the main looper.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.base.create.OrderKind;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 105: today's delivery task is fetched from tms/getDeliveryTask for the signed-in driver. */
@RunWith(RobolectricTestRunner.class)
public class TodayDeliveryTaskActivityTest {

    /**
     * One mock server per test instance; it is started before each test and shut down after it, so
     * no answer queued in one test can reach another.
     */
    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        // Needs the started server, so it must follow start(); the order kind passed is this
        // screen's.
        SignedInState.seed(backend, OrderKind.TMS_TODAY_TASK.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void loadsTodaysDeliveryTask() throws Exception {
        // Queued before the activity exists, since building it sends the request at once.
        ErpAnswers.answer(backend, "tms/getDeliveryTask", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"id\":\"T7\","
                + "\"lineName\":\"North line\",\"license\":\"A-123\",\"allPieces\":\"12\",\"details\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TodayDeliveryTaskActivity.class)
                .putExtra(TodayDeliveryTaskActivity.INTENT_KEY, "T7");
        TodayDeliveryTaskActivity activity = Robolectric.buildActivity(TodayDeliveryTaskActivity.class, intent).setup().get();
        // The recorded body is what the activity sent; a null here means the screen never called
        // this path.
        RecordedRequest request = ErpAnswers.take(backend, "tms/getDeliveryTask");
        assertNotNull(request);
        String body = request.getBody().readUtf8();
        // Passing the body as the message prints it when either the id or the operator is missing.
        assertTrue(body, body.contains("\"id\":\"T7\"") && body.contains("\"operId\":\"" + SignedInState.OPERATOR + "\""));
        // The provider reads the activity's ViewModelStore, so it returns the instance stored
        // there under the class's default key, if there is one.
        TodayDeliveryTaskViewModel vm = new ViewModelProvider(activity).get(TodayDeliveryTaskViewModel.class);
        // At most 50 rounds of 100 ms, about 5 seconds; each round runs posted main-thread work so
        // the LiveData can change from its empty line name.
        for (int i = 0; i < 50 && vm.getSearchResult().getValue().getLineName().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("North line", vm.getSearchResult().getValue().getLineName());
    }
}
