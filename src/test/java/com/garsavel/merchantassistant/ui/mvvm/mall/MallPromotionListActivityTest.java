/*
 * Checks the mall promotion screens against a MockWebServer seeded for the mall promotion order
 * kind. The list test installs its own dispatcher, queues every request body, and answers only the
 * WholeSale list method with one sheet. It then polls the queue until that request appears and
 * waits for the adapter to show the row. The other tests check the detail conversion, the editor's
 * column load and a radio column view on their own, with ErpAnswers supplying scripted replies and
 * reading toasts.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailBean;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailResponse;
import com.garsavel.merchantassistant.ui.mvvm.mall.detail.MallPromotionEditorActivity;
import com.garsavel.merchantassistant.ui.mvvm.mall.detail.MallPromotionListRepository;
import com.garsavel.merchantassistant.ui.mvvm.mall.view.MallPromotionColumnView;
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionColumnView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 76: the mall promotion list loads the last week's WholeSale promotions from the ERP and shows them. */
@RunWith(RobolectricTestRunner.class)
public class MallPromotionListActivityTest {

    /**
     * There is one server per test instance. It is started in signIn and shut down in stop.
     */
    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.SHANG_CHENG_CU_XIAO.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void loadsAndShowsThePromotionList() throws Exception {
        // A one-row reply in the ERP envelope (Success, StatusNo, Data.DATA_1), sent only for the
        // WholeSale list method.
        String list = ("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                + "{\"SheetNo\":\"PM0001\",\"ApproveFlag\":\"0\",\"IsValid\":\"1\",\"Status\":\"0\",\"PriceType\":\"1\","
                + "\"PriceTypeName\":\"discount\",\"OperDate\":\"2026-12-01\",\"OutStartDate\":\"2026-12-01 00:00:00\",\"OutEndDate\":\"2099-12-31 23:59:59\",\"OperName\":\"tester\",\"IsOpen\":\"1\"}]}}");
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        // Every body is queued so the test can see what the screen asked for. Any other method
        // gets an empty object.
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                bodies.add(body);
                return new MockResponse().setBody(body.contains("ma_pr_get_promotion_list_WholeSale") ? list : "{}");
            }
        });
        MallPromotionListActivity activity = Robolectric.buildActivity(MallPromotionListActivity.class).setup().get();
        String body;
        // Other requests may arrive first, so bodies are taken one at a time, each within 5 s,
        // until the list request shows up. A null poll fails the test.
        do {
            body = bodies.poll(5, TimeUnit.SECONDS);
            assertNotNull("list request", body);
        } while (!body.contains("ma_pr_get_promotion_list_WholeSale"));
        // The date range must be sent with a time part, so the body contains 00:00:00.
        assertTrue(body, body.contains("00:00:00"));
        RecyclerView rows = activity.findViewById(R.id.rvList);
        // Waits up to about 5 s, draining the main looper, for the adapter to hold the row.
        for (int i = 0; i < 50 && rows.getAdapter().getItemCount() < 1; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("PM0001", ((com.garsavel.merchantassistant.net.response.PromotionListResponse)
                ((com.garsavel.merchantassistant.ui.mvvm.mall.adapter.MallPromotionAdapter) rows.getAdapter()).getData().get(0)).getSheetNo());
    }

    /** A promotion's detail whose areas hold no item lists still gives each area its columns. */
    @Test
    public void aDetailWithoutItemListsGivesEachAreaItsColumns() {
        // DATA_1 lists the areas and DATA_2 lists the columns. No item-list key is present at all.
        PromotionDetailResponse detail = new Gson().fromJson("{\"DATA_1\":[{\"ColumnArea\":\"Head\",\"ColumnAreaName\":\"head\","
                + "\"DataTitel\":\"0\",\"ShowLevel\":\"0\"}],\"DATA_2\":[{\"ColumnArea\":\"Head\",\"ColumnNo\":\"PromotionName\"}]}",
                PromotionDetailResponse.class);
        // convertList must still attach the Head column to the Head area.
        List<PromotionDetailBean> areas = new MallPromotionListRepository().convertList(detail);
        assertEquals("PromotionName", areas.get(0).getColumnInfo().get(0).getColumnNo());
    }

    /** A promotion's columns that the ERP fails to send come back as a failure, which the editor shows. */
    @Test
    public void aColumnLoadThatFailsIsShownAsAFailure() throws Exception {
        // The editor is opened with the server under ErpAnswers' control. take is then called for
        // the column method, and the toast that follows must mention 404.
        ErpAnswers.answer(backend);
        Robolectric.buildActivity(MallPromotionEditorActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MallPromotionEditorActivity.class).putExtra("intent_type", "1").putExtra("TITLE", "mall")).setup();
        ErpAnswers.take(backend, "ma_pr_get_promotion_column_WholeSale");
        String toast = null;
        // The failure toast arrives asynchronously, so it is polled for up to about 5 s.
        for (int i = 0; i < 50 && toast == null; i++) {
            Thread.sleep(100);
            toast = ErpAnswers.latestToast();
        }
        assertTrue(toast, toast != null && toast.contains("404"));
    }

    /** A view in a radio row, shown for the options its parent value lists, stays shown when one of them is clicked. */
    @Test
    public void aRadioRowsOwnViewStaysShownWhenAnOptionItListsIsClicked() {
        MallPromotionListActivity activity = Robolectric.buildActivity(MallPromotionListActivity.class).setup().get();
        // ColumnType 5 is a radio column with initial value 1. Its sub column Limit lists parent
        // values 1 and 2, so it is shown for the option with value 1.
        PromotionColumnInfo mode = new Gson().fromJson("{\"ColumnType\":\"5\",\"ColumnNo\":\"Mode\",\"ColumnNoDesc\":\"mode\",\"RowId\":\"1\","
                + "\"OtherDesc\":\"1.all\",\"InitValue\":\"1\",\"subColumn\":[{\"ColumnType\":\"1\",\"ColumnNo\":\"Limit\",\"ColumnNoDesc\":\"limit\","
                + "\"RowId\":\"1\",\"OtherDesc\":\"\",\"InitValue\":\"\",\"ParentColumnValue\":\"1,2\"}]}", PromotionColumnInfo.class);
        View row = new MallPromotionColumnView(activity, Collections.singletonList(mode), Collections.emptyMap(), null, null, "1").getTypeView(mode);
        RadioButton option = null;
        // The last RadioButton found in the view tree is kept and clicked.
        for (View view : PromotionColumnView.Companion.getAllChildren(row)) {
            if (view instanceof RadioButton) {
                option = (RadioButton) view;
            }
        }
        option.performClick();
        ViewGroup radios = (ViewGroup) option.getParent();
        // The radio group holds the option and the sub column's view. After the click, the second
        // child must still be visible.
        assertEquals(2, radios.getChildCount());
        assertEquals(View.VISIBLE, radios.getChildAt(1).getVisibility());
    }
}
