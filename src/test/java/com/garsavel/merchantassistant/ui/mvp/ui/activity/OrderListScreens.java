/*
 * Shared helpers for the document list screen tests. serve and serveProc install a dispatcher that
 * records every request in a thread-safe list and answers the matching one with the given rows and
 * every other with an empty array; find picks a request out of that list. waitForRows, tapRow and
 * rowOf locate the RecyclerView holding a MasterAdapter under a root view, wait for its rows, lay
 * it out and click a row. The expected order is serve, then build the screen, then waitForRows
 * before tapping.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.adapter.MasterAdapter;

import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Test support for the ERP document list screens (BaseOrderListAty): the backend's answers and the shown rows. */
public final class OrderListScreens {

    /**
     * The opening of every answer; serve appends the rows or [] and a closing brace. For example,
     * OK + "[]" + "}" gives a success with empty Data.
     */
    public static final String OK = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":";

    private OrderListScreens() {
    }

    /** Answers the list action with {@code rows} (a JSON array) and every other request with an empty success. */
    public static List<RecordedRequest> serve(MockWebServer backend, String action, String rows) {
        // Matches on the path suffix, so action GetX matches /MerchantAssistant/GetX but not
        // /GetXY.
        return serve(backend, request -> request.getPath().endsWith("/" + action), rows);
    }

    /** Answers the stored procedure {@code proName} (RunErpProcedureCommonFunc) with {@code rows} as DATA_1. */
    public static List<RecordedRequest> serveProc(MockWebServer backend, String proName, String rows) {
        // Quoting the name means a procedure whose name merely starts with proName does not match.
        // The rows are wrapped as DATA_1, the shape of a procedure answer.
        return serve(backend, request -> request.getBody().clone().readUtf8().contains("\"" + proName + "\""),
                "{\"DATA_1\":" + rows + "}");
    }

    private static List<RecordedRequest> serve(MockWebServer backend, Predicate<RecordedRequest> answered, String rows) {
        // The server's dispatch thread writes to this list while the test reads it. The returned
        // list is live and keeps growing after serve returns.
        List<RecordedRequest> seen = new CopyOnWriteArrayList<>();
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                seen.add(request);
                return new MockResponse().setBody(OK + (answered.test(request) ? rows : "[]") + "}");
            }
        });
        return seen;
    }

    /** The request whose path ends with {@code action}, or whose body names it, or null. */
    public static RecordedRequest find(List<RecordedRequest> seen, String action) {
        for (RecordedRequest request : seen) {
            // Combines the path test of serve with the quoted body test of serveProc, so either
            // kind of request is found; the first match in arrival order wins.
            if (request.getPath().endsWith("/" + action) || request.getBody().clone().readUtf8().contains("\"" + action + "\"")) {
                return request;
            }
        }
        return null;
    }

    /** Idles the main looper until the screen's order list holds {@code rows} rows. */
    public static MasterAdapter<?, ?> waitForRows(View root, int rows) throws InterruptedException {
        MasterAdapter<?, ?> adapter = null;
        // Up to 50 rounds. The adapter is looked up afresh each round because the list may not
        // exist yet, and the loop stops once it holds at least rows rows. The assertEquals below
        // also fails if there are more rows than expected.
        for (int i = 0; i < 50 && (adapter == null || adapter.getData().size() < rows); i++) {
            ShadowLooper.idleMainLooper();
            adapter = adapterOf(root, MasterAdapter.class);
            Thread.sleep(100);
        }
        assertNotNull("order list", adapter);
        assertEquals(rows, adapter.getData().size());
        return adapter;
    }

    /** Taps the content of row {@code position} of the screen's order list, as the user does. */
    public static void tapRow(View root, int position) {
        rowOf(root, position).findViewWithTag("tag_item_content").performClick();
    }

    /** The laid-out view of row {@code position} of the screen's order list. */
    public static View rowOf(View root, int position) {
        RecyclerView list = (RecyclerView) listOf(root);
        // A fixed 480x1600 measure and layout make the RecyclerView bind view holders; without it
        // findViewHolderForAdapterPosition returns null. A row that lies outside the 1600 px
        // height has no holder either.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View listOf(View view) {
        // Only a list whose adapter is a MasterAdapter counts, so other RecyclerViews on the
        // screen are skipped.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof MasterAdapter) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = listOf(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The adapter of the first list under {@code view} whose adapter is a {@code type}, or null. */
    public static <A> A adapterOf(View view, Class<A> type) {
        // isInstance is false for a null adapter, so a list with no adapter is passed over and its
        // children are searched.
        if (view instanceof RecyclerView && type.isInstance(((RecyclerView) view).getAdapter())) {
            return type.cast(((RecyclerView) view).getAdapter());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                A found = adapterOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
