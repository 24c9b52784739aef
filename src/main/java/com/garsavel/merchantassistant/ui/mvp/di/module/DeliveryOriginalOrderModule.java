/*
 * Supplies the delivery original order view and model, each typed as its contract interface.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.DeliveryOriginalOrderContract;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryOriginalOrderModel;

public class DeliveryOriginalOrderModule {

    public DeliveryOriginalOrderContract.View provideDeliveryOriginalOrderView(Context context){
        // The Context itself is the view; it throws ClassCastException when the Context does not
        // implement this View interface.
        return ((DeliveryOriginalOrderContract.View)context);
    }

    public DeliveryOriginalOrderContract.Model provideDeliveryOriginalOrderModel(DeliveryOriginalOrderModel model){
        return model;
    }
}
