/*
 * Provider that creates a new StockQueryModel on each get(), reading the Api from mApiProvider
 * every time and passing it to the constructor; newInstance allows the same construction without a
 * Provider.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class StockQueryModel_Factory implements Provider {
    private final Provider mApiProvider;

    private StockQueryModel_Factory(Provider mApiProvider) {
        this.mApiProvider = mApiProvider;
    }

    @Override
    public StockQueryModel get() {
        return newInstance((Api) mApiProvider.get());
    }

    public static StockQueryModel_Factory create(Provider mApiProvider) {
        return new StockQueryModel_Factory(mApiProvider);
    }

    public static StockQueryModel newInstance(Api mApi) {
        return new StockQueryModel(mApi);
    }
}
