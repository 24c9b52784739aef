package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 97: the pick-off task list, as ShelvesOutListAty asks its view model for it, and the search over it. */
@RunWith(RobolectricTestRunner.class)
public class ShelvesOutListViewModelTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.WMS_XIA_JIA.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsPickOffTasksAndFiltersThemBySearchText() throws Exception {
        ErpAnswers.answer(backend, "wms/queryPutOffTaskList", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
                + task("XJ001", "Shop North") + "," + task("XJ002", "Shop South") + "]}");
        ShelvesOutListViewModel vm = new ShelvesOutListViewModel();
        vm.getList(new ShelvesOutData.GetList(), () -> Unit.INSTANCE);
        RecordedRequest request = ErpAnswers.take(backend, "wms/queryPutOffTaskList");
        for (int i = 0; i < 50 && vm.getShelvesOutList().getValue().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("[XJ001, XJ002]", sheetNos(vm));
        vm.search("South");
        ShadowLooper.idleMainLooper();
        assertEquals("[XJ002]", sheetNos(vm));
    }

    private static String sheetNos(ShelvesOutListViewModel vm) {
        List<String> shown = new ArrayList<>();
        vm.getShelvesOutList().getValue().forEach(item -> shown.add(item.getSheetNo()));
        return shown.toString();
    }

    private static String task(String sheetNo, String business) {
        return "{\"sheetNo\":\"" + sheetNo + "\",\"sheetId\":1,\"businessCode\":\"B1\",\"businessName\":\"" + business
                + "\",\"createTime\":\"2026-12-15\",\"status\":\"0\",\"storeCode\":\"W01\"}";
    }
}
