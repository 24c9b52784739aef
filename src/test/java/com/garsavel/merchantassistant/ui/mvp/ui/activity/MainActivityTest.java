/*
 * Opens MainActivity from a session granting LING_SHOU_KAI_DAN and SHANGPINGDANGAN. It checks that
 * the four tab buttons exist and which home tiles FormCategoryAdapter holds. The adapter is found
 * by a recursive search under the fl_main container. Its tiles are gathered by walking each
 * FunctionGroup's function list into one list of OrderKind values.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.SignedInState;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.adapter.FormCategoryAdapter;
import com.garsavel.merchantassistant.bean.FunctionGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

/** The main screen, from a signed-in session: its four tabs and the home tiles that FormCategoryModel builds. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MockWebServer backend = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        backend.start();
        SignedInState.seed(backend, OrderKind.LING_SHOU_KAI_DAN.getOrderName(), OrderKind.SHANGPINGDANGAN.getOrderName());
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void showsFourTabsAndOnlyTheGrantedHomeTiles() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during setup, so the tiles are in the adapter before it is read.
        ShadowLooper.idleMainLooper();
        for (int id : new int[]{R.id.rb_main, R.id.rb_chart, R.id.rb_mine, R.id.rb_settings}) {
            assertNotNull(activity.findViewById(id));
        }
        FormCategoryAdapter adapter = find(activity.findViewById(R.id.fl_main));
        assertNotNull("home tiles", adapter);
        List<OrderKind> tiles = new ArrayList<>();
        for (FunctionGroup group : adapter.getData()) {
            // Flattened into one list so the contains checks ignore which group holds a tile; the
            // list's toString is each assertion's failure message.
            group.getFunctionList().forEach(item -> tiles.add(item.getOrderKind()));
        }
        assertTrue(tiles.toString(), tiles.contains(OrderKind.LING_SHOU_KAI_DAN));
        assertTrue(tiles.toString(), tiles.contains(OrderKind.SHANGPINGDANGAN));
        // SHANG_PING_LEI_BIE was not seeded, so its tile must be absent.
        assertFalse(tiles.toString(), tiles.contains(OrderKind.SHANG_PING_LEI_BIE));
        // Shows the screen did not close itself on start with this session.
        assertFalse(activity.isFinishing());
    }

    /**
     * Depth-first: checks a view before its children, and children in order, returning the first
     * RecyclerView whose adapter is a FormCategoryAdapter. Returns null if none is found, which
     * the assertNotNull above turns into a failure.
     */
    private static FormCategoryAdapter find(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof FormCategoryAdapter) {
            return (FormCategoryAdapter) ((RecyclerView) view).getAdapter();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                FormCategoryAdapter found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
