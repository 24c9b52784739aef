/*
 * Supplies the CollarUsedDetail model unchanged and treats the given Context as the
 * CollarUsedDetail view.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.CollarUsedDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.CollarUsedDetailModel;

/**
 * Description:  领用记录.领用详情
 */
public class CollarUsedDetailModule {

    public CollarUsedDetailContract.Model provideCollarUsedDetailModel(CollarUsedDetailModel model) {
        return model;
    }

    public CollarUsedDetailContract.View provideCollarUsedDetailView(Context context) {
        // The cast throws ClassCastException if the Context does not implement
        // CollarUsedDetailContract.View.
        return (CollarUsedDetailContract.View) context;
    }

}
