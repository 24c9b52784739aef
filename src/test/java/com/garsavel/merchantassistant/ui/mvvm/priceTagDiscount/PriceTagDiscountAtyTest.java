/*
 * Checks the price-tag discount list screen. Each test starts with a server answer registered
 * through ErpAnswers for ma_pr_get_barcodediscount_list, holding the single sheet JZ01. The
 * activity is then built, and the test waits until that request has been taken. One test taps the
 * loaded row and reads the intent started for the detail screen. The other taps the new-sheet
 * button with no label template saved and expects the label settings screen instead. Both inspect
 * started intents through the activity's shadow rather than launching the next screen.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Job 20: price-tag discount sheets are listed from proc ma_pr_get_barcodediscount_list and open in the detail screen;
 * a new sheet needs the default discount label template first.
 */
@RunWith(RobolectricTestRunner.class)
public class PriceTagDiscountAtyTest {

    private final MockWebServer backend = new MockWebServer();
    private PriceTagDiscountAty activity;

    @Before
    public void open() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.PRICE_TAG_DISCOUNT.getOrderName());
        // Registered before the activity is built, so the request sent during setup() already
        // finds its answer.
        ErpAnswers.answer(backend, "ma_pr_get_barcodediscount_list", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + "{\"SheetNo\":\"JZ01\",\"BranchNo\":\"0001\",\"DisAmount\":\"2\",\"TotalAmount\":\"10\",\"DiscountMode\":\"0\"}]}}");
        activity = Robolectric.buildActivity(PriceTagDiscountAty.class).setup().get();
        // Blocks until the list request has reached the server, so both tests start after the load
        // was issued.
        ErpAnswers.take(backend, "ma_pr_get_barcodediscount_list");
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsTheSheetsAndOpensTheTappedOne() throws Exception {
        RecyclerView list = activity.findViewById(R.id.rvGoods);
        // the empty view stands in the list until the sheets arrive
        for (int i = 0; i < 50 && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // One more idle after the data arrives lets the row views be created before child 0 is
        // read.
        ShadowLooper.idleMainLooper();
        // Child 0 is the JZ01 row, the only sheet in the answer.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PriceTagDiscountDetailAty.class.getName(), detail.getComponent().getClassName());
        // The tapped row's sheet number is handed to the detail screen under "SheetNo".
        assertEquals("JZ01", detail.getStringExtra("SheetNo"));
        assertEquals("0", detail.getStringExtra("intent_str"));
    }

    @Test
    public void aNewSheetWithoutALabelTemplateGoesToLabelSettings() {
        // No label template has been saved in this test, so the new-sheet button leads to label
        // settings instead of a new sheet.
        activity.findViewById(R.id.iv_right).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LabelSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("intent_type"));
    }
}
