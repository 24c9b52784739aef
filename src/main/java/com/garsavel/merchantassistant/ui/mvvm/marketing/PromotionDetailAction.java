/*
 * Gives PromotionDetailActivity one Kotlin one-argument function type for ten events. These are
 * the detail response arriving, a scan-grant flag, save and approve results, three message
 * results, and clicks on the save, approve and print buttons. Kind, fixed at construction, selects
 * both the static handler and the cast applied to the argument.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.widget.TextView;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailResponse;

import kotlin.jvm.functions.Function1;

public final class PromotionDetailAction implements Function1 {
    public final int kind;
    public final PromotionDetailActivity activity;

    public PromotionDetailAction(PromotionDetailActivity promotionDetailActivity, int i) {
        this.kind = i;
        this.activity = promotionDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 8 each have their own case; 9 and any value outside 0 to 8 reach the print
        // handler and need a TextView.
        switch (this.kind) {
            case 0:
                return PromotionDetailActivity.onDetailLoaded(this.activity, (PromotionDetailResponse) obj);
            case 1:
                // The Boolean is unboxed before the call, so a null argument throws
                // NullPointerException here.
                return PromotionDetailActivity.onScanGrantChanged(this.activity, ((Boolean) obj).booleanValue());
            case 2:
                return PromotionDetailActivity.onSaveSuccess(this.activity, (BaseData1) obj);
            case 3:
                return PromotionDetailActivity.onApproveSuccess(this.activity, (BaseData1) obj);
            case 4:
                return PromotionDetailActivity.onApproveMessage(this.activity, (HttpResult) obj);
            case 5:
                return PromotionDetailActivity.onApproveErrorMessage(this.activity, (HttpResult) obj);
            case 6:
                return PromotionDetailActivity.onInsertErrorMessage(this.activity, (HttpResult) obj);
            case 7:
                return PromotionDetailActivity.onSaveClicked(this.activity, (TextView) obj);
            case 8:
                return PromotionDetailActivity.onApproveClicked(this.activity, (TextView) obj);
            default:
                return PromotionDetailActivity.onPrintClicked(this.activity, (TextView) obj);
        }
    }
}
