/*
 * Provider that builds a new MorePackagPricePresenter on each get() from a model provider and a
 * view provider, casting their raw values to the contract's Model and View types. create and
 * newInstance give static access to the provider wrapper and to the constructor call.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.MorePackagPriceContract;

import javax.inject.Provider;

public final class MorePackagPricePresenter_Factory implements Provider<MorePackagPricePresenter> {

    private final Provider modelProvider;
    private final Provider rootViewProvider;

    private MorePackagPricePresenter_Factory(Provider modelProvider2, Provider provider2) {
        this.modelProvider = modelProvider2;
        this.rootViewProvider = provider2;
    }

    @Override
    public MorePackagPricePresenter get() {
        return newInstance((MorePackagPriceContract.Model) this.modelProvider.get(), (MorePackagPriceContract.View) this.rootViewProvider.get());
    }

    public static MorePackagPricePresenter_Factory create(Provider modelProvider2, Provider provider2) {
        return new MorePackagPricePresenter_Factory(modelProvider2, provider2);
    }

    public static MorePackagPricePresenter newInstance(MorePackagPriceContract.Model model, MorePackagPriceContract.View view) {
        return new MorePackagPricePresenter(model, view);
    }
}
