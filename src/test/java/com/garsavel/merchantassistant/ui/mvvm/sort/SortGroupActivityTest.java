/*
 * Checks the picking group list and the group editor against canned ERP answers, after signing in
 * with the SORT_GROUP grant. The list test answers Ma_pr_get_AgrpGather_List with two groups and
 * waits for both to reach the adapter. The editor test opens SortGroupEditorActivity for group G01
 * and answers the group read with a header row in DATA_1, one operator in DATA_2 and one good in
 * DATA_3. It waits for the good to be drawn, saves, and checks that the save carries the group
 * number, the operator and the good that were read.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvvm.entity.SortGroupList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 90: the picking groups list loads Ma_pr_get_AgrpGather_List and shows its rows; a group's editor draws and saves it. */
@RunWith(RobolectricTestRunner.class)
public class SortGroupActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.SORT_GROUP.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsThePickingGroupsFromTheErp() throws Exception {
        // Registered before the activity is built, since its setup sends the list request at once.
        ErpAnswers.answer(backend, "Ma_pr_get_AgrpGather_List", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + "{\"GatherNo\":\"G01\",\"GatherName\":\"Cold goods\",\"BranchName\":\"test shop\",\"EntireFlag\":\"1\"},"
                + "{\"GatherNo\":\"G02\",\"GatherName\":\"Dry goods\",\"BranchName\":\"test shop\",\"EntireFlag\":\"0\"}]}}");
        SortGroupActivity activity = Robolectric.buildActivity(SortGroupActivity.class).setup().get();
        RecordedRequest request = ErpAnswers.take(backend, "Ma_pr_get_AgrpGather_List");
        assertNotNull(request);
        // The list goes through the common procedure path, with the procedure name in the body.
        assertTrue(request.getPath(), request.getPath().endsWith("MerchantAssistant2/RunErpProcedureCommonFunc"));
        assertTrue(request.getBody().readUtf8().contains("Ma_pr_get_AgrpGather_List"));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        BaseQuickAdapter<SortGroupList, ?> adapter = (BaseQuickAdapter<SortGroupList, ?>) list.getAdapter();
        // Up to 5 s of 100 ms sleeps and main looper idles until the rows arrive.
        for (int i = 0; i < 50 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, adapter.getData().size());
        // Row order follows the answer, so G02, Dry goods, is second.
        assertEquals("Dry goods", adapter.getData().get(1).getGatherName());
    }

    @Test
    public void theGroupEditorDrawsAGroupAndSavesIt() throws Exception {
        ErpAnswers.answer(backend, "Ma_pr_get_AgrpGather_Info", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":[{\"GatherId\":\"5\","
                + "\"GatherNo\":\"G01\",\"GatherName\":\"Cold goods\",\"BranchNo\":\"C01\",\"BranchName\":\"test shop\",\"EntireFlag\":\"1\"}],"
                + "\"DATA_2\":[{\"OperId\":\"1001\",\"OperName\":\"tester\"}],\"DATA_3\":[{\"ItemId\":\"9\",\"ItemName\":\"Milk\"}]}}",
                "InsertAgrpGather", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":[{\"GatherId\":\"5\"}]}}");
        // intent_id carries the group number G01, which the read answer echoes.
        SortGroupEditorActivity activity = Robolectric.buildActivity(SortGroupEditorActivity.class,
                new Intent().putExtra("intent_id", "G01")).setup().get();
        // Waits for the read request first, then polls for the drawn rows.
        ErpAnswers.take(backend, "Ma_pr_get_AgrpGather_Info");
        RecyclerView goods = activity.findViewById(R.id.rv_goods);
        // The single good in DATA_3 gives one child in rv_goods once laid out; the loop waits up
        // to 5 s.
        for (int i = 0; i < 50 && goods.getChildCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();   // draws the screen with the group's rows
        }
        assertEquals(1, goods.getChildCount());
        // tv_right_tx saves the group.
        activity.findViewById(R.id.tv_right_tx).performClick();
        String body = ErpAnswers.take(backend, "InsertAgrpGather").getBody().readUtf8();
        // 1001 is the operator from DATA_2 and "9" the ItemId from DATA_3, so the save sends back
        // what the read returned.
        assertTrue(body, body.contains("\"GatherNo\":\"G01\"") && body.contains("1001") && body.contains("\"9\""));
    }
}
