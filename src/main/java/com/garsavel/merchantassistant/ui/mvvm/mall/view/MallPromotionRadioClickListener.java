/*
 * Click listener for a radio option editor. It stores the radio editor binding, the option's
 * string value and the PromotionColumnInfo. On click it passes them, with the clicked View, to a
 * static helper of either MallPromotionColumnView or the marketing PromotionColumnView. Nothing is
 * cast here, so the same stored values suit either helper.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view;

import android.view.View;

import com.garsavel.merchantassistant.databinding.LayoutEditorRadioBinding;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo;
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionColumnView;

// Radio option click handler shared by MallPromotionColumnView and PromotionColumnView.

public final class MallPromotionRadioClickListener implements View.OnClickListener {
    /**
     * 0 routes the click to MallPromotionColumnView. Any other value routes it to
     * PromotionColumnView.
     */
    public final int classId;
    public final LayoutEditorRadioBinding binding;
    /**
     * The option value is final and fixed at construction, so each radio option needs its own
     * listener instance.
     */
    public final String value;
    public final PromotionColumnInfo info;

    public MallPromotionRadioClickListener(LayoutEditorRadioBinding layoutEditorRadioBinding, String str, PromotionColumnInfo promotionColumnInfo, int i) {
        this.classId = i;
        this.binding = layoutEditorRadioBinding;
        this.value = str;
        this.info = promotionColumnInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches pass the same three values in the same order followed by the View, so only
        // classId tells the two routes apart.
        switch (this.classId) {
            case 0:
                LayoutEditorRadioBinding layoutEditorRadioBinding = this.binding;
                String str = this.value;
                PromotionColumnInfo promotionColumnInfo = this.info;
                MallPromotionColumnView.onRadioClick$lambda$2(layoutEditorRadioBinding, str, promotionColumnInfo, view);
                return;
            default:
                LayoutEditorRadioBinding layoutEditorRadioBinding2 = this.binding;
                String str2 = this.value;
                PromotionColumnInfo promotionColumnInfo2 = this.info;
                PromotionColumnView.onRadioOptionClick(layoutEditorRadioBinding2, str2, promotionColumnInfo2, view);
                return;
        }
    }
}
