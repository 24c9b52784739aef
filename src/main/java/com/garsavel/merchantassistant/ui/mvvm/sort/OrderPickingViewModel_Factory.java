package com.garsavel.merchantassistant.ui.mvvm.sort;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

/**
 * Keeps providers rather than instances. Each get calls all three providers and builds a new view
 * model.
 */
public final class OrderPickingViewModel_Factory implements lg.d_2 {

    private final lg.d_2 dbManagerProvider;

    private final lg.d_2 apiProvider;

    private final lg.d_2 orderPickingModelProvider;

    private OrderPickingViewModel_Factory(lg.d_2 provider, lg.d_2 provider2, lg.d_2 provider3) {
        this.dbManagerProvider = provider;
        this.apiProvider = provider2;
        this.orderPickingModelProvider = provider3;
    }

    public static OrderPickingViewModel_Factory create(lg.d_2 provider, lg.d_2 provider2, lg.d_2 provider3) {
        return new OrderPickingViewModel_Factory(provider, provider2, provider3);
    }

    public static OrderPickingViewModel newInstance(DBManager dBManager, Api api, OrderPickingModel orderPickingModel) {
        return new OrderPickingViewModel(dBManager, api, orderPickingModel);
    }

    @Override
    public OrderPickingViewModel get() {
        // The provider order must match the constructor: database manager, Api, then model.
        // Swapping two providers throws ClassCastException.
        return newInstance((DBManager) this.dbManagerProvider.get(), (Api) this.apiProvider.get(), (OrderPickingModel) this.orderPickingModelProvider.get());
    }
}
