package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.httpResult.HttpResultWeixi;

import wh.k_2;

/**
 * Kind 0 handles an order-list result. Any other kind treats the argument as a Throwable and
 * reports it as an error.
 */
public final class TakeAwayInvoker implements k_2 {
    public final int kind;
    public final k_2 callback;

    public TakeAwayInvoker(k_2 function, int i) {
        this.kind = i;
        this.callback = function;
    }

    @Override // wh.k_2
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            // The argument must be an HttpResultWeixi here, or the cast throws ClassCastException.
            return TakeAwayPresenter.onWSCOrderListResult(this.callback, (HttpResultWeixi) obj);
        }
        return TakeAwayPresenter.onWSCOrderListError(this.callback, (Throwable) obj);
    }
}
