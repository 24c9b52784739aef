/*
 * Supplies the adjustment-list view and model. The model is returned as injected, and the view is
 * the injected Context cast to the contract, so a Context that does not implement
 * AdjustmentListContract.View throws ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.AdjustmentListContract;
import com.garsavel.merchantassistant.ui.mvp.model.AdjustmentListModel;

public class AdjustmentListModule {

    public AdjustmentListContract.View provideAdjustmentListView(Context context) {
        return (AdjustmentListContract.View) context;
    }

    public AdjustmentListContract.Model provideAdjustmentListModel(AdjustmentListModel model) {
        return model;
    }
}
