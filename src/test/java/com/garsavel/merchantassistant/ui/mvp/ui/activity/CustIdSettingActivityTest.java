/*
 * Checks that confirming a customer id saves it, and that replacing an id already set first asks
 * in an alert dialog. typeAndConfirm builds a fresh screen each time, types the id, taps next and
 * idles the looper so the click's posted work runs.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.defaults.AppHelper;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Customer id set-up, up to the vendor's PdaRestfulConfig request (a fixed host, not answered here):
 * the id typed is saved before that request goes out; switching customers asks first.
 */
@RunWith(RobolectricTestRunner.class)
public class CustIdSettingActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        backend.start();
        SignedInState.seed(backend);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    private CustIdSettingActivity typeAndConfirm(String custId) {
        CustIdSettingActivity activity = Robolectric.buildActivity(CustIdSettingActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_cust_id)).setText(custId);
        activity.findViewById(R.id.tv_next).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void firstRunSavesTheTypedCustomerId() {
        AppHelper.saveCustId("");
        typeAndConfirm("300002");
        // With the saved id cleared first, the typed id is stored on the first confirm.
        assertEquals("300002", AppHelper.getCustId());
    }

    @Test
    public void switchingCustomerAsksBeforeClearingTheOldOne() {
        typeAndConfirm("300002");
        // The seeded id stays saved while the dialog waits for an answer.
        assertEquals("300001", AppHelper.getCustId());
        // The prompt is the latest dialog, cast to AlertDialog to reach its buttons.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The new id is saved only after the positive button is pressed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("300002", AppHelper.getCustId());
    }
}
