/*
 * Checks that the operator picker, opened for a single pick, returns only the last operator
 * tapped. Before each test a local mock server is started and passed to the sign-in seeding, and
 * the operator table is reset to two rows, 1001 and 1002. The test then opens the activity, waits
 * for both rows, lays out the list, taps both rows and confirms, and reads the result intent.
 */
package com.garsavel.merchantassistant.ui.mvvm.operatorselect;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.util.GlobeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

/** The operator picker hands back the operators ticked, one at most when opened for a single pick. */
@RunWith(RobolectricTestRunner.class)
public class OperatorSelectActivityTest {

    /**
     * Started in signIn and shut down in stop, so each test gets its own running server.
     */
    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend);
        // Clearing first means the list holds exactly the two inserted operators, which the item
        // count of 2 and positions 0 and 1 depend on.
        GlobeUtil.dbManager.getSession().getOperatorDao().deleteAll();
        for (String id : new String[]{"1001", "1002"}) {
            Operator operator = new Operator();
            operator.setOperId(id);
            operator.setOperName("op" + id);
            GlobeUtil.dbManager.getSession().getOperatorDao().insertOrReplace(operator);
        }
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSinglePickReturnsOnlyTheLastOperatorTapped() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperatorSelectActivity.class)
                .putExtra(OperatorSelectActivity.OperatorSelectActivityBean,
                        new OperatorSelectActivityModel(OperatorSelectActivityModel.SINGLE_MODEL));
        OperatorSelectActivity activity = Robolectric.buildActivity(OperatorSelectActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Polls up to 50 times at 100 ms, about five seconds, draining the main looper each time
        // until the adapter reports two items.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // The explicit measure and layout at 1000 by 2000 pixels make the list bind its rows, so
        // view holders exist for positions 0 and 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // Taps 1001 and then 1002; in single-pick mode only 1002 should remain picked.
        first.performClick();
        second.performClick();
        activity.findViewById(R.id.tvConfirm).performClick();
        List<Operator> picked = (List<Operator>) Shadows.shadowOf(activity).getResultIntent()
                .getSerializableExtra(OperatorSelectActivity.OUT_OPERATOR_LIST);
        assertEquals(1, picked.size());
        assertEquals("1002", picked.get(0).getOperId());
    }
}
