/*
 * Checks that a PromoteSyncHelper registered on a bare AppCompatActivity polls the mock ERP on a
 * five-minute period, stops polling once the screen is destroyed, and never polls when the
 * PromoteEnabled preference is false. RxJava's io scheduler is swapped for one TestScheduler, so
 * only virtual time fires the ticks, and each test then moves that clock forward. The mock server
 * records every request the helper sends. Setup starts the server, seeds the sign-in state with it
 * and then installs the scheduler. Teardown undoes the scheduler swap before the server goes down.
 */
package com.garsavel.merchantassistant.base.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.garsavel.merchantassistant.SignedInState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import prefs.SpHelper;

/** Job 129: while the observed screen lives, promotions are pulled from the ERP every five minutes. */
@RunWith(RobolectricTestRunner.class)
public class PromoteSyncHelperTest {

    private final MockWebServer backend = new MockWebServer();
    /**
     * Virtual time only moves through advanceTimeBy, and every io scheduler lookup returns this
     * one instance through the handler installed in signIn.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend);
        // The handler ignores the scheduler it is given and always returns the test clock. It has
        // to be installed before registerLifeCycle and create, so that any subscription made then
        // runs on virtual time.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> clock);
    }

    @After
    public void stop() throws Exception {
        // Removes the handler, so later tests in the same process get the normal io scheduler
        // back.
        RxJavaPlugins.reset();
        backend.shutdown();
    }

    /**
     * The flag is written first and the helper registers on the activity before create(), so the
     * create event is seen with the intended preference in place.
     */
    private ActivityController<AppCompatActivity> observedScreen(boolean promoteEnabled) {
        SpHelper.getInstance("").putBoolean("PromoteEnabled", promoteEnabled);
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class);
        new PromoteSyncHelper().registerLifeCycle(screen.get());
        return screen.create();
    }

    @Test
    public void pullsPromotionsAfterFiveMinutesUntilTheScreenCloses() throws Exception {
        // Twenty replies are queued so that each request sent during the test gets an answer. Each
        // reply reports Success false.
        for (int i = 0; i < 20; i++) {
            backend.enqueue(new MockResponse().setBody("{\"Success\":false,\"StatusNo\":\"-1\",\"Message\":\"none\"}"));
        }
        ActivityController<AppCompatActivity> screen = observedScreen(true);
        // Four virtual minutes is short of the five-minute period, so no request may have been
        // made yet.
        clock.advanceTimeBy(4, TimeUnit.MINUTES);
        assertEquals(0, backend.getRequestCount());

        // One more minute reaches five in total. takeRequest then waits up to five real seconds
        // for the tick's request to arrive.
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        RecordedRequest request = backend.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        String body = request.getBody().readUtf8();
        assertTrue(request.getPath(), request.getPath().endsWith("/RunErpProcedureCommonFunc"));
        assertTrue(body, body.contains("ma_pr_get_sync_promote"));

        screen.destroy();
        // Ten virtual minutes would cover two more periods if polling had survived destroy. The
        // loop drains whatever is still coming in until a one-second wait finds nothing.
        clock.advanceTimeBy(10, TimeUnit.MINUTES);
        RecordedRequest later;
        while ((later = backend.takeRequest(1, TimeUnit.SECONDS)) != null) {
            // what the first sync still sends; a new tick would start over with ma_pr_get_sync_promote
            assertFalse(later.getBody().readUtf8().contains("\"ma_pr_get_sync_promote\""));
        }
    }

    @Test
    public void noPollingWhenPromotionsAreOff() {
        // With the flag off, ten virtual minutes pass without a single request.
        observedScreen(false);
        clock.advanceTimeBy(10, TimeUnit.MINUTES);
        assertEquals(0, backend.getRequestCount());
    }
}
