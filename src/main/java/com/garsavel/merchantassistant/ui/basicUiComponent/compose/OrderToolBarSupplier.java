/*
 * Runs one of two tool bar click handlers and gives it the captured action and view; tag 0 picks
 * the first handler and any other value picks the second.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** No-argument lambda capturing a view and an action; {@link #kind} picks the target. */
public final class OrderToolBarSupplier implements Function0 {
    public final int kind;
    public final Function1 action;
    public final View view;

    public OrderToolBarSupplier(int kind, View view, Function1 action) {
        this.kind = kind;
        this.action = action;
        this.view = view;
    }

    @Override
    public Object invoke() {
        // Both calls pass the action before the view, the reverse of the constructor's parameter
        // order.
        switch (kind){
            case 0:
                return OrderToolBarKt.invokeOrderToolBarViewClick(action, view);
            default:
                return OrderToolBarKt.invokeLandOrderToolBarViewClick(action, view);
        }
    }
}
