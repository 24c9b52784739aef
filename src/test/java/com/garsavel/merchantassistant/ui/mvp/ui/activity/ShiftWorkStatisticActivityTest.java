/*
 * Robolectric test of the shift statistics screen against a MockWebServer that answers
 * GetOperBatchSum. One test serves two payment rows and checks the row count and the formatted
 * total. The other serves none and checks the zero total and that the print action only shows a
 * toast.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.base.create.OrderKind;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 17: shift hand-over statistics of the signed-in cashier (MA2/GetOperBatchSum). */
@RunWith(RobolectricTestRunner.class)
public class ShiftWorkStatisticActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.JIAO_BAN_TONG_JI.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void showsTheTotalAndOneRowPerPayment() throws Exception {
        ErpAnswers.answer(backend, "/GetOperBatchSum", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
                + "{\"PayName\":\"cash\",\"PayAmount\":30,\"TotalAmount\":50},"
                + "{\"PayName\":\"card\",\"PayAmount\":20,\"TotalAmount\":50}]}");
        ShiftWorkStatisticActivity activity = Robolectric.buildActivity(ShiftWorkStatisticActivity.class).setup().get();
        RecordedRequest request = ErpAnswers.take(backend, "/GetOperBatchSum");
        String body = request.getBody().readUtf8();
        // The statistics are requested for the operator that SignedInState seeded.
        assertTrue(body, body.contains(SignedInState.OPERATOR));
        RecyclerView rows = activity.findViewById(R.id.rv);
        // The adapter must already be set when setup returns, since its count is read here without
        // a null check.
        for (int i = 0; i < 50 && rows.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, rows.getAdapter().getItemCount());
        // Both rows carry TotalAmount 50, and their PayAmount values 30 + 20 also sum to 50, so
        // this check alone can't tell which of the two the header shows; the total is formatted
        // with two decimals.
        assertEquals("¥50.00", ((TextView) activity.findViewById(R.id.tv_total_amount)).getText().toString());
    }

    @Test
    public void printsNothingWhenTheShiftHasNoPayments() throws Exception {
        ErpAnswers.answer(backend, "/GetOperBatchSum", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":[]}");
        ShiftWorkStatisticActivity activity = Robolectric.buildActivity(ShiftWorkStatisticActivity.class).setup().get();
        ErpAnswers.take(backend, "/GetOperBatchSum");
        TextView total = activity.findViewById(R.id.tv_total_amount);
        // Waits for "¥0" rather than a row count, since an empty answer adds no rows to wait for;
        // the empty total is shown without decimals, unlike "¥50.00".
        for (int i = 0; i < 50 && !"¥0".contentEquals(total.getText()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("¥0", total.getText().toString());
        // Print is tapped with nothing to print, and the toast is read right after the click with
        // no looper run.
        activity.findViewById(R.id.tv_right_tx).performClick();
        assertEquals("没有数据需要打印", ToastText.latest());
    }
}
