/*
 * Dagger provider that wraps a fresh StorehouseGoodsSetModel around the DBManager its wrapped
 * provider returns, once per get().
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse;

import com.garsavel.merchantassistant.db.DBManager;

import javax.inject.Provider;

public final class StorehouseGoodsSetModel_Factory implements Provider {
    private final Provider dbManagerProvider;

    private StorehouseGoodsSetModel_Factory(Provider dbManagerProvider) {
        this.dbManagerProvider = dbManagerProvider;
    }

    @Override
    public StorehouseGoodsSetModel get() {
        // Each call builds a new model; sharing one happens only if the holder of this provider
        // scopes it.
        return newInstance((DBManager) dbManagerProvider.get());
    }

    public static StorehouseGoodsSetModel_Factory create(
            Provider dbManagerProvider) {
        return new StorehouseGoodsSetModel_Factory(dbManagerProvider);
    }

    public static StorehouseGoodsSetModel newInstance(DBManager dbManager) {
        return new StorehouseGoodsSetModel(dbManager);
    }
}
