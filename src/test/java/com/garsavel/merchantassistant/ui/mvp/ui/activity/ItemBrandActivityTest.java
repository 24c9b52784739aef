/*
 * Checks the brand screen in three cases. It loads brands from
 * merchantassistant2/GetItemBrandList. In pick mode a tap on a row finishes the screen with that
 * brand as the result. In edit mode a confirmed delete sends ma_pr_delete_item_brand and then
 * reloads the list. One dispatcher, installed before the server starts, answers any request whose
 * path or body contains a key of answers and queues it in answered. Tests add keys as they go and
 * poll answered in the order the requests came. start opens the screen in the given mode and waits
 * until the list shows both brands.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.bean.ItemBrandBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 30: the brand list, loaded from MA2/GetItemBrandList; in pick mode a tap returns the brand. */
@RunWith(RobolectricTestRunner.class)
public class ItemBrandActivityTest {

    private static final String BRANDS = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
            + "{\"ItemBrand\":\"01\",\"ItemBrandName\":\"Acme\"},{\"ItemBrand\":\"02\",\"ItemBrandName\":\"Bolt\"}]}";

    private final MockWebServer backend = new MockWebServer();
    /**
     * Concurrent, because the test thread adds keys while the server thread iterates over them.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Holds only matched requests, so polling it skips every unmatched call.
     */
    private final LinkedBlockingQueue<RecordedRequest> answered = new LinkedBlockingQueue<>();

    /** Answers the requests whose path or body names a key of {@link #answers}; any other gets a bare success. */
    private void answerByKey() {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Cloned so the queued request keeps a readable body for later assertions.
                String body = request.getBody().clone().readUtf8();
                // Map iteration order is not fixed, so each request should name only one key.
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    if (request.getPath().contains(answer.getKey()) || body.contains(answer.getKey())) {
                        answered.add(request);
                        return new MockResponse().setBody(answer.getValue());
                    }
                }
                return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\"}");
            }
        });
    }

    @Before
    public void signIn() throws Exception {
        answerByKey();
        backend.start();
        forgetEarlierTests();
        SignedInState.seed(backend, OrderKind.SHANG_PIN_PIN_PAI.getOrderName());
    }

    /** The app's database outlives a test in this JVM: drop the grants and operators that earlier tests saved. */
    private static void forgetEarlierTests() {
        GlobeUtil.dbManager.getSession().getOperGrantDao().deleteAll();
        GlobeUtil.dbManager.getSession().getOperatorDao().deleteAll();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /**
     * The brand answer is registered before the activity starts, so the first load request is
     * answered.
     */
    private ItemBrandActivity start(boolean modify) throws Exception {
        answers.put("GetItemBrandList", BRANDS);
        // The boolean under "intent_bool" picks the mode: true for editing and false for picking,
        // as the tests below use it.
        Intent intent = new Intent().putExtra("intent_bool", modify);
        ItemBrandActivity activity = Robolectric.buildActivity(ItemBrandActivity.class, intent).setup().get();
        // The first matched request must be the list load. If none arrives within five seconds,
        // request is null and getPath fails.
        RecordedRequest request = answered.poll(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().endsWith("/merchantassistant2/GetItemBrandList"));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Waits for an adapter with at least two items, idling the main looper every 100 ms for up
        // to 50 rounds.
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    @Test
    public void listsTheBrandsTheServerReturns() throws Exception {
        ItemBrandActivity activity = start(true);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void pickModeReturnsTheTappedBrand() throws Exception {
        ItemBrandActivity activity = start(false);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Measuring and laying out the list makes sure view holders exist before
        // findViewHolderForAdapterPosition is used.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.clContent).performClick();
        // The tapped row is Bolt at position 1, so the result must carry brand "02", with result
        // code 9.
        assertEquals(9, shadowOf(activity).getResultCode());
        ItemBrandBean picked = (ItemBrandBean) shadowOf(activity).getResultIntent().getSerializableExtra("Brand");
        assertEquals("02", picked.getItemBrand());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aConfirmedDeleteRemovesTheBrandAndReloads() throws Exception {
        ItemBrandActivity activity = start(true);
        // Added after the load, so only the delete call and the later reload match from here on.
        answers.put("ma_pr_delete_item_brand", "{\"Success\":true,\"StatusNo\":\"-100\"}");
        RecyclerView list = activity.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        // Confirms the delete through the latest dialog's tv_ok button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        RecordedRequest delete = answered.poll(5, TimeUnit.SECONDS);
        assertNotNull("delete request", delete);
        String body = delete.getBody().readUtf8();
        // The brand key appears with escaped quotes, so the brand fields travel as a JSON string
        // inside the body. Row 0 is brand "01".
        assertTrue(body, body.contains("ma_pr_delete_item_brand") && body.contains("ItemBrand\\\":\\\"01\\\""));
        RecordedRequest reload = null;
        // The reload follows the delete answer asynchronously, so the main looper is idled between
        // short polls, up to 50 rounds of 100 ms.
        for (int i = 0; i < 50 && reload == null; i++) {
            ShadowLooper.idleMainLooper();
            reload = answered.poll(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull("reload after delete", reload);
        assertTrue(reload.getPath(), reload.getPath().endsWith("/merchantassistant2/GetItemBrandList"));
    }
}
