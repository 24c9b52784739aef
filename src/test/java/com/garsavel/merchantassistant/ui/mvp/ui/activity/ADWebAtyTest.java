/*
 * Checks that opening the smart customer-service ad launches ADWebAty and that its web view loads
 * the ad's URL with the signed-in session appended. A mock server is started before each test and
 * the session is seeded against it; the server is shut down after. The test catches the launch
 * intent from the application shadow and rebuilds the activity from that same intent, so any
 * extras set by startADActivity reach the page.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.bean.HomeAdBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockWebServer;

/** Job 120: the smart customer-service page opens in the web view with the session's token, user and entry page. */
@RunWith(RobolectricTestRunner.class)
public class ADWebAtyTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void smartServicePageCarriesTheSession() {
        // This static key is what the page sends as enterSource, as the last assertion checks.
        MyApplication.smartSupportKey = "main-tag_apply";
        ADWebAty.startADActivity(HomeAdBean.ZNKF.INSTANCE);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ADWebAty.class.getName(), started.getComponent().getClassName());

        // setup() runs create through resume, so the URL is already loaded when the web view's
        // shadow is read.
        ADWebAty page = Robolectric.buildActivity(ADWebAty.class, started).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, web.getVisibility());
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(HomeAdBean.ZNKF.INSTANCE.getAdUrl()));
        assertTrue(url, url.contains("token=session-token&userId=" + SignedInState.OPERATOR + "&platform=dwt&enterSource=main-tag_apply"));
    }
}
