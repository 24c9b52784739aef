/*
 * Provides the breakage-detail screen's model as passed in and treats the given Context as the
 * screen's view.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.BreakageDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.BreakageDetailModel;

public class BreakageDetailModule {

    public BreakageDetailContract.Model provideBreakageDetailModel(BreakageDetailModel model) {
        return model;
    }

    public BreakageDetailContract.View provideBreakageDetailView(Context context) {
        // Requires a Context implementing BreakageDetailContract.View; otherwise
        // ClassCastException.
        return (BreakageDetailContract.View) context;
    }
}
