/*
 * Covers the basic settings screen: the customer id it shows, and the link between the fresh-weigh
 * switch and the landscape switch. Turning fresh weigh on also turns landscape on and writes that
 * to both the static CartPrefs flag and the shared preference. While fresh weigh is on, landscape
 * refuses to be switched off and toasts instead.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.config.CartPrefs;
import okhttp3.mockwebserver.MockWebServer;
import prefs.SpHelper;

/** Basic settings: the saved customer id, and the fresh-weigh mode that forces landscape. */
@RunWith(RobolectricTestRunner.class)
public class BasicSettingActivityTest {

    private final MockWebServer backend = new MockWebServer();
    private BasicSettingActivity activity;

    @Before
    public void setUp() throws Exception {
        backend.start();
        SignedInState.seed(backend);
        activity = Robolectric.buildActivity(BasicSettingActivity.class).setup().get();
        // Runs any work the screen posted during setup before the first assertion.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void stop() throws Exception {
        // These flags are static or persisted and outlive the test, so both flags and the
        // preference are reset; otherwise the next test would start in landscape.
        CartPrefs.screenOrientation = false;
        FreshWeighConfig.setFreshWeight(false);
        SpHelper.getInstance("").putBoolean("KEY_ScreenOrientation", false);
        backend.shutdown();
    }

    @Test
    public void freshWeighModeTurnsLandscapeOnAndIsSaved() {
        // This is the customer id seeded for the session.
        assertEquals("300001", ((TextView) activity.findViewById(R.id.tv_cust_id)).getText().toString());
        CompoundButton landscape = activity.findViewById(R.id.sbLandScape);
        assertFalse(landscape.isChecked());
        ((CompoundButton) activity.findViewById(R.id.sbFreshWeigh)).setChecked(true);
        assertTrue(landscape.isChecked());
        assertTrue(FreshWeighConfig.isFreshWeight());
        assertTrue(SpHelper.getInstance("").preferences.getBoolean("KEY_ScreenOrientation", false));
        assertTrue(CartPrefs.screenOrientation);
    }

    @Test
    public void landscapeCannotBeTurnedOffWhileFreshWeighIsOn() {
        ((CompoundButton) activity.findViewById(R.id.sbFreshWeigh)).setChecked(true);
        CompoundButton landscape = activity.findViewById(R.id.sbLandScape);
        // The switch is put back on; idling the looper runs any posted work before the toast and
        // the state are read.
        landscape.setChecked(false);
        ShadowLooper.idleMainLooper();
        assertTrue(landscape.isChecked());
        assertTrue(CartPrefs.screenOrientation);
        // The toast uses its default view, so its text is found under android.R.id.message.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("开启生鲜称重模式时，必须开启横屏模式", toast.getText().toString());
    }
}
