package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.base.create.OrderKind;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 99: the location count list as ShelvesInventoryListAty's view model loads it; by default only the operator's own sheets. */
@RunWith(RobolectricTestRunner.class)
public class ShelvesInventoryListViewModelTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.WMS_HUO_WEI_PAN_DIAN.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsTheOperatorsOwnCountSheets() throws Exception {
        ErpAnswers.answer(backend, "wms/queryLocationCheckList", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
                + "{\"sheetNo\":\"LC1\",\"sheetId\":\"1\",\"status\":\"0\",\"creatorName\":\"tester\"},"
                + "{\"sheetNo\":\"LC2\",\"sheetId\":\"2\",\"status\":\"0\",\"creatorName\":\"someone else\"},"
                + "{\"sheetNo\":\"LC3\",\"sheetId\":\"3\",\"status\":\"1\",\"creatorName\":\"tester\"}]}");
        ShelvesInventoryListViewModel vm = new ShelvesInventoryListViewModel();
        RecordedRequest request = ErpAnswers.take(backend, "wms/queryLocationCheckList");
        for (int i = 0; i < 50 && vm.getTabState().getValue().getTotalList().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        TabState state = vm.getTabState().getValue();
        List<String> shown = new ArrayList<>();
        state.getFilterList().forEach(sheet -> shown.add(sheet.getSheetNo()));
        assertEquals("[LC1, LC3]", shown.toString());
        assertEquals(1, state.getNoAuditedCount());
        assertEquals(1, state.getAuditedCount());
    }
}
