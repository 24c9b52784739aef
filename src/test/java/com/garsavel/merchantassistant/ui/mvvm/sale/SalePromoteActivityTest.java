/*
 * Exercises the Compose sale screen by typing a scale label as key events into the focused scan
 * input, then reading the screen back through the Compose semantics tree. Setup signs in with the
 * LING_SHOU_KAI_DAN grant and stores cashId 01. The test stores the labelled good before building
 * the activity. shown joins every node's text into one string for contains checks, and clickables
 * picks nodes with an OnClick action by exact text. Both get their nodes from nodes, which walks
 * the view tree into every Compose root.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SaleActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import prefs.SpHelper;

/** Job 13 with promotions (YuShang): the Compose sale screen, its cart filled by the scanner and changed with + and —. */
@RunWith(RobolectricTestRunner.class)
public class SalePromoteActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.LING_SHOU_KAI_DAN.getOrderName());
        // Stored before any activity is built, so the sale screen finds it when it starts.
        SpHelper.getInstance("").put("cashId", "01");
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** An 18-digit scale label (good 00017, 1.000 kg, 3.00) is sold at the label's amount; + makes that line 2 kg. */
    @Test
    public void plusOnAScaleLabelLineRaisesItsQuantity() throws Exception {
        // Saved before the activity exists so the scanned label has a good to resolve to; fish is
        // the name checked later.
        SaleActivityTest.saveItem("000017", "00017", "fish");
        SalePromoteActivity activity = Robolectric.buildActivity(SalePromoteActivity.class).setup().get();
        for (char c : "220001701000003000\n".toCharArray()) {   // the scanner types into the focused scan input
            // Digit keycodes are consecutive, so '2' becomes KEYCODE_0 + 2 = KEYCODE_2; the
            // newline becomes Enter, which ends the label.
            int key = c == '\n' ? KeyEvent.KEYCODE_ENTER : KeyEvent.KEYCODE_0 + c - '0';
            // Each key goes down then up, the pair a hardware key press produces.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        // Advances the main looper clock 300 ms so delayed work posted by the scan gets to run.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The trailing space keeps 1.000 from matching the start of a longer number; waitFor polls
        // until the cart line is drawn.
        SaleActivityTest.waitFor(() -> shown(activity).contains("数量 1.000 "));
        assertTrue(shown(activity), shown(activity).contains("fish"));
        // The first + node's OnClick action is invoked directly, running the handler a tap would
        // run.
        clickables(activity.getWindow().getDecorView(), "+").get(0).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        SaleActivityTest.waitFor(() -> shown(activity).contains("数量 2.000 "));
        // Still a single + after the change, so the label line was raised to 2.000 and no second
        // line was added.
        assertEquals(1, clickables(activity.getWindow().getDecorView(), "+").size());
        assertTrue(shown(activity), shown(activity).contains("数量 2.000 "));
    }

    /** The texts the Compose screen shows, node by node. */
    private static String shown(SalePromoteActivity activity) {
        StringBuilder texts = new StringBuilder();
        for (SemanticsNode node : nodes(activity.getWindow().getDecorView(), new ArrayList<>())) {
            // Text is a list of AnnotatedString, or null when absent, so appending it adds "[...]"
            // or "null"; contains checks are unaffected.
            texts.append(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null));
        }
        return texts.toString();
    }

    /** The clickable Compose nodes that show exactly {@code text}. */
    private static List<SemanticsNode> clickables(View root, String text) {
        List<SemanticsNode> found = new ArrayList<>();
        for (SemanticsNode node : nodes(root, new ArrayList<>())) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                    && ("[" + text + "]").equals(String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)))) {
                found.add(node);
            }
        }
        return found;
    }

    private static List<SemanticsNode> nodes(View view, List<SemanticsNode> all) {
        if (view instanceof RootForTest) {
            ((RootForTest) view).measureAndLayoutForTest();
            // Every node of this root with merging on, added to the shared list.
            all.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true));
        }
        // The ViewGroup check comes first, so a leaf ends the loop at once and the cast is reached
        // only for groups; Compose roots nested at any depth are found.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            nodes(((ViewGroup) view).getChildAt(i), all);
        }
        return all;
    }
}
