/*
 * Maps the wholesale return screen's dependencies: the View is the given Context cast to the
 * contract's View interface, and the Model is the given model returned as is.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleReturnContract;
import com.garsavel.merchantassistant.ui.mvp.model.WholeSaleReturnModel;

public class WholeSaleReturnModule {
    public WholeSaleReturnContract.View provideWholeSaleReturnView(Context context) {
        return (WholeSaleReturnContract.View) context;
    }

    public WholeSaleReturnContract.Model provideWholeSaleReturnModel(WholeSaleReturnModel model) {
        return model;
    }
}
