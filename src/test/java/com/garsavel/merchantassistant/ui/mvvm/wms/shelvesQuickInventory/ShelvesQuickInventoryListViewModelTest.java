/*
 * Checks that ShelvesQuickInventoryListViewModel loads the quick count sheets as soon as it is
 * constructed and counts them by status for its tabs. The reply holds three sheets, two with
 * status 1 and one with status 0. The tab state is therefore expected as (3, 1, 2), and switching
 * to tab 1 leaves only the status-0 sheet LQ2. Replies come from a local mock server, and the wait
 * loop sleeps and idles the main looper until the posted list arrives.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory;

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

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 100: the quick count list (as ShelvesQuickInventoryListAty's view model loads it) and its audit tabs. */
@RunWith(RobolectricTestRunner.class)
public class ShelvesQuickInventoryListViewModelTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.WMS_HUO_WEI_KUAI_SU_PAN_DIAN.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void loadsQuickCountSheetsAndSplitsThemByAuditStatus() throws Exception {
        ErpAnswers.answer(backend, "wms/quickCheck/queryList", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
                + "{\"sheetNo\":\"LQ1\",\"sheetId\":\"1\",\"status\":\"1\"},"
                + "{\"sheetNo\":\"LQ2\",\"sheetId\":\"2\",\"status\":\"0\"},"
                + "{\"sheetNo\":\"LQ3\",\"sheetId\":\"3\",\"status\":\"1\"}]}");
        ShelvesQuickInventoryListViewModel vm = new ShelvesQuickInventoryListViewModel();
        // No load method is called, so the constructor alone must send this request, and the take
        // confirms that it did.
        RecordedRequest request = ErpAnswers.take(backend, "wms/quickCheck/queryList");
        for (int i = 0; i < 50 && vm.getList().getValue().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // assertEquals relies on equals, so the test only passes if ShelvesQuickInventoryTabState
        // compares its three counts by value.
        assertEquals(new ShelvesQuickInventoryTabState(3, 1, 2), vm.getTabState().getValue());
        assertEquals(3, vm.getList().getValue().size());
        // The size is read without idling the looper, so switching tabs must update the list at
        // once.
        vm.switchTab(1);
        assertEquals(1, vm.getList().getValue().size());
        assertEquals("LQ2", vm.getList().getValue().get(0).getSheetNo());
    }
}
