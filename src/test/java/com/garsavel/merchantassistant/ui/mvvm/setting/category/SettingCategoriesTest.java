/*
 * Walks from the main screen's settings tab through the Compose setting categories into one
 * category's settings, then saves a change, all against canned ERP answers. Setup signs in with
 * the SYSTEM_SETTING grant and registers answers for the category list, one category's settings
 * and the update. The test acts only through Compose semantics actions. find polls the fl_main
 * view tree until a node with the wanted action shows the wanted text, and search does one pass of
 * that lookup over every Compose root under a view. Each step takes the request it caused before
 * the next action.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.category;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MainActivity;
import com.garsavel.merchantassistant.ui.mvvm.ErpAnswers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import okhttp3.mockwebserver.MockWebServer;

/** Job 8 from the main screen's 设置 tab: the ERP's setting categories (Compose, hiltViewModel), one category's settings, a change saved. */
@RunWith(RobolectricTestRunner.class)
public class SettingCategoriesTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.SYSTEM_SETTING.getOrderName());
        // The one category's id is also the text shown and clicked; its single setting, b, holds
        // value 3, the text the test later finds and replaces.
        ErpAnswers.answer(backend,
                "ma_pr_get_system_type", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":[{\"id\":\"零售设置\"}]}}",
                "ma_pr_get_system_type_info", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{\"DATA_1\":["
                        + "{\"id\":\"b\",\"categoryId\":\"零售设置\",\"name\":\"days\",\"type\":\"1\",\"modifyFlag\":1,\"value\":\"3\"}]}}",
                "ma_pr_update_mulitisystem", "{\"Success\":true,\"StatusNo\":\"-100\",\"Data\":{}}");
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void aCategoryFromTheErpOpensItsSettingsAndAChangeIsSaved() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the settings tab sends the category list request, and the take below waits for
        // it.
        main.findViewById(R.id.rb_settings).performClick();
        ShadowLooper.idleMainLooper();
        ErpAnswers.take(backend, "ma_pr_get_system_type");
        // fl_main holds the tab's content, so both the category list and the category's settings
        // are searched under it.
        View tab = main.findViewById(R.id.fl_main);
        // Clicking the category opens its settings, and that request carries the category id
        // checked next.
        find(tab, SemanticsActions.INSTANCE.getOnClick(), "零售设置").getAction().invoke();
        ShadowLooper.idleMainLooper();
        String info = ErpAnswers.take(backend, "ma_pr_get_system_type_info").getBody().readUtf8();
        assertTrue(info, info.contains("零售设置"));
        // The SetText action of the field showing 3 is called with 5; Java passes the empty span
        // lists because it has no default arguments.
        find(tab, SemanticsActions.INSTANCE.getSetText(), "3").getAction().invoke(new AnnotatedString("5", Collections.emptyList(), Collections.emptyList()));
        // Saving sends the update, which must name setting b and its new value 5.
        find(tab, SemanticsActions.INSTANCE.getOnClick(), "保存").getAction().invoke();
        String update = ErpAnswers.take(backend, "ma_pr_update_mulitisystem").getBody().readUtf8();
        assertTrue(update, update.contains("\"ids\":\"b\"") && update.contains("\"values\":\"5\""));
    }

    /** What the first Compose node under the view that shows the text (or holds it as input) has for the key, once drawn. */
    private static <T> T find(View view, SemanticsPropertyKey<T> key, String text) throws InterruptedException {
        // Up to 50 passes of idle, search and 100 ms sleep, about 5 s, before failing with the key
        // and text in the message.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            T found = search(view, key, text);
            if (found != null) {
                return found;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + key + " at " + text);
    }

    private static <T> T search(View view, SemanticsPropertyKey<T> key, String text) {
        if (view instanceof RootForTest) {
            ((RootForTest) view).measureAndLayoutForTest();
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
                // Shown text and editable text are joined so an input is found by its current
                // value as well as a label by its text; an absent property adds "null".
                String shown = String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null))
                        + node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
                // The first node in tree order that has the key and whose text contains the wanted
                // one wins, so a short text matches any longer text containing it.
                if (node.getConfig().contains(key) && shown.contains(text)) {
                    return node.getConfig().get(key);
                }
            }
        }
        // Children are searched depth first and the first hit is returned; null means nothing
        // under this view matched.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = search(((ViewGroup) view).getChildAt(i), key, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
