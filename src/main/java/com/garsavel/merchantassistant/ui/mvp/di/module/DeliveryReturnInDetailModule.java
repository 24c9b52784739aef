/*
 * Supplies the return-in detail view by casting the injected Context. It supplies the model by
 * returning the given DeliveryReturnInDetailModel as the contract interface.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.DeliveryReturnInDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryReturnInDetailModel;

public class DeliveryReturnInDetailModule {

    public DeliveryReturnInDetailContract.View provideDeliveryReturnInDetailView(Context context){
        // Works only when the Context passed in also implements this View; otherwise it throws
        // ClassCastException.
        return ((DeliveryReturnInDetailContract.View)context);
    }

    public DeliveryReturnInDetailContract.Model provideDeliveryReturnInDetailModel(DeliveryReturnInDetailModel model){
        return model;
    }
}
