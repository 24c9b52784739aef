/*
 * Supplies WholeSaleOrdersDetailContract.View by casting a Context, and supplies the Model by
 * returning the given WholeSaleOrdersDetailModel unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleOrdersDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.WholeSaleOrdersDetailModel;

public class WholeSaleOrdersDetailModule {
    public WholeSaleOrdersDetailContract.View provideWholeSaleOrdersDetailView(Context context){
        // Requires the Context to implement WholeSaleOrdersDetailContract.View, otherwise this
        // throws ClassCastException; null is returned as null.
        return (WholeSaleOrdersDetailContract.View) context;
    }

    public WholeSaleOrdersDetailContract.Model provideWholeSaleOrdersDetailModel(WholeSaleOrdersDetailModel model) {
        return model;
    }
}
