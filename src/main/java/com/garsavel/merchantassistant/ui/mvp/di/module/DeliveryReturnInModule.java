/*
 * Supplies the given Context as an OrderListView; a Context not implementing OrderListView makes
 * the cast throw ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.OrderListView;

/**
 * Description:  外送退回
 */

public class DeliveryReturnInModule {

    public OrderListView provideDeliveryReturnInView(Context context) {
        return (OrderListView) context;
    }

}
