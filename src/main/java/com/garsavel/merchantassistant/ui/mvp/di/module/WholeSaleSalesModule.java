/*
 * Maps the wholesale sales screen's dependencies: the View is the given Context cast to the
 * contract's View interface, and the Model is the given model handed back unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleSalesContract;
import com.garsavel.merchantassistant.ui.mvp.model.WholeSaleSalesModel;

public class WholeSaleSalesModule {
    public WholeSaleSalesContract.View provideWholeSaleSalesView(Context context) {
        return (WholeSaleSalesContract.View) context;
    }

    public WholeSaleSalesContract.Model provideWholeSaleSalesModel(WholeSaleSalesModel model) {
        return model;
    }
}
