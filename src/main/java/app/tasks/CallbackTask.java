/*
 * Runs one deferred callback chosen by kind: report a typeface error code to a request's listener,
 * pass a position to a calendar, pass a value to a navigation item view, move a SmartRefreshLayout
 * spinner back toward rest, or notify a list of init listeners. The list constructor fixes kind 4.
 * Kind 4, and any kind outside 0 to 3 given to the other constructor, reaches the default branch,
 * which expects an ArrayList target. Each branch casts target to its own type, so kind and target
 * must be paired by the caller.
 */
package app.tasks;

import android.animation.Animator;
import android.animation.ValueAnimator;

import animators.AnimationEndDelegate;

import bridge.TypefaceRequest;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.navigation.NavigationBarItemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import common.Checks;

import fonts.TypefaceListener;

import init.InitListener;

import java.util.ArrayList;
import java.util.List;

import motion.RefreshAnimatorListener;

import refresh.RefreshHelper;

public final class CallbackTask implements Runnable {

    /**
     * Selects the branch in run; values outside 0 to 3 all fall to the list-notification branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Its meaning depends on kind: an error code, a position, a value for the view, a sign gate in
     * branch 3, or 1 for success in the list branch.
     */
    public final int argument;

    @Override
    public final void run() {
        int index = this.argument;
        Object subject = this.target;
        switch (this.kind) {
            case 0:
                TypefaceListener typefaceListener = (TypefaceListener) ((TypefaceRequest) subject).listener;
                // A request without a listener drops the error without reporting it.
                if (typefaceListener != null) {
                    typefaceListener.onTypefaceError(index);
                    return;
                }
                return;
            case 1:
                ((MaterialCalendar) subject).i.smoothScrollToPosition(index);
                return;
            case 2:
                NavigationBarItemView navigationBarItemView = (NavigationBarItemView) subject;
                int[] states = NavigationBarItemView.Q;
                navigationBarItemView.i(index);
                return;
            case 3: {
                RefreshHelper refreshHelper = (RefreshHelper) subject;
                SmartRefreshLayout layout = refreshHelper.layout;
                // A listener is only looked up when layout's W flag is set and argument is
                // negative; otherwise it stays null.
                RefreshAnimatorListener animatorListener = (!layout.W || index >= 0) ? null : layout.B0.e(layout.b);
                if (animatorListener != null) {
                    animatorListener.onAnimationUpdate(ValueAnimator.ofInt(0, 0));
                }
                AnimationEndDelegate endDelegate = new AnimationEndDelegate(this, 10);
                LayoutKernel kernel = layout.E0;
                int spinner = layout.b;
                Animator animator;
                // Any positive spinner offset animates back to 0.
                if (spinner > 0) {
                    animator = kernel.animateSpinner(0);
                } else if (animatorListener == null && spinner != 0) {
                    if (!refreshHelper.scrollBack || !layout.Q) {
                        animator = kernel.animateSpinner(0);
                    } else {
                        // Worked case: spinner -150 with r0 100 gives limit -100, so it animates
                        // to -100; spinner -50 is not below -100, so no animator is made.
                        int limit = -layout.r0;
                        if (spinner < limit) {
                            animator = kernel.animateSpinner(limit);
                        } else {
                            layout.x(RefreshState.None);
                            animator = null;
                        }
                    }
                } else {
                    // Reached when spinner is 0 or a listener exists: a pending rebound animator
                    // is cancelled and cleared first, so it cannot move the spinner after it is
                    // set to 0 here.
                    ValueAnimator reboundAnimator = layout.R0;
                    if (reboundAnimator != null) {
                        reboundAnimator.cancel();
                        layout.R0 = null;
                    }
                    layout.E0.moveSpinner(0, false);
                    layout.E0.setState(RefreshState.None);
                    animator = null;
                }
                // The end delegate is either attached to the animation or called at once with
                // null, so the end handling happens on both paths.
                if (animator != null) {
                    animator.addListener(endDelegate);
                    return;
                } else {
                    endDelegate.onAnimationEnd(null);
                    return;
                }
            }
            default:
                ArrayList arrayList = (ArrayList) subject;
                int count = arrayList.size();
                // Only 1 counts as success; any other value, including 0, calls onFailed on every
                // listener.
                if (index != 1) {
                    for (int i = 0; i < count; i++) {
                        ((InitListener) arrayList.get(i)).onFailed();
                    }
                    return;
                }
                for (int i = 0; i < count; i++) {
                    ((InitListener) arrayList.get(i)).onInitialized();
                }
                return;
        }
    }

    public CallbackTask(List arrayList, int argument, Throwable throwable) {
        kind = 4;
        Checks.requireNonNull(arrayList, "initCallbacks cannot be null");
        // Copying means later changes to the caller's list do not change who gets notified.
        target = new ArrayList(arrayList);
        this.argument = argument;
    }

    /**
     * Kind and target must match the casts in run, or run throws ClassCastException.
     */
    public CallbackTask(Object target, int argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
