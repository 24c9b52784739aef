/*
 * Adapts three PromotionListActivity events to one Kotlin one-argument function: a loaded list, an
 * action result and a click on the add button, chosen by kind at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.widget.ImageButton;

import com.garsavel.merchantassistant.net.response.BaseData1;

import kotlin.jvm.functions.Function1;

public final class IndexedClickListener implements Function1 {
    public final int kind;
    public final PromotionListActivity activity;

    public IndexedClickListener(PromotionListActivity promotionListActivity, int i) {
        this.kind = i;
        this.activity = promotionListActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 both expect BaseData1 and differ only in the handler; any other value
        // treats the argument as an ImageButton.
        switch (this.kind) {
            case 0:
                return PromotionListActivity.onListLoaded(this.activity, (BaseData1) obj);
            case 1:
                return PromotionListActivity.onActionResult(this.activity, (BaseData1) obj);
            default:
                return PromotionListActivity.onAddClick(this.activity, (ImageButton) obj);
        }
    }
}
