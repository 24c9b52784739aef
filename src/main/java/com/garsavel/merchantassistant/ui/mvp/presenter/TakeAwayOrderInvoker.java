/*
 * Captures a list, the takeaway presenter and the order list request, and forwards one result,
 * together with all three, to a TakeAwayPresenter method picked by kind.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.request.GetOrderListForAppReq;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TakeAwayOrderInvoker implements Function1 {
    public final TakeAwayPresenter presenter;
    /**
     * Both branches are given this same list instance, so each handler sees any changes the other
     * makes to it.
     */
    public final ArrayList list;
    public final int kind;
    public final GetOrderListForAppReq request;

    public TakeAwayOrderInvoker(ArrayList arrayList, TakeAwayPresenter takeAwayPresenter, GetOrderListForAppReq getOrderListForAppReq, int i) {
        this.kind = i;
        this.list = arrayList;
        this.presenter = takeAwayPresenter;
        this.request = getOrderListForAppReq;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 expects a String result, and any other kind expects a List.
        int i = this.kind;
        if (i == 0) {
            return TakeAwayPresenter.onBothXQWMString(this.list, this.presenter, this.request, (String) obj);
        }
        return TakeAwayPresenter.onBothErpList(this.list, this.presenter, this.request, (List) obj);
    }
}
