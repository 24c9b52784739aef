/*
 * Captures a value and a tint so that, when called with a RowScope, a Composer and an Integer
 * flag, it renders bottom-bar button content. That content is a list of text buttons from
 * ButtonKt, a list of buttons from the shelves-out detail screen, or a single label. The
 * caller-supplied kind picks the branch and fixes what value must hold.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailScreenKt;

import java.util.List;

public final class ListSlotLambda3 implements kotlin.jvm.functions.Function3 {
    // Selects the composable that invoke() delegates to.
    public final int kind;
    /**
     * Must be a List for kinds 0 and 1 and a String for any other kind. The cast happens only in
     * invoke(), so a mismatch throws ClassCastException there rather than at construction.
     */
    public final Object value;
    public final long tint;

    public ListSlotLambda3(int kind, long tint, Object value) {
        this.kind = kind;
        this.value = value;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        switch (kind) {
            case 0:
                return ButtonKt.bottomMulTextButtonItems((List) value, tint, (androidx.compose.foundation.layout.RowScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) flags);
            case 1:
                return ShelvesOutDetailScreenKt.showMulButtonContent((List) value, tint, (androidx.compose.foundation.layout.RowScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) flags);
            default:
                return ButtonKt.baseBottomButtonLabel((String) value, tint, (androidx.compose.foundation.layout.RowScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) flags);
        }
    }
}
