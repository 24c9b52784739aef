/*
 * Supplies Compose content as a two-argument function that calls one of three OrderDetailView
 * content methods with the captured stateFlow, chosen by caseIndex.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.v0_2;

// 匿名TwoArg：按序号分发到只依赖状态流的区块内容
public final class OrderDetailStateComposable implements Function2 {
    public final v0_2 stateFlow;

    public OrderDetailStateComposable(v0_2 flow, int index) {
        this.caseIndex = index;
        this.stateFlow = flow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, which is unboxed before
        // the call, so a null second argument throws NullPointerException; index 2 and any value
        // outside 0 and 1 call discountTotalContent.
        switch (caseIndex) {
            case 0:
                return OrderDetailView.storageSummaryContent(stateFlow, (Composer) obj,
                        ((Integer) obj2).intValue());
            case 1:
                return OrderDetailView.horizontalLineContent(stateFlow, (Composer) obj,
                        ((Integer) obj2).intValue());
            default:
                return OrderDetailView.discountTotalContent(stateFlow, (Composer) obj,
                        ((Integer) obj2).intValue());
        }
    }

    public final int caseIndex;
}
