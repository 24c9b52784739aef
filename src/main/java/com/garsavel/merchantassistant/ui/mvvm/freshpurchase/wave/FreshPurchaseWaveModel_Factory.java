/*
 * Creates FreshPurchaseWaveModel objects around an Api taken from a provider, building a new model
 * on each get call.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class FreshPurchaseWaveModel_Factory implements Provider {
    private final Provider apiProvider;

    private FreshPurchaseWaveModel_Factory(Provider apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static FreshPurchaseWaveModel_Factory create(Provider apiProvider) {
        return new FreshPurchaseWaveModel_Factory(apiProvider);
    }

    /**
     * Static form for callers that already hold an Api.
     */
    public static FreshPurchaseWaveModel newInstance(Api api) {
        return new FreshPurchaseWaveModel(api);
    }

    @Override
    public FreshPurchaseWaveModel get() {
        return newInstance((Api) apiProvider.get());
    }
}
