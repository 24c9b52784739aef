/*
 * Provides the sale collection screen's model as given, and its view by casting the passed Context
 * to SaleSaleCollectionContract.View.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.SaleSaleCollectionContract;
import com.garsavel.merchantassistant.ui.mvp.model.SaleSaleCollectionModel;

public class SaleSaleCollectionModule {

    /**
     * The model comes in already built, so this only narrows it to the contract type.
     */
    public SaleSaleCollectionContract.Model provideSaleSaleCollectionModel(SaleSaleCollectionModel model) {
        return model;
    }

    /**
     * The context passed in must implement SaleSaleCollectionContract.View, or this cast throws
     * ClassCastException.
     */
    public SaleSaleCollectionContract.View provideSaleSaleCollectionView(Context context) {
        return (SaleSaleCollectionContract.View) context;
    }
}
