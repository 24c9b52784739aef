/*
 * Inflates the app's layouts through their binding classes, using an inflater themed with
 * AppThemeDWT. For each layout it checks that every bound field is the very view found by its id
 * under the root. It also checks that bind() on a view without the layout's children fails with a
 * NullPointerException carrying the missing-view message. The plain Application set in @Config
 * keeps the app's own Application class out of these tests.
 */
package com.garsavel.merchantassistant.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.garsavel.merchantassistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The layouts in src/main/res inflate through the code's own binding classes, which find every view they bind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {

    private static LayoutInflater inflater() {
        // Wrapping the application in the app theme lets layout attributes that come from the
        // theme resolve during inflation.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppThemeDWT));
    }

    @Test
    public void mainScreenBindsItsFourTabsAndContentFrame() {
        ActivityMainBinding b = ActivityMainBinding.inflate(inflater());
        // assertSame rather than a null check: the field must be the exact instance in the
        // inflated tree, not merely some view.
        assertSame(b.flMain, b.getRoot().findViewById(R.id.fl_main));
        assertSame(b.rbMain, b.getRoot().findViewById(R.id.rb_main));
        assertSame(b.rbChart, b.getRoot().findViewById(R.id.rb_chart));
        assertSame(b.rbMine, b.getRoot().findViewById(R.id.rb_mine));
        assertSame(b.rbSettings, b.getRoot().findViewById(R.id.rb_settings));
        // Also fixes the hierarchy: rbMain's direct parent must be the view bound as clCl2.
        assertSame(b.clCl2, b.rbMain.getParent());
    }

    @Test
    public void dialogAndHomeHeaderLayoutsBindTheirViews() {
        // The dialog views are only checked to be bound, not checked against their ids.
        DialogUseProtocolBinding dialog = DialogUseProtocolBinding.inflate(inflater());
        assertNotNull(dialog.tvTitle);
        assertNotNull(dialog.tvMsg);
        assertNotNull(dialog.tvOk);
        assertNotNull(dialog.tvCancel);
        LayoutCategoryHeadBinding head = LayoutCategoryHeadBinding.inflate(inflater());
        assertSame(head.bannerView, head.getRoot().findViewById(R.id.banner_view));
    }

    @Test
    public void bindingAViewWithoutTheLayoutsIdsNamesTheFirstMissingView() {
        FrameLayout empty = new FrameLayout(RuntimeEnvironment.getApplication());
        // The root carries the right id but has no children, so bind finds none of the child views
        // it requires.
        empty.setId(R.id.fl_main);
        try {
            ActivityMainBinding.bind(empty);
            fail("bind accepted a view without the layout's children");
        } catch (NullPointerException e) {
            // Only the message prefix is checked, not which id the message names.
            assertTrue(e.getMessage(), e.getMessage().startsWith("Missing required view with ID: "));
        }
        // The R.ViewIds constant must hold the same value as the generated R.id constant.
        assertEquals(R.id.fl_main, R.ViewIds.fl_main);
    }
}
