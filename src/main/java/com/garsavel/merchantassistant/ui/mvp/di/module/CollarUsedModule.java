/*
 * Supplies the CollarUsed model unchanged and uses the given Context as the CollarUsed view.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.CollarUsedContract;
import com.garsavel.merchantassistant.ui.mvp.model.CollarUsedModel;

/**
 * Description: 领用记录
 */
public class CollarUsedModule {

    public CollarUsedContract.Model provideCollarUsedModel(CollarUsedModel model) {
        return model;
    }

    public CollarUsedContract.View provideCollarUsedView(Context context) {
        // Fails with ClassCastException if the Context does not implement CollarUsedContract.View.
        return (CollarUsedContract.View) context;
    }

}
