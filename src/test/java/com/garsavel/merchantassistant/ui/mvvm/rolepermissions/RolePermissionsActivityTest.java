/*
 * Drives the role list and role rights screens against a MockWebServer whose ERP answers are
 * registered and taken by a text the request carries. Setup signs in with the JUE_SE_QUAN_XIAN
 * grant, registers answers for the role list and the delete, builds the list activity and waits
 * until its adapter holds the two answered roles. Each test then works on that adapter. The rights
 * test opens the set screen through a row click and builds it from the very intent the list
 * started.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.request.GetOperRoleListResponse;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Role permissions: the role list from ma_pr_get_operrole_list, its search, deleting a role, and a role's rights read and saved. */
@RunWith(RobolectricTestRunner.class)
public class RolePermissionsActivityTest {

    private final MockWebServer backend = new MockWebServer();
    private RolePermissionsActivity activity;
    /**
     * Taken from rvRoleList after setup; its data is what the tests read to see rows appear,
     * narrow and drop.
     */
    private BaseQuickAdapter<GetOperRoleListResponse, ?> adapter;

    @Before
    @SuppressWarnings("unchecked")
    public void signIn() throws Exception {
        backend.start();
        GlobeUtil.dbManager.getSession().getOperGrantDao().deleteAll(); // rows of an earlier test in this JVM
        SignedInState.seed(backend, OrderKind.JUE_SE_QUAN_XIAN.getOrderName());
        // Registered before the activity is built, since its setup already asks for the role list;
        // the delete answer serves the test that removes a row.
        ErpAnswers.answer(backend, "ma_pr_get_operrole_list", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                        + "{\"RoleId\":\"7\",\"RoleNo\":\"01\",\"RoleName\":\"cashier\"},"
                        + "{\"RoleId\":\"8\",\"RoleNo\":\"02\",\"RoleName\":\"manager\"}]}}",
                "ma_pr_delete_operrole_list", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{}}");
        activity = Robolectric.buildActivity(RolePermissionsActivity.class).setup().get();
        // Waits for the list request first, so the polling below starts only once the answer is on
        // its way.
        ErpAnswers.take(backend, "ma_pr_get_operrole_list");
        adapter = (BaseQuickAdapter<GetOperRoleListResponse, ?>) ((RecyclerView) activity.findViewById(R.id.rvRoleList)).getAdapter();
        // Rows reach the adapter through the main looper, which Robolectric runs only when idled,
        // so each pass sleeps 100 ms and idles it; 50 passes give up to 5 s, ending as soon as a
        // row is in.
        for (int i = 0; i < 50 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void showsTheRolesAndFiltersThemByNameOrNumber() {
        assertEquals(2, adapter.getData().size());
        ((EditText) activity.findViewById(R.id.ed_search)).setText("02");
        assertEquals(1, adapter.getData().size());
        assertEquals("manager", adapter.getData().get(0).getRoleName());
        ((EditText) activity.findViewById(R.id.ed_search)).setText(" ");
        assertEquals(2, adapter.getData().size());
    }

    @Test
    public void deletingARoleSendsItsIdAndDropsTheRow() throws Exception {
        // The child-click listener acts on the clicked view's id, so a new view given tv_delete
        // and passed for position 0 deletes the cashier, RoleId 7.
        View delete = new View(activity);
        delete.setId(R.id.tv_delete);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, delete, 0);
        // The delete asks for confirmation first; clicking tv_ok in the latest dialog sends the
        // request taken next.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        RecordedRequest request = ErpAnswers.take(backend, "ma_pr_delete_operrole_list");
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("ma_pr_delete_operrole_list") && body.contains("7"));
        // The row drops after the answer returns, so the loop polls while both rows remain, up to
        // 5 s.
        for (int i = 0; i < 50 && adapter.getData().size() == 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, adapter.getData().size());
        // Only manager, RoleId 8, is left, so the row removed was the one clicked.
        assertEquals("8", adapter.getData().get(0).getRoleId());
    }

    @Test
    public void theRoleSetScreenDrawsTheRightsAndSavesThem() throws Exception {
        // These join the answers from setup; the save is picked out by the text RoleNo rather than
        // by a procedure name.
        ErpAnswers.answer(backend, "ma_pr_get_operrole_oper", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":[{\"FName\":\"view\",\"FOper\":\"FLook\"}]}}",
                "ma_pr_get_operrole_info", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                        + "{\"FFuncId\":\"S01\",\"FLevel\":\"1\",\"FMenuText\":\"Sale\",\"FLook\":\"1\"}]}}",
                "RoleNo", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":[{\"RoleId\":\"7\"}]}}");
        // The same position 0 with the cl id opens the set screen instead of deleting.
        View row = new View(activity);
        row.setId(R.id.cl);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, row, 0);
        // The set screen is built from the intent the list started, so it gets the extras the list
        // passed.
        Intent open = shadowOf(activity).getNextStartedActivity();
        RolePermissionsSetActivity set = Robolectric.buildActivity(RolePermissionsSetActivity.class, open).setup().get();
        RecyclerView rights = set.findViewById(R.id.rvRightPermissions);
        for (int i = 0; i < 50 && rights.getChildCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();   // draws the role's rights
        }
        assertEquals(1, rights.getChildCount());
        // Both reads go to the common procedure path in either order; joining the two bodies lets
        // the check pass whichever came first.
        String reads = ErpAnswers.take(backend, "/MerchantAssistant2/RunErpProcedureCommonFunc").getBody().readUtf8()
                + ErpAnswers.take(backend, "/MerchantAssistant2/RunErpProcedureCommonFunc").getBody().readUtf8();
        assertTrue(reads, reads.contains("ma_pr_get_operrole_oper") && reads.contains("ma_pr_get_operrole_info"));
        set.findViewById(R.id.tv_right_tx).performClick();
        RecordedRequest save = ErpAnswers.take(backend, "RoleNo");
        // The save uses its own InsertOperRoles path, with the lower-case prefix asserted exactly.
        assertEquals("/merchantassistant2/InsertOperRoles", save.getPath());
        String body = save.getBody().readUtf8();
        // Ties back to the answers: role 7 from the list row, S01 from the info row, and value 1,
        // which that row held under FLook, the column the oper answer names.
        assertTrue(body, body.contains("\"RoleId\":\"7\"") && body.contains("\"FFuncId\":\"S01\"") && body.contains("\"FValue\":\"1\""));
    }
}
