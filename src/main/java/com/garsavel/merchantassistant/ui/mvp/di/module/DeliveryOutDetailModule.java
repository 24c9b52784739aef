/*
 * Maps the outbound detail contract to concrete objects: the View is the Context cast to the
 * interface, and the Model is the given DeliveryOutDetailModel returned unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.DeliveryOutDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryOutDetailModel;

public class DeliveryOutDetailModule {

    public DeliveryOutDetailContract.View provideDeliveryOutDetailView(Context context){
        return ((DeliveryOutDetailContract.View)context);
    }

    public DeliveryOutDetailContract.Model provideDeliveryOutDetailModel(DeliveryOutDetailModel model){
        return model;
    }
}
