/*
 * Forwards one value to an OrderDetailController static method with the held controller and
 * returns its result.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail;

import com.garsavel.merchantassistant.base.provider.ScaleDataHolder;

import kotlin.jvm.functions.Function1;

// 匿名Function：按序号转给OrderDetailController
public final class OrderDetailControllerFunction implements Function1 {
    public final OrderDetailController controller;

    public OrderDetailControllerFunction(OrderDetailController controller, int index) {
        this.caseIndex = index;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 expects a ScaleDataHolder for forwardScaleHolder; every other index expects a
        // Boolean for forwardBooleanChange, and a mismatched type throws ClassCastException.
        if (caseIndex != 0) {
            return OrderDetailController.forwardBooleanChange(controller, (Boolean) obj);
        }
        return OrderDetailController.forwardScaleHolder(controller, (ScaleDataHolder) obj);
    }

    public final int caseIndex;
}
