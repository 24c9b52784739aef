package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report;

import com.garsavel.merchantassistant.net.Api;

import inject.Provider2;

/**
 * Every get() builds a new FreshPurchaseReportModel. Nothing is cached, so each consumer gets its
 * own instance.
 */
public final class FreshPurchaseReportModel_Factory implements Provider2<FreshPurchaseReportModel> {
  private final Provider2<Api> apiProvider;

  private FreshPurchaseReportModel_Factory(Provider2<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FreshPurchaseReportModel get() {
    // Api is resolved at get() time, not when the factory is created.
    return newInstance(apiProvider.get());
  }

  public static FreshPurchaseReportModel_Factory create(Provider2<Api> apiProvider) {
    return new FreshPurchaseReportModel_Factory(apiProvider);
  }

  public static FreshPurchaseReportModel newInstance(Api api) {
    return new FreshPurchaseReportModel(api);
  }
}
