/*
 * Tests install answers with answer() and wait with take(). The Answers dispatcher records every
 * request it has handled, and take() waits for that record before handing a request on. One rule,
 * matches, decides both which answer a request gets and whether take returns it. latestToast runs
 * the looper before reading.
 */
package com.garsavel.merchantassistant.ui.mvvm;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Test backend answers keyed by request: a key matches a request whose path ends with it (wms/..., tms/...) or whose
 * body names it as a quoted string (a stored procedure's ProName). Requests the app sends on its own (start-up
 * polling) get a 404 and are skipped by {@link #take}. Also reads the latest toast.
 * <p>
 * MockWebServer queues a request for takeRequest before its dispatcher answers it, so {@link #take} hands a request
 * on only once it has been answered (a test that reads the body would otherwise empty it under the dispatcher), and
 * runs the main looper while it waits (answers reach the app's callbacks there).
 */
public final class ErpAnswers {

    private ErpAnswers() {
    }

    /** Pairs of key and JSON body. */
    public static void answer(MockWebServer backend, String... keyAndBody) {
        // Replaces any dispatcher already set on the server, so earlier answers stop applying.
        backend.setDispatcher(new Answers(keyAndBody));
    }

    private static final class Answers extends Dispatcher {
        private final String[] keyAndBody;
        /**
         * Written by the dispatcher on the server thread and cleared by take on the test thread,
         * so the set is built on a ConcurrentHashMap.
         */
        private final Set<RecordedRequest> answered = Collections.newSetFromMap(new ConcurrentHashMap<>());

        Answers(String[] keyAndBody) {
            this.keyAndBody = keyAndBody;
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            try {
                // keyAndBody must hold an even count: the pairs are scanned in order and the first
                // key that matches wins.
                for (int i = 0; i < keyAndBody.length; i += 2) {
                    if (matches(request, keyAndBody[i])) {
                        return new MockResponse().setBody(keyAndBody[i + 1]);
                    }
                }
                return new MockResponse().setResponseCode(404);
            } finally {
                // Runs in finally, so a request is marked handled even if building its answer
                // throws, and take does not wait its full two seconds for it.
                answered.add(request);
            }
        }
    }

    /** The next request for the key; its body is readable with getBody().readUtf8(). */
    public static RecordedRequest take(MockWebServer backend, String key) throws InterruptedException {
        // waited counts only empty 50 ms polls, so 200 of them give about 10 seconds of silence.
        // Requests that do not match are dropped without counting toward the limit.
        for (int waited = 0; waited < 200; ) {
            RecordedRequest request = backend.takeRequest(50, MILLISECONDS);
            if (request == null) {
                ShadowLooper.idleMainLooper();
                waited++;
                continue;
            }
            // A request is only known to be answered when this helper's own dispatcher handles it,
            // and under any other dispatcher there is no wait.
            if (backend.getDispatcher() instanceof Answers) {
                // Waits up to 400 rounds of 5 ms, about 2 seconds, for the dispatcher's mark.
                // Removing the mark keeps the set from growing.
                for (int i = 0; i < 400 && !((Answers) backend.getDispatcher()).answered.remove(request); i++) {
                    Thread.sleep(5);
                }
            }
            if (matches(request, key)) {
                return request;
            }
        }
        throw new AssertionError("no request for " + key);
    }

    /** The text of the latest toast after the main looper ran; the app's toasts (blankj) carry it in their own view. */
    public static String latestToast() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static boolean matches(RecordedRequest request, String key) {
        // Reads a clone so the body stays readable. For example, the key ma_pr_reset_operator_pw
        // matches a body that contains "ma_pr_reset_operator_pw" in quotes, and /GetSalesOrderInfo
        // matches a path ending with it.
        return request.getPath().endsWith(key) || request.getBody().clone().readUtf8().contains("\"" + key + "\"");
    }
}
