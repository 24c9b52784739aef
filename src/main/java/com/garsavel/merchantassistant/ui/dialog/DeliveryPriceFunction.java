/*
 * A Kotlin Function1 whose invoke calls one of two static handlers, chosen by which constructor
 * built it: the DetailBean form sets type 0 and the String form sets type 1. The value, data and
 * owner fields are stored as general types and cast back in invoke, so they only match when type
 * was set by the same constructor.
 */
package com.garsavel.merchantassistant.ui.dialog;

import com.garsavel.merchantassistant.net.response.DeliveryPrice;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailViewModel;

import java.io.Serializable;

// Shared by two callers: type 0 handles a RequestGoodDialog delivery price, type 1 a shelves-on detail input change.
public final class DeliveryPriceFunction implements kotlin.jvm.functions.Function1 {
    /**
     * Set only inside the constructors, so it always agrees with the runtime classes of data and
     * owner.
     */
    public final int type;
    public final double value;
    public final Serializable data;
    public final Object owner;

    @Override
    public final Object invoke(Object obj) {
        // For type 0 the argument must be a DeliveryPrice, and for type 1 an a0_2 input value;
        // anything else throws ClassCastException.
        switch (this.type) {
            case 0:
                return RequestGoodDialog.onDeliveryPriceLoaded((DetailBean) this.data, (RequestGoodDialog) this.owner, this.value, (DeliveryPrice) obj);
            default:
                return ShelvesOnDetailScreenKt.onInputValueChanged(this.value, (String) this.data, (ShelvesOnDetailViewModel) this.owner, (androidx.compose.ui.text.input.a0_2) obj);
        }
    }

    public DeliveryPriceFunction(double d, String str, ShelvesOnDetailViewModel shelvesOnDetailViewModel) {
        this.type = 1;
        this.value = d;
        this.data = str;
        this.owner = shelvesOnDetailViewModel;
    }

    public DeliveryPriceFunction(DetailBean detailBean, RequestGoodDialog requestGoodDialog, double d) {
        this.type = 0;
        this.data = detailBean;
        this.owner = requestGoodDialog;
        this.value = d;
    }
}
