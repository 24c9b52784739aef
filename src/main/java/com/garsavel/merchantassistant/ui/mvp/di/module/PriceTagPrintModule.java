/*
 * Binds the price-tag printing screen. The given PriceTagPrintModel is returned unchanged as
 * PriceTagPrintContract.Model, and the Context is cast to PriceTagPrintContract.View, so it must
 * implement that interface.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.PriceTagPrintContract;
import com.garsavel.merchantassistant.ui.mvp.model.PriceTagPrintModel;

/**
 * @Project:MerchantAssistant
 * @Description: 价签打印Module
 */
public class PriceTagPrintModule {

    public PriceTagPrintContract.Model providePriceTagPrintModel(PriceTagPrintModel model) {
        return model;
    }

    public PriceTagPrintContract.View providePriceTagPrintView(Context context) {
        return (PriceTagPrintContract.View) context;
    }

}
