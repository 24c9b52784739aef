/*
 * Hosts the About fragment in an existing activity and checks its three actions against a mock
 * server. showAbout commits the fragment immediately into the host's content and runs the looper,
 * so its views can be found and clicked. The dial tests differ only in whether the package manager
 * knows an ACTION_DIAL handler. The update test swaps the upgrade service's fixed address for this
 * server through a Robolectric shadow. It then builds the upgrade screen from the intent the
 * fragment started.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintSettingActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.UpgradeActivity;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Job 119: the About page shows the app version and dials the service line, or says that no dialer exists. Job 6: its
 * update check opens the upgrade screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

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

    private FragmentActivity showAbout() {
        // PrintSettingActivity serves only as a FragmentActivity host.
        FragmentActivity host = Robolectric.buildActivity(PrintSettingActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist as soon as this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, AboutFragment.newInstance()).commitNow();
        ShadowLooper.idleMainLooper();
        return host;
    }

    @Test
    public void dialsTheServiceLine() {
        // A fake dialer entry to register with the shadow package manager.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dial";
        FragmentActivity host = showAbout();
        // Registered after the fragment is shown and before the tap, so the fragment must look for
        // a dialer at tap time for this test to pass.
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL), dialer);
        // The version label the fragment fills on display.
        assertEquals("V6.2.0", ((TextView) host.findViewById(R.id.tv_new_version)).getText().toString());

        host.findViewById(R.id.tv_tel).performClick();
        // getNextStartedActivity returns and removes the intent the tap started.
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void withoutDialerSaysSo() {
        FragmentActivity host = showAbout();
        host.findViewById(R.id.tv_tel).performClick();
        // With no ACTION_DIAL handler registered, nothing is started and a toast is shown instead.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("未找到拨号应用", ShadowToast.getTextOfLatestToast());
    }

    /** Job 6: "检查更新" asks the upgrade service and opens the upgrade screen with the version it names. */
    @Test
    @Config(shadows = UpgradeHost.class, instrumentedPackages = "com.garsavel.merchantassistant.net.service")
    public void checkUpdateOpensTheUpgradeScreenWithTheVersion() throws Exception {
        // Set before the fragment is shown, so every upgrade call goes to this server under /api/.
        UpgradeHost.domain = backend.url("/api/").toString();
        // The answer names version 6.3.0, which the final assertion expects in the upgrade
        // screen's title.
        ErpAnswers.answer(backend, "/queryUpgradeVersion", "{\"success\":true,\"code\":0,\"data\":{\"version\":\"6.3.0\"}}");
        FragmentActivity host = showAbout();
        host.findViewById(R.id.tv_check_update).performClick();
        Intent upgrade = null;
        // Up to 50 rounds of 100 ms for the update answer to arrive and the fragment to start the
        // upgrade screen.
        for (int i = 0; i < 50 && (upgrade = shadowOf(host).getNextStartedActivity()) == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Building the screen from the started intent shows the version travelled through that
        // intent's extras.
        UpgradeActivity screen = Robolectric.buildActivity(UpgradeActivity.class, upgrade).setup().get();
        assertEquals("新版本提示 V6.3.0", ((TextView) screen.findViewById(R.id.title)).getText().toString());
    }

    /** The upgrade service's fixed address (a vendor host), pointed at this test's server. */
    @Implements(className = "com.garsavel.merchantassistant.net.service.XBossService$Companion", isInAndroidSdk = false)
    public static class UpgradeHost {
        /**
         * Static because Robolectric creates the shadow instance itself; each test sets it before
         * use.
         */
        static String domain;

        @Implementation
        protected String getDOMAIN() {
            return domain;
        }
    }
}
