/*
 * Bundles a MallPromotionColumnView, its date editor binding, a boolean and the
 * PromotionColumnInfo being edited, so that the view's static date handlers can run later as
 * one-argument Kotlin functions. No constructor takes an id. The three constructors differ only in
 * argument order, and that order alone fixes classId. Binding first gives 1, view then binding
 * gives 2, and view then boolean gives 0. invoke passes all four stored values, plus the cast
 * argument, to the chosen handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view;

import android.widget.TextView;

import com.garsavel.merchantassistant.databinding.LayoutEditorDateBinding;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo;

import java.util.Date;

import kotlin.jvm.functions.Function1;

// Date editor callbacks of MallPromotionColumnView; each constructor selects a different lambda body.

public final class MallPromotionColumnDateCallback implements Function1 {
    /**
     * Set only by the constructors. 0 expects a TextView argument, 1 expects a Date, and 2 expects
     * a TextView.
     */
    public final int classId;
    public final LayoutEditorDateBinding binding;
    public final boolean flag;
    public final MallPromotionColumnView columnView;
    public final PromotionColumnInfo info;

    /**
     * Binding-first overload. It sets classId 1, which selects the handler that takes a Date.
     */
    public MallPromotionColumnDateCallback(LayoutEditorDateBinding layoutEditorDateBinding, MallPromotionColumnView mallPromotionColumnView, boolean z, PromotionColumnInfo promotionColumnInfo) {
        this.classId = 1;
        this.binding = layoutEditorDateBinding;
        this.columnView = mallPromotionColumnView;
        this.flag = z;
        this.info = promotionColumnInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 0 and the default both take a TextView. Calling the wrong constructor for those two
        // would compile and run the other date's click handler without any error.
        switch (this.classId) {
            case 0:
                MallPromotionColumnView mallPromotionColumnView = this.columnView;
                boolean z = this.flag;
                LayoutEditorDateBinding layoutEditorDateBinding = this.binding;
                return MallPromotionColumnView.onEndDateClick$lambda$4(mallPromotionColumnView, layoutEditorDateBinding, z, this.info, (TextView) obj);
            case 1:
                return MallPromotionColumnView.onEndTimeSelected$lambda$8(this.binding, this.columnView, this.flag, this.info, (Date) obj);
            default:
                MallPromotionColumnView mallPromotionColumnView2 = this.columnView;
                boolean z2 = this.flag;
                LayoutEditorDateBinding layoutEditorDateBinding2 = this.binding;
                return MallPromotionColumnView.onStartDateClick$lambda$3(mallPromotionColumnView2, layoutEditorDateBinding2, z2, this.info, (TextView) obj);
        }
    }

    /**
     * View-then-binding overload. It sets classId 2, which reaches the default start-date click
     * handler.
     */
    public MallPromotionColumnDateCallback(MallPromotionColumnView mallPromotionColumnView, LayoutEditorDateBinding layoutEditorDateBinding, boolean z, PromotionColumnInfo promotionColumnInfo) {
        this.classId = 2;
        this.columnView = mallPromotionColumnView;
        this.binding = layoutEditorDateBinding;
        this.flag = z;
        this.info = promotionColumnInfo;
    }

    /**
     * View-then-boolean overload. It sets classId 0, which selects the end-date click handler.
     */
    public MallPromotionColumnDateCallback(MallPromotionColumnView mallPromotionColumnView, boolean z, LayoutEditorDateBinding layoutEditorDateBinding, PromotionColumnInfo promotionColumnInfo) {
        this.classId = 0;
        this.columnView = mallPromotionColumnView;
        this.flag = z;
        this.binding = layoutEditorDateBinding;
        this.info = promotionColumnInfo;
    }
}
