/*
 * Answers ItemAddInterceptor.strategy for a DetailBean by passing it, with the held Function1, to
 * one of two BaseOrderDetailAty checks and returning that boolean.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail;

import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.net.response.DetailBean;

import kotlin.jvm.functions.Function1;

public final class OrderDetailItemInterceptor implements ItemAddInterceptor {
    public final Function1 function;

    public OrderDetailItemInterceptor(Function1 function, int i) {
        this.caseIndex = i;
        this.function = function;
    }

    @Override
    public final boolean strategy(Object obj) {
        // Index 0 uses checkItemInterceptor; every other index uses checkItemInterceptorAlt, and a
        // non-DetailBean argument throws ClassCastException.
        switch (caseIndex) {
            case 0:
                return BaseOrderDetailAty.checkItemInterceptor(function, (DetailBean) obj);
            default:
                return BaseOrderDetailAty.checkItemInterceptorAlt(function, (DetailBean) obj);
        }
    }

    public final int caseIndex;
}
