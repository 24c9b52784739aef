/*
 * Casts a Context to WholeSalePaymentContract.View, and returns a WholeSalePaymentModel unchanged
 * as WholeSalePaymentContract.Model.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSalePaymentContract;
import com.garsavel.merchantassistant.ui.mvp.model.WholeSalePaymentModel;

public class WholeSalePaymentModule {
    public WholeSalePaymentContract.View provideWholeSalePaymentView(Context context){
        // Throws ClassCastException unless the Context implements the View; a null Context is
        // returned as null.
        return (WholeSalePaymentContract.View) context;
    }

    public WholeSalePaymentContract.Model provideWholeSalePaymentModel(WholeSalePaymentModel model){
        return model;
    }
}
