/*
 * Acts as a one-argument Kotlin function that casts its argument to TextView and returns whatever
 * one of three static GoodsArrangeDialog handlers returns for the stored dialog and that view.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.widget.TextView;

public final class GoodsArrangeTextFunction implements kotlin.jvm.functions.Function1 {
    // Selects the dialog callback this instance forwards to.
    public final int id;
    public final GoodsArrangeDialog dialog;

    public GoodsArrangeTextFunction(GoodsArrangeDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object o) {
        switch (id) {
            case 0:
                return GoodsArrangeDialog.onFirstTextClick(dialog, (TextView) o);
            case 1:
                return GoodsArrangeDialog.onSecondTextClick(dialog, (TextView) o);
            // Id 2 and any id other than 0 or 1 reach the third handler.
            default:
                return GoodsArrangeDialog.onThirdTextClick(dialog, (TextView) o);
        }
    }
}
