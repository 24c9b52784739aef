package com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint;

import com.garsavel.merchantassistant.net.Api;

import lg.d_2;

/**
 * Each get() builds a new WmsContainerCodePrintViewModel and asks the provider for a fresh Api.
 * Nothing is cached here.
 */
public final class WmsContainerCodePrintViewModel_Factory implements d_2 {
    private final d_2 apiProvider;

    /**
     * Private, so instances come only through create().
     */
    private WmsContainerCodePrintViewModel_Factory(d_2 provider2) {
        this.apiProvider = provider2;
    }

    public static WmsContainerCodePrintViewModel_Factory create(d_2 provider2) {
        return new WmsContainerCodePrintViewModel_Factory(provider2);
    }

    public static WmsContainerCodePrintViewModel newInstance(Api api) {
        return new WmsContainerCodePrintViewModel(api);
    }

    @Override
    public WmsContainerCodePrintViewModel get() {
        return newInstance((Api) this.apiProvider.get());
    }
}
