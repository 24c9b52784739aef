/*
 * Holds the stateFlow, view, one text and a Function0. When invoked, it passes them with the
 * Composer and the unboxed Integer to one of three OrderDetailView content methods chosen by
 * caseIndex.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.v0_2;

// 匿名TwoArg：按序号分发到OrderDetailView的区块内容（带文本）
public final class OrderDetailTextComposable implements Function2 {
    public final v0_2 stateFlow;
    public final OrderDetailView view;
    public final String text;
    public final Function0 supplier;

    public OrderDetailTextComposable(v0_2 flow, OrderDetailView view,
                                     String text, Function0 supplier,
                                     int index) {
        this.caseIndex = index;
        this.stateFlow = flow;
        this.view = view;
        this.text = text;
        this.supplier = supplier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Index 0 calls branchDbContent, 1 calls salesManContent, and 2 or any other value calls
        // wmsBranchContent; all three receive identical arguments, so only the index tells them
        // apart.
        switch (caseIndex) {
            case 0:
                return OrderDetailView.branchDbContent(stateFlow, view, text, supplier,
                        (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return OrderDetailView.salesManContent(stateFlow, view, text, supplier,
                        (Composer) obj, ((Integer) obj2).intValue());
            default:
                return OrderDetailView.wmsBranchContent(stateFlow, view, text, supplier,
                        (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public final int caseIndex;
}
