/*
 * Opens MainActivity signed in for the scale-transfer order kind, finds its FormCategoryFragment
 * and sends it to that page. The dispatcher answers by procedure name found in the request body.
 * The check procedure returns the current runFlag and logs "check". The set procedure logs "set".
 * Anything else gets "{}". Each test then waits for the check request and for a toast, and
 * compares the toast text. With RunFlag "1" a set request must follow. With "0" only the prompt
 * toast appears and no set request comes.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MainActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.fragment.FormCategoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 89: the scale-transfer home tile asks the ERP whether its transfer tool runs, and only then starts it. */
@RunWith(RobolectricTestRunner.class)
public class FormCategoryPresenterTest {

    /**
     * The placeholder holds the DATA_1 rows. With runFlag "1" the Data becomes
     * {"DATA_1":[{"RunFlag":"1"}]}, and with an empty string it becomes an empty array.
     */
    private static final String OK = "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":[%s]}}";

    private final MockWebServer backend = new MockWebServer();
    /**
     * A blocking queue lets the test wait, with a timeout, for each procedure in the order it was
     * called.
     */
    private final BlockingQueue<String> procs = new LinkedBlockingQueue<>();
    /**
     * Read when the check request arrives, so each test sets it before transfer().
     */
    private String runFlag;

    @Before
    public void signIn() throws Exception {
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body is read once and both checks search that string. The search is
                // case-sensitive.
                String body = request.getBody().readUtf8();
                if (body.contains("Ma_pr_get_CheckKmBalanceRun")) {
                    procs.add("check");
                    return new MockResponse().setBody(String.format(OK, "{\"RunFlag\":\"" + runFlag + "\"}"));
                }
                if (body.contains("Ma_pr_set_KmBalanceRun")) {
                    procs.add("set");
                    return new MockResponse().setBody(String.format(OK, ""));
                }
                return new MockResponse().setBody("{}");
            }
        });
        backend.start();
        // The scale-transfer order name is also passed to the sign-in seed.
        SignedInState.seed(backend, OrderKind.SXC_CHUAN_CHEN.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void runningToolGetsTheTransferStarted() throws Exception {
        runFlag = "1";
        assertEquals("传秤成功", transfer());
        // The set request must follow the check within 5 s.
        assertEquals("set", procs.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void stoppedToolOnlyPromptsToStartIt() throws Exception {
        runFlag = "0";
        assertEquals("请打开ERP传秤工具，再勾选传秤设置中的启用店务通传秤服务。", transfer());
        // A null after one second means no set request was sent.
        assertEquals(null, procs.poll(1, TimeUnit.SECONDS));
    }

    private String transfer() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs queued main-thread work, such as pending fragment transactions, before the fragment
        // search.
        ShadowLooper.idleMainLooper();
        FormCategoryFragment home = find(activity.getSupportFragmentManager());
        assertNotNull("home fragment", home);
        home.toPage(OrderKind.SXC_CHUAN_CHEN);
        // The check must be the first procedure called. A 5 s timeout returns null and fails this
        // equality.
        assertEquals("check", procs.poll(5, TimeUnit.SECONDS));
        // The toast can appear only after the reply is handled on the main thread, so this polls
        // for up to 5 s.
        for (int i = 0; i < 50 && toastText() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return toastText();
    }

    /**
     * Depth-first over each fragment and its child fragments. It returns the first
     * FormCategoryFragment found, or null.
     */
    private static FormCategoryFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            FormCategoryFragment found = fragment instanceof FormCategoryFragment
                    ? (FormCategoryFragment) fragment : find(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The latest toast's text; blankj's ToastUtils (behind ToastUtils2) puts it in the toast's own view. */
    private static String toastText() {
        // Returns null while no toast has been shown, which is what the wait loop in transfer()
        // tests for.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : String.valueOf(((android.widget.TextView) toast.getView().findViewById(android.R.id.message)).getText());
    }
}
