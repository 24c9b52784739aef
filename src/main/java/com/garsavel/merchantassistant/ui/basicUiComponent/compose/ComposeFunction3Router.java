/*
 * Adapts a three-argument Kotlin composable lambda to one of ten static content functions that
 * render a captured label: button labels, dialog button texts, shelf sequence list items and text
 * field decorations. The int tag picks the function, and invoke forwards the label first, followed
 * by the three arguments cast to the types that function expects.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.WarehouseManagementActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager.ShelfSeqAdjustScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectScreenKt;

/** Composable lambda (scope or inner content, composer, changed flags) capturing a label. */
public final class ComposeFunction3Router implements Function3 {

    /**
     * Chosen once in the constructor; it must agree with the kind of first argument the caller
     * passes, or the cast in invoke fails.
     */
    public final int kind;
    public final String label;

    public ComposeFunction3Router(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        // arg1 is RowScope for 0–5, Function2 for 6 and default, and LazyItemScope for 7–8. arg2 is
        // the Composer. arg3 is unboxed to int, so a null throws NullPointerException.
        switch (this.kind) {
            case 0:
                return ButtonKt.secondButtonLabel(label,
                        (RowScope) arg1, (Composer) arg2, (int) arg3);
            case 1:
                return ButtonKt.mainButtonLabel(label,
                        (RowScope) arg1, (Composer) arg2, (int) arg3);
            case 2:
                return ComposePromptDialogKt.explanatoryButtonText(label,
                        (RowScope) arg1, (Composer) arg2, (int) arg3);
            case 3:
                return ComposePromptDialogKt.themedButtonText(label,
                        (RowScope) arg1, (Composer) arg2, (int) arg3);
            case 4:
                return OrderCenterViewKt.invokeLandMainButtonContent(label,
                        (RowScope) arg1, (Composer) arg2, (int) arg3);
            case 5:
                return OrderCenterViewKt.invokeLandSecondButtonContent(label,
                        (RowScope) arg1, (Composer) arg2, (int) arg3);
            // Unlike the scope-based tags, this one and the default receive a Function2 as the
            // first argument and pass it on together with the label.
            case 6:
                return WarehouseManagementActivityKt.decorateNameField(label,
                        (Function2) arg1, (Composer) arg2, (int) arg3);
            case 7:
                return ShelfSeqAdjustScreenKt.ShelfSeqAdjListZeroItem(label,
                        (LazyItemScope) arg1, (Composer) arg2, (int) arg3);
            case 8:
                return ShelfSeqAdjustScreenKt.ShelfSeqAdjListNonZeroItem(label,
                        (LazyItemScope) arg1, (Composer) arg2, (int) arg3);
            // Reached for tag 9 and for every value above 8 or below 0.
            default:
                return ShelfSelectScreenKt.decorateInnerTextField(label,
                        (Function2) arg1, (Composer) arg2, (int) arg3);
        }
    }
}
