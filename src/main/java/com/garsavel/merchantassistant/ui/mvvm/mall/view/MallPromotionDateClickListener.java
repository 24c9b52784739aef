/*
 * Forwards a date item click to the convert helper of one of two adapters. One is the
 * MallPromotionColumnView selectProDate adapter; the other is the month promote adapter of the
 * marketing PromotionColumnView. The listener stores a map, a string, a boolean, the adapter and
 * the view holder captured at construction. On click it hands all of them to the chosen helper,
 * together with the clicked View. classId decides which adapter type the stored adapter is cast
 * to.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionColumnView$createMonthPromoteView$1$1;

import java.util.HashMap;
import java.util.Map;

// Date item click handler shared by the promotion date adapters; classId picks the adapter.

public final class MallPromotionDateClickListener implements View.OnClickListener {
    /**
     * 0 means the selectProDate adapter, and any other value means the month promote adapter. The
     * id must match the adapter actually stored. Otherwise the cast in onClick throws
     * ClassCastException on the first click, not at construction.
     */
    public final int classId;
    public final Map map;
    public final String value;
    public final boolean flag;
    public final BaseQuickAdapter adapter;
    public final BaseViewHolder holder;

    public MallPromotionDateClickListener(Map map, String str, boolean z, BaseQuickAdapter baseQuickAdapter, BaseViewHolder baseViewHolder, int i) {
        this.classId = i;
        this.map = map;
        this.value = str;
        this.flag = z;
        this.adapter = baseQuickAdapter;
        this.holder = baseViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                // Case 0 also needs the map to be a HashMap, and any other Map implementation
                // fails this cast. The default branch accepts any Map.
                HashMap hashMap = (HashMap) this.map;
                MallPromotionColumnView$selectProDate$2 mallPromotionColumnView$selectProDate$2 = (MallPromotionColumnView$selectProDate$2) this.adapter;
                BaseViewHolder baseViewHolder = this.holder;
                MallPromotionColumnView$selectProDate$2.convert$lambda$3(hashMap, this.value, this.flag, mallPromotionColumnView$selectProDate$2, baseViewHolder, view);
                return;
            default:
                PromotionColumnView$createMonthPromoteView$1$1 promotionColumnView$createMonthPromoteView$1$1 = (PromotionColumnView$createMonthPromoteView$1$1) this.adapter;
                BaseViewHolder baseViewHolder2 = this.holder;
                PromotionColumnView$createMonthPromoteView$1$1.convert$lambda$8(this.map, this.value, this.flag, promotionColumnView$createMonthPromoteView$1$1, baseViewHolder2, view);
                return;
        }
    }
}
