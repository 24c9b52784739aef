/*
 * Invokes whichever Function0 the state holds at each back press, so changing the state swaps the
 * action.
 */
package androidx.activity.compose;

import androidx.compose.runtime.MutableState;

import component.BackCallback;
import kotlin.jvm.functions.Function0;

public final class d_2 extends BackCallback {
    public final MutableState a;

    public d_2(MutableState backAction) {
        super(true);
        this.a = backAction;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Function0) this.a.getValue()).invoke();
    }
}
