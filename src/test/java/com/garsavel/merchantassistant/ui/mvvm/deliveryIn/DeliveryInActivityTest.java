/*
 * Tests the delivery-receipt list screen against a MockWebServer. The first test serves two sheets
 * through OrderListScreens. It checks that the screen calls the receiving-list endpoint and shows
 * the second sheet as approved and not yet received, with the receiving branch name in its branch
 * field. The other two tests answer every call with the same refusal: one uses the session-ended
 * status and must start the login screen, the other a plain failure whose message must appear as a
 * toast while the list stays empty.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.adapter.MasterAdapter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LoginActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.OrderListScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import prefs.SpHelper;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 49, delivery receipt: the list loads the receipts and opens on the
 * deliveries still to receive, shown as not yet received
 * (approved, with the sending and receiving branch swapped into place). */
@RunWith(RobolectricTestRunner.class)
public class DeliveryInActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.PEISONGSHOUHUO.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsTheSheets() throws Exception {
        // Both sheets arrive unapproved (ApproveFlag 0); only the second also carries a receiving
        // branch name in BranchNameDb.
        List<RecordedRequest> seen = OrderListScreens.serve(backend, "GetDeliveryOrilist",
                "[{\"SheetNo\":\"DI0001\",\"BranchName\":\"north\",\"ApproveFlag\":\"0\"},"
                        + "{\"SheetNo\":\"DI0002\",\"BranchName\":\"centre\",\"BranchNameDb\":\"test shop\",\"ApproveFlag\":\"0\"}]");
        DeliveryInActivity activity = Robolectric.buildActivity(DeliveryInActivity.class).setup().get();
        // Waits until the screen's adapter, searched for from the content root, holds two rows.
        MasterAdapter<?, ?> adapter = OrderListScreens.waitForRows(activity.findViewById(android.R.id.content), 2);
        assertNotNull(OrderListScreens.find(seen, "MerchantAssistant/GetDeliveryReceivingList"));
        // The second row is the one with BranchNameDb; after loading, its flag reads 1 and its
        // branch name holds the BranchNameDb value instead of "centre".
        MasterBean original = (MasterBean) adapter.getData().get(1);
        assertEquals(MasterBean.OrderStatus.WEISHOUHUO, original.getOrderStatus());
        assertEquals("1", original.getApproveFlag());
        assertEquals("test shop", original.getBranchName());
        // Rows keep the order in which they were served.
        assertEquals("DI0001", ((MasterBean) adapter.getData().get(0)).getSheetNo());
        assertEquals("DI0002", ((MasterBean) adapter.getData().get(1)).getSheetNo());
    }

    /** An answer that the session has ended (StatusNo -23) sends the signed-in user back to the login screen. */
    @Test
    public void endedSessionReturnsToLogin() throws Exception {
        // The stored logout flag is set to false before the screen starts, so the test runs with
        // the user counted as not logged out.
        SpHelper.getInstance("").putBoolean("logout", false);
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every call, whatever its path, gets the session-ended status.
                return new MockResponse().setBody("{\"Success\":false,\"StatusNo\":\"-23\",\"Message\":\"signed in elsewhere\"}");
            }
        });
        Robolectric.buildActivity(DeliveryInActivity.class).setup();
        Intent login = null;
        for (int i = 0; i < 50 && login == null; i++) {
            ShadowLooper.idleMainLooper();
            // Read from the application's shadow, where the login intent is expected to be
            // recorded, rather than from the activity's; each pass idles the looper first so the
            // refusal can be handled.
            login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(100);
        }
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** A refused answer shows the ERP's message and no rows. */
    @Test
    public void refusedAnswerShowsTheMessage() throws Exception {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"Success\":false,\"StatusNo\":\"-1\",\"Message\":\"branch closed\"}");
            }
        });
        DeliveryInActivity activity = Robolectric.buildActivity(DeliveryInActivity.class).setup().get();
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // The app's toasts carry their text in a view of their own.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("branch closed", text.getText().toString());
        // The failed load must leave the screen's list empty.
        assertEquals(0, activity.getList().size());
    }
}
