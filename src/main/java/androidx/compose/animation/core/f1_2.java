/*
 * Effect callbacks return a g0_2 handle of kind 0, 1, 2 or 3 that removes what the matching branch
 * added, except case 0, which launches a coroutine and returns an n1_2. The invoke argument is
 * cast in every branch but never used. Case 3 adds nothing itself; its handle still removes an
 * entry from the owner's i list on dispose.
 */
package androidx.compose.animation.core;

import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function1;

// Effect callbacks, selected by a; each registers its arguments and returns the matching g0_2 that undoes it.
public final class f1_2 implements Function1 {
    public final int a;
    public final Object b;
    public final Object c;

    public f1_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    /**
     * The owner goes to c and the value to b, the reverse of the parameter order, and the selector
     * comes last.
     */
    public f1_2(o1_2 owner, Object value, int kind) {
        this.a = kind;
        this.c = owner;
        this.b = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                kotlinx.coroutines.CoroutineScope launch = (kotlinx.coroutines.CoroutineScope) this.b;
                o1_2 dataConnector = (o1_2) this.c;
                androidx.compose.runtime.i0_2 it = (androidx.compose.runtime.i0_2) obj;
                // UNDISPATCHED starts the coroutine in the calling thread, so it runs up to its
                // first suspension before invoke returns.
                kotlinx.coroutines.x_2.u(launch, null, CoroutineStart.UNDISPATCHED, new Transition$animateTo$1$1$1(dataConnector, null), 1);
                return new n1_2();
            case 1:
                e0_2 registry = (e0_2) this.b;
                d0_2 state = (d0_2) this.c;
                androidx.compose.runtime.i0_2 $this$DisposableEffect = (androidx.compose.runtime.i0_2) obj;
                // Kind-0 dispose reverses this with registry.a.j(state); the flag set on the next
                // line is not reset there.
                registry.a.b(state);
                registry.b.setValue(Boolean.TRUE);
                return new g0_2(0, registry, state);
            case 2:
                o1_2 dataConnector2 = (o1_2) this.c;
                o1_2 $this$connected = (o1_2) this.b;
                androidx.compose.runtime.i0_2 $this$DisposableEffect2 = (androidx.compose.runtime.i0_2) obj;
                // Kind-1 dispose removes this same object from j.
                dataConnector2.j.add($this$connected);
                return new g0_2(1, dataConnector2, $this$connected);
            case 3:
                o1_2 request = (o1_2) this.c;
                i1_2 callback = (i1_2) this.b;
                androidx.compose.runtime.i0_2 it2 = (androidx.compose.runtime.i0_2) obj;
                // Nothing is registered here; the returned handle reads the callback's current
                // value only when it is disposed.
                return new g0_2(2, request, callback);
            default:
                o1_2 request2 = (o1_2) this.c;
                l1_2 listener = (l1_2) this.b;
                androidx.compose.runtime.i0_2 $this$DisposableEffect3 = (androidx.compose.runtime.i0_2) obj;
                // Kind-3 dispose removes this same listener from i.
                request2.i.add(listener);
                return new g0_2(3, request2, listener);
        }
    }
}
