/*
 * Provides the view and model for the purchase order screen: the view is the passed Context cast
 * to the contract View, and the model is handed through unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementOrderContract;
import com.garsavel.merchantassistant.ui.mvp.model.ProcurementOrderModel;

public class ProcurementOrderModule {

    public ProcurementOrderContract.View provideProcurementOrderView(Context context) {
        // The Context must be the ProcurementOrderActivity, which implements the View.
        return (ProcurementOrderContract.View) context;
    }

    public ProcurementOrderContract.Model provideProcurementOrderModel(ProcurementOrderModel model) {
        return model;
    }
}
