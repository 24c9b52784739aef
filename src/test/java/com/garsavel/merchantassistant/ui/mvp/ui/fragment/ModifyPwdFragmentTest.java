/*
 * Tests the change-password form in a plain FragmentActivity against a mock server. Setup seeds
 * the signed-in state, commits the fragment immediately and keeps its root view. fill finds each
 * edit box by the label in its row, types the three passwords and taps save. The success test
 * waits for the ma_pr_reset_operator_pw request and its toast. The mismatch test checks the toast
 * and that no request names the procedure.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Change password (job 7), from the Mine tab's ModifyPwdFragment: ma_pr_reset_operator_pw. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPwdFragmentTest {

    private final MockWebServer backend = new MockWebServer();
    /**
     * The fragment's root view, assigned in signIn. row() and fill() search under it.
     */
    private View root;

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ModifyPwdFragment fragment = ModifyPwdFragment.Companion.newInstance();
        // commitNow creates the fragment's view at once, which requireView below needs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        root = fragment.requireView();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /**
     * Fills old, new and confirm in that order, then taps save, so every call submits the form.
     */
    private void fill(String old, String fresh, String confirm) {
        row("原密码").setText(old);
        row("新密码").setText(fresh);
        row("确认密码").setText(confirm);
        root.findViewById(R.id.tv_save).performClick();
    }

    @Test
    public void savingSendsTheNewPasswordForTheSignedInOperator() throws Exception {
        // Keyed by the procedure name, which matches a request whose body carries it as a quoted
        // string.
        ErpAnswers.answer(backend, "ma_pr_reset_operator_pw", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{}}");
        fill("old1", "new2", "new2");
        // Blocks until the dispatcher has answered this request, so reading its body cannot empty
        // it under the dispatcher.
        RecordedRequest request = ErpAnswers.take(backend, "ma_pr_reset_operator_pw");
        String body = request.getBody().clone().readUtf8();
        // OperNo must be the signed-in operator and OperPwY the new password.
        assertTrue(body, body.contains("\"OperNo\":\"" + SignedInState.OPERATOR + "\"") && body.contains("\"OperPwY\":\"new2\""));
        // Searches every shown toast rather than only the latest, because a later toast may follow
        // the success toast. Gives up after 50 rounds of 100 ms.
        for (int i = 0; i < 50 && !toasts().contains("修改密码成功"); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(toasts().toString(), toasts().contains("修改密码成功"));
    }

    @Test
    public void aMismatchedConfirmationSendsNothing() throws Exception {
        // New and confirm differ ("new2" and "new3"), so the form should refuse before sending.
        fill("old1", "new2", "new3");
        ShadowLooper.idleMainLooper();
        assertEquals("两次输入的密码不一致!", toast());
        // Drains every request that arrives within successive 1-second windows, and stops at the
        // first window with none. None may name the procedure.
        for (RecordedRequest r = backend.takeRequest(1, TimeUnit.SECONDS); r != null; r = backend.takeRequest(1, TimeUnit.SECONDS)) {
            assertFalse(r.getBody().clone().readUtf8().contains("ma_pr_reset_operator_pw"));
        }
    }

    /** The edit box of the editor row whose label reads {@code label}. */
    private EditText row(String label) {
        // Expects the label rows to be direct children of the root view.
        ViewGroup rows = (ViewGroup) root;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i) instanceof ViewGroup) {
                ViewGroup row = (ViewGroup) rows.getChildAt(i);
                EditText edit = null;
                boolean labelled = false;
                for (int j = 0; j < row.getChildCount(); j++) {
                    View child = row.getChildAt(j);
                    // EditText extends TextView, so the edit box is tested first and its own text
                    // is never taken for a label.
                    if (child instanceof EditText) {
                        edit = (EditText) child;
                    } else if (child instanceof TextView && label.contentEquals(((TextView) child).getText())) {
                        labelled = true;
                    }
                }
                // A row counts only when it holds both the label and an edit box. If a row has
                // several edit boxes, the last one is returned.
                if (labelled && edit != null) {
                    return edit;
                }
            }
        }
        // No row carries that label.
        throw new AssertionError("no row " + label);
    }

    /** Every toast shown (the operator re-download that follows a success may add its own). */
    private static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Each toast has its own view, and the text is read from its android.R.id.message
            // child.
            texts.add(((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
        }
        return texts;
    }

    private static String toast() {
        // Null when no toast was shown yet.
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return text.getText().toString();
    }
}
