/*
 * Robolectric tests of the fresh-purchase settings. One test opens two settings screens from the
 * settings activity against a MockWebServer and checks the item-class requests they send. The
 * other round-trips a cost-edit bean through a Parcel. Before each test the server starts, sign-in
 * is seeded, and the item-class call is given an answer with an empty DATA_1 list.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Parcel;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.request.FreshCostEditBean;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;

/** Job 84: the purchase-class and request-branch settings (Compose screens, hiltViewModel) open from the fresh settings and load. */
@RunWith(RobolectricTestRunner.class)
public class FreshPurchaseSettingScreensTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.CAI_PEI_SHE_ZHI.getOrderName());
        ErpAnswers.answer(backend, "ma_pr_get_freashPrBill_ItemCls", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":[]}}");
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void purchaseClassAndRequestBranchScreensLoad() throws Exception {
        FreshSettingActivity settings = Robolectric.buildActivity(FreshSettingActivity.class).setup().get();
        settings.findViewById(R.id.cl_shangpinshezhi).performClick();
        // The click only records the intent; Robolectric does not start the activity, so it is
        // built by hand from getNextStartedActivity.
        Robolectric.buildActivity(FreshPurchaseClsSettingActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        // Consumes the first screen's item-class request, so the later take returns the request
        // sent by the second screen.
        ErpAnswers.take(backend, "ma_pr_get_freashPrBill_ItemCls");
        settings.findViewById(R.id.cl_fresh_not_order_goods_branch_setting).performClick();
        Robolectric.buildActivity(FreshPurchaseRequestBranchSetActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        String body = ErpAnswers.take(backend, "ma_pr_get_freashPrBill_ItemCls").getBody().readUtf8();
        // The request-branch screen must ask for item classes with ItemClsFlag 0.
        assertTrue(body, body.contains("\"ItemClsFlag\":\"0\""));
    }

    /** A cost edit handed on as a parcel comes back as an edit, with its type and operator. */
    @Test
    public void aCostEditKeepsItsTypeAndOperatorThroughAParcel() {
        // The third argument is null, while the type constant and operator 1001 are the values the
        // test cares about.
        FreshCostEditBean edit = new FreshCostEditBean("7", "freight", null, FreshCostEditBean.TYPE_EDIT, "1001");
        Parcel parcel = Parcel.obtain();
        edit.writeToParcel(parcel, 0);
        // Rewinds to the start; otherwise the creator would read from the end of what was just
        // written.
        parcel.setDataPosition(0);
        Object back = FreshCostEditBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Comparing the Gson JSON of both objects checks every field Gson serializes without
        // relying on equals.
        assertEquals(new Gson().toJson(edit), new Gson().toJson(back));
    }
}
