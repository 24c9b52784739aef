/*
 * Holds the stateFlow, view, two strings and a Function0. When invoked, it passes all five,
 * followed by the Composer and the unboxed Integer, to one of four OrderDetailView content methods
 * selected by caseIndex.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.v0_2;

// 匿名TwoArg：按序号分发到OrderDetailView的区块内容（带两段文本）
public final class OrderDetailSubtitleComposable implements Function2 {
    public final v0_2 stateFlow;
    public final OrderDetailView view;
    public final String text;
    public final String subtitle;
    public final Function0 supplier;

    /**
     * The constructor takes subtitle before text, and every branch passes subtitle before text
     * too, so swapping the two string arguments here swaps what each content method receives.
     */
    public OrderDetailSubtitleComposable(v0_2 flow, OrderDetailView view,
                                         String subtitle, String text,
                                         Function0 supplier, int index) {
        this.caseIndex = index;
        this.stateFlow = flow;
        this.view = view;
        this.subtitle = subtitle;
        this.text = text;
        this.supplier = supplier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Index 3 and any value outside 0 to 2 go to promotionNameContent; a null second argument
        // fails with NullPointerException when unboxed.
        switch (caseIndex) {
            case 0:
                return OrderDetailView.reasonContent(stateFlow, view, subtitle, text, supplier,
                        (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return OrderDetailView.promotionDescContent(stateFlow, view, subtitle, text,
                        supplier, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return OrderDetailView.inventoryRangeContent(stateFlow, view, subtitle, text,
                        supplier, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return OrderDetailView.promotionNameContent(stateFlow, view, subtitle, text,
                        supplier, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public final int caseIndex;
}
