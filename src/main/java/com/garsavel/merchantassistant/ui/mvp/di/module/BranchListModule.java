/*
 * Supplies the branch-list model unchanged and treats the given Context as the branch-list view.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.BranchListContract;
import com.garsavel.merchantassistant.ui.mvp.model.BranchListModel;

/**
 * Description:  门店管理
 */

public class BranchListModule {

    public BranchListContract.Model provideBranchListModel(BranchListModel model) {
        return model;
    }


    public BranchListContract.View provideBranchListView(Context context) {
        // The Context must implement BranchListContract.View, otherwise the cast throws
        // ClassCastException.
        return (BranchListContract.View) context;
    }

}
