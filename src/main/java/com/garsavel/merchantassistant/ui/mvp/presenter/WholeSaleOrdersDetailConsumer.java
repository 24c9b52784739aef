/*
 * Serves two stages of a wholesale order detail stream with a single Consumer type, bound to one
 * presenter and selected by kind.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.bean.InputTypeResult;

public final class WholeSaleOrdersDetailConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final WholeSaleOrdersDetailPresenter presenter;

    public WholeSaleOrdersDetailConsumer(WholeSaleOrdersDetailPresenter wholeSaleOrdersDetailPresenter, int i) {
        this.kind = i;
        this.presenter = wholeSaleOrdersDetailPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Kind 0 takes the Disposable of a subscription and passes it to showParsingLoading. Any
        // other kind takes an InputTypeResult for reportSearchComplete, and the wrong pairing
        // throws ClassCastException.
        int i = this.kind;
        if (i == 0) {
            WholeSaleOrdersDetailPresenter.showParsingLoading(this.presenter, (io.reactivex.disposables.Disposable) obj);
        } else {
            WholeSaleOrdersDetailPresenter.reportSearchComplete(this.presenter, (InputTypeResult) obj);
        }
    }
}
