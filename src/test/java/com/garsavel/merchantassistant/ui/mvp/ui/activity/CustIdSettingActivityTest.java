/*
 * Types a customer id into CustIdSettingActivity and confirms it, then checks which id AppHelper
 * holds once the screen's config request has failed. typeAndConfirm builds the activity, types the
 * id, clicks next and runs the main looper once. configRequestFails polls up to ten seconds for an
 * error toast and fails the test if none appears.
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
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;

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
 * the id typed is saved only with the config that request brings, so a failed request keeps the old
 * customer; switching customers asks first.
 */
@RunWith(RobolectricTestRunner.class)
public class CustIdSettingActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        backend.start();
        // The second test stores no id itself yet reads 300001 right after confirming, so that
        // stored id comes from this seeding.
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

    /** Waits for the config request to fail (its error toast). */
    private static void configRequestFails() throws InterruptedException {
        for (int i = 0; i < 100 && ErpAnswers.latestToast() == null; i++) {
            Thread.sleep(100);
        }
        assertNotNull(ErpAnswers.latestToast());
    }

    @Test
    public void firstRunKeepsNoCustomerIdWhileItsConfigRequestFails() throws Exception {
        // An empty stored id is the first-run case; after the failed request it must still be
        // empty.
        AppHelper.saveCustId("");
        typeAndConfirm("300002");
        configRequestFails();
        assertEquals("", AppHelper.getCustId());
    }

    @Test
    public void switchingCustomerAsksBeforeClearingTheOldOne() throws Exception {
        // With 300001 stored, confirming a different id must leave the stored id unchanged and
        // show a dialog first.
        typeAndConfirm("300002");
        assertEquals("300001", AppHelper.getCustId());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Accepting the dialog lets the config request go out. Since that request fails, the old
        // id 300001 must remain.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        configRequestFails();
        assertEquals("300001", AppHelper.getCustId());
    }
}
