/*
 * Holds a navigation host controller, a route graph, a modifier, an alignment, four one-argument
 * functions and a flag word. When invoked with a Composer and an Integer, it forwards all of them
 * to n_2.c, together with flags derived from the stored word. The kind value picks a switch
 * branch, and every branch makes the same call.
 */
package androidx.navigation.compose;

import androidx.navigation.NavHostController;

public final class u_2 implements kotlin.jvm.functions.Function2 {
    /**
     * Branch selector taken from the constructor's kind argument; values other than 0 and 1 fall
     * to the default branch, which makes the same call.
     */
    public final int a;
    public final NavHostController b;
    public final routing.RouteGraph c;
    public final androidx.compose.ui.Modifier d;
    public final androidx.compose.ui.e_2 e;
    public final kotlin.jvm.functions.Function1 f;
    public final kotlin.jvm.functions.Function1 g;
    public final kotlin.jvm.functions.Function1 h;
    public final kotlin.jvm.functions.Function1 i;
    /**
     * Flag word captured at construction; invoke sets its lowest bit before passing it to b_2.B,
     * so a stored 4 becomes 5 and a stored 5 stays 5.
     */
    public final int j;

    public u_2(NavHostController navHost, routing.RouteGraph graph, androidx.compose.ui.Modifier modifier, androidx.compose.ui.e_2 alignment, kotlin.jvm.functions.Function1 firstTransform, kotlin.jvm.functions.Function1 secondTransform, kotlin.jvm.functions.Function1 thirdTransform, kotlin.jvm.functions.Function1 fourthTransform, int changed, int kind) {
        this.a = kind;
        this.b = navHost;
        this.c = graph;
        this.d = modifier;
        this.e = alignment;
        this.f = firstTransform;
        this.g = secondTransform;
        this.h = thirdTransform;
        this.i = fourthTransform;
        this.j = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composeState;
        int changedFlags;
        switch (this.a) {
            case 0:
                composeState = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                changedFlags = androidx.compose.runtime.b_2.B(this.j | 1);
                n_2.c(b, this.c, d, e, f, g, h, this.i, composeState, changedFlags);
                break;
            case 1:
                composeState = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                changedFlags = androidx.compose.runtime.b_2.B(this.j | 1);
                n_2.c(b, this.c, d, e, f, g, h, this.i, composeState, changedFlags);
                break;
            default:
                composeState = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                changedFlags = androidx.compose.runtime.b_2.B(this.j | 1);
                n_2.c(b, this.c, d, e, f, g, h, this.i, composeState, changedFlags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
