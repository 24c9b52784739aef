/*
 * Drives ShelvesOnListSource directly, the way a pager would, against a local mock HTTP server.
 * Each test sets the reply for the put-away list path, runs one refresh load on a blocking
 * coroutine and checks the LoadResult. The signed-in state is seeded against the server before
 * each test, and the server is shut down after it, so replies never carry over. The shared total
 * flow starts at zero and should receive the record count the source reports.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagingSource;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.base.create.OrderKind;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 96: the put-away task list, paged as ShelvesOnListViewModel's pager loads it. */
@RunWith(RobolectricTestRunner.class)
public class ShelvesOnListSourceTest {

    private final MockWebServer backend = new MockWebServer();
    /**
     * Starts at 0, so the success test shows the source wrote the reply's totalRecord (2) into it
     * rather than the value being left over.
     */
    private final MutableStateFlow<Integer> total = StateFlowKt.MutableStateFlow(0);

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.WMS_SHANG_JIA.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /**
     * Runs one refresh load with no key and a load size of 100, and blocks until the suspend call
     * returns. The two nulls and "CT01" go straight to the constructor; "CT01" is what the first
     * test looks for in the request body.
     */
    private PagingSource.LoadResult<Integer, ShelvesOnListItem> loadFirstPage() throws InterruptedException {
        ShelvesOnListSource source = new ShelvesOnListSource(null, null, "CT01", total);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> source.load(new PagingSource.LoadParams.Refresh<>(null, 100, false), cont));
    }

    @Test
    public void loadsThePutAwayTasksOfAContainer() throws Exception {
        ErpAnswers.answer(backend, "wms/queryPutAwayTaskList", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"totalRecord\":2,"
                + "\"results\":[{\"id\":\"1\",\"itemName\":\"Milk\"},{\"id\":\"2\",\"itemName\":\"Bread\"}]}}");
        PagingSource.LoadResult.Page<Integer, ShelvesOnListItem> page =
                (PagingSource.LoadResult.Page<Integer, ShelvesOnListItem>) loadFirstPage();
        RecordedRequest request = ErpAnswers.take(backend, "wms/queryPutAwayTaskList");
        assertTrue(request.getBody().readUtf8().contains("CT01"));
        assertEquals(2, page.getData().size());
        assertEquals("Bread", page.getData().get(1).getItemName());
        // Two results against a requested size of 100 give no next key, so paging stops after this
        // page.
        assertNull("a short page is the last", page.getNextKey());
        assertEquals(Integer.valueOf(2), total.getValue());
    }

    @Test
    public void aRefusedQueryEndsInAnErrorAndAToast() throws Exception {
        ErpAnswers.answer(backend, "wms/queryPutAwayTaskList", "{\"Success\":false,\"StatusNo\":\"-1\",\"Message\":\"no warehouse\"}");
        // The reply carries Success false, and the source hands back an Error result while its
        // Message reaches the toast.
        assertTrue(loadFirstPage() instanceof PagingSource.LoadResult.Error);
        assertEquals("no warehouse", ErpAnswers.latestToast());
    }
}
