package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.bean.InputTypeResult;

public final class WholeSaleOrdersDetailConsumer implements qg.d_2 {
    public final int kind;
    public final WholeSaleOrdersDetailPresenter presenter;

    public WholeSaleOrdersDetailConsumer(WholeSaleOrdersDetailPresenter wholeSaleOrdersDetailPresenter, int i) {
        this.kind = i;
        this.presenter = wholeSaleOrdersDetailPresenter;
    }

    @Override // qg.d_2
    public final void accept(Object obj) {
        int i = this.kind;
        // Kind 0 shows the parsing loader. Any other kind expects an InputTypeResult and reports
        // the search as complete.
        if (i == 0) {
            WholeSaleOrdersDetailPresenter.showParsingLoading(this.presenter, (pg.b_2) obj);
        } else {
            WholeSaleOrdersDetailPresenter.reportSearchComplete(this.presenter, (InputTypeResult) obj);
        }
    }
}
