/*
 * Maps a request through PriceTagPrintDetailPresenter as an RxJava Function, with kind choosing
 * which of two mappers runs.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;

public final class PriceTagPrintDetailFunction implements io.reactivex.functions.Function {
    public final int kind;
    public final PriceTagPrintDetailPresenter presenter;

    public PriceTagPrintDetailFunction(PriceTagPrintDetailPresenter priceTagPrintDetailPresenter, int i) {
        this.kind = i;
        this.presenter = priceTagPrintDetailPresenter;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Kind 0 maps a MasterReq, and every nonzero kind maps an AuditOrderReq. The argument type
        // has to match the kind or the cast throws.
        if (this.kind != 0) {
            return PriceTagPrintDetailPresenter.mapAuditOrder(this.presenter, (AuditOrderReq) obj);
        }
        return PriceTagPrintDetailPresenter.mapMasterReq(this.presenter, (MasterReq) obj);
    }
}
