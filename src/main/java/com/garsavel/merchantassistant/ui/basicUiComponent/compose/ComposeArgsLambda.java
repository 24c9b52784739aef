/*
 * Holds the arguments of a deferred composable call in final fields and, each time Compose invokes
 * it with a Composer and an Integer, forwards them to a target picked by kind. Kind 0 calls
 * ButtonKt.invokeBottomMulTextButton, kind 1 calls
 * ShelvesOutDetailScreenKt.recomposeBottomButtons, and every other value reaches f5.e_2.b. No
 * field is reassigned, so one instance can be invoked repeatedly with the same captured values.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailScreenKt;

import java.util.List;

/**
 * Two-argument composable callback that forwards its captured arguments to the function selected by {@code kind}.
 */
public final class ComposeArgsLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * Cast to List for kinds 0 and 1 but to androidx.compose.ui.graphics.m0 in the default case,
     * so the stored value must match the kind or invoke throws ClassCastException.
     */
    public final Object data;
    public final long lengthA;
    public final long lengthB;
    public final float ratio;
    public final kh.b_2 onAction;
    public final int changedBits;
    public final int changedBits2;

    public ComposeArgsLambda(Modifier modifier, Object data, long lengthA, long lengthB, float textSize, kh.b_2 onAction, int changedBits, int changedBits2, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.data = data;
        this.lengthA = lengthA;
        this.lengthB = lengthB;
        this.ratio = textSize;
        this.onAction = onAction;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return ButtonKt.invokeBottomMulTextButton(this.modifier, (List) this.data, this.lengthA, this.lengthB, this.ratio, (kotlin.jvm.functions.Function0) this.onAction, this.changedBits, this.changedBits2, (Composer) p1, (Integer) p2);
            case 1:
                return ShelvesOutDetailScreenKt.recomposeBottomButtons(this.modifier, (List) this.data, this.lengthA, this.lengthB, this.ratio, (kotlin.jvm.functions.Function0) this.onAction, this.changedBits, this.changedBits2, (Composer) p1, (Integer) p2);
            default: {
                // The default path ignores p2 and builds its changed argument from changedBits
                // with the low bit set, so 6 becomes 7; changedBits2 is passed as is.
                int changed = androidx.compose.runtime.b_2.B(this.changedBits | 1);
                f5.e_2.b(this.modifier, (androidx.compose.ui.graphics.m0) this.data, this.lengthA, this.lengthB, this.ratio, (androidx.compose.runtime.internal.a_2) this.onAction, (Composer) p1, changed, this.changedBits2);
                // Returns Unit itself, while kinds 0 and 1 return whatever their target returns.
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
