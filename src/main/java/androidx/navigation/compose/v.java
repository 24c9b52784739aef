/*
 * Adapts one of two callbacks to a two-argument function, chosen by which constructor ran. The
 * first stores a coroutine scope and a q0_2 and reacts to a pair of floats; the second stores a
 * state holder and composable content and reacts to a Composer. Both keep the route entry in b and
 * return Unit.
 */
package androidx.navigation.compose;

import androidx.compose.animation.core.q0_2;

public final class v implements kotlin.jvm.functions.Function2 {
    /**
     * Set to 0 by the coroutine constructor and 1 by the state-holder constructor; c and d hold
     * different types in each mode, so the casts in invoke rely on it.
     */
    public final int a;
    public final routing.RouteEntry b;
    public final Object c;
    public final Object d;

    public v(kotlinx.coroutines.CoroutineScope coroutineScope, q0_2 q02, routing.RouteEntry entry) {
        this.a = 0;
        this.c = coroutineScope;
        this.d = q02;
        this.b = entry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (a) {
            case 0: {
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) c;
                q0_2 q02 = (q0_2) this.d;
                float floatValue = (Float) obj;
                ((Float) obj2).getClass();
                kotlinx.coroutines.x_2.u(coroutineScope, null, null, new NavHostKt$NavHost$29$1$1$1(floatValue, q02, b, null), 3);
                break;
            }
            default: {
                stateholder.StateHolder holder = (stateholder.StateHolder) c;
                androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) this.d;
                androidx.compose.runtime.Composer composeState = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The flags come from the fixed 0x181 rather than a stored value, so every call
                // passes the same flags.
                int changedFlags = androidx.compose.runtime.b_2.B(0x181);
                n_2.b(b, holder, content, composeState, changedFlags);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public v(routing.RouteEntry entry, stateholder.StateHolder holder, androidx.compose.runtime.internal.a_2 content, int changed) {
        this.a = 1;
        this.b = entry;
        this.c = holder;
        this.d = content;
    }
}
