/*
 * Provider that builds an OrderPickingViewModel from three dependency providers, resolving a
 * DBManager, an Api and an OrderPickingModel on each get call. create stores the providers as
 * given, and newInstance lets callers pass in dependencies that are already resolved.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

public final class OrderPickingViewModel_Factory implements javax.inject.Provider {

    /**
     * The three providers are untyped and get casts their results, so in order they must supply a
     * DBManager, an Api and an OrderPickingModel, or get throws ClassCastException.
     */
    private final javax.inject.Provider dbManagerProvider;

    private final javax.inject.Provider apiProvider;

    private final javax.inject.Provider orderPickingModelProvider;

    private OrderPickingViewModel_Factory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
        this.dbManagerProvider = provider;
        this.apiProvider = provider2;
        this.orderPickingModelProvider = provider3;
    }

    public static OrderPickingViewModel_Factory create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
        return new OrderPickingViewModel_Factory(provider, provider2, provider3);
    }

    public static OrderPickingViewModel newInstance(DBManager dBManager, Api api, OrderPickingModel orderPickingModel) {
        return new OrderPickingViewModel(dBManager, api, orderPickingModel);
    }

    @Override
    public OrderPickingViewModel get() {
        // Every get asks each provider again, so each call creates a new view model; whether its
        // dependencies are shared is up to the providers.
        return newInstance((DBManager) this.dbManagerProvider.get(), (Api) this.apiProvider.get(), (OrderPickingModel) this.orderPickingModelProvider.get());
    }
}
