/*
 * Drives CustPriceMgmtViewModel against a MockWebServer. One test loads two customers and filters
 * them by phone. The other clears a customer's level and checks both the request and the toast.
 * The model is built as a field, before the @Before method starts the server and seeds sign-in,
 * and its calls are made only inside the tests.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.response.CustLevelPriceResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Job 86: customer price levels, through the view-model that CustPriceMgmtActivity's screen calls. */
@RunWith(RobolectricTestRunner.class)
public class CustPriceMgmtViewModelTest {

    private final MockWebServer backend = new MockWebServer();
    private final CustPriceMgmtViewModel model = new CustPriceMgmtViewModel(new CustPriceMgmtRepository());

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.KE_HU_JIA_GE.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void loadsCustomersAndFiltersThemByPhone() throws Exception {
        backend.enqueue(new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + "{\"custNo\":\"C1\",\"custName\":\"East shop\",\"levelNo\":\"1\",\"supTel\":\"13800000001\"},"
                + "{\"custNo\":\"C2\",\"custName\":\"West shop\",\"levelNo\":\"\",\"supTel\":\"13900000002\"}]}}"));
        model.getCustLevelPrice();
        // takeRequest gives null after five seconds with no request, which would fail here as a
        // NullPointerException rather than an assertion.
        String body = backend.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(body, body.contains("ma_pr_get_freashPrBill_CustLevelPriceList"));
        List<CustLevelPriceResp> shown = await(2);
        assertEquals("C1", shown.get(0).getCustNo());
        // Only C2's supTel 13900000002 contains 13900; C1's 13800000001 does not, so one row is
        // left.
        model.filterData("13900");
        assertEquals("C2", await(1).get(0).getCustNo());
    }

    @Test
    public void clearingACustomersLevelSendsAnEmptyLevelAndSaysSo() throws Exception {
        backend.enqueue(new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{}}"));
        // An empty level number clears the level. The callback does nothing but return Unit.
        model.updateCustLevelPrice("C1", "", () -> kotlin.Unit.INSTANCE);
        String body = backend.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(body, body.contains("ma_pr_update_freashPrBill_CustLevel") && body.contains("\"LevelNo\":\"\""));
        // Polls about five seconds until a toast exists, idling the main looper so the posted
        // toast is shown.
        for (int i = 0; i < 50 && toastText() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("取消等级设置", toastText());
    }

    /**
     * Waits until the shown list holds the given size, then asserts that size, so a timeout fails
     * here with the expected count.
     */
    private List<CustLevelPriceResp> await(int size) throws InterruptedException {
        for (int i = 0; i < 50 && model.getCustLevelPriceInfos().getValue().size() != size; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(size, model.getCustLevelPriceInfos().getValue().size());
        return model.getCustLevelPriceInfos().getValue();
    }

    /** The latest toast's text; blankj's ToastUtils (behind ToastUtils2) puts it in the toast's own view. */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Null means no toast has been shown yet, which keeps the caller polling. Otherwise the
        // text is read from the message view inside the toast's own view.
        return toast == null ? null : String.valueOf(((android.widget.TextView) toast.getView().findViewById(android.R.id.message)).getText());
    }
}
