/*
 * Ties a LayoutEditorInputBinding to one of two PromotionColumnView handlers, so each handler
 * knows which input row raised the event.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.view.View;

import com.garsavel.merchantassistant.databinding.LayoutEditorInputBinding;

import kotlin.jvm.functions.Function1;

public final class InputEditorHandler implements Function1 {
    public final int kind;
    public final LayoutEditorInputBinding binding;

    public InputEditorHandler(LayoutEditorInputBinding layoutEditorInputBinding, int i) {
        this.kind = i;
        this.binding = layoutEditorInputBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 handles a click on a View. Any other kind expects a Long value; a null argument
        // passes the cast and reaches the handler as null.
        switch (this.kind) {
            case 0:
                return PromotionColumnView.onInputClick(this.binding, (View) obj);
            default:
                return PromotionColumnView.onValueSelected(this.binding, (Long) obj);
        }
    }
}
