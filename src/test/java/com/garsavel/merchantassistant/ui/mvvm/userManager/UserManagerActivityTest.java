/*
 * Before each test, a signed-in session is seeded for the user-management order kind. The operator
 * list is answered with two operators, ann of North shop (1001) and bob of South shop (1002), and
 * the test waits for the list adapter to fill. The tests then type into the search field and read
 * the adapter's filtered data. They delete through a row's button and the confirm dialog, add an
 * operator through UserEditorActivity's data-bound form, and open the department picker. The
 * delete answer is registered up front; the insert answer only in the test that saves.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.databinding.ActivityUserEditorBinding;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.db.helper.OperatorHelper;
import com.garsavel.merchantassistant.ui.mvp.model.LoginModel;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.ui.mvvm.entity.UserManagerInfo;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;

/** User management: the operators from ma_pr_get_operator_list_1, the search over name, branch and role, deletion. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerActivityTest {

    private final MockWebServer backend = new MockWebServer();
    private UserManagerActivity activity;
    /**
     * The list's adapter, whose data shows the current search result and is read by every test.
     */
    private BaseQuickAdapter<UserManagerInfo, ?> adapter;

    @Before
    @SuppressWarnings("unchecked")
    public void signIn() throws Exception {
        backend.start();
        GlobeUtil.dbManager.getSession().getOperGrantDao().deleteAll(); // rows of an earlier test in this JVM
        SignedInState.seed(backend, OrderKind.YONG_HU_GUAN_LI.getOrderName());
        ErpAnswers.answer(backend, "ma_pr_get_operator_list_1", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                        + "{\"OperNo\":\"1001\",\"OperName\":\"ann\",\"BranchName\":\"North shop\",\"RoleName\":\"cashier\",\"OperStatus\":\"1\"},"
                        + "{\"OperNo\":\"1002\",\"OperName\":\"bob\",\"BranchName\":\"South shop\",\"RoleName\":\"manager\",\"OperStatus\":\"0\"}]}}",
                "ma_pr_delete_operator", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{}}");
        activity = Robolectric.buildActivity(UserManagerActivity.class).setup().get();
        ErpAnswers.take(backend, "ma_pr_get_operator_list_1");
        adapter = (BaseQuickAdapter<UserManagerInfo, ?>) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        // Same five-second poll as elsewhere, ending once the two operators are in the adapter.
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
    public void showsTheOperatorsAndSearchesThemByBranch() {
        assertEquals(2, adapter.getData().size());
        ((EditText) activity.findViewById(R.id.et_search)).setText("NORTH");
        // Upper-case NORTH still matches North shop, so the search ignores case and leaves only
        // ann.
        assertEquals(1, adapter.getData().size());
        assertEquals("1001", adapter.getData().get(0).getOperNo());
    }

    @Test
    public void deletingAFilteredRowDeletesThatOperator() throws Exception {
        // A local Operator row for 1002, so the test can check that deletion also removes it from
        // the database.
        Operator bob = new Operator();
        bob.setOperId("1002");
        GlobeUtil.dbManager.getSession().getOperatorDao().insertOrReplace(bob);
        ((EditText) activity.findViewById(R.id.et_search)).setText("South");
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Measuring and laying out the list by hand at 1000 by 2000 gives it view holders to
        // click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // With the South filter, position 0 is bob, so the delete goes out for 1002.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        String body = ErpAnswers.take(backend, "ma_pr_delete_operator").getBody().readUtf8();
        assertTrue(body, body.contains("1002"));
        // Polls until the filtered list empties after the delete answer.
        for (int i = 0; i < 50 && !adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(adapter.getData().isEmpty());
        assertNull(OperatorHelper.INSTANCE.getOperator("1002"));
        ((EditText) activity.findViewById(R.id.et_search)).setText("");
        // Clearing the search shows only ann, so bob left the full list and not just the filtered
        // view.
        assertEquals(1, adapter.getData().size());
        assertEquals("1001", adapter.getData().get(0).getOperNo());
    }

    @Test
    public void aNewOperatorIsSavedWithTheEncryptedPassword() throws Exception {
        ErpAnswers.answer(backend, "ma_pr_insert_operator", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{}}");
        activity.findViewById(R.id.iv_right).performClick();
        UserEditorActivity editor = Robolectric.buildActivity(UserEditorActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The editor's layout root is the first child of android.R.id.content, and getBinding on
        // it returns the form's binding.
        ActivityUserEditorBinding form = DataBindingUtil.getBinding(
                ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0));
        form.rowCode.etDetail.setText("2001");
        form.rowName.etDetail.setText("carol");
        form.rowPassword.etDetail.setText("123456");
        // The top bar's right text saves the form and sends the insert procedure.
        form.top.tvRightTx.performClick();
        // The operator's fields sit under "params" in the request body.
        JsonObject operator = JsonParser.parseString(ErpAnswers.take(backend, "ma_pr_insert_operator").getBody().readUtf8())
                .getAsJsonObject().getAsJsonObject("params");
        // Login compares the stored OperPw with this encrypted form of the typed password.
        assertEquals(LoginModel.EncryptPasswordOperAdv("123456", false), operator.get("OperPw").getAsString());
        // OperPwY carries the password exactly as typed.
        assertEquals("123456", operator.get("OperPwY").getAsString());
    }

    /** The operator form's department picker takes a search typed before the departments arrive. */
    @Test
    public void theDepartmentSearchTakesTypingBeforeTheDepartmentsArrive() {
        activity.findViewById(R.id.iv_right).performClick();
        UserEditorActivity editor = Robolectric.buildActivity(UserEditorActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ActivityUserEditorBinding form = DataBindingUtil.getBinding(
                ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0));
        // The department row starts SelectDepartmentActivity. No department answer is registered
        // in this test, so the search is typed before any departments arrive and must leave the
        // list empty.
        form.rowDepartment.tvDetail.performClick();
        SelectDepartmentActivity departments = Robolectric.buildActivity(SelectDepartmentActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        ((EditText) departments.findViewById(R.id.ed_search)).setText("sales");
        assertEquals(0, ((RecyclerView) departments.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}
