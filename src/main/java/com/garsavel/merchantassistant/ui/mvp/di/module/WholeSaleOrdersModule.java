/*
 * Casts a Context to WholeSaleOrdersContract.View, and returns a WholeSaleOrdersModel unchanged as
 * WholeSaleOrdersContract.Model.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleOrdersContract;
import com.garsavel.merchantassistant.ui.mvp.model.WholeSaleOrdersModel;

public class WholeSaleOrdersModule {

    public WholeSaleOrdersContract.View provideWholeSaleOrdersView(Context context){
        // Throws ClassCastException unless the Context implements the View; null is returned as
        // null.
        return (WholeSaleOrdersContract.View) context;
    }

    public WholeSaleOrdersContract.Model provideWholeSaleOrdersModel(WholeSaleOrdersModel model){
        return model;
    }
}
