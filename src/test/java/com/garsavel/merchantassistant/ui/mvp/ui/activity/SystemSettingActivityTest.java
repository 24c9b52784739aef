/*
 * Checks that, for the chosen ERP version type, MainActivity's settings tab starts
 * SystemSettingActivity. It then checks that the keep-login-name switch starts on and writes false
 * to preferences once turned off.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.app.ErpVersionType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;
import prefs.SpHelper;

/** Legacy system settings (job 10): the settings tab of an ERP other than YuShang/YunFan opens SystemSettingActivity. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend);
        // Selects VERSIONTYPE4, for which, by this test, the settings tab opens
        // SystemSettingActivity.
        ErpVersionType.setVersionType(ErpVersionType.VERSIONTYPE4);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void settingsTabOpensItAndKeepLoginNameIsSaved() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work queued during startup before the wait and the tab click.
        ShadowLooper.idleMainLooper();
        Thread.sleep(1100); // MainActivity drops a tab click within 1 s of the last one (of an earlier test too)
        main.findViewById(R.id.rb_settings).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SystemSettingActivity.class.getName(), next.getComponent().getClassName());

        // The settings screen is built from the very intent the tab started.
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class, next).setup().get();
        CompoundButton keepName = settings.findViewById(R.id.sb_name);
        assertTrue(keepName.isChecked());
        keepName.setChecked(false);
        // The default true passed to getBoolean means the assertion fails unless the switch
        // actually wrote false.
        assertFalse(SpHelper.getInstance("").preferences.getBoolean("KeepLoginName", true));
    }
}
