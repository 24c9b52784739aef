/*
 * Binds the procurement plan detail screen. The given ProcurementPlanDetailModel is returned
 * unchanged as ProcurementPlanDetailContract.Model, and the Context is cast to
 * ProcurementPlanDetailContract.View. The Context passed in must implement that interface or a
 * ClassCastException is thrown.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementPlanDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.ProcurementPlanDetailModel;

/**
 * @Project:MerchantAssistant
 * @Description: 采购计划单详情
 */
public class ProcurementPlanDetailModule {

    public ProcurementPlanDetailContract.Model provideProcurementPlanDetailModel(ProcurementPlanDetailModel model) {
        return model;
    }

    public ProcurementPlanDetailContract.View provideProcurementPlanDetailView(Context context) {
        return (ProcurementPlanDetailContract.View) context;
    }

}
