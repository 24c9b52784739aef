/*
 * Drives a CircularProgressDrawable's repeating Animator. On each repeat it saves the ring's
 * current trim and rotation as the new starting values and moves to the next color. The f flag
 * then decides whether the animator is restarted or e is counted up.
 */
package app.anim;

import android.animation.Animator;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public final class ProgressAnimatorListener implements Animator.AnimatorListener {
    public final CircularProgressDrawable drawable;
    public final ResultMapper state;

    public ProgressAnimatorListener(CircularProgressDrawable drawable, ResultMapper state) {
        this.drawable = drawable;
        this.state = state;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        CircularProgressDrawable progressDrawable = this.drawable;
        ResultMapper ring = this.state;
        progressDrawable.a(1.0f, ring, true);
        // These are saved after the call above, so the next cycle starts from the values left at
        // this repeat.
        ring.startingStartTrim = ring.startTrim;
        ring.startingEndTrim = ring.endTrim;
        ring.startingRotation = ring.rotation;
        // The index wraps around: with four colors, index 3 goes to 0. An empty colors array
        // throws ArithmeticException from the modulo.
        ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
        if (progressDrawable.f) {
            progressDrawable.f = false;
            animator.cancel();
            // The restart always uses a fixed 1332 ms duration, and this branch leaves showArrow
            // false whether or not it was set.
            animator.setDuration(1332);
            animator.start();
            if (ring.showArrow) {
                ring.showArrow = false;
                return;
            }
            return;
        }
        progressDrawable.e += (float) 1;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // e is zeroed at start, so it only gains the repeats of the current run that find f unset.
        this.drawable.e = 0.0f;
    }
}
