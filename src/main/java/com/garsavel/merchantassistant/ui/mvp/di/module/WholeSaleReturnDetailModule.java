/*
 * Maps the wholesale return detail screen's dependencies: the View is the given Context itself,
 * and the Model is the given model unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleReturnDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.WholeSaleReturnDetailModel;

public class WholeSaleReturnDetailModule {
    public WholeSaleReturnDetailContract.View provideWholeSaleReturnDetailView(Context context) {
        // Throws ClassCastException if the Context does not implement the View interface; a null
        // Context comes back as null.
        return (WholeSaleReturnDetailContract.View) context;
    }

    public WholeSaleReturnDetailContract.Model provideWholeSaleReturnDetailModel(WholeSaleReturnDetailModel model) {
        return model;
    }
}
