/*
 * Stores a string, two ints and a kind. On invoke it forwards the string and both ints, with the
 * Composer and Integer code, to one of five composables: kind 0 the empty-list view, kinds 1 and 2
 * title bar parts, kind 3 a section title, and any other value a detail label.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.CostDetailScreenKt;

/**
 * Two-argument composable callback for composables taking a single string, selected by {@code kind}.
 */
public final class ComposeStringArgsLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String label;
    public final int count;
    public final int position;

    /**
     * The fourth argument becomes kind rather than a view, and the first three fill label, count
     * and position in that order, whatever their parameter names say.
     */
    public ComposeStringArgsLambda(String initial, int scope, int value, int view) {
        this.kind = view;
        this.label = initial;
        this.count = scope;
        this.position = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;

        Composer composer = (Composer) p1;
        // Unboxing here makes a null code throw NullPointerException before dispatch.
        int code = (Integer) p2;
        switch (i) {
            case 0:
                return ListEmptyKt.invokeListEmpty(this.label, this.count, this.position, composer, code);
            case 1:
                return TitleBarKt.recomposeTitleBar(this.label, this.count, this.position, composer, code);
            case 2:
                return TitleBarKt.recomposeTitleText(this.label, this.count, this.position, composer, code);
            case 3:
                return GenerateFreshPurchaseScreenKt.recomposeSectionTitle(this.label, this.count, this.position, composer, code);
            // Covers kind 4 and any other value not matched above.
            default:
                return CostDetailScreenKt.recomposeDetailLabel(this.label, this.count, this.position, composer, code);
        }
    }
}
