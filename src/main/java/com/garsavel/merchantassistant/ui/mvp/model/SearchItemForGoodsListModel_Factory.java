/*
 * Dagger Provider that builds a SearchItemForGoodsListModel from an Api and a DBManager supplied
 * by two other Providers. create only stores the Providers. Each get() asks both Providers again
 * and constructs a new model through newInstance, so no model is cached here.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class SearchItemForGoodsListModel_Factory implements Provider {
    private final Provider apiProvider;
    private final Provider dbManagerProvider;

    private SearchItemForGoodsListModel_Factory(Provider apiProvider,
            Provider dbManagerProvider) {
        this.apiProvider = apiProvider;
        this.dbManagerProvider = dbManagerProvider;
    }

    @Override
    public SearchItemForGoodsListModel get() {
        return newInstance((Api) apiProvider.get(), (DBManager) dbManagerProvider.get());
    }

    public static SearchItemForGoodsListModel_Factory create(
            Provider apiProvider,
            Provider dbManagerProvider) {
        return new SearchItemForGoodsListModel_Factory(apiProvider, dbManagerProvider);
    }

    /**
     * Direct construction path, usable without Providers when the Api and DBManager are already at
     * hand.
     */
    public static SearchItemForGoodsListModel newInstance(Api api,
            DBManager dbManager) {
        return new SearchItemForGoodsListModel(api, dbManager);
    }
}
