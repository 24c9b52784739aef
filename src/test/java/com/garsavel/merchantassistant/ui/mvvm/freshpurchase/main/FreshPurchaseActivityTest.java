/*
 * Starts the fresh purchase screen under Robolectric against a MockWebServer that answers ERP
 * procedures by name through ErpAnswers. Two delivery centres are served, the first with a
 * trailing space in its number. The test waits for the title to show the first centre's name, then
 * takes the status request and checks that it carries the number trimmed.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;

/** Job 80: the fresh purchase sheet first loads its delivery centres (FreshPurchaseModel) and shows the first. */
@RunWith(RobolectricTestRunner.class)
public class FreshPurchaseActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.SHENG_XIAN_CAI_PEI.getOrderName());
        // 超鲜V9: its procedures go to the ERP address (YuShang's go through the vendor's fixed relay host)
        ErpVersionType.setVersionType(ErpVersionType.VERSIONTYPE9);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void showsTheFirstDeliveryCentre() throws Exception {
        // An empty status list means no sheet exists for the centre, so the screen stops after
        // these two calls.
        ErpAnswers.answer(backend, "ma_pr_get_freashPrBill_psbranch", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + "{\"BranchNo\":\"0002 \",\"BranchName\":\"Centre A\"},{\"BranchNo\":\"0003\",\"BranchName\":\"Centre B\"}]}}",
                "ma_pr_get_freashPrBill_status", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":[]}}");
        FreshPurchaseActivity activity = Robolectric.buildActivity(FreshPurchaseActivity.class).setup().get();
        // The centre request is taken before the status request, the order in which the screen
        // sends them.
        ErpAnswers.take(backend, "ma_pr_get_freashPrBill_psbranch");
        TextView title = activity.findViewById(R.id.tv_title);
        // Polls about five seconds, idling the main looper so the centre answer reaches the title.
        for (int i = 0; i < 50 && !"Centre A".contentEquals(title.getText()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Centre A", title.getText().toString());
        String body = ErpAnswers.take(backend, "ma_pr_get_freashPrBill_status").getBody().readUtf8();
        // "0002" is present and "0002 " is not, so the number was trimmed before the status call.
        assertTrue(body, body.contains("0002") && !body.contains("0002 "));
    }
}
