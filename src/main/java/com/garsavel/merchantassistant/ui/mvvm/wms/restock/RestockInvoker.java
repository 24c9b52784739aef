/*
 * Adapts two unrelated targets to Kotlin's Function1. The id picks the target, and obj holds the
 * receiver that target needs.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.LocationBean;

import kotlin.jvm.functions.Function1;

// Dispatches to one of two lambda bodies, selected by id; obj is the matching receiver.
public final class RestockInvoker implements Function1 {
    public final int id;
    /**
     * Typed as Object because id 0 stores a RestockActivity and any other id stores a
     * RestockDetailViewModel.
     */
    public final Object obj;

    public RestockInvoker(Object obj, int i) {
        this.id = i;
        this.obj = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 expects a RestockActivity receiver and a DetailBean argument. Any other id expects
        // a RestockDetailViewModel and a LocationBean, and a mismatch throws a ClassCastException.
        switch (this.id) {
            case 0:
                return RestockActivity$initScanView$1$beforeSearch$1.searchGoods((RestockActivity) this.obj, (DetailBean) obj);
            default:
                return RestockDetailScreenKt.onLocationSelected((RestockDetailViewModel) this.obj, (LocationBean) obj);
        }
    }
}
