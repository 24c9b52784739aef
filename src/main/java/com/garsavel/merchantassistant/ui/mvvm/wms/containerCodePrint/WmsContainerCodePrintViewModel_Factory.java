/*
 * Builds WmsContainerCodePrintViewModel instances for Hilt from a Provider of Api. create() wraps
 * the provider, and newInstance() can also be called directly with an Api.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class WmsContainerCodePrintViewModel_Factory implements Provider {
    private final Provider apiProvider;

    private WmsContainerCodePrintViewModel_Factory(Provider provider2) {
        this.apiProvider = provider2;
    }

    public static WmsContainerCodePrintViewModel_Factory create(Provider provider2) {
        return new WmsContainerCodePrintViewModel_Factory(provider2);
    }

    public static WmsContainerCodePrintViewModel newInstance(Api api) {
        return new WmsContainerCodePrintViewModel(api);
    }

    @Override
    public WmsContainerCodePrintViewModel get() {
        // Asks the provider for an Api each time, then casts it. Every get() returns a new view
        // model.
        return newInstance((Api) this.apiProvider.get());
    }
}
