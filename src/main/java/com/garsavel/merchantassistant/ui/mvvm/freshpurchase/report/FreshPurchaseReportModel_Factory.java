/*
 * Provides FreshPurchaseReportModel instances for Dagger. Each get() takes an Api from the stored
 * provider and builds a new model, while newInstance builds one from an Api the caller already
 * holds.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class FreshPurchaseReportModel_Factory implements Provider<FreshPurchaseReportModel> {
  private final Provider<Api> apiProvider;

  private FreshPurchaseReportModel_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FreshPurchaseReportModel get() {
    return newInstance(apiProvider.get());
  }

  public static FreshPurchaseReportModel_Factory create(Provider<Api> apiProvider) {
    return new FreshPurchaseReportModel_Factory(apiProvider);
  }

  public static FreshPurchaseReportModel newInstance(Api api) {
    return new FreshPurchaseReportModel(api);
  }
}
