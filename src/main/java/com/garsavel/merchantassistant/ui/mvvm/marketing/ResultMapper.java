/*
 * Carries one date column's state in PromotionColumnView into one of two handlers. That state is a
 * start and an end Calendar, the date layout binding and the column info. One handler serves a
 * click on the date view, and the other serves the Date passed back. Both modes hold the same
 * fields and differ only in which handler runs and how the argument is cast.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.view.View;

import com.garsavel.merchantassistant.databinding.LayoutEditorDateBinding;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.functions.Function1;

public final class ResultMapper implements Function1 {
    public final int kind;
    public final PromotionColumnView columnView;
    /**
     * The start and end calendars are held by reference, so any change the handlers make to them
     * reaches the caller's Calendar objects.
     */
    public final Calendar calendarStart;
    public final Calendar calendarEnd;
    public final LayoutEditorDateBinding binding;
    public final PromotionColumnInfo typeInfo;

    // Parameter order selects the mode: view first handles the click, calendar first handles the picked date.
    public ResultMapper(PromotionColumnView promotionColumnView, Calendar calendar, Calendar calendar2, LayoutEditorDateBinding layoutEditorDateBinding, PromotionColumnInfo promotionColumnInfo) {
        this.kind = 0;
        this.columnView = promotionColumnView;
        this.calendarStart = calendar;
        this.calendarEnd = calendar2;
        this.binding = layoutEditorDateBinding;
        this.typeInfo = promotionColumnInfo;
    }

    public ResultMapper(Calendar calendar, PromotionColumnView promotionColumnView, Calendar calendar2, LayoutEditorDateBinding layoutEditorDateBinding, PromotionColumnInfo promotionColumnInfo) {
        this.kind = 1;
        this.calendarStart = calendar;
        this.columnView = promotionColumnView;
        this.calendarEnd = calendar2;
        this.binding = layoutEditorDateBinding;
        this.typeInfo = promotionColumnInfo;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 casts the argument to View. Kind 1 casts it to Date and passes calendarStart
        // before the view, matching the second constructor's order.
        switch (this.kind) {
            case 0:
                return PromotionColumnView.onDateViewClick(this.columnView, this.calendarStart, this.calendarEnd, this.binding, this.typeInfo, (View) obj);
            default:
                return PromotionColumnView.onDateSelected(this.calendarStart, this.columnView, this.calendarEnd, this.binding, this.typeInfo, (Date) obj);
        }
    }
}
