package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;

/** Job 88: the weighing station picks its only delivery centre, checks that centre's sheet and shows the centre. */
@RunWith(RobolectricTestRunner.class)
public class FreshWeighMainActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.JIGOU_FENJIAN_FUNCTION.getOrderName());
        // 超鲜V9: its procedures go to the ERP address (YuShang's go through the vendor's fixed relay host)
        ErpVersionType.setVersionType(ErpVersionType.VERSIONTYPE9);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void selectsTheOnlyDeliveryCentre() throws Exception {
        ErpAnswers.answer(backend, "ma_pr_get_freashPrBill_psbranch", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + "{\"BranchNo\":\"0002 \",\"BranchName\":\"Centre A\"}]}}",
                "ma_pr_get_freashPrBill_status", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":[{\"Status\":\"B\",\"SheetNo\":\"CP01\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreshWeighMainActivity.class)
                .putExtra("extra_target_page", "branch_delivery");
        FreshWeighMainActivity activity = Robolectric.buildActivity(FreshWeighMainActivity.class, intent).setup().get();
        ErpAnswers.take(backend, "ma_pr_get_freashPrBill_psbranch");
        String body = ErpAnswers.take(backend, "ma_pr_get_freashPrBill_status").getBody().readUtf8();
        assertTrue(body, body.contains("0002") && !body.contains("0002 "));
        TextView centre = activity.findViewById(R.id.tv_delivery_center);
        for (int i = 0; i < 50 && !centre.getText().toString().contains("Centre A"); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(centre.getText().toString(), centre.getText().toString().contains("Centre A"));
    }
}
