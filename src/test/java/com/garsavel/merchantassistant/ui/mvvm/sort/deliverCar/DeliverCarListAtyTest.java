/*
 * Checks the truck loading screens against a mock backend. The list queries the loading sheets,
 * keeps only those for its opening tab and maps ApproveFlag to an order status. The detail, given
 * a sheet through the masterBean extra, queries that sheet's goods. Each test signs in with the
 * loading grant, queues the answer for its procedure, and polls by sleeping and idling the main
 * looper until the answered data reaches the screen.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail.DeliverCarDetailAty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

/** Job 94: the truck loading list loads ma_pr_get_DeliverCar_list; approveFlag "1" marks a sealed truck. */
@RunWith(RobolectricTestRunner.class)
public class DeliverCarListAtyTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.SORT_CARGO_LOADING.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void listsLoadingSheetsWithTheirSealedStatus() throws Exception {
        // ZC1 is sealed (ApproveFlag 1) and ZC2 is not, so only one of them belongs on the opening
        // tab.
        ErpAnswers.answer(backend, "ma_pr_get_DeliverCar_list", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + "{\"SheetNo\":\"ZC1\",\"BranchName\":\"shop 2\",\"ApproveFlag\":\"1\"},"
                + "{\"SheetNo\":\"ZC2\",\"BranchName\":\"shop 3\",\"ApproveFlag\":\"0\"}]}}");
        DeliverCarListAty activity = Robolectric.buildActivity(DeliverCarListAty.class).setup().get();
        String body = ErpAnswers.take(backend, "ma_pr_get_DeliverCar_list").getBody().readUtf8();
        assertTrue(body, body.contains("ma_pr_get_DeliverCar_list"));
        // Polls getList until the answer is applied, at most 50 times at 100 ms.
        for (int i = 0; i < 50 && activity.getList().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Joins sheet number and status as sheet:status, so one string assertion covers both which
        // sheets are shown and how each is marked.
        List<String> shown = new ArrayList<>();
        for (MasterBean bean : activity.getList()) {
            shown.add(bean.getSheetNo() + ":" + bean.getOrderStatus());
        }
        // the screen opens on the "not sealed" tab
        assertEquals("[ZC2:" + MasterBean.OrderStatus.WEISHENHE + "]", shown.toString());
    }

    @Test
    public void aSheetsDetailLoadsItsGoodsUnderAScrollingHeader() throws Exception {
        ErpAnswers.answer(backend, "ma_pr_get_DeliverCar_info", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + "{\"ItemName\":\"Milk\",\"ItemSubno\":\"6900\",\"CardBoardNo\":\"K1\",\"BranchName\":\"shop 3\",\"ActuralQty\":\"2\"}]}}");
        MasterBean sheet = new MasterBean();
        sheet.setSheetNo("ZC2");
        sheet.setApproveFlag("0");
        // ApproveFlag 0 gives the editable sheet; the header check at the end expects flags 5,
        // that is SCROLL_FLAG_SCROLL (1) plus SCROLL_FLAG_ENTER_ALWAYS (4).
        DeliverCarDetailAty detail = Robolectric.buildActivity(DeliverCarDetailAty.class, new Intent().putExtra("masterBean", sheet)).setup().get();
        ErpAnswers.take(backend, "ma_pr_get_DeliverCar_info");
        RecyclerView rows = detail.findViewById(R.id.recycler);
        // getAdapter is read on every pass, so an adapter must already be set when setup returns;
        // the loop then waits for the single answered row.
        for (int i = 0; i < 50 && rows.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, rows.getAdapter().getItemCount());
        // the editable sheet's header scrolls away with the goods (scroll | enterAlways)
        assertEquals(5, ((AppBarLayout.LayoutParams) detail.findViewById(R.id.flHeader).getLayoutParams()).getScrollFlags());
    }
}
