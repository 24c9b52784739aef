/*
 * Routes PromotionEditorActivity events through one Kotlin function type: clicks on the confirm
 * and more buttons, the column list response, a successful save and a PromotionEndState update.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.widget.ImageButton;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnResponse;

import kotlin.jvm.functions.Function1;

public final class PromotionEditorAction implements Function1 {
    public final int kind;
    public final PromotionEditorActivity activity;

    public PromotionEditorAction(PromotionEditorActivity promotionEditorActivity, int i) {
        this.kind = i;
        this.activity = promotionEditorActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 take views, 2 a PromotionColumnResponse and 3 a BaseData1. Kind 4 and any
        // other value take a PromotionEndState, so each kind must be paired with its payload type
        // or the cast throws.
        switch (this.kind) {
            case 0:
                return PromotionEditorActivity.onConfirmButtonClick(this.activity, (TextView) obj);
            case 1:
                return PromotionEditorActivity.onMoreButtonClick(this.activity, (ImageButton) obj);
            case 2:
                return PromotionEditorActivity.handlePromotionColumns(this.activity, (PromotionColumnResponse) obj);
            case 3:
                return PromotionEditorActivity.handleSaveSuccess(this.activity, (BaseData1) obj);
            default:
                return PromotionEditorActivity.handlePromotionEndState(this.activity, (PromotionEndState) obj);
        }
    }
}
