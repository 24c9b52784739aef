/*
 * Checks the supplier screen. The GetSupList answer is registered through OrderListScreens.serve,
 * which also returns the list of recorded requests. The activity is built, and the test polls
 * until the screen's SupManageActivity.Adapter can be found under the content view and holds two
 * suppliers. It then checks the second supplier's name and that the recorded GetSupList body
 * carries the signed-in operator.
 */
package com.garsavel.merchantassistant.ui.mvvm.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.OrderListScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 39, suppliers: the screen asks the ERP for the operator's suppliers and lists them. */
@RunWith(RobolectricTestRunner.class)
public class SupManageActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.GONGYINGSHANGGUANGLI.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsTheSuppliers() throws Exception {
        // Two suppliers, the second without a Linkman, so a row missing that field must still
        // load.
        List<RecordedRequest> seen = OrderListScreens.serve(backend, "GetSupList",
                "[{\"SupId\":\"S01\",\"SupName\":\"fresh farm\",\"Linkman\":\"li\"},{\"SupId\":\"S02\",\"SupName\":\"dairy co\"}]");
        SupManageActivity activity = Robolectric.buildActivity(SupManageActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = null;
        // The adapter is looked up again on every round because it may not be found under the
        // content view yet. The loop ends when it exists and holds two rows, or after about 5
        // seconds.
        for (int i = 0; i < 50 && (adapter == null || adapter.getData().size() < 2); i++) {
            ShadowLooper.idleMainLooper();
            adapter = OrderListScreens.adapterOf(activity.findViewById(android.R.id.content), SupManageActivity.Adapter.class);
            Thread.sleep(100);
        }
        assertNotNull(adapter);
        assertEquals(2, adapter.getData().size());
        // Index 1 is "dairy co", so the rows keep the order of the answer.
        assertEquals("dairy co", ((SupInfo) adapter.getData().get(1)).getSupName());
        String body = OrderListScreens.find(seen, "GetSupList").getBody().readUtf8();
        // The request is tied to the signed-in operator by the OPERATOR value in its body.
        assertTrue(body, body.contains(SignedInState.OPERATOR));
    }
}
