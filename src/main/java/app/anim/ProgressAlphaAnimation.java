/*
 * Fades the progress drawable H of a SwipeRefreshLayout between two alpha values as a view
 * Animation: on each frame the alpha is set along a straight line from startAlpha toward endAlpha.
 */
package app.anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ProgressAlphaAnimation extends Animation {
    public final SwipeRefreshLayout layout;
    public final int startAlpha;
    public final int endAlpha;

    public ProgressAlphaAnimation(SwipeRefreshLayout swipeRefreshLayout, int i, int i2) {
        super();
        this.layout = swipeRefreshLayout;
        this.startAlpha = i;
        this.endAlpha = i2;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        CircularProgressDrawable drawable = this.layout.H;
        // The cast truncates toward zero. For example, start 76 and end 255 at f 0.5 gives 76 +
        // 179 * 0.5 = 165.5, so the alpha is set to 165.
        drawable.setAlpha((int) (((float) this.startAlpha) + (((float) (this.endAlpha - this.startAlpha)) * f)));
    }
}
