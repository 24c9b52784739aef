/*
 * Provides the purchase plan view and model. The passed Context is cast to
 * ProcurementPlanContract.View, so a Context that does not implement it throws ClassCastException,
 * and the model is returned as given.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementPlanContract;
import com.garsavel.merchantassistant.ui.mvp.model.ProcurementPlanModel;

public class ProcurementPlanModule {

    public ProcurementPlanContract.View provideProcurementPlanView(Context context) {
        // The Context must be the ProcurementPlanActivity, which implements the View.
        return (ProcurementPlanContract.View) context;
    }

    public ProcurementPlanContract.Model provideProcurementPlanModel(ProcurementPlanModel model) {
        return model;
    }
}
