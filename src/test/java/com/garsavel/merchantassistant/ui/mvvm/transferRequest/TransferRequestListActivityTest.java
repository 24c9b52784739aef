/*
 * Checks the transfer request list: the rows come from the stored procedure
 * ma_pr_get_transferrequest_list, and tapping a row starts the detail screen with that row's
 * MasterBean. The helper answers the procedure call and records the requests. It waits for both
 * rows and then taps one. Robolectric's shadow gives the intent the tap started, without running
 * that activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.adapter.MasterAdapter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.OrderListScreens;
import com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail.TransferRequestDetailAty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 52, transfer request: the list runs the request-list procedure, shows the
 * requests and opens a tapped one in the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class TransferRequestListActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.DIAO_BO_SHEN_QING.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsTheRequestsAndOpensOne() throws Exception {
        // serveProc answers the named procedure with these two rows; the returned list collects
        // the requests the screen makes.
        List<RecordedRequest> seen = OrderListScreens.serveProc(backend, "ma_pr_get_transferrequest_list",
                "[{\"SheetNo\":\"TR0001\",\"BranchName\":\"north\",\"ApproveFlag\":\"0\"},"
                        + "{\"SheetNo\":\"TR0002\",\"BranchName\":\"south\",\"ApproveFlag\":\"1\"}]");
        TransferRequestListActivity activity = Robolectric.buildActivity(TransferRequestListActivity.class).setup().get();
        // Blocks until the adapter under the content view holds two rows.
        MasterAdapter<?, ?> adapter = OrderListScreens.waitForRows(activity.findViewById(android.R.id.content), 2);
        assertNotNull(OrderListScreens.find(seen, "ma_pr_get_transferrequest_list"));
        // The adapter keeps the answer's order: TR0001 first, TR0002 second.
        assertEquals("TR0001", ((MasterBean) adapter.getData().get(0)).getSheetNo());
        assertEquals("TR0002", ((MasterBean) adapter.getData().get(1)).getSheetNo());

        // Taps position 1, so the started intent must carry TR0002, not the first row.
        OrderListScreens.tapRow(activity.findViewById(android.R.id.content), 1);
        // The shadow records started intents in order; this is the first one since setup, and it
        // is null if the tap started nothing.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransferRequestDetailAty.class.getName(), detail.getComponent().getClassName());
        // The row travels as a Serializable extra under "masterBean"; the sheet number proves the
        // tapped row was sent.
        assertEquals("TR0002", ((MasterBean) detail.getSerializableExtra("masterBean")).getSheetNo());
    }
}
