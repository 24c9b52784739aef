/*
 * Holds two Calendar instances, the date editor binding, the PromotionColumnInfo and the
 * MallPromotionColumnView. With these, a date range click handler and a start date handler of the
 * view can run as one-argument Kotlin functions. No constructor takes an id: the position of the
 * view argument sets classId. The view first gives the range click handler, and a calendar first
 * gives the start date handler. Both branches pass firstCalendar before secondCalendar, in the
 * order the constructor received them.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view;

import android.view.View;

import com.garsavel.merchantassistant.databinding.LayoutEditorDateBinding;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.functions.Function1;

// Date range callbacks of MallPromotionColumnView; each constructor selects a different lambda body.

public final class MallPromotionDateRangeCallback implements Function1 {
    /**
     * 0 expects a View argument. 1 and any other value expect a Date.
     */
    public final int classId;
    public final LayoutEditorDateBinding binding;
    public final Calendar firstCalendar;
    public final Calendar secondCalendar;
    public final PromotionColumnInfo info;
    public final MallPromotionColumnView columnView;

    /**
     * View-first overload. It sets classId 0, which selects the range click handler.
     */
    public MallPromotionDateRangeCallback(MallPromotionColumnView mallPromotionColumnView, Calendar calendar, Calendar calendar2, LayoutEditorDateBinding layoutEditorDateBinding, PromotionColumnInfo promotionColumnInfo) {
        this.classId = 0;
        this.columnView = mallPromotionColumnView;
        this.firstCalendar = calendar;
        this.secondCalendar = calendar2;
        this.binding = layoutEditorDateBinding;
        this.info = promotionColumnInfo;
    }

    /**
     * Calendar-first overload. It sets classId 1. Both calendars land in the same fields as in the
     * view-first overload, so only where the view sits decides the branch.
     */
    public MallPromotionDateRangeCallback(Calendar calendar, MallPromotionColumnView mallPromotionColumnView, Calendar calendar2, LayoutEditorDateBinding layoutEditorDateBinding, PromotionColumnInfo promotionColumnInfo) {
        this.classId = 1;
        this.firstCalendar = calendar;
        this.columnView = mallPromotionColumnView;
        this.secondCalendar = calendar2;
        this.binding = layoutEditorDateBinding;
        this.info = promotionColumnInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                Calendar calendar = this.firstCalendar;
                MallPromotionColumnView mallPromotionColumnView = this.columnView;
                Calendar calendar2 = this.secondCalendar;
                LayoutEditorDateBinding layoutEditorDateBinding = this.binding;
                // The range click handler takes the view first, while the default branch passes
                // the first calendar first. Each call matches its own helper's parameter order, so
                // the two calls cannot be swapped.
                return MallPromotionColumnView.onDateRangeClick$lambda$5(mallPromotionColumnView, calendar, calendar2, layoutEditorDateBinding, this.info, (View) obj);
            default:
                Calendar calendar3 = this.firstCalendar;
                MallPromotionColumnView mallPromotionColumnView2 = this.columnView;
                Calendar calendar4 = this.secondCalendar;
                LayoutEditorDateBinding layoutEditorDateBinding2 = this.binding;
                return MallPromotionColumnView.onStartDateSelected$lambda$9(calendar3, mallPromotionColumnView2, calendar4, layoutEditorDateBinding2, this.info, (Date) obj);
        }
    }
}
