/*
 * Binds the inventory detail screen: the Context is cast to
 * InventoryManagementDetailContract.View, throwing ClassCastException if it lacks that interface.
 * The given InventoryManagementDetailModel is returned unchanged as the contract's Model.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.InventoryManagementDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.InventoryManagementDetailModel;

public class InventoryManagementDetailModule {

    public InventoryManagementDetailContract.View provideInventoryManagementDetailView(Context context) {
        return (InventoryManagementDetailContract.View) context;
    }

    public InventoryManagementDetailContract.Model provideInventoryManagementDetailModel(InventoryManagementDetailModel model) {
        return model;
    }
}
