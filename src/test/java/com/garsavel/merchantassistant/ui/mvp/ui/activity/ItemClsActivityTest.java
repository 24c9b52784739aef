/*
 * Drives ItemClsActivity against a MockWebServer and reads the category tree from the screen's
 * list adapter. The server answers the class-list action with a fixed three-class payload and
 * every other call with a bare success. Each test first wipes stored operators and grants, then
 * seeds a session that grants the category function. One test stores no class grant for the
 * operator; the other stores one that limits it to class 02. loadTree waits for the class-list
 * request, then idles the main looper until the adapter fills, so the assertions see the built
 * tree.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.bean.ClsLevelItem;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 29: the item category tree, built from MA/GetItemclsList and cut to the operator's granted classes. */
@RunWith(RobolectricTestRunner.class)
public class ItemClsActivityTest {

    /**
     * Two level-1 roots, 01 and 02, and one level-2 class 0101 whose ItemClsParentNo is 01. The
     * first test expects 0101 nested under 01, not listed as a third root.
     */
    private static final String CLASSES = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":["
            + "{\"ItemClsNo\":\"01\",\"ItemClsName\":\"Food\",\"ItemClsLevel\":\"1\"},"
            + "{\"ItemClsNo\":\"0101\",\"ItemClsName\":\"Milk\",\"ItemClsLevel\":\"2\",\"ItemClsParentNo\":\"01\"},"
            + "{\"ItemClsNo\":\"02\",\"ItemClsName\":\"Drink\",\"ItemClsLevel\":\"1\"}]}";

    private final MockWebServer backend = new MockWebServer();
    /**
     * The MockWebServer dispatcher thread adds to this queue and the test thread reads it, so
     * loadTree can block up to 5 s for the class-list call.
     */
    private final LinkedBlockingQueue<RecordedRequest> classRequests = new LinkedBlockingQueue<>();

    @Before
    public void signIn() throws Exception {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/MerchantAssistant/GetItemclsList")) {
                    classRequests.add(request);
                    return new MockResponse().setBody(CLASSES);
                }
                return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\"}");
            }
        });
        backend.start();
        // Runs after start and before seeding, so the session is seeded into a database with no
        // rows left by earlier tests in this JVM.
        forgetEarlierTests();
        SignedInState.seed(backend, OrderKind.SHANG_PING_LEI_BIE.getOrderName());
    }

    /** The app's database outlives a test in this JVM: drop the grants and operators that earlier tests saved. */
    private static void forgetEarlierTests() {
        GlobeUtil.dbManager.getSession().getOperGrantDao().deleteAll();
        GlobeUtil.dbManager.getSession().getOperatorDao().deleteAll();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    private List<?> loadTree() throws Exception {
        ItemClsActivity activity = Robolectric.buildActivity(ItemClsActivity.class).setup().get();
        // Proves the screen asked for the list before the adapter is read. poll returns null after
        // 5 s, which fails with this message.
        assertNotNull("class list request", classRequests.poll(5, TimeUnit.SECONDS));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        // Up to 50 rounds of 100 ms, about 5 s. The answer reaches the adapter only through work
        // posted to the main looper, so the looper must be idled. An adapter still empty after
        // that is returned as is and fails the size check.
        for (int i = 0; i < 50 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return adapter.getData();
    }

    @Test
    public void showsTheCategoryTree() throws Exception {
        List<?> roots = loadTree();
        assertEquals(2, roots.size());
        ClsLevelItem food = (ClsLevelItem) roots.get(0);
        assertEquals("01", food.getCls().getItemClsNo());
        assertTrue(food.getCls().isHasSubCls());
        assertEquals("0101", food.getSubItems().get(0).getCls().getItemClsNo());
        assertEquals(2, food.getSubItems().get(0).getLevel());
    }

    @Test
    public void onlyTheOperatorsGrantedClassesAreShown() throws Exception {
        Operator operator = new Operator();
        operator.setOperId(SignedInState.OPERATOR);
        // The grant lists class numbers, each ended by a semicolon. With only 02 granted, root 01
        // and its child 0101 are dropped, leaving one root.
        operator.setGrantCls("02;");
        // Stored before loadTree builds the activity, so the screen sees the grant when it cuts
        // the tree.
        GlobeUtil.dbManager.getSession().getOperatorDao().insertOrReplace(operator);
        List<?> roots = loadTree();
        assertEquals(1, roots.size());
        assertEquals("02", ((ClsLevelItem) roots.get(0)).getCls().getItemClsNo());
    }
}
