/*
 * Builds FreshPurchaseListModel from three providers: Api, DBManager and FreshPurchaseModel. On
 * every call, get draws one value from each provider in that order and passes them to newInstance,
 * which calls the constructor directly. create wraps the three providers in a new factory, and its
 * private constructor forces all construction through create. Whether repeated get calls share
 * dependencies depends only on the providers passed in.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

import dagger.internal.Provider;

public final class FreshPurchaseListModel_Factory implements Provider<FreshPurchaseListModel> {
  private final Provider<Api> apiProvider;

  private final Provider<DBManager> dbManagerProvider;

  private final Provider<FreshPurchaseModel> freshPurchaseModelProvider;

  private FreshPurchaseListModel_Factory(Provider<Api> apiProvider,
      Provider<DBManager> dbManagerProvider,
      Provider<FreshPurchaseModel> freshPurchaseModelProvider) {
    this.apiProvider = apiProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.freshPurchaseModelProvider = freshPurchaseModelProvider;
  }

  @Override
  public FreshPurchaseListModel get() {
    // Each call builds a new model, but the values inside it come from whatever the providers
    // return.
    return newInstance(apiProvider.get(), dbManagerProvider.get(), freshPurchaseModelProvider.get());
  }

  public static FreshPurchaseListModel_Factory create(Provider<Api> apiProvider,
      Provider<DBManager> dbManagerProvider,
      Provider<FreshPurchaseModel> freshPurchaseModelProvider) {
    return new FreshPurchaseListModel_Factory(apiProvider, dbManagerProvider, freshPurchaseModelProvider);
  }

  public static FreshPurchaseListModel newInstance(Api api, DBManager dbManager,
      FreshPurchaseModel freshPurchaseModel) {
    return new FreshPurchaseListModel(api, dbManager, freshPurchaseModel);
  }
}
