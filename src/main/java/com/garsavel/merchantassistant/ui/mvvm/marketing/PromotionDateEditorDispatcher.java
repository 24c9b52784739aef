/*
 * Adapts three static date handlers on PromotionColumnView to a Kotlin one-argument function so
 * each can be passed as a callback. Every instance carries the column view, the date layout
 * binding, a flag and the column info, and invoke supplies them together with the argument it
 * receives.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.widget.TextView;

import com.garsavel.merchantassistant.databinding.LayoutEditorDateBinding;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo;

import java.util.Date;

// Forwards the argument to one of the column view's date callbacks; the constructor used picks which one.
public final class PromotionDateEditorDispatcher implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed by the constructor: 0 for (view, flag, binding, info), 1 for (binding, view, flag,
     * info), 2 for (view, binding, flag, info).
     */
    public final int id;
    public final LayoutEditorDateBinding binding;
    public final PromotionColumnView columnView;
    public final boolean flag;
    public final PromotionColumnInfo columnInfo;

    /**
     * Id 2: invoke treats its argument as a TextView and calls onFirstDateClick.
     */
    public PromotionDateEditorDispatcher(PromotionColumnView promotionColumnView, LayoutEditorDateBinding layoutEditorDateBinding, boolean flag, PromotionColumnInfo promotionColumnInfo) {
        this.id = 2;
        this.columnView = promotionColumnView;
        this.binding = layoutEditorDateBinding;
        this.flag = flag;
        this.columnInfo = promotionColumnInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0 and 2 need a TextView argument and id 1 needs a Date; a mismatched argument throws
        // ClassCastException. Only ids 0 to 2 are ever set, so the default branch serves id 2.
        switch (this.id) {
            case 0:
                return PromotionColumnView.onSecondDateClick(this.columnView, this.binding, this.flag, this.columnInfo, (TextView) obj);
            case 1:
                return PromotionColumnView.onDatePicked(this.binding, this.columnView, this.flag, this.columnInfo, (Date) obj);
            default:
                return PromotionColumnView.onFirstDateClick(this.columnView, this.binding, this.flag, this.columnInfo, (TextView) obj);
        }
    }

    /**
     * Id 0, selected only by the parameter order; swapping binding and flag at a call site selects
     * this callback instead of another one.
     */
    public PromotionDateEditorDispatcher(PromotionColumnView promotionColumnView, boolean flag, LayoutEditorDateBinding layoutEditorDateBinding, PromotionColumnInfo promotionColumnInfo) {
        this.id = 0;
        this.columnView = promotionColumnView;
        this.flag = flag;
        this.binding = layoutEditorDateBinding;
        this.columnInfo = promotionColumnInfo;
    }

    /**
     * Id 1: the argument is the picked Date, passed to onDatePicked with the binding first.
     */
    public PromotionDateEditorDispatcher(LayoutEditorDateBinding layoutEditorDateBinding, PromotionColumnView promotionColumnView, boolean flag, PromotionColumnInfo promotionColumnInfo) {
        this.id = 1;
        this.binding = layoutEditorDateBinding;
        this.columnView = promotionColumnView;
        this.flag = flag;
        this.columnInfo = promotionColumnInfo;
    }
}
