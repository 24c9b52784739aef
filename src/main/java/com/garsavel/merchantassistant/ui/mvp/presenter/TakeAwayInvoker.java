/*
 * Wraps a callback function so that a takeaway order list request can report either its response
 * or its error through the same Function1 type.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.httpResult.HttpResultWeixi;

import kotlin.jvm.functions.Function1;

public final class TakeAwayInvoker implements Function1 {
    public final int kind;
    public final Function1 callback;

    public TakeAwayInvoker(Function1 function, int i) {
        this.kind = i;
        this.callback = function;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 handles an HttpResultWeixi response, and every other kind treats the argument as
        // a Throwable.
        int i = this.kind;
        if (i == 0) {
            return TakeAwayPresenter.onWSCOrderListResult(this.callback, (HttpResultWeixi) obj);
        }
        return TakeAwayPresenter.onWSCOrderListError(this.callback, (Throwable) obj);
    }
}
