/*
 * Acts as Compose content for eight OrderDetailView content methods. It keeps the stateFlow, view
 * and a Function0, and on invoke passes them with the Composer and the unboxed Integer to the one
 * method picked by caseIndex.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.v0_2;

// 匿名TwoArg：按序号分发到OrderDetailView的区块内容
public final class OrderDetailViewComposable implements Function2 {
    public final v0_2 stateFlow;
    public final OrderDetailView view;
    public final Function0 supplier;

    public OrderDetailViewComposable(v0_2 flow, OrderDetailView view,
                                     Function0 supplier, int index) {
        this.caseIndex = index;
        this.stateFlow = flow;
        this.view = view;
        this.supplier = supplier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Indexes 0 to 6 map in order to itemDpt, car, bom, original, sup, driver and memo
        // content, and 7 or any other value maps to clientContent.
        switch (caseIndex) {
            case 0:
                // The casts run before the call, so a non-Composer first argument throws
                // ClassCastException and a null second argument throws NullPointerException on
                // unboxing.
                return OrderDetailView.itemDptContent(stateFlow, view, supplier, (Composer) obj,
                        ((Integer) obj2).intValue());
            case 1:
                return OrderDetailView.carContent(stateFlow, view, supplier, (Composer) obj,
                        ((Integer) obj2).intValue());
            case 2:
                return OrderDetailView.bomContent(stateFlow, view, supplier, (Composer) obj,
                        ((Integer) obj2).intValue());
            case 3:
                return OrderDetailView.originalContent(stateFlow, view, supplier,
                        (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return OrderDetailView.supContent(stateFlow, view, supplier, (Composer) obj,
                        ((Integer) obj2).intValue());
            case 5:
                return OrderDetailView.driverContent(stateFlow, view, supplier, (Composer) obj,
                        ((Integer) obj2).intValue());
            case 6:
                return OrderDetailView.memoContent(stateFlow, view, supplier, (Composer) obj,
                        ((Integer) obj2).intValue());
            default:
                return OrderDetailView.clientContent(stateFlow, view, supplier, (Composer) obj,
                        ((Integer) obj2).intValue());
        }
    }

    /**
     * Fixed at construction, so each instance always calls the same content method.
     */
    public final int caseIndex;
}
