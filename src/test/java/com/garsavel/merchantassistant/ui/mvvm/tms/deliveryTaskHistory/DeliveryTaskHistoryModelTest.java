/*
 * Checks that the delivery history screen sends the signed-in operator to
 * tms/queryDeliveryCenterTask, fills its list with the answered rows, and shows a date range in
 * its Compose header. The answer is queued before the activity is built because setup() sends the
 * request. The list is polled until it has a child. The Compose part is read through its semantics
 * tree, which the recursive text collector flattens into one string.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory.ui.DeliveryTaskHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import okhttp3.mockwebserver.MockWebServer;

/** Job 106: the driver's delivery history opens from its tile (DeliveryTaskHistoryActivity) with its dates, rows and totals. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTaskHistoryModelTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.TMS_HISTORY_TASK_QUERY.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** The texts a composed view shows, in order. */
    private static String texts(SemanticsNode node) {
        // Nodes with no Text property fall back to an empty list, so they add "[]" rather than
        // "null"; String.valueOf turns a list of one text into "[text]". The brackets only
        // separate the pieces, and the contains checks below still match inside them.
        StringBuilder all = new StringBuilder(String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), Collections::emptyList)));
        // Parents come before children and children keep their order, so the string follows the
        // tree's depth-first order.
        for (SemanticsNode child : node.getChildren()) {
            all.append(texts(child));
        }
        return all.toString();
    }

    @Test
    public void theScreenShowsItsDatesAndTheDriversDeliveryHistory() throws Exception {
        // One history row and one totals block. The row's lineName is what the list must show.
        ErpAnswers.answer(backend, "tms/queryDeliveryCenterTask", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{"
                + "\"historyTaskList\":[{\"id\":\"1\",\"sheetNo\":\"PS01\",\"lineName\":\"North line\",\"allPieces\":\"8\"}],"
                + "\"totalData\":{\"deliveryTime\":\"1\",\"allPieces\":\"8\",\"shipmentTimes\":\"1\",\"shipmentKm\":\"12\"}}}");
        DeliveryTaskHistoryActivity activity = Robolectric.buildActivity(DeliveryTaskHistoryActivity.class).setup().get();
        // take gives the request the activity sent during setup; only the operator id is checked
        // in its body.
        String body = ErpAnswers.take(backend, "tms/queryDeliveryCenterTask").getBody().readUtf8();
        assertTrue(body, body.contains("\"operId\":\"" + SignedInState.OPERATOR + "\""));
        RecyclerView lines = activity.findViewById(R.id.deliveryTaskHistoryTitleRv);
        // Waits up to 50 × 100 ms for the RecyclerView to lay out its first row, running
        // main-looper work each round.
        for (int i = 0; i < 50 && lines.getChildCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Row 0 is the single history row from the answer.
        assertEquals("North line", ((TextView) lines.getChildAt(0).findViewById(R.id.routeItemName)).getText().toString());
        ComposeView dates = activity.findViewById(R.id.deliveryTaskHistoryComposeView);
        // The ComposeView's first child is its Compose host; casting it to RootForTest gives the
        // semantics owner whose root node the collector walks.
        String shown = texts(((RootForTest) dates.getChildAt(0)).getSemanticsOwner().getRootSemanticsNode());
        // The range separator and the today label must both appear among the collected texts; the
        // whole string is printed on failure.
        assertTrue(shown, shown.contains("～") && shown.contains("今日"));
    }
}
