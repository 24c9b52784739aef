/*
 * Runs the app's real start under Robolectric against a MockWebServer and checks which pay
 * requests reach it. signIn points the signed-in state and the pay host at the server and seeds
 * the shop's branch and store keys. It also turns on real service binding and creates the
 * manifest's content providers. Each test then drives MainActivity or WaiMaiLoopService and waits
 * in take for the matching request, running the main looper meanwhile. The dispatcher queues
 * requests under /api/ into payRequests on the server's thread, and take drains that queue. stop
 * undoes the process-wide changes: the poller, the server, the system property, the host and
 * XddPay's fields.
 */
package com.jalsafen.pay.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.module.business.takeaway.WaiMaiLoopService;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MainActivity;
import com.jalsafen.pay.XddPay;
import com.jalsafen.pay.network.UrlConsts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import prefs.SpHelper;

/**
 * Job 130: the pay module's ContextProvider, created at start as the manifest declares it, initialises XddPay; the main
 * screen then binds the domain-check service and initialises the Xdd shop where the pay module's host setting points,
 * and unbinds when it closes. Job 124's XQ takeaway poller (same start) asks that host for its order list.
 */
@RunWith(RobolectricTestRunner.class)
public class XddDomainCheckServiceTest {

    /**
     * JUnit 4 makes a new instance of the class for each test, so each test gets its own server,
     * port and queue.
     */
    private final MockWebServer backend = new MockWebServer();
    /**
     * The server's dispatcher thread fills this queue and take reads it on the test thread, so it
     * has to be a thread-safe blocking queue.
     */
    private final BlockingQueue<RecordedRequest> payRequests = new LinkedBlockingQueue<>();
    /**
     * Only the poller test sets this; stop destroys it when it is present.
     */
    private ServiceController<WaiMaiLoopService> poller;

    @Before
    public void signIn() throws Exception {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only /api/ paths are queued for take. Every request, queued or not, is answered
                // with the body {}.
                if (request.getPath().startsWith("/api/")) {
                    payRequests.add(request);
                }
                return new MockResponse().setBody("{}");
            }
        });
        backend.start();
        SignedInState.seed(backend);
        SpHelper.getInstance("").put("xddBranchNo", "X001");
        SpHelper.getInstance("").put("XddStoreId", "S001");
        // The host must point at the server before the providers below are created, because both
        // tests expect their requests to arrive there.
        UrlConsts.INSTANCE.setHOST(backend.url("/").toString());
        // bound services are created and bound as the system does (onBind null: no onServiceConnected)
        System.setProperty("robolectric.bindRealServices", "true");
        // the system creates the manifest's providers at start; Robolectric leaves them out
        Application app = RuntimeEnvironment.getApplication();
        // Each provider the manifest lists is created with its own ProviderInfo. Class.forName
        // fails the setup if a listed class cannot be loaded.
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    @After
    public void stop() throws Exception {
        if (poller != null) {
            poller.destroy();
        }
        backend.shutdown();
        System.clearProperty("robolectric.bindRealServices");
        // Restores the default host, so tests that follow do not call this server after it has
        // been shut down.
        UrlConsts.INSTANCE.setHOST(UrlConsts.HOST_XDD_MAIN_API);
        // XddPay is one per process: later tests find it as their own start leaves it
        Field application = XddPay.class.getDeclaredField("mApplication");
        application.setAccessible(true);
        application.set(XddPay.getInstant(), null);
        XddPay.getInstant().setHttp(null);
    }

    @Test
    public void mainScreenBindsTheDomainCheckAndInitialisesTheXddShop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setup() runs create, start, postCreate, resume and visible, and the window is then given
        // focus as the system would give it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
        RecordedRequest shopInit = take("/api/shop_init");
        assertNotNull("shop init", shopInit);
        String body = shopInit.getBody().readUtf8();
        // Both seeded keys must reach the shop-init body: X001 from xddBranchNo and S001 from
        // XddStoreId.
        assertTrue(body, body.contains("X001") && body.contains("S001"));
        List<ServiceConnection> bound = shadowOf(app).getBoundServiceConnections();
        // Exactly one bound connection is expected: the domain-check service.
        assertEquals(1, bound.size());

        main.pause().stop().destroy();
        // Idling lets work posted to the main looper during destroy, such as an unbind, run before
        // the check.
        ShadowLooper.idleMainLooper();
        // Every connection bound during start must be among the unbound ones after destroy.
        assertTrue(shadowOf(app).getUnboundServiceConnections().containsAll(bound));
    }

    @Test
    public void xqTakeawayPollerAsksForItsOrderList() throws Exception {
        SpHelper.getInstance("").putBoolean("order_xqwm", true);
        poller = Robolectric.buildService(WaiMaiLoopService.class).create();
        RecordedRequest list = take("/api/wm/order_list_search");
        assertNotNull("order list", list);
        String body = list.getBody().readUtf8();
        assertTrue(body, body.contains("status=3"));
    }

    /** Waits (the poller ticks after 10 s) for the pay request to that path, running the main looper meanwhile. */
    private RecordedRequest take(String path) throws InterruptedException {
        // 300 rounds of at most 100 ms each give about 30 s, three times the poller's 10 s delay.
        // Returning null means the request never came.
        for (int i = 0; i < 300; i++) {
            RecordedRequest request = payRequests.poll(100, TimeUnit.MILLISECONDS);
            // Requests to other /api/ paths are taken off the queue and dropped, so a later take
            // never sees them.
            if (request != null && request.getPath().equals(path)) {
                return request;
            }
            // Robolectric runs main-looper work only when told to, so it is idled between polls to
            // let the app's posted callbacks go on while the test waits.
            ShadowLooper.idleMainLooper();
        }
        return null;
    }
}
