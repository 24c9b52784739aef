/*
 * Acts as an RxJava mapping Function for the delivery-in detail screen. Whatever a handler returns
 * becomes the next value in the stream. The master bean captured at construction goes into every
 * call with the incoming list.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.MasterBean;

import java.util.List;

import io.reactivex.functions.Function;

public final class DeliveryInDetailCallback implements Function {
    // Selects which handler the value is forwarded to.
    public final int index;
    public final DeliveryInDetailActivity activity;
    public final MasterBean master;

    public DeliveryInDetailCallback(DeliveryInDetailActivity deliveryInDetailActivity, MasterBean masterBean, int index) {
        this.index = index;
        this.activity = deliveryInDetailActivity;
        this.master = masterBean;
    }

    @Override
    public final Object apply(Object obj) {
        // Index 0 maps through the binding-list handler. Every other value uses the default
        // operator handler.
        switch (this.index) {
            case 0:
                return DeliveryInDetailActivity.mapBindingList(this.activity, this.master, (List) obj);
            default:
                return DeliveryInDetailActivity.mapDefaultOperatorList(this.activity, this.master, (List) obj);
        }
    }
}
