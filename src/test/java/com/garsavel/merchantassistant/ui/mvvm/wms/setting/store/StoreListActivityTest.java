/*
 * Checks the warehouse picker: started with a branch number, it requests wms/QueryWMSStoreList for
 * that branch and lists the answered warehouses. A tap finishes the activity with result code 2
 * and the tapped WMSStoreInfo under "branch". The test drives the adapter's click listener
 * directly, so no layout pass is needed. It reads the result from the activity's shadow.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.setting.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.response.WMSStoreInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 103: the default WMS warehouse is picked from the shop's warehouse list and handed back as "branch". */
@RunWith(RobolectricTestRunner.class)
public class StoreListActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.WMS_SHE_ZHI.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void picksAWarehouseFromTheShopsList() throws Exception {
        ErpAnswers.answer(backend, "wms/QueryWMSStoreList", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
                + "{\"storeId\":\"11\",\"storeCode\":\"W01\",\"storeName\":\"Main store\"},"
                + "{\"storeId\":\"12\",\"storeCode\":\"W02\",\"storeName\":\"Cold store\"}]}");
        // BRANCHNO carries the shop number whose warehouses are asked for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreListActivity.class)
                .putExtra(StoreListActivity.BRANCHNO, SignedInState.SHOP);
        StoreListActivity activity = Robolectric.buildActivity(StoreListActivity.class, intent).setup().get();
        RecordedRequest request = ErpAnswers.take(backend, "wms/QueryWMSStoreList");
        // The shop number must appear in the request body.
        assertTrue(request.getBody().readUtf8().contains(SignedInState.SHOP));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The adapter is read back from rv_list; the cast matches the WMSStoreInfo rows the screen
        // shows.
        BaseQuickAdapter<WMSStoreInfo, ?> adapter = (BaseQuickAdapter<WMSStoreInfo, ?>) list.getAdapter();
        for (int i = 0; i < 50 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, adapter.getData().size());
        // Position 1 is the second answered row, W02 "Cold store".
        adapter.getOnItemClickListener().onItemClick(adapter, list, 1);
        // Picking ends the screen, so isFinishing is true at once.
        assertTrue(activity.isFinishing());
        // The picker reports a pick with result code 2, not RESULT_OK.
        assertEquals(2, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        // The picked row comes back as a Serializable extra under "branch".
        WMSStoreInfo picked = (WMSStoreInfo) org.robolectric.Shadows.shadowOf(activity).getResultIntent().getSerializableExtra("branch");
        assertEquals("W02", picked.getStoreCode());
    }
}
