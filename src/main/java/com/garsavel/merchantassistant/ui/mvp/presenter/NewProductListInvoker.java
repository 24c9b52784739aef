/*
 * Binds NewProductListPresenter to a Function1 that routes between two presenter callbacks by
 * kind.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.net.response.NewProductListData;

import kotlin.jvm.functions.Function1;

public final class NewProductListInvoker implements Function1 {
    public final NewProductListPresenter presenter;
    public final int kind;

    public NewProductListInvoker(NewProductListPresenter newProductListPresenter, int i) {
        this.kind = i;
        this.presenter = newProductListPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 applies the approve flag to a NewProductListData. Any nonzero kind, not only 1,
        // is handled as a loaded product list and must receive a BaseData1.
        if (this.kind != 0) {
            return NewProductListPresenter.onProductListLoaded(this.presenter, (BaseData1) obj);
        }
        return NewProductListPresenter.applyApproveFlag(this.presenter, (NewProductListData) obj);
    }
}
