/*
 * Exercises the weighing station screen under Robolectric against a MockWebServer that answers ERP
 * procedures by name through ErpAnswers. Each test registers the answers first and builds the
 * activity with the branch_delivery extra. It then takes the requests in the order the screen
 * sends them: the centres, the sheet status, and in the two-centre case the wave list and the
 * purchase bill. The first test checks that a lone centre is sent trimmed and shown. The second
 * picks the second centre in a dialog and follows a shop row into the weigh detail.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.adapter.FreshWeighMainMultiItemEntity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Job 88: the weighing station picks its only delivery centre, checks that centre's sheet and shows the centre; with
 * two centres the one picked is checked, its sheet's shops are listed and a row opens the weigh detail.
 */
@RunWith(RobolectricTestRunner.class)
public class FreshWeighMainActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        // The server must be running before seed, which receives it.
        backend.start();
        // the sheet list is shown to operators who may view delivery-out sheets
        SignedInState.seed(backend, OrderKind.JIGOU_FENJIAN_FUNCTION.getOrderName(), OrderKind.PEISONGCHUKU.getOrderName());
        // 超鲜V9: its procedures go to the ERP address (YuShang's go through the vendor's fixed relay host)
        ErpVersionType.setVersionType(ErpVersionType.VERSIONTYPE9);
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void selectsTheOnlyDeliveryCentre() throws Exception {
        // The lone centre's number carries a trailing space, so the status request can show
        // whether it was trimmed.
        ErpAnswers.answer(backend, "ma_pr_get_freashPrBill_psbranch", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + "{\"BranchNo\":\"0002 \",\"BranchName\":\"Centre A\"}]}}",
                "ma_pr_get_freashPrBill_status", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":[{\"Status\":\"B\",\"SheetNo\":\"CP01\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreshWeighMainActivity.class)
                .putExtra("extra_target_page", "branch_delivery");
        FreshWeighMainActivity activity = Robolectric.buildActivity(FreshWeighMainActivity.class, intent).setup().get();
        // The centre request is taken first, matching the order in which the screen sends its
        // calls.
        ErpAnswers.take(backend, "ma_pr_get_freashPrBill_psbranch");
        String body = ErpAnswers.take(backend, "ma_pr_get_freashPrBill_status").getBody().readUtf8();
        // "0002" must appear and "0002 " must not, so the number was trimmed before the status
        // call.
        assertTrue(body, body.contains("0002") && !body.contains("0002 "));
        TextView centre = activity.findViewById(R.id.tv_delivery_center);
        // Polls about five seconds, idling the main looper so the centre answer reaches the text
        // view.
        for (int i = 0; i < 50 && !centre.getText().toString().contains("Centre A"); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(centre.getText().toString(), centre.getText().toString().contains("Centre A"));
    }

    @Test
    public void picksACentreAndOpensAGoodsRowForWeighing() throws Exception {
        // Two centres make the screen ask for a choice. The wave list is empty, and both goods in
        // the purchase bill go to the single shop 0101.
        ErpAnswers.answer(backend, "ma_pr_get_freashPrBill_psbranch", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + "{\"BranchNo\":\"0001\",\"BranchName\":\"Centre A\"},{\"BranchNo\":\"0002\",\"BranchName\":\"Centre B\"}]}}",
                "ma_pr_get_freashPrBill_status", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":[{\"Status\":\"B\",\"SheetNo\":\"CP02\"}]}}",
                "ma_pr_get_freashPrBill_WaveListChoose", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":[]}}",
                "ma_pr_get_freashPrBill_purchasebill", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{"
                + "\"DATA_1\":[{\"ItemId\":\"1001\",\"ItemName\":\"Cabbage\",\"RequestQty\":5},{\"ItemId\":\"1002\",\"ItemName\":\"Carrot\",\"RequestQty\":3}],"
                + "\"DATA_2\":[{\"ItemId\":\"1001\",\"BranchNo\":\"0101\",\"RequestQty\":5},{\"ItemId\":\"1002\",\"BranchNo\":\"0101\",\"RequestQty\":3}],"
                + "\"DATA_3\":[{\"BranchNo\":\"0101\",\"BranchName\":\"Shop 1\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreshWeighMainActivity.class)
                .putExtra("extra_target_page", "branch_delivery");
        FreshWeighMainActivity activity = Robolectric.buildActivity(FreshWeighMainActivity.class, intent).setup().get();
        ErpAnswers.take(backend, "ma_pr_get_freashPrBill_psbranch");
        // The centre choice is the latest dialog shown once the centre answer has been handled.
        Dialog centres = ShadowDialog.getLatestDialog();
        RecyclerView choices = centres.findViewById(R.id.rv);
        // The dialog's list is measured and laid out by hand so that
        // findViewHolderForAdapterPosition has a bound holder to return.
        choices.measure(0, 0);
        choices.layout(0, 0, 480, 800);
        // Position 1 is Centre B, number 0002, which the status request must then carry.
        choices.findViewHolderForAdapterPosition(1).itemView.performClick();
        centres.findViewById(R.id.tv_ok).performClick();
        String body = ErpAnswers.take(backend, "ma_pr_get_freashPrBill_status").getBody().readUtf8();
        assertTrue(body, body.contains("0002"));
        ErpAnswers.take(backend, "ma_pr_get_freashPrBill_WaveListChoose");
        // The purchase bill request carries CP02, the sheet number from the status answer.
        body = ErpAnswers.take(backend, "ma_pr_get_freashPrBill_purchasebill").getBody().readUtf8();
        assertTrue(body, body.contains("CP02"));
        RecyclerView list = activity.findViewById(R.id.rv_goods_list);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The adapter is read again on each pass, because it may still be null before the bill
        // arrives.
        for (int i = 0; i < 50 && (rows == null || rows.getData().isEmpty()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        }
        // Two goods lines for one shop give one row, because rows are listed per shop.
        assertEquals(1, rows.getData().size());
        assertEquals("Shop 1", ((FreshWeighMainMultiItemEntity) rows.getData().get(0)).getBranch().getBranchName());
        Thread.sleep(1000); // the list drops a tap within a second of the centre's
        // Calls the item click listener directly with a null view at position 0.
        rows.getOnItemClickListener().onItemClick(rows, null, 0);
        // Robolectric records the started intent instead of launching it, so the test reads it
        // back and builds the detail itself.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FreshWeighPurchaseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("CP02", detail.getStringExtra("SheetNo"));
        FreshWeighPurchaseDetailActivity weigh = Robolectric.buildActivity(FreshWeighPurchaseDetailActivity.class, detail).setup().get();
        // The idle lets the posted measure and draw pass run, which isLaidOut below depends on.
        ShadowLooper.idleMainLooper();   // measures and draws the detail
        assertTrue(weigh.findViewById(R.id.rv).isLaidOut());
    }
}
