/*
 * Verifies that the wave screen requests GetFreashPrBillWavelist, fills its list with both
 * returned waves, and lays out each row so its name text is visible. The dispatcher answers every
 * request and logs its path into a queue. The test drains that queue until the wave-list path
 * appears, then idles the main looper until the adapter holds two items, and finally checks the
 * drawn rows.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 83: wave management lists the fresh sheet's waves from the ERP and shows each wave's name. */
@RunWith(RobolectricTestRunner.class)
public class FreshPurchaseWaveActivityTest {

    private final MockWebServer backend = new MockWebServer();
    /**
     * Written by the server's dispatcher thread and read by the test, which waits on it using poll
     * with a timeout.
     */
    private final BlockingQueue<String> paths = new LinkedBlockingQueue<>();

    @Before
    public void signIn() throws Exception {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                // Only a path ending in /GetFreashPrBillWavelist gets the two-wave list, Morning
                // then Evening; every other request gets an empty object.
                return new MockResponse().setBody(request.getPath().endsWith("/GetFreashPrBillWavelist")
                        ? "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":[{\"WaveName\":\"Morning\",\"WaveNo\":\"01\"},"
                        + "{\"WaveName\":\"Evening\",\"WaveNo\":\"02\"}]}" : "{}");
            }
        });
        backend.start();
        SignedInState.seed(backend, OrderKind.BO_CI_GUAN_LI.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void showsTheWaves() throws Exception {
        FreshPurchaseWaveActivity activity = Robolectric.buildActivity(FreshPurchaseWaveActivity.class).setup().get();
        String path;
        // Skips earlier requests; each poll waits at most 5 seconds and a null fails the test, so
        // a missing list request ends the test instead of looping forever.
        do {
            path = paths.poll(5, TimeUnit.SECONDS);
            assertNotNull("wave list request", path);
        } while (!path.endsWith("MerchantAssistant2/GetFreashPrBillWavelist"));
        RecyclerView rows = activity.findViewById(R.id.rv);
        // Up to 50 rounds of 100 ms, stopping early once the adapter reports two items.
        for (int i = 0; i < 50 && rows.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, rows.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper();   // draws the rows: each shows its wave's name, not only the swipe menu
        // The adapter count and the laid-out children are checked separately, because two items in
        // the adapter do not prove two rows were drawn.
        assertEquals(2, rows.getChildCount());
        for (int i = 0; i < 2; i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_area_name);
            // getGlobalVisibleRect returns false when the name view has no visible area on screen;
            // the name text goes into the failure message.
            assertTrue(name.getText() + " hidden", name.getGlobalVisibleRect(new Rect()));
        }
    }
}
