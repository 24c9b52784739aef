/*
 * Serves as an RxJava Consumer that holds an owner and an adapter. Either a loaded item list or a
 * text message is delivered to the owner's static handlers together with that adapter.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.library.base.base.BaseAdapter;

import java.util.List;

public final class DeliveryOriginalOrderConsumer implements io.reactivex.functions.Consumer {
    // Selects which handler this instance forwards to.
    public final int which;
    public final DeliveryOriginalOrderActivity$2 owner;
    public final BaseAdapter adapter;

    public DeliveryOriginalOrderConsumer(DeliveryOriginalOrderActivity$2 deliveryOriginalOrderActivity2, BaseAdapter baseAdapter, int which) {
        this.which = which;
        this.owner = deliveryOriginalOrderActivity2;
        this.adapter = baseAdapter;
    }

    @Override
    public final void accept(Object obj) {
        // Zero treats the emitted value as a List of items. Any other which treats it as a String,
        // so each instance must subscribe to a stream that emits the matching type.
        switch (which) {
            case 0:
                {
                    BaseAdapter adapter = this.adapter;
                    List list = (List) obj;
                    DeliveryOriginalOrderActivity$2.onItemsLoaded(owner, adapter, list);
                    return;
                }
            default:
                {
                    BaseAdapter adapter = this.adapter;
                    String text = (String) obj;
                    DeliveryOriginalOrderActivity$2.onMessageReceived(owner, adapter, text);
                    return;
                }
        }
    }
}
