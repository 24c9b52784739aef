/*
 * Maps QuickInventoryDetailContract to its implementations: the injected QuickInventoryDetailModel
 * is the model, and the view is the given Context cast to the contract, which throws
 * ClassCastException if the Context does not implement it.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.QuickInventoryDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.QuickInventoryDetailModel;

public class QuickInventoryDetailModule {

    public QuickInventoryDetailContract.View provideQuickInventoryDetailView(Context context) {
        return (QuickInventoryDetailContract.View) context;
    }

    public QuickInventoryDetailContract.Model provideQuickInventoryDetailModel(QuickInventoryDetailModel model) {
        return model;
    }
}
