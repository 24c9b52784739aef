/*
 * Forwards a checkbox change, with the button and its new checked state, to one of two handlers: a
 * goods row in PromotionEndDetailAdapter or a checkbox column in PromotionColumnView.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.widget.CompoundButton;

import com.garsavel.merchantassistant.databinding.LayoutEditorCheckboxBinding;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionGoodsInfo;

public final class PromotionCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * first and second are untyped because their types depend on kind; they are cast only when a
     * change fires.
     */
    public final Object first;
    public final Object second;

    public PromotionCheckedChangeListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Kind 0 expects a PromotionGoodsInfo and the adapter; any other value expects a
        // PromotionColumnInfo and a LayoutEditorCheckboxBinding.
        switch (this.kind) {
            case 0:
                PromotionEndDetailAty.PromotionEndDetailAdapter.onCheckedChanged((PromotionGoodsInfo) this.first, (PromotionEndDetailAty.PromotionEndDetailAdapter) this.second, compoundButton, z);
                return;
            default:
                PromotionColumnView.onCheckboxChanged((PromotionColumnInfo) this.first, (LayoutEditorCheckboxBinding) this.second, compoundButton, z);
                return;
        }
    }
}
