/*
 * A single Function1 that forwards its argument to one of five static handlers of the detail
 * activity, chosen by the kind fixed at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class MallPromotionDetailDispatcher implements Function1 {
    public final int $kind;
    public final MallPromotionDetailActivity activity;

    public MallPromotionDetailDispatcher(MallPromotionDetailActivity mallPromotionDetailActivity, int kind) {
        this.$kind = kind;
        this.activity = mallPromotionDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a Boolean, kind 1 a PromotionColumnResult, and kinds 2 and 3 a clicked
        // TextView. Any other kind, such as 4, goes to the print handler, and a wrongly typed
        // argument fails the cast.
        switch (this.$kind) {
            case 0:
                return MallPromotionDetailActivity.updateScanVisibility(this.activity, ((Boolean) obj).booleanValue());
            case 1:
                return MallPromotionDetailActivity.onResultChanged(this.activity, (PromotionColumnResult) obj);
            case 2:
                return MallPromotionDetailActivity.onSaveClick(this.activity, (TextView) obj);
            case 3:
                return MallPromotionDetailActivity.onApproveClick(this.activity, (TextView) obj);
            default:
                return MallPromotionDetailActivity.onPrintClick(this.activity, (TextView) obj);
        }
    }
}
