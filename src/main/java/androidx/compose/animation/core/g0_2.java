/*
 * Dispose handles undo an earlier registration, with the kind a choosing what to undo. Kinds 0 to
 * 3 reverse the additions made by f1_2's effect branches. Kind 4 counts down a shared holder and
 * tears down the view hooks only when the count reaches zero. The remaining kinds unregister
 * component callbacks from the application context, remove a lifecycle observer, or hand each
 * back-stack entry in a state list to c.
 */
package androidx.compose.animation.core;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.p2_2;

import java.util.List;
import java.util.WeakHashMap;

import backstack.BackStackEntry;
import observers.LifecycleObserverAdapter;

// Undoes the registration made by the matching effect, selected by a.
public final class g0_2 implements androidx.compose.runtime.h0_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public g0_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void dispose() {
        switch (this.a) {
            case 0:
                e0_2 registry = (e0_2) this.b;
                d0_2 state = (d0_2) this.c;
                // Paired with registry.a.b(state) in the registering effect.
                registry.a.j(state);
                return;
            case 1:
                o1_2 request = (o1_2) this.b;
                o1_2 $this$dataConnector = (o1_2) this.c;
                request.j.remove($this$dataConnector);
                return;
            case 2:
                o1_2 request2 = (o1_2) this.b;
                i1_2 callback = (i1_2) this.c;
                // Reads the callback's value at dispose time, so whatever value is current then is
                // removed; if it is null, nothing is removed.
                h1_2 value = (h1_2) callback.b.getValue();
                if (value != null) {
                    request2.i.remove(value.a);
                    return;
                }
                return;
            case 3:
                o1_2 request3 = (o1_2) this.b;
                l1_2 listener = (l1_2) this.c;
                request3.i.remove(listener);
                return;
            case 4:
                androidx.compose.foundation.layout.j1 safeCollector = (androidx.compose.foundation.layout.j1) this.b;
                View safeCollectorView = (View) this.c;
                // With s=2 this dispose only lowers s to 1; the next one reaches 0 and clears both
                // view hooks and the attach listener.
                int remaining = safeCollector.s - 1;
                safeCollector.s = remaining;
                if (remaining == 0) {
                    WeakHashMap viewMap = androidx.core.view.d1_2.a;
                    androidx.core.view.u0_2.m(safeCollectorView, null);
                    androidx.core.view.d1_2.v(safeCollectorView, null);
                    safeCollectorView.removeOnAttachStateChangeListener(safeCollector.t);
                    return;
                }
                return;
            // Passes the stored value to k on the x0_2 holder's c.
            case 5:
                ((androidx.compose.foundation.lazy.layout.x0_2) this.b).c.k(this.c);
                return;
            // Unregisters from the application context rather than from the stored context itself.
            case 6:
                ((Context) this.b).getApplicationContext().unregisterComponentCallbacks((androidx.compose.ui.platform.d0_2) this.c);
                return;
            case 7:
                ((Context) this.b).getApplicationContext().unregisterComponentCallbacks((androidx.compose.ui.platform.e0_2) this.c);
                return;
            case 8:
                BackStackEntry navBackStackEntry = (BackStackEntry) this.b;
                androidx.navigation.compose.l_2 observer = (androidx.navigation.compose.l_2) this.c;
                navBackStackEntry.owner.registry.removeObserver(observer);
                return;
            case 9:
                // Iterates the list held by the state when dispose runs, not the one present when
                // the handle was created.
                List<BackStackEntry> navBackStackEntries = (List<BackStackEntry>) ((p2_2) this.b).getValue();
                for (BackStackEntry stackEntry : navBackStackEntries) {
                    ((androidx.navigation.compose.i_2) this.c).b().c(stackEntry);
                }
                return;
            // Any kind from 10 upward, or a negative kind, removes the observer through
            // lifecycle.i.
            default:
                androidx.lifecycle.j0_2 lifecycle = (androidx.lifecycle.j0_2) this.b;
                LifecycleObserverAdapter observer2 = (LifecycleObserverAdapter) this.c;
                lifecycle.i(observer2);
                return;
        }
    }
}
