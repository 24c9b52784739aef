/*
 * Exercises the purchase plan list. It checks that plans load with their status, that a plan's
 * detail opens, and how delete behaves with and without the delete right. The first test answers
 * with one queued response. The delete tests use OrderListScreens.serve, so every request is
 * recorded and countLists can count both the first load and the reload. They tap a row's delete
 * view, then OK in the latest dialog, and idle the main looper while the background calls finish.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.adapter.MasterAdapter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.bean.OperGrant;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 41, purchase plan: the list asks the ERP for the plans and shows them with their audit status. */
@RunWith(RobolectricTestRunner.class)
public class ProcurementPlanActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.CAIGOUJIHUA.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsThePlansWithTheirStatusAndOpensOne() throws Exception {
        // The second plan has ApproveFlag 1 and TransferFlag 1, and the test expects YIZHUANGDAN
        // for it rather than YISHENHE.
        backend.enqueue(new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
                + "{\"SheetNo\":\"CA0001\",\"BranchName\":\"north\",\"ApproveFlag\":\"0\"},"
                + "{\"SheetNo\":\"CA0002\",\"BranchName\":\"south\",\"ApproveFlag\":\"1\",\"TransferFlag\":\"1\"}]}"));
        ProcurementPlanActivity activity = Robolectric.buildActivity(ProcurementPlanActivity.class).setup().get();
        // Takes the first request without filtering, so the plan list call must be the first
        // request the screen sends.
        RecordedRequest request = backend.takeRequest(5, SECONDS);
        assertNotNull(request);
        assertTrue(request.getPath(), request.getPath().endsWith("MerchantAssistant2/GetPurchaseOrderPlanList"));
        // On this screen the title comes from BranchName, so row 1 reads south.
        MasterAdapter<?, ?> adapter = OrderListScreens.waitForRows(activity.findViewById(android.R.id.content), 2);
        assertEquals("CA0001", ((MasterBean) adapter.getData().get(0)).getSheetNo());
        assertEquals(MasterBean.OrderStatus.WEISHENHE, ((MasterBean) adapter.getData().get(0)).getOrderStatus());
        assertEquals(MasterBean.OrderStatus.YIZHUANGDAN, ((MasterBean) adapter.getData().get(1)).getOrderStatus());
        assertEquals("south", ((MasterBean) adapter.getData().get(1)).getTitle());

        // Tapping row index 1 must pass that row's own MasterBean, CA0002, as the serializable
        // extra masterBean.
        OrderListScreens.tapRow(activity.findViewById(android.R.id.content), 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProcurementPlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("CA0002", ((MasterBean) detail.getSerializableExtra("masterBean")).getSheetNo());
    }

    /** Deleting a plan asks first, then sends MA/SheetDelete for its sheet and reloads the list. */
    @Test
    public void deletingAPlanSendsSheetDeleteAndReloads() throws Exception {
        List<RecordedRequest> seen = OrderListScreens.serve(backend, "GetPurchaseOrderPlanList",
                "[{\"SheetNo\":\"CA0001\",\"BranchName\":\"north\",\"ApproveFlag\":\"0\"}]");
        ProcurementPlanActivity activity = Robolectric.buildActivity(ProcurementPlanActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        OrderListScreens.waitForRows(content, 1);
        // Row 0's tv_delete only opens the confirmation. The OK in the most recent dialog is what
        // confirms it.
        OrderListScreens.rowOf(content, 0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        RecordedRequest delete = null;
        // The loop ends once the delete has been seen and the list has been requested a second
        // time, which is the reload, or after 50 rounds of 100 ms. The looper is idled before each
        // check so the dialog and callback work gets to run.
        for (int i = 0; i < 50 && (delete == null || countLists(seen) < 2); i++) {
            ShadowLooper.idleMainLooper();
            delete = OrderListScreens.find(seen, "SheetDelete");
            Thread.sleep(100);
        }
        assertNotNull(delete);
        String body = delete.getBody().readUtf8();
        // The delete body must name both the sheet and its type, CA.
        assertTrue(body, body.contains("\"SheetNo\":\"CA0001\"") && body.contains("\"SheetType\":\"CA\""));
        // Exactly two list requests are expected: the first load and one reload after the delete.
        assertEquals(2, countLists(seen));
    }

    /** Without the delete right (third flag of the grant) the prompt's OK sends nothing. */
    @Test
    public void deletingWithoutTheDeleteRightSendsNothing() throws Exception {
        // Clears every stored grant, then inserts one for this operator and screen, so the grant
        // string below is the only one that applies.
        GlobeUtil.dbManager.getSession().getOperGrantDao().deleteAll();
        OperGrant grant = new OperGrant();
        grant.setOperId(SignedInState.OPERATOR);
        grant.setFuncId(OrderKind.CAIGOUJIHUA.getOrderName());
        // Every flag except the third is 1, so any other right the list needs stays granted and
        // only delete is missing.
        grant.setGrantString("110111111");
        GlobeUtil.dbManager.getSession().getOperGrantDao().insert(grant);
        List<RecordedRequest> seen = OrderListScreens.serve(backend, "GetPurchaseOrderPlanList",
                "[{\"SheetNo\":\"CA0001\",\"BranchName\":\"north\",\"ApproveFlag\":\"0\"}]");
        ProcurementPlanActivity activity = Robolectric.buildActivity(ProcurementPlanActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        OrderListScreens.waitForRows(content, 1);
        OrderListScreens.rowOf(content, 0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Runs a fixed 10 rounds of about 100 ms with no early exit, because the test waits for a
        // request that must not appear.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertNull(OrderListScreens.find(seen, "SheetDelete"));
        // A single list request means the refused delete was not followed by a reload.
        assertEquals(1, countLists(seen));
    }

    /**
     * Counts only recorded paths that end in /GetPurchaseOrderPlanList. Requests that merely
     * mention it in their body are left out.
     */
    private static int countLists(List<RecordedRequest> seen) {
        int lists = 0;
        for (RecordedRequest request : seen) {
            lists += request.getPath().endsWith("/GetPurchaseOrderPlanList") ? 1 : 0;
        }
        return lists;
    }
}
