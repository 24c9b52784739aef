/*
 * Provides the breakage screen's model unchanged and uses the given Context as its view.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.BreakageContract;
import com.garsavel.merchantassistant.ui.mvp.model.BreakageModel;

public class BreakageModule {

    public BreakageContract.Model provideBreakageModel(BreakageModel model) {
        return model;
    }

    public BreakageContract.View provideBreakageView(Context context) {
        // ClassCastException unless the Context implements BreakageContract.View.
        return (BreakageContract.View) context;
    }
}
