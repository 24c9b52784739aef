/*
 * Routes one-argument calls to static handlers of TransferRequestDetailAty, chosen by kind, and
 * returns whatever the handler returns. Each branch casts the argument to the type that handler
 * takes. Any kind outside 0 to 3 falls through to onShowItemConfirmed.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TransferRequestDetailFunction implements Function1 {
    /**
     * Mapping: 0 goes to onShopCartItemsChosen(List), 1 to onSearchItemSelected(DetailBean), 2 to
     * onStateChanged(TransferRequestState), 3 to onToolButtonClickAction(IOrderButton), and any
     * other value, such as 4, to onShowItemConfirmed(DetailBean).
     */
    public final int kind;
    public final TransferRequestDetailAty activity;

    public TransferRequestDetailFunction(TransferRequestDetailAty transferRequestDetailAty, int i) {
        this.kind = i;
        this.activity = transferRequestDetailAty;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TransferRequestDetailAty.onShopCartItemsChosen(this.activity, (List) obj);
            case 1:
                return TransferRequestDetailAty.onSearchItemSelected(this.activity, (DetailBean) obj);
            case 2:
                return TransferRequestDetailAty.onStateChanged(this.activity, (TransferRequestState) obj);
            case 3:
                return TransferRequestDetailAty.onToolButtonClickAction(this.activity, (IOrderButton) obj);
            default:
                return TransferRequestDetailAty.onShowItemConfirmed(this.activity, (DetailBean) obj);
        }
    }
}
