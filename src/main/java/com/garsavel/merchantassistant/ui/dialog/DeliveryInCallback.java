/*
 * Forwards events into a DeliveryInDialog. As a Callback it passes a confirmed product date string
 * to the dialog. As an RxJava Consumer it either registers a Disposable with the dialog or hands
 * an ItemStockInfoBean to the shelf-number update, and type decides which.
 */
package com.garsavel.merchantassistant.ui.dialog;

import com.garsavel.merchantassistant.bean.ItemStockInfoBean;

public final class DeliveryInCallback implements Callback, io.reactivex.functions.Consumer {
    /**
     * Only the value 1 selects the Disposable branch in accept; every other value treats the
     * argument as an ItemStockInfoBean.
     */
    public final int type;
    public final DeliveryInDialog dialog;

    public DeliveryInCallback(DeliveryInDialog deliveryInDialog, int i) {
        this.type = i;
        this.dialog = deliveryInDialog;
    }

    @Override
    public void confirm(Object obj) {
        // The cast assumes the confirmed value is a String; any other object throws
        // ClassCastException here.
        DeliveryInDialog.invokeProductDateSelected(this.dialog, (String) obj);
    }

    @Override
    public void accept(Object obj) {
        if (this.type == 1) {
            this.dialog.addDispose((io.reactivex.disposables.Disposable) obj);
        } else {
            DeliveryInDialog.invokeShelfNoUpdate(this.dialog, (ItemStockInfoBean) obj);
        }
    }
}
