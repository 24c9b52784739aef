/*
 * The WMS settings screen starts signed in, with every ma_pr_update_system_pslist answered by a
 * refusal. One switch is flipped, and the test checks that the switch returns to its old state and
 * that the return sends no second update.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.setting;

import static org.junit.Assert.assertEquals;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** WMS settings: a switch sends its setting to the ERP (ma_pr_update_system_pslist) and goes back once when the ERP refuses it. */
@RunWith(RobolectricTestRunner.class)
public class WMSSettingActivityTest {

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
    public void aRefusedSwitchGoesBackWithoutSendingAgain() throws Exception {
        ErpAnswers.answer(backend, "ma_pr_update_system_pslist", "{\"Success\":false,\"StatusNo\":\"-1\",\"Message\":\"refused\"}");
        WMSSettingActivity activity = Robolectric.buildActivity(WMSSettingActivity.class).setup().get();
        SwitchButton confirm = activity.findViewById(R.id.switch_stock_ops_confirm);
        boolean before = confirm.isChecked();
        // Flipping the switch in code fires its change handling as a tap would, so the update is
        // sent.
        confirm.setChecked(!before);
        ErpAnswers.take(backend, "ma_pr_update_system_pslist");
        // Polls up to about five seconds for the refusal to flip the switch back.
        for (int i = 0; i < 50 && confirm.isChecked() != before; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(before, confirm.isChecked());
        int sentAgain = 0;
        // Drains every request still arriving, waiting up to two seconds each, and counts any that
        // names the update procedure again. The switch going back must not be sent as a new
        // change.
        for (RecordedRequest request; (request = backend.takeRequest(2, TimeUnit.SECONDS)) != null; ) {
            ShadowLooper.idleMainLooper();
            sentAgain += request.getBody().readUtf8().contains("ma_pr_update_system_pslist") ? 1 : 0;
        }
        assertEquals(0, sentAgain);
    }
}
