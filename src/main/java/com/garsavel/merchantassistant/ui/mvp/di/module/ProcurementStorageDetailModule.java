/*
 * Supplies only the procurement storage detail view, obtained by casting the injected Context to
 * the contract View; this module provides no model.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementStorageDetailContract;

public class ProcurementStorageDetailModule {

    public ProcurementStorageDetailContract.View provideProcurementStorageDetailView(Context context){
        return ((ProcurementStorageDetailContract.View)context);
    }
}
