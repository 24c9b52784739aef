/*
 * Turns a one-argument Kotlin function call into one of three static calls on DeliverCarDetailAty.
 * caseIndex 0 handles an IOrderButton through onToolButtonClick, 1 passes a List to onMoveResult,
 * and any other index passes a DeliverCarState to handleState. Each branch casts its argument, so
 * the caller must pair the index with the matching type.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DeliverCarDetailStateFunction implements Function1 {
    // Selects which activity callback invoke() forwards to.
    public final int caseIndex;
    public final DeliverCarDetailAty activity;

    public DeliverCarDetailStateFunction(DeliverCarDetailAty deliverCarDetailAty, int i) {
        this.caseIndex = i;
        this.activity = deliverCarDetailAty;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        Object t = obj;
        switch (i) {
            case 0:
                IOrderButton button = (IOrderButton) t;
                return DeliverCarDetailAty.onToolButtonClick(this.activity, button);
            case 1:
                // The cast is to a raw List, so element types are not checked here.
                List result = (List) t;
                return DeliverCarDetailAty.onMoveResult(this.activity, result);
            default:
                DeliverCarState state = (DeliverCarState) t;
                return DeliverCarDetailAty.handleState(this.activity, state);
        }
    }
}
