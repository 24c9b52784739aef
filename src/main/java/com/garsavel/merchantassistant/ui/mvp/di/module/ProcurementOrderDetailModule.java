/*
 * Binds the procurement order detail screen. provideProcurementOrderDetailModel returns its
 * ProcurementOrderDetailModel unchanged as the contract Model. provideProcurementOrderDetailView
 * casts the Context, which must implement ProcurementOrderDetailContract.View or a
 * ClassCastException results.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementOrderDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.ProcurementOrderDetailModel;

/**
 * @Project:MerchantAssistant
 * @Description: 采购单详情
 */
public class ProcurementOrderDetailModule {

    public ProcurementOrderDetailContract.Model provideProcurementOrderDetailModel(ProcurementOrderDetailModel model) {
        return model;
    }

    public ProcurementOrderDetailContract.View provideProcurementOrderDetailView(Context context) {
        return (ProcurementOrderDetailContract.View) context;
    }

}
