/*
 * Creates a StockQueryPresenter from a model obtained through a raw javax.inject.Provider.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.StockQueryModel;

public final class StockQueryPresenter_Factory implements javax.inject.Provider {
    private final javax.inject.Provider modelProvider;

    private StockQueryPresenter_Factory(javax.inject.Provider modelProvider) {

        this.modelProvider = modelProvider;
    }

    public static StockQueryPresenter_Factory create(javax.inject.Provider modelProvider) {
        return new StockQueryPresenter_Factory(modelProvider);
    }

    public static StockQueryPresenter newInstance(
            StockQueryModel model) {
        return new StockQueryPresenter(model);
    }

    @Override
    public StockQueryPresenter get() {
        // Builds a new presenter on each call. The raw provider returns Object, so anything other
        // than a StockQueryModel fails here with ClassCastException.
        return newInstance((StockQueryModel) modelProvider.get());
    }
}
