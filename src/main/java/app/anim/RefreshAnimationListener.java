/*
 * One AnimationListener serves three end-of-animation actions, chosen by kind at construction.
 * Only onAnimationEnd does anything; start and repeat are no-ops. Kinds 0 and 1 cast target to
 * SwipeRefreshLayout and any other kind casts it to BasePickerView, so a target of the wrong type
 * throws ClassCastException when the animation ends.
 */
package app.anim;

import android.view.animation.Animation;

import androidx.compose.ui.platform.n_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.view.BasePickerView;

public final class RefreshAnimationListener implements Animation.AnimationListener {
    // 0 and 1: target is a SwipeRefreshLayout; otherwise a BasePickerView
    public final int kind;
    public final Object target;

    public RefreshAnimationListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    private final void onProgressStart(Animation animation) {
    }

    private final void onProgressEnd(Animation animation) {
    }

    private final void onRevertStart(Animation animation) {
    }

    private final void onRevertEnd(Animation animation) {

    }

    private final void onResetStart(Animation animation) {
    }

    private final void onResetEnd(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0:
                SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) target;
                // When b is set, the drawable is made fully opaque (255) and started, and the
                // current top of r is stored in l. Otherwise l() is called instead.
                if (swipeLayout.b) {
                    swipeLayout.H.setAlpha(255);
                    swipeLayout.H.start();
                    swipeLayout.l = swipeLayout.r.getTop();
                    return;
                }
                swipeLayout.l();
                return;
            case 1:
                SwipeRefreshLayout layout = (SwipeRefreshLayout) target;
                // Mode 1 runs setAnimationProgress from 1 down to 0 over 150 ms. It is stored in J
                // before it starts.
                SwipeRefreshAnimation destroy = new SwipeRefreshAnimation(layout, 1);
                layout.J = destroy;
                destroy.setDuration(150);
                ActivityLazyInitializer circle = layout.r;
                // The listener and the running animation on r are cleared first, so the new
                // animation starts without the previous listener attached.
                circle.listener = null;
                circle.clearAnimation();
                layout.r.startAnimation(layout.J);
                return;
            default:
                BasePickerView pickerView = (BasePickerView) target;
                // The picker's action is posted to h, so it runs later from that queue rather than
                // inside this callback.
                pickerView.e.h.post(new n_2(pickerView, 14));
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (kind) {
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (kind) {
        }
    }
}
