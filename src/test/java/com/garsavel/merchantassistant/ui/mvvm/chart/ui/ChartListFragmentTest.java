/*
 * Tests the report tab of the main activity against a MockWebServer that routes by request body.
 * The grant-report procedure returns one report group with two tiles, only one of which belongs to
 * that group. The report-condition procedure returns a list or a chart condition depending on
 * whether the body names "Daily sales", and the chart and list procedures return one data row
 * each. firstReportGroup clicks the tab, waits for the grant request and lays out the group list
 * so a row view exists. The tests then click the group's total or its tile, build the started
 * activity from the recorded intent, and wait for its chart or rows; a third test seeds no report
 * grant and expects only a warning toast.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MainActivity;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Job 107: the report tab lists the granted report groups (proc ma_pr_get_grant_report); a group's total opens its chart
 * report (ChartDetailActivity) and draws it; a tile opens its list report (NewChartDetailActivity) with its dates and rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartListFragmentTest {

    /**
     * Only DATA_1 defines a group, "Sales"; of the two DATA_2 tiles only "Daily sales" has that
     * parent, so the group's tile list is expected to hold one item.
     */
    private static final String REPORTS = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{"
            + "\"DATA_1\":[{\"PmenuText\":\"Sales\",\"ShowReport\":\"r1\",\"ShowTotal\":\"1\"}],"
            + "\"DATA_2\":[{\"PmenuText\":\"Sales\",\"CmenuText\":\"Daily sales\",\"PictureName\":\"p1\"},"
            + "{\"PmenuText\":\"Other\",\"CmenuText\":\"Stock\",\"PictureName\":\"p2\"}]}}";
    /** The group's total opens the bar chart rpt_chart; the tile opens the dated list report rpt_list. */
    private static final String CHART_CONDITION = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{"
            + "\"DATA_1\":[{\"PictureType\":\"2\",\"TitleName\":\"Sales\",\"Masterpro\":\"rpt_chart\"}]}}";
    /**
     * Paired with the rpt_list answer below, whose BranchName value the list's first row must
     * show; the date bar this report opens with is checked through its composed texts.
     */
    private static final String LIST_CONDITION = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{"
            + "\"DATA_1\":[{\"PictureType\":\"0\",\"TitleName\":\"Daily sales\",\"Masterpro\":\"rpt_list\",\"ShowDateConditon\":\"1\"}],"
            + "\"DATA_5\":[{\"ColumnNo\":\"BranchName\",\"IsVisible\":\"1\"},{\"ColumnNo\":\"SaleAmount\",\"IsVisible\":\"1\"}]}}";

    private final MockWebServer backend = new MockWebServer();
    /**
     * Grant-report request bodies, added by the dispatcher thread so tests can wait for one or, in
     * the no-grant test, confirm that none arrived within a second.
     */
    private final LinkedBlockingQueue<String> reportRequests = new LinkedBlockingQueue<>();

    @Before
    public void startBackend() throws Exception {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                if (body.contains("ma_pr_get_grant_report")) {
                    reportRequests.add(body);
                    return new MockResponse().setBody(REPORTS);
                }
                if (body.contains("ma_pr_get_report_condition")) {
                    // The tile's condition request carries its name "Daily sales" and so gets the
                    // list condition; the group total's request gets the chart condition.
                    return new MockResponse().setBody(body.contains("Daily sales") ? LIST_CONDITION : CHART_CONDITION);
                }
                if (body.contains("rpt_chart")) {
                    return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{"
                            + "\"DATA_2\":[{\"AreaName\":\"Sales\",\"Strx\":\"Mon\",\"Stry\":\"5\"}]}}");
                }
                if (body.contains("rpt_list")) {
                    return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{"
                            + "\"DATA_1\":[{\"BranchName\":\"test shop\",\"SaleAmount\":\"12.5\"}]}}");
                }
                // Every other call gets a success with an empty Data array.
                return new MockResponse().setBody("{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":[]}");
            }
        });
        backend.start();
        forgetEarlierTests();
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

    /**
     * Checks the condition up to 50 times, sleeping 100 ms and draining the main looper on each
     * pass so that network replies can post their results. It returns silently after about 5
     * seconds and leaves the failure to the caller's assertion.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Returns Robolectric's recorded text of the latest toast, or, when that is null, the joined
     * text of the toast's own view. Returns an empty string when no toast was shown.
     */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return text(toast.getView());
    }

    /**
     * Walks the views depth first: a TextView gives its text, a ViewGroup the joined text of its
     * children in child order, and any other view nothing.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The texts a composed view shows, in order. */
    private static String texts(SemanticsNode node) {
        // Starts with the node's Text semantics list turned into a string ("[]" when the node has
        // none), then appends each child's texts recursively, so a contains check finds text at
        // any depth.
        StringBuilder all = new StringBuilder(String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), Collections::emptyList)));
        for (SemanticsNode child : node.getChildren()) {
            all.append(texts(child));
        }
        return all.toString();
    }

    /** Opens the report tab as a user does and returns the first report group's row, checked against the grant request. */
    private View firstReportGroup(MainActivity activity) throws InterruptedException {
        activity.findViewById(R.id.rb_chart).performClick();
        ShadowLooper.idleMainLooper();
        String body = reportRequests.poll(5, TimeUnit.SECONDS);
        assertNotNull("report request", body);
        assertTrue(body, body.contains(SignedInState.OPERATOR));
        // Found by the tag under which the activity adds it; the no-grant test expects this same
        // lookup to return null.
        ChartListFragment fragment = (ChartListFragment) activity.getSupportFragmentManager().findFragmentByTag("chartListFragment");
        RecyclerView groups = fragment.requireView().findViewById(R.id.rv);
        // Waits for exactly one group, the single DATA_1 entry.
        idleUntil(() -> groups.getAdapter().getItemCount() == 1);
        // Measuring and laying out by hand gives the RecyclerView a size, so it creates and binds
        // the holder for position 0 that findViewHolderForAdapterPosition returns.
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 2000);
        View group = groups.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Sales", ((TextView) group.findViewById(R.id.tv_chart_title)).getText().toString());
        return group;
    }

    @Test
    public void theReportTabListsTheGrantedReportsAndOpensADatedListReport() throws Exception {
        SignedInState.seed(backend, OrderKind.BAO_BIAO.getOrderName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View group = firstReportGroup(activity);
        RecyclerView tiles = group.findViewById(R.id.rv_chart_list);
        assertEquals(1, tiles.getAdapter().getItemCount());
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 500);
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records started activities instead of launching them; the test builds the
        // target itself from this intent so that it gets the extras the tile passed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewChartDetailActivity.class.getName(), next.getComponent().getClassName());
        NewChartDetailActivity report = Robolectric.buildActivity(NewChartDetailActivity.class, next).setup().get();
        RecyclerView rows = report.findViewById(R.id.rvLeft);
        // Waits for the list activity to fetch rpt_list and bind its first row.
        idleUntil(() -> rows.getChildCount() > 0);
        assertEquals("test shop", ((TextView) rows.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        ComposeView dates = report.findViewById(R.id.compose_view);
        // Lets Compose finish its pending work before the semantics tree is read.
        ShadowLooper.idleMainLooper();
        // The ComposeView's first child is the composed root, and its root semantics node yields
        // every text the date bar shows.
        String shown = texts(((RootForTest) dates.getChildAt(0)).getSemanticsOwner().getRootSemanticsNode());
        assertTrue(shown, shown.contains("今日"));
    }

    @Test
    public void aGroupsTotalOpensItsChartReportAndDrawsIt() throws Exception {
        SignedInState.seed(backend, OrderKind.BAO_BIAO.getOrderName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        firstReportGroup(activity).findViewById(R.id.tvTotal).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        ChartDetailActivity report = Robolectric.buildActivity(ChartDetailActivity.class, next).setup().get();
        ViewGroup area = report.findViewById(R.id.fragment);
        // The chart view is added to the container and filled once the answer arrives; waiting for
        // both the child and its data avoids reading an empty chart.
        idleUntil(() -> area.getChildCount() > 0 && ((BarChart) area.getChildAt(0)).getData() != null);
        // 5 is the Stry value of the single rpt_chart point, so it is the chart's highest value.
        assertEquals(5f, ((BarChart) area.getChildAt(0)).getData().getYMax(), 0f);
    }

    @Test
    public void withoutTheReportGrantTheTabOnlyWarns() throws Exception {
        // Seeds the signed-in state with no order kind, so the report grant is absent.
        SignedInState.seed(backend);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_chart).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(toastText(), toastText().contains("没有查看报表的权限"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("chartListFragment"));
        // No grant-report request within one second shows that the tab never started loading.
        assertNull(reportRequests.poll(1, TimeUnit.SECONDS));
    }
}
