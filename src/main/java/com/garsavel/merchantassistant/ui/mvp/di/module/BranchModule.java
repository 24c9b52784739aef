/*
 * Supplies the branch screen's model unchanged and uses the given Context as its view.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.BranchContract;
import com.garsavel.merchantassistant.ui.mvp.model.BranchModel;

/**
 * Description:  门店管理
 */

public class BranchModule {

    public BranchContract.Model provideBranchModel(BranchModel model) {
        return model;
    }


    public BranchContract.View provideBranchView(Context context) {
        // ClassCastException if the Context does not implement BranchContract.View.
        return (BranchContract.View) context;
    }

}
