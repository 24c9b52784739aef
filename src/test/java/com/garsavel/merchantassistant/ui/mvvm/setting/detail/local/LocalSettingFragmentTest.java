/*
 * Checks the local device settings that the main screen's settings tab shows to an operator
 * without the SYSTEM_SETTING grant, and what those settings feed. The first test turns on
 * remember-password and builds the login screen, which fills its password field from the stored
 * password. The second runs MainActivity through its whole lifecycle and checks that two stored
 * merchant codes survive. The third seeds the grant and picks a scan type on LocalSettingActivity
 * directly. All three share one preference store, reached as SpHelper.getInstance("").
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LoginActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;
import prefs.SpHelper;

/**
 * Local device settings (job 9): the settings tab of an operator without the SYSTEM_SETTING grant shows them;
 * "remember password" is then used by the login screen. The other settings, the XDD scan type among them, are there
 * for the SYSTEM_SETTING grant only (from the settings categories).
 */
@RunWith(RobolectricTestRunner.class)
public class LocalSettingFragmentTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        // No grant is passed, so the settings tab shows the local settings.
        SignedInState.seed(backend);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void rememberPasswordFromTheSettingsTabFillsTheLoginScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work MainActivity posted during setup before the tab is clicked.
        ShadowLooper.idleMainLooper();
        Thread.sleep(1100); // MainActivity drops a tab click within 1 s of the last one (of an earlier test too)
        main.findViewById(R.id.rb_settings).performClick();
        ShadowLooper.idleMainLooper();
        // The remember-password switch; it is null until the local settings are shown, hence the
        // not-null check first.
        CompoundButton keepPassword = main.findViewById(R.id.sb_pass);
        assertNotNull("local settings not shown", keepPassword);
        assertFalse(keepPassword.isChecked());
        // The scan type group is in the layout, since findViewById returns it, but is not shown
        // without the grant.
        assertFalse("scan type offered without the grant", main.findViewById(R.id.rg_xdd_scan_type).isShown());
        keepPassword.setChecked(true);

        // With remember-password on, the login screen built next shows this stored password.
        SpHelper.getInstance("").put("password", "pw9");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("pw9", ((EditText) login.findViewById(R.id.ed_login_pw)).getText().toString());
    }

    @Test
    public void openingAndLeavingTheSettingsTabWithoutTheGrantKeepsTheMerchantCodes() throws Exception {
        // Stored before MainActivity starts, so the test shows that opening the tab and destroying
        // the activity leave them in place.
        SpHelper.getInstance("").putString("xddBranchNo", "B1");
        SpHelper.getInstance("").putString("WX_CODE_CUSTID", "W1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        Thread.sleep(1100); // MainActivity drops a tab click within 1 s of the last one
        controller.get().findViewById(R.id.rb_settings).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull("local settings not shown", controller.get().findViewById(R.id.sb_pass));

        // Pause, stop and destroy run the teardown of the activity and its settings tab.
        controller.pause().stop().destroy();
        assertEquals("B1", SpHelper.getInstance("").getString("xddBranchNo"));
        assertEquals("W1", SpHelper.getInstance("").getString("WX_CODE_CUSTID"));
    }

    @Test
    public void withTheSettingsGrantThePickedScanTypeIsStored() throws Exception {
        // A second seed, now with the SYSTEM_SETTING grant, made before the activity is built.
        SignedInState.seed(backend, OrderKind.SYSTEM_SETTING.getOrderName());
        LocalSettingActivity local = Robolectric.buildActivity(LocalSettingActivity.class).setup().get();
        // The choice is stored as scanType 1 on the click itself, with no save step.
        local.findViewById(R.id.rad_passive_scanning).performClick();
        assertEquals("1", SpHelper.getInstance("").getString("scanType"));
    }
}
