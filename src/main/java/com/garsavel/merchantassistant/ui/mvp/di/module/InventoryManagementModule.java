/*
 * Binds the inventory list screen: provideInventoryManagementView casts the Context to
 * InventoryManagementContract.View, so the Context must implement it.
 * provideInventoryManagementModel returns the given InventoryManagementModel unchanged as the
 * contract's Model.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.InventoryManagementContract;
import com.garsavel.merchantassistant.ui.mvp.model.InventoryManagementModel;

public class InventoryManagementModule {

    public InventoryManagementContract.View provideInventoryManagementView(Context context) {
        return (InventoryManagementContract.View) context;
    }

    public InventoryManagementContract.Model provideInventoryManagementModel(InventoryManagementModel model) {
        return model;
    }
}
