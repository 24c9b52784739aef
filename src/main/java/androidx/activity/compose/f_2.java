/*
 * Shows composable content as an activity's content view, reusing a ComposeView already placed
 * first under android.R.id.content, or otherwise creating one.
 */
package androidx.activity.compose;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.m_2;

import component.HostActivity;
import kotlin.jvm.functions.Function2;
import app.util3.Logger2;

public abstract class f_2 {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
     */
    public static final ViewGroup.LayoutParams a = new ViewGroup.LayoutParams(-2, -2);

    public static void a(HostActivity activity, Function2 content) {
        View anyView = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView = null;
        if (anyView instanceof ComposeView) {
            existingView = (ComposeView) anyView;
        }
        // An existing view only has its content replaced, so no second view is added and the
        // decor-view setup below is skipped.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        ComposeView composeView = new ComposeView(activity, null, 6);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        View decorView = activity.getWindow().getDecorView();
        // Each value is set to the activity only when its lookup returns null, so values already
        // on the decor view are kept.
        if (m_2.e(decorView) == null) {
            m_2.l(decorView, activity);
        }
        if (m_2.f(decorView) == null) {
            m_2.m(decorView, activity);
        }
        if (Logger2.findOwner(decorView) == null) {
            Logger2.setOwner(decorView, activity);
        }
        activity.setContentView(composeView, a);
    }
}
