/*
 * Checks the delivery area list and its edit screen against a mock ERP. The list test serves the
 * area list through the OrderListScreens helper and waits for the adapter to fill. The edit test
 * uses its own dispatcher so the detail and area calls get different answers, then saves and reads
 * the procedure call that was sent. A last test shows that a new area without a name is rejected
 * with a toast and nothing is sent.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.response.GetBranchAreaListResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 55, delivery areas: the screen asks the ERP for the branch areas and lists them. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryAreaActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.PEISONGCHUKU.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsTheAreas() throws Exception {
        List<RecordedRequest> seen = OrderListScreens.serve(backend, "GetBranchAreaList",
                "[{\"BranchAreaNo\":\"A1\",\"BranchAreaName\":\"east\"},{\"BranchAreaNo\":\"A2\",\"BranchAreaName\":\"west\"}]");
        DeliveryAreaActivity activity = Robolectric.buildActivity(DeliveryAreaActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = null;
        // The adapter is looked up again on each pass because it is null until the screen has
        // bound one; this allows up to 50 passes of 100 ms.
        for (int i = 0; i < 50 && (adapter == null || adapter.getData().size() < 2); i++) {
            ShadowLooper.idleMainLooper();
            adapter = OrderListScreens.adapterOf(activity.findViewById(android.R.id.content), BaseQuickAdapter.class);
            Thread.sleep(100);
        }
        assertNotNull(adapter);
        assertEquals(2, adapter.getData().size());
        assertEquals("west", ((GetBranchAreaListResponse) adapter.getData().get(1)).getBranchAreaName());
        assertNotNull(OrderListScreens.find(seen, "MerchantAssistant2/GetBranchAreaList"));
    }

    /** Editing an area loads its branches in their set order and saves them back with ma_pr_insert_brancharea. */
    @Test
    public void editingAnAreaSavesItsBranchesInOrder() throws Exception {
        List<RecordedRequest> seen = new CopyOnWriteArrayList<>();
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request is recorded so the test can search them afterwards.
                seen.add(request);
                // Branch detail lists north (002, order 2) before south (001, order 1, CustFlag
                // 1); any other call gets the area itself.
                String data = request.getPath().endsWith("/GetBranchAreaDetail")
                        ? "[{\"BranchName\":\"north\",\"BranchNo\":\"002\",\"OrderyBy\":\"2\"},"
                        + "{\"BranchName\":\"south\",\"BranchNo\":\"001\",\"OrderyBy\":\"1\",\"CustFlag\":\"1\"}]"
                        : "{\"BranchAreaName\":\"east\",\"BranchAreaNo\":\"A1\",\"Branchnos\":\"001,002,\",\"Operid\":\"1001\"}";
                return new MockResponse().setBody(OrderListScreens.OK + data + "}");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryAreaEditActivity.class)
                .putExtra("data", new GetBranchAreaListResponse("east", "A1", null));
        DeliveryAreaEditActivity activity = Robolectric.buildActivity(DeliveryAreaEditActivity.class, intent).setup().get();
        // The first loop only waits for the detail request to reach the server; the second idles
        // the looper so the answer is shown before saving.
        for (int i = 0; i < 50 && OrderListScreens.find(seen, "GetBranchAreaDetail") == null; i++) {
            Thread.sleep(100);
        }
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // The screen finishes once the save is answered, so wait up to about five seconds for
        // that.
        activity.findViewById(R.id.tv_right_tx).performClick();
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        String body = OrderListScreens.find(seen, "ma_pr_insert_brancharea").getBody().readUtf8();
        assertTrue(body, body.contains("A1") && body.contains("east"));
        // Branches are sent sorted by OrderyBy, 001 then 002, with their CustFlag values in the
        // same order: south's 1, then north's missing flag sent as 0.
        assertTrue(body, body.contains("001,002,") && body.contains("1,0,"));
        assertTrue(activity.isFinishing());
        // The result code is the list activity's own constant.
        assertEquals(DeliveryAreaActivity.RESULT_CODE, shadowOf(activity).getResultCode());
    }

    /** A new area without a name is refused before anything is sent. */
    @Test
    public void newAreaWithoutANameIsNotSaved() throws Exception {
        // No request names this key, so seen only records what the screen sends.
        List<RecordedRequest> seen = OrderListScreens.serve(backend, "none", "[]");
        DeliveryAreaEditActivity activity = Robolectric.buildActivity(DeliveryAreaEditActivity.class).setup().get();
        activity.findViewById(R.id.tv_right_tx).performClick();
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // The toast text comes from the default toast view's message field.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("分区名称不能为空", toast.getText().toString());
        // No insert call was made, and the screen stays open.
        assertNull(OrderListScreens.find(seen, "ma_pr_insert_brancharea"));
        assertFalse(activity.isFinishing());
    }
}
