/*
 * Supplies the procurement storage list screen's pieces: the View is the injected Context cast to
 * the interface, and the Model is the given ProcurementStorageModel returned unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementStorageContract;
import com.garsavel.merchantassistant.ui.mvp.model.ProcurementStorageModel;

public class ProcurementStorageModule {

    public ProcurementStorageContract.View provideProcurementStorageView(Context context){
        return ((ProcurementStorageContract.View)context);
    }

    public ProcurementStorageContract.Model provideProcurementStorageModel(ProcurementStorageModel model){
        return model;
    }
}
