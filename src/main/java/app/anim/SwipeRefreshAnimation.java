/*
 * An Animation whose per-frame work on a SwipeRefreshLayout depends on mode. Modes 0 and 1 drive
 * setAnimationProgress forward and backward. Mode 2 moves the progress view while shrinking the
 * drawable, and any other mode passes the interpolated time to k.
 */
package app.anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    // selects which transformation this instance applies
    public final int mode;
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimation(SwipeRefreshLayout swipeRefreshLayout, int i) {
        super();
        this.mode = i;
        this.layout = swipeRefreshLayout;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        switch (mode) {
            case 0:
                this.layout.setAnimationProgress(f);
                return;
            case 1:
                this.layout.setAnimationProgress(1.0f - f);
                return;
            case 2:
                // The target top is F minus the absolute value of E, reached in a straight line
                // from t. With t 10, F 120 and E -40 the target is 80, so at f 0.5 the top is 10 +
                // 35 = 45; if r's top is 30, the view moves by 15.
                int i = this.layout.F - Math.abs(this.layout.E);
                SwipeRefreshLayout swipeRefreshLayout = this.layout;
                int top = swipeRefreshLayout.t + ((int) (((float) (i - swipeRefreshLayout.t)) * f));
                this.layout.setTargetOffsetTopAndBottom(top - this.layout.r.getTop());
                CircularProgressDrawable drawable = this.layout.H;
                float f2 = 1.0f - f;
                ResultMapper state = drawable.a;
                // Scale falls from 1 to 0 as the animation runs. It is written only when it
                // changes, but the drawable is invalidated on every frame.
                if (f2 != state.scale) {
                    state.scale = f2;
                }
                drawable.invalidateSelf();
                return;
            default:
                this.layout.k(f);
                return;
        }
    }
}
