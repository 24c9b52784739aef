/*
 * Turns an IOrderButton click into a call on one of two OrderDetailView static handlers, passing
 * along the order kind, view, navigation state and click callback captured at construction. The
 * branch is fixed by which constructor built the object rather than by an index argument, and the
 * handler's result is returned as the Function1 value.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail;

import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderNavigationState;

import kotlin.jvm.functions.Function1;

// 匿名Function：订单按钮点击分发
public final class OrderDetailButtonFunction implements Function1 {
    public final OrderKind orderKind;
    public final OrderDetailView view;
    public final OrderNavigationState navigationState;
    public final Function1 onButtonClick;

    /**
     * Taking view, state, then kind sets caseIndex to 1, which routes clicks to
     * promotionNavButtonClick.
     */
    public OrderDetailButtonFunction(OrderDetailView view,
                                     OrderNavigationState navigationState,
                                     OrderKind orderKind,
                                     Function1 onButtonClick) {
        this.caseIndex = 1;
        this.view = view;
        this.navigationState = navigationState;
        this.orderKind = orderKind;
        this.onButtonClick = onButtonClick;
    }

    /**
     * Taking kind, view, then state sets caseIndex to 0, which routes clicks to wmsNavButtonClick;
     * both constructors store the same four fields, and only the parameter order differs.
     */
    public OrderDetailButtonFunction(OrderKind orderKind, OrderDetailView view,
                                     OrderNavigationState navigationState,
                                     Function1 onButtonClick) {
        this.caseIndex = 0;
        this.orderKind = orderKind;
        this.view = view;
        this.navigationState = navigationState;
        this.onButtonClick = onButtonClick;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches cast the argument to IOrderButton, so any other type throws
        // ClassCastException before a handler runs.
        if (caseIndex != 0) {
            Function1 unaryFunction = onButtonClick;
            IOrderButton iOrderButton = (IOrderButton) obj;
            return OrderDetailView.promotionNavButtonClick(orderKind, view, navigationState,
                    unaryFunction, iOrderButton);
        }
        Function1 unaryFunction2 = onButtonClick;
        IOrderButton iOrderButton2 = (IOrderButton) obj;
        return OrderDetailView.wmsNavButtonClick(orderKind, view, navigationState, unaryFunction2,
                iOrderButton2);
    }

    public final int caseIndex;
}
