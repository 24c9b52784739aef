package androidx.activity.compose;

import androidx.compose.runtime.b1_2;

import component.BackCallback;
import functional.NoArgFunction;

public final class d_2 extends BackCallback {
    public final b1_2 a;

    public d_2(b1_2 backAction) {
        // The callback starts enabled.
        super(true);
        this.a = backAction;
    }

    @Override
    public final void handleOnBackPressed() {
        ((NoArgFunction) this.a.getValue()).invoke();
    }
}
