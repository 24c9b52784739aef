/*
 * Opens NewProductListActivity against a mock backend. Requests whose body names the procedure
 * ma_pr_get_newitem_list get a two-row payload and are queued; everything else gets an empty Data
 * array. The test waits for the queued request and checks it carries the operator, then finds the
 * first RecyclerView in the window and idles the looper until rows appear. It then checks that
 * only the unreviewed row is shown and that tapping it opens NewProductEditorActivity with that
 * row's FlowId.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.NewProductListData;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 34: new product applications (proc ma_pr_get_newitem_list); the screen opens on the unreviewed tab and a row opens its editor. */
@RunWith(RobolectricTestRunner.class)
public class NewProductListActivityTest {

    /**
     * Data is an object holding DATA_1, the shape of a procedure's result. N1 has ApproveFlag 0
     * and N2 has 1, so the opening unreviewed tab shows N1 alone.
     */
    private static final String ORDERS = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
            + "{\"FlowId\":\"N1\",\"ItemName\":\"Oat milk\",\"ApproveFlag\":\"0\"},"
            + "{\"FlowId\":\"N2\",\"ItemName\":\"Rye bread\",\"ApproveFlag\":\"1\"}]}}";

    private final MockWebServer backend = new MockWebServer();
    /**
     * Holds only the procedure's requests, so poll below waits for the list call and skips any
     * others.
     */
    private final LinkedBlockingQueue<RecordedRequest> orderRequests = new LinkedBlockingQueue<>();

    @Before
    public void signIn() throws Exception {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The procedure is identified by its name in the body, not by the path. Cloning
                // keeps the body readable on the queued request.
                if (request.getBody().clone().readUtf8().contains("ma_pr_get_newitem_list")) {
                    orderRequests.add(request);
                    return new MockResponse().setBody(ORDERS);
                }
                return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":[]}");
            }
        });
        backend.start();
        // Wipes operators and grants after start and before seeding, as in the other screen tests.
        forgetEarlierTests();
        SignedInState.seed(backend, OrderKind.NEW_PRODUCT_APPLY.getOrderName());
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

    @Test
    public void showsTheUnreviewedApplicationsAndOpensOne() throws Exception {
        NewProductListActivity activity = Robolectric.buildActivity(NewProductListActivity.class).setup().get();
        RecordedRequest request = orderRequests.poll(5, TimeUnit.SECONDS);
        assertNotNull("application list request", request);
        // The dispatcher read only a clone, so the full body is still here to search for the
        // operator.
        assertTrue(request.getBody().readUtf8().contains(SignedInState.OPERATOR));
        // The list is found by walking the window's views rather than by id.
        RecyclerView list = listOf(activity.getWindow().getDecorView());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Up to 50 rounds of 100 ms, idling the main looper until the adapter has data.
        for (int i = 0; i < 50 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        List<?> rows = adapter.getData();
        // N2, with flag 1, is filtered out of the unreviewed tab, leaving one row.
        assertEquals(1, rows.size());
        assertEquals("N1", ((NewProductListData) rows.get(0)).getFlowId());
        // The same row is read as a MasterBean to check its review status.
        assertEquals(MasterBean.OrderStatus.WEISHENHE, ((MasterBean) rows.get(0)).getOrderStatus());

        // Clicks the view tagged tag_item_content inside the row at position 0, which is the row's
        // click target.
        list.findViewHolderForAdapterPosition(0).itemView.findViewWithTag("tag_item_content").performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewProductEditorActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the row's FlowId through the ID extra.
        assertEquals("N1", editor.getStringExtra("ID"));
    }

    /** The list on screen (the first RecyclerView in the window). */
    private static RecyclerView listOf(View view) {
        // Depth-first: returns the first RecyclerView met, checking a view before its children.
        // The loop condition stops at non-group views, and null means no list exists.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = listOf(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
