/*
 * Drives the branch archive screen against a local MockWebServer that answers the branch-list
 * procedure with two fixed branches and any other call with a bare success. The before step starts
 * the server, clears stored operator grants and seeds the signed-in state with the archive's
 * grant, so the activity loads the list as soon as it is set up. The dispatcher copies each list
 * request body into a queue that the test waits on. The test checks that the request carries the
 * signed-in operator, waits for both rows, and types a name fragment to see the list narrow.
 */
package com.garsavel.merchantassistant.ui.mvvm.branchArchive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 35: the branch archive (proc ma_pr_get_branch_list2), filtered by name or code as the user types. */
@RunWith(RobolectricTestRunner.class)
public class BranchArchiveListActivityTest {

    /**
     * Two rows under DATA_1, so the unfiltered list holds exactly 2 and the text "South" matches
     * only branch 0002.
     */
    private static final String BRANCHES = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
            + "{\"BranchId\":\"0001\",\"BranchName\":\"North shop\"},"
            + "{\"BranchId\":\"0002\",\"BranchName\":\"South shop\"}]}}";

    private final MockWebServer backend = new MockWebServer();
    /**
     * Filled on the server's dispatcher thread and drained by the test with a timeout, so the test
     * can wait for the list request without polling the server.
     */
    private final LinkedBlockingQueue<String> listRequests = new LinkedBlockingQueue<>();

    @Before
    public void signIn() throws Exception {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                if (body.contains("ma_pr_get_branch_list2")) {
                    listRequests.add(body);
                    return new MockResponse().setBody(BRANCHES);
                }
                return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\"}");
            }
        });
        backend.start();
        // Grants are cleared before seeding, so the grants present are only the ones seeded on the
        // next line.
        GlobeUtil.dbManager.getSession().getOperGrantDao().deleteAll();
        SignedInState.seed(backend, OrderKind.BRANCH_ARCHIVE.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsTheBranchesAndFiltersThemByName() throws Exception {
        BranchArchiveListActivity activity = Robolectric.buildActivity(BranchArchiveListActivity.class).setup().get();
        // Waits up to 5 seconds for the list request; null here means the activity never asked for
        // branches.
        String body = listRequests.poll(5, TimeUnit.SECONDS);
        assertNotNull("branch list request", body);
        assertTrue(body, body.contains(SignedInState.OPERATOR));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rvRoleList)).getAdapter();
        // The answer is handled off the main thread; each pass sleeps 100 ms and runs queued
        // main-looper work, stopping after 50 passes (about 5 seconds) and leaving the assert to
        // report the size.
        for (int i = 0; i < 50 && adapter.getData().size() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, adapter.getData().size());
        ((EditText) activity.findViewById(R.id.ed_search)).setText("South");
        // There is no idling between setText and reading the data, so the assertion needs the
        // filter to have run synchronously on the text change.
        List<?> rows = adapter.getData();
        assertEquals(1, rows.size());
        assertEquals("0002", ((BranchInfo) rows.get(0)).getBranchId());
    }
}
