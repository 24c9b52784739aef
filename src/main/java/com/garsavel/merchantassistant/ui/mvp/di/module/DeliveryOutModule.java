/*
 * Provides the delivery-out contract objects: the model is returned as injected, and the view is
 * the supplied Context cast to DeliveryOutContract.View, which that Context must implement.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.DeliveryOutContract;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryOutModel;

public class DeliveryOutModule {

    public DeliveryOutContract.View provideDeliveryOutView(Context context) {
        return (DeliveryOutContract.View) context;
    }

    public DeliveryOutContract.Model provideDeliveryOutModel(DeliveryOutModel model) {
        return model;
    }
}
