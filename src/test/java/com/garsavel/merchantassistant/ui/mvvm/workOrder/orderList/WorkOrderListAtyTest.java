/*
 * Tests the work order list and detail screens against a local mock server whose dispatcher
 * answers by request body. The list procedure gets three orders, and every other request gets
 * otherAnswer. start() builds WorkOrderListAty, checks that the list request carries the seeded
 * operator, and waits for three rows. An order counts as reviewed only when ApproveFlag is "1"; a
 * missing flag counts as not reviewed. Deleting goes through the adapter's child-click handler and
 * a confirm dialog, and must be followed by a sheet delete and a fresh list request. The line
 * dialog test swaps in a dispatcher for the info procedure and checks that a typed quantity comes
 * back with three decimals.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.orderList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail.WorkOrderDetailAty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 69: processing work orders (proc ma_pr_get_WorkOrder_list), status from the approve flag; delete and reload; a line's quantity set in the line dialog. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderListAtyTest {

    /**
     * Three orders with ApproveFlag "0", "1" and absent, one for each outcome of the status
     * mapping.
     */
    private static final String ORDERS = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
            + "{\"SheetNo\":\"SC0001\",\"ApproveFlag\":\"0\",\"BranchName\":\"main store\",\"BomName\":\"bread\"},"
            + "{\"SheetNo\":\"SC0002\",\"ApproveFlag\":\"1\",\"BranchName\":\"main store\",\"BomName\":\"cake\"},"
            + "{\"SheetNo\":\"SC0003\",\"BranchName\":\"main store\"}]}}";

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        // clone() reads a copy of the okio buffer, so the recorded body stays whole for takeBody
        // to read later.
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().clone().readUtf8();
                return new MockResponse().setBody(body.contains("ma_pr_get_WorkOrder_list") ? ORDERS
                        : otherAnswer(request));
            }
        });
        backend.start();
        SignedInState.seed(backend, OrderKind.JIA_GONG_DAN.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    private WorkOrderListAty start() throws Exception {
        WorkOrderListAty activity = Robolectric.buildActivity(WorkOrderListAty.class).setup().get();
        String body = takeBody("ma_pr_get_WorkOrder_list");
        assertTrue(body, body.contains(SignedInState.OPERATOR));
        await(activity);
        return activity;
    }

    private static void await(WorkOrderListAty activity) throws InterruptedException {
        // Waits until the activity's list holds three orders, at most about five seconds.
        for (int i = 0; i < 50 && activity.getList().size() < 3; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The body of the next request naming {@code key}, idling the main looper while waiting; other requests are skipped. */
    private String takeBody(String key) throws InterruptedException {
        // Polls up to 50 times with a 100 ms wait each. A missing request reads as empty, so the
        // loop keeps idling the main looper and lets posted callbacks send follow-up requests. It
        // returns null when no matching request came, and the assertNotNull calls depend on that.
        for (int i = 0; i < 50; i++) {
            RecordedRequest request = backend.takeRequest(100, TimeUnit.MILLISECONDS);
            String body = request == null ? "" : request.getBody().readUtf8();
            if (body.contains(key)) {
                return body;
            }
            ShadowLooper.idleMainLooper();
        }
        return null;
    }

    @Test
    public void listsWorkOrdersReviewedOnlyWhenFlaggedOne() throws Exception {
        WorkOrderListAty activity = start();
        assertEquals(3, activity.getList().size());
        assertEquals(MasterBean.OrderStatus.WEISHENHE, activity.getList().get(0).getOrderStatus());
        assertEquals(MasterBean.OrderStatus.YISHENHE, activity.getList().get(1).getOrderStatus());
        assertEquals(MasterBean.OrderStatus.WEISHENHE, activity.getList().get(2).getOrderStatus());
    }

    @Test
    public void deletingAnOrderSendsSheetDeleteThenReloads() throws Exception {
        WorkOrderListAty activity = start();
        // adapter is a private field of BaseOrderListAty; it is read by reflection so it can be
        // passed to onItemChildClick.
        Field field = BaseOrderListAty.class.getDeclaredField("adapter");
        field.setAccessible(true);
        // Only the id is set on this stand-alone view, and the click is reported at position 1,
        // which is SC0002.
        View delete = new View(activity);
        delete.setId(R.id.tv_delete);
        activity.onItemChildClick((BaseQuickAdapter) field.get(activity), delete, 1);
        ShadowLooper.idleMainLooper();
        // Confirms the delete in the dialog that the click opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();

        String body = takeBody("ma_pr_sheet_delete");
        // The delete must name SC0002 and the sheet type "SC".
        assertTrue(body, body.contains("SC0002") && body.contains("\"SC\""));
        // After the delete, the list is requested again.
        assertNotNull(takeBody("ma_pr_get_WorkOrder_list"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aLinesQuantityIsSetInTheLineDialog() throws Exception {
        // Replaces the dispatcher for this test only; JUnit builds a new instance, and so a new
        // server, for every test.
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getBody().clone().readUtf8().contains("ma_pr_get_WorkOrder_info")
                        ? "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":[{\"ItemId\":\"9\",\"ItemName\":\"flour\","
                        + "\"ItemSubno\":\"6900\",\"UnitNo\":\"kg\",\"ActuralQty\":\"2\"}],\"DATA_2\":[]}}" : otherAnswer(request));
            }
        });
        // The order reaches WorkOrderDetailAty as the masterBean extra, with ApproveFlag "0", the
        // not-reviewed case.
        MasterBean order = new MasterBean();
        order.setSheetNo("SC0001");
        order.setApproveFlag("0");
        order.setBranchId("C01");
        WorkOrderDetailAty detail = Robolectric.buildActivity(WorkOrderDetailAty.class, new Intent().putExtra("masterBean", order)).setup().get();
        assertNotNull(takeBody("ma_pr_get_WorkOrder_info"));
        RecyclerView lines = detail.findViewById(R.id.recycler);
        for (int i = 0; i < 50 && lines.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        detail.detailItemClick(0);
        ShadowLooper.idleMainLooper();   // draws the line dialog
        // The line dialog is taken as the last fragment that the manager holds.
        View dialog = ((DialogFragment) detail.getSupportFragmentManager().getFragments().get(detail.getSupportFragmentManager().getFragments().size() - 1)).requireView();
        ((EditText) dialog.findViewById(R.id.etNum)).setText("3");
        dialog.findViewById(R.id.tvDone).performClick();
        ShadowLooper.idleMainLooper();
        // The typed "3" is stored on the line as "3.000" once Done is pressed.
        assertEquals("3.000", ((BaseQuickAdapter<DetailBean, ?>) lines.getAdapter()).getData().get(0).getActuralQty());
    }

    /** A bare success; the interceptor's domain check (GetSqlServerTime) gets the server time it reads. */
    private static String otherAnswer(RecordedRequest request) {
        return request.getPath().contains("GetSqlServerTime")
                ? "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":\"2026-12-15 04:00:00\"}"
                : "{\"Success\":true,\"StatusNo\":\"-100\"}";
    }
}
