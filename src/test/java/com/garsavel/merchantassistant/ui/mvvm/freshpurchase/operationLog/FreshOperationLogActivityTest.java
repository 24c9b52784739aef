/*
 * Starts the sorting operation log screen under Robolectric and reads the texts of its Compose
 * content through the semantics tree. texts walks the tree depth first, appending each node's Text
 * value before its children's, so the joined string holds every shown text in tree order. The
 * assertion only looks for two markers in that string and ignores their position.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog;

import static org.junit.Assert.assertTrue;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.ui.FreshOperationLogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Job 87: the sorting operation log opens from its tile (FEN_JIAN_RI_ZHI, a plain start of FreshOperationLogActivity)
 * and shows its date selection. Its list request goes to the vendor's fixed host
 * (YunShangApiService.searchDistributionOperationLog), which the test backend cannot answer.
 */
@RunWith(RobolectricTestRunner.class)
public class FreshOperationLogActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.FEN_JIAN_RI_ZHI.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /** The texts a composed view shows, in order. */
    private static String texts(SemanticsNode node) {
        // A node without Text yields an empty list, so String.valueOf never gives "null". Each
        // value is appended as a printed list, brackets included.
        StringBuilder all = new StringBuilder(String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), Collections::emptyList)));
        for (SemanticsNode child : node.getChildren()) {
            all.append(texts(child));
        }
        return all.toString();
    }

    @Test
    public void opensWithItsDateSelection() {
        FreshOperationLogActivity activity = Robolectric.buildActivity(FreshOperationLogActivity.class).setup().get();
        // Idling the main looper lets the composition run before the semantics are read.
        ShadowLooper.idleMainLooper();
        ComposeView dates = activity.findViewById(R.id.freshOperationLogComposeView);
        // The ComposeView's first child is the Compose root, which implements RootForTest and
        // exposes the semantics owner.
        String shown = texts(((RootForTest) dates.getChildAt(0)).getSemanticsOwner().getRootSemanticsNode());
        // Both expected markers only need to appear somewhere in the joined text.
        assertTrue(shown, shown.contains("～") && shown.contains("今日"));
    }
}
