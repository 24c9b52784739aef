package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import provider.Provider2;

public final class StockQueryModel_Factory implements Provider2 {
    private final Provider2 mApiProvider;

    private StockQueryModel_Factory(Provider2 mApiProvider) {
        this.mApiProvider = mApiProvider;
    }

    @Override
    public StockQueryModel get() {
        // Returns a new StockQueryModel per call and asks the provider for the Api each time; a
        // value that is not an Api throws ClassCastException.
        return newInstance((Api) mApiProvider.get());
    }

    public static StockQueryModel_Factory create(Provider2 mApiProvider) {
        return new StockQueryModel_Factory(mApiProvider);
    }

    public static StockQueryModel newInstance(Api mApi) {
        return new StockQueryModel(mApi);
    }
}
