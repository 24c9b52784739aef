package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.StockQueryModel;

/**
 * Builds a new StockQueryPresenter on every get(). The model is read from modelProvider at that
 * moment, not at create().
 */
public final class StockQueryPresenter_Factory implements lg.d_2 {
    private final lg.d_2 modelProvider;

    private StockQueryPresenter_Factory(lg.d_2 modelProvider) {

        this.modelProvider = modelProvider;
    }

    public static StockQueryPresenter_Factory create(lg.d_2 modelProvider) {
        return new StockQueryPresenter_Factory(modelProvider);
    }

    public static StockQueryPresenter newInstance(
            StockQueryModel model) {
        return new StockQueryPresenter(model);
    }

    @Override
    public StockQueryPresenter get() {
        return newInstance((StockQueryModel) modelProvider.get());
    }
}
