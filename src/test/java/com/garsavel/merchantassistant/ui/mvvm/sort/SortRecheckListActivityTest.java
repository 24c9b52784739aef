package com.garsavel.merchantassistant.ui.mvvm.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;

/** Job 93: the recheck list loads the recheck sheets and opens on the "not rechecked" tab. */
@RunWith(RobolectricTestRunner.class)
public class SortRecheckListActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.SORT_RECHECK.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void showsOnlyTheSheetsNotYetRechecked() throws Exception {
        ErpAnswers.answer(backend, "Ma_pr_get_AgrpGather_checkBill_list", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + row("RC1", "PS1", "2") + "," + row("RC2", "PS2", "0") + "]}}");
        SortRecheckListActivity activity = Robolectric.buildActivity(SortRecheckListActivity.class).setup().get();
        String body = ErpAnswers.take(backend, "Ma_pr_get_AgrpGather_checkBill_list").getBody().readUtf8();
        assertTrue(body, body.contains("Ma_pr_get_AgrpGather_checkBill_list"));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        BaseQuickAdapter<SortOrder, ?> adapter = (BaseQuickAdapter<SortOrder, ?>) list.getAdapter();
        for (int i = 0; i < 50 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, adapter.getData().size());
        assertEquals("RC2", adapter.getData().get(0).getSheetNo());
    }

    private static String row(String sheetNo, String psSheetNo, String status) {
        return "{\"SheetNo\":\"" + sheetNo + "\",\"PsSheetNo\":\"" + psSheetNo + "\",\"PsSheetNos\":\"" + psSheetNo
                + "\",\"BranchName\":\"test shop\",\"BranchNo\":\"0001\",\"GatherId\":\"1\",\"GatherName\":\"Cold\","
                + "\"ItemCount\":\"3\",\"OperDate\":\"2026-12-15\",\"SheetType\":\"RC\",\"Status\":\"" + status
                + "\",\"EntireFlag\":\"0\"}";
    }
}
